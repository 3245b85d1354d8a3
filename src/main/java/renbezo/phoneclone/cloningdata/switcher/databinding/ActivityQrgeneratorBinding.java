/*
 * Binds the views of the activity_qrgenerator layout to typed fields. Either inflate method loads
 * the layout and passes its root to bind, which looks up each required child by id. It builds the
 * binding only when all seven children are found, and otherwise throws naming the first missing
 * one. Each field is final and set once in the private constructor, so a binding never holds a
 * null view.
 */
package renbezo.phoneclone.cloningdata.switcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import soup.neumorphism.NeumorphCardView;

import renbezo.phoneclone.cloningdata.switcher.R;

public final class ActivityQrgeneratorBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, and typed RelativeLayout because bind casts the passed view to
     * that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final NestedScrollView nestedScrol;

    @NonNull
    public final NeumorphCardView qrCodeGeneraterCard;

    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final TextView tvPassword;

    @NonNull
    public final TextView tvSsid;

    @NonNull
    public final ProgressBar waitingProg;

    /**
     * Private, so instances come only from bind after every child lookup has succeeded.
     */
    private ActivityQrgeneratorBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout linearLayout3, @NonNull NestedScrollView nestedScrol,
            @NonNull NeumorphCardView qrCodeGeneraterCard, @NonNull ImageView qrImage,
            @NonNull TextView tvPassword, @NonNull TextView tvSsid,
            @NonNull ProgressBar waitingProg) {
        this.rootView = rootView;
        this.linearLayout3 = linearLayout3;
        this.nestedScrol = nestedScrol;
        this.qrCodeGeneraterCard = qrCodeGeneraterCard;
        this.qrImage = qrImage;
        this.tvPassword = tvPassword;
        this.tvSsid = tvSsid;
        this.waitingProg = waitingProg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQrgeneratorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to place the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQrgeneratorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, because an attached inflate returns the parent
        // rather than the layout root that bind expects.
        View root = inflater.inflate(R.layout.activity_qrgenerator, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQrgeneratorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each step sets id before searching, so the break reports exactly the view that
            // failed. For example, if qr_image is absent, id still holds R.id.qr_image at the
            // break.
            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.nested_scrol;
            NestedScrollView nestedScrol = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrol == null) {
                break missingId;
            }

            id = R.id.qr_code_generater_card;
            NeumorphCardView qrCodeGeneraterCard = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeGeneraterCard == null) {
                break missingId;
            }

            id = R.id.qr_image;
            ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
            if (qrImage == null) {
                break missingId;
            }

            id = R.id.tv_password;
            TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvPassword == null) {
                break missingId;
            }

            id = R.id.tv_ssid;
            TextView tvSsid = ViewBindings.findChildViewById(rootView, id);
            if (tvSsid == null) {
                break missingId;
            }

            id = R.id.waiting_prog;
            ProgressBar waitingProg = ViewBindings.findChildViewById(rootView, id);
            if (waitingProg == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with ClassCastException, not with the
            // missing-view exception below.
            return new ActivityQrgeneratorBinding((RelativeLayout) rootView, linearLayout3,
                    nestedScrol, qrCodeGeneraterCard, qrImage, tvPassword, tvSsid, waitingProg);
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
