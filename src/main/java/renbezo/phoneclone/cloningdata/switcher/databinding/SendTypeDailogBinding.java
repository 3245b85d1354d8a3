/*
 * Gives typed access to the send_type_dailog views: two MaterialCardView buttons, btnHotspot and
 * btnWifi, and three TextViews, all under a ConstraintLayout root. Callers obtain an instance
 * through inflate or bind, never the private constructor, so every instance has passed the lookup
 * of all five children. bind walks the ids in declaration order. At the first one absent, it
 * throws a NullPointerException that includes the resource name of that id.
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

import com.google.android.material.card.MaterialCardView;

import renbezo.phoneclone.cloningdata.switcher.R;

public final class SendTypeDailogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView btnHotspot;

  @NonNull
  public final MaterialCardView btnWifi;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  /**
   * Private so that instances only come out of bind, after each reference has been found.
   */
  private SendTypeDailogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnHotspot, @NonNull MaterialCardView btnWifi,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13) {
    this.rootView = rootView;
    this.btnHotspot = btnHotspot;
    this.btnWifi = btnWifi;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendTypeDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendTypeDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false still lets the inflater build layout parameters
    // from it. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.send_type_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendTypeDailogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    // Example: if btn_wifi is missing, id holds R.id.btn_wifi at the break, and the message reads
    // the prefix followed by that id's full resource name.
    missingId: {
      id = R.id.btn_hotspot;
      MaterialCardView btnHotspot = ViewBindings.findChildViewById(rootView, id);
      if (btnHotspot == null) {
        break missingId;
      }

      id = R.id.btn_wifi;
      MaterialCardView btnWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnWifi == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null. The root is then cast, failing with
      // ClassCastException if it is not a ConstraintLayout.
      return new SendTypeDailogBinding((ConstraintLayout) rootView, btnHotspot, btnWifi, textView11,
          textView12, textView13);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
