/*
 * Wraps the recycler_photo_grid layout, whose ConstraintLayout root holds a thumbnail, a checkbox,
 * info and size text views and a Guideline. inflate builds the tree and hands it to bind. bind
 * resolves guideline5, photo_checkbox, photo_info, photo_size_tv and photo_thumb in that order,
 * and returns a binding only when every one is found.
 */
package renbezo.phoneclone.cloningdata.switcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbezo.phoneclone.cloningdata.switcher.R;

public final class RecyclerPhotoGridBinding implements ViewBinding {
  /**
   * This root is a ConstraintLayout rather than a card, and bind casts the given view to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final CheckBox photoCheckbox;

  @NonNull
  public final TextView photoInfo;

  @NonNull
  public final TextView photoSizeTv;

  @NonNull
  public final ImageView photoThumb;

  private RecyclerPhotoGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline5, @NonNull CheckBox photoCheckbox, @NonNull TextView photoInfo,
      @NonNull TextView photoSizeTv, @NonNull ImageView photoThumb) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.photoCheckbox = photoCheckbox;
    this.photoInfo = photoInfo;
    this.photoSizeTv = photoSizeTv;
    this.photoThumb = photoThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPhotoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPhotoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because with attach true it would return the parent instead of
    // this layout's root. addView attaches afterwards and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_photo_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPhotoGridBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The code after this block runs only when a lookup returned null, with id naming it. If
    // photo_info and photo_thumb are both missing, photo_info is reported because it is checked
    // earlier.
    missingId: {
      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.photo_checkbox;
      CheckBox photoCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (photoCheckbox == null) {
        break missingId;
      }

      id = R.id.photo_info;
      TextView photoInfo = ViewBindings.findChildViewById(rootView, id);
      if (photoInfo == null) {
        break missingId;
      }

      id = R.id.photo_size_tv;
      TextView photoSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (photoSizeTv == null) {
        break missingId;
      }

      id = R.id.photo_thumb;
      ImageView photoThumb = ViewBindings.findChildViewById(rootView, id);
      if (photoThumb == null) {
        break missingId;
      }

      // The cast happens only after all five lookups pass. A root of the wrong type that is also
      // missing children therefore fails with NullPointerException first, and one with all
      // children fails here with ClassCastException.
      return new RecyclerPhotoGridBinding((ConstraintLayout) rootView, guideline5, photoCheckbox,
          photoInfo, photoSizeTv, photoThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
