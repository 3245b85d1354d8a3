/*
 * Maps the wi_fi_dailog views onto final fields for a layout whose root is a MaterialCardView:
 * cancel and ok TextViews, a heading TextView, an icon and two more TextViews. Both inflate
 * overloads funnel into bind, and bind is the only caller of the private constructor. Every field
 * of a returned instance therefore refers to a view found beneath the root. Six ids are checked in
 * a fixed order, and the first missing one is named in the NullPointerException that bind throws.
 */
package renbezo.phoneclone.cloningdata.switcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import renbezo.phoneclone.cloningdata.switcher.R;

public final class WiFiDailogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Held as TextView: if the view under btn_dailog_cancel were of another type, the assignment in
   * bind would fail with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final TextView btnDailogCancel;

  @NonNull
  public final TextView btnDailogOk;

  @NonNull
  public final TextView dailogHeadText;

  @NonNull
  public final ImageView dailogIcon;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  private WiFiDailogBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView btnDailogCancel, @NonNull TextView btnDailogOk,
      @NonNull TextView dailogHeadText, @NonNull ImageView dailogIcon, @NonNull TextView textView25,
      @NonNull TextView textView26) {
    this.rootView = rootView;
    this.btnDailogCancel = btnDailogCancel;
    this.btnDailogOk = btnDailogOk;
    this.dailogHeadText = dailogHeadText;
    this.dailogIcon = dailogIcon;
    this.textView25 = textView25;
    this.textView26 = textView26;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WiFiDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiFiDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent supplies layout parameters only. The explicit addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.wi_fi_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiFiDailogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    // Example: a layout lacking dailog_icon passes the first three checks and breaks with id set
    // to R.id.dailog_icon; the later ids are never looked up.
    missingId: {
      id = R.id.btn_dailog_cancel;
      TextView btnDailogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDailogCancel == null) {
        break missingId;
      }

      id = R.id.btn_dailog_ok;
      TextView btnDailogOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDailogOk == null) {
        break missingId;
      }

      id = R.id.dailog_head_text;
      TextView dailogHeadText = ViewBindings.findChildViewById(rootView, id);
      if (dailogHeadText == null) {
        break missingId;
      }

      id = R.id.dailog_icon;
      ImageView dailogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dailogIcon == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      return new WiFiDailogBinding((MaterialCardView) rootView, btnDailogCancel, btnDailogOk,
          dailogHeadText, dailogIcon, textView25, textView26);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
