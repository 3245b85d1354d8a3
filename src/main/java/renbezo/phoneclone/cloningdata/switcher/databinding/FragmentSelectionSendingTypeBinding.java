/*
 * Binds the fragment_selection_sending_type layout, which offers two NeumorphCardView choices,
 * btn_hotspot_type and btn_wifi_type, plus a TextView, under a ConstraintLayout root. inflate
 * creates the tree and delegates to bind, which finds the three children in order and constructs
 * the binding only if all exist. Otherwise it throws with the name of the first id it could not
 * find.
 */
package renbezo.phoneclone.cloningdata.switcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import soup.neumorphism.NeumorphCardView;

import renbezo.phoneclone.cloningdata.switcher.R;

public final class FragmentSelectionSendingTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NeumorphCardView btnHotspotType;

  @NonNull
  public final NeumorphCardView btnWifiType;

  @NonNull
  public final TextView textView;

  /**
   * Private; bind supplies all four views after confirming each is non-null.
   */
  private FragmentSelectionSendingTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NeumorphCardView btnHotspotType, @NonNull NeumorphCardView btnWifiType,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnHotspotType = btnHotspotType;
    this.btnWifiType = btnWifiType;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectionSendingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectionSendingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while still passing parent gives the root parent-appropriate
    // layout params; the optional addView below then attaches it, and requires parent to be
    // non-null when the flag is true.
    View root = inflater.inflate(R.layout.fragment_selection_sending_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectionSendingTypeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The card ids are checked before the text view, so if the whole layout is wrong the message
      // names btn_hotspot_type.
      id = R.id.btn_hotspot_type;
      NeumorphCardView btnHotspotType = ViewBindings.findChildViewById(rootView, id);
      if (btnHotspotType == null) {
        break missingId;
      }

      id = R.id.btn_wifi_type;
      NeumorphCardView btnWifiType = ViewBindings.findChildViewById(rootView, id);
      if (btnWifiType == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout as the layout's root element.
      return new FragmentSelectionSendingTypeBinding((ConstraintLayout) rootView, btnHotspotType,
          btnWifiType, textView);
    }
    // Converts the int id into its package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
