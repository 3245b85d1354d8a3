/*
 * Binds the fragment_photos layout, a FrameLayout root with photoLoadingPanel and photosRecycler,
 * to typed fields. Both inflate overloads end in bind, which checks the two children in order and
 * builds the instance only when both are found.
 */
package renbezo.phoneclone.cloningdata.switcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbezo.phoneclone.cloningdata.switcher.R;

public final class FragmentPhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout photoLoadingPanel;

  @NonNull
  public final RecyclerView photosRecycler;

  /**
   * Only bind calls this, after both lookups succeeded, so the fields are never null.
   */
  private FragmentPhotosBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout photoLoadingPanel, @NonNull RecyclerView photosRecycler) {
    this.rootView = rootView;
    this.photoLoadingPanel = photoLoadingPanel;
    this.photosRecycler = photosRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root for bind; the later addView
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotosBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.photo_loadingPanel;
      RelativeLayout photoLoadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (photoLoadingPanel == null) {
        break missingId;
      }

      id = R.id.photos_recycler;
      RecyclerView photosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photosRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentPhotosBinding((FrameLayout) rootView, photoLoadingPanel, photosRecycler);
    }
    // Because photo_loadingPanel is checked first, a layout missing both children reports only
    // id/photo_loadingPanel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
