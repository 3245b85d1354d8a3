/*
 * Wraps the recycler_video_grid layout, whose ConstraintLayout root holds a thumbnail, a play
 * image, a checkbox, and size and info text views. Both inflate overloads build the tree and hand
 * it to bind. bind resolves play, size_text, video_checkbox, video_info and video_thumb in that
 * order, and returns a binding only if every lookup succeeds, otherwise it throws a
 * NullPointerException naming the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbezo.phoneclone.cloningdata.switcher.R;

public final class RecyclerVideoGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final CheckBox videoCheckbox;

  @NonNull
  public final TextView videoInfo;

  @NonNull
  public final ImageView videoThumb;

  private RecyclerVideoGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView play,
      @NonNull TextView sizeText, @NonNull CheckBox videoCheckbox, @NonNull TextView videoInfo,
      @NonNull ImageView videoThumb) {
    this.rootView = rootView;
    this.play = play;
    this.sizeText = sizeText;
    this.videoCheckbox = videoCheckbox;
    this.videoInfo = videoInfo;
    this.videoThumb = videoThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerVideoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerVideoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to shape the root's layout params. Attaching is done by addView so
    // that bind still receives this layout's root, and a true attachToParent with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.recycler_video_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerVideoGridBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Leaving the block by break means the lookup just made returned null, and id still holds its
    // value. With play present but size_text and video_thumb missing, the message names size_text.
    missingId: {
      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.size_text;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.video_checkbox;
      CheckBox videoCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (videoCheckbox == null) {
        break missingId;
      }

      id = R.id.video_info;
      TextView videoInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoInfo == null) {
        break missingId;
      }

      id = R.id.video_thumb;
      ImageView videoThumb = ViewBindings.findChildViewById(rootView, id);
      if (videoThumb == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new RecyclerVideoGridBinding((ConstraintLayout) rootView, play, sizeText, videoCheckbox,
          videoInfo, videoThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
