/*
 * Wraps the recycler_music_item layout: a NeumorphCardView root with a Guideline, a checkbox, an
 * icon, and title and size text views. Inflating builds the tree and passes it to bind. bind
 * resolves guideline3, music_checkbox, music_icon1, track_size and track_title in that order, and
 * returns a binding only when all five exist.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import soup.neumorphism.NeumorphCardView;

import renbezo.phoneclone.cloningdata.switcher.R;

public final class RecyclerMusicItemBinding implements ViewBinding {
  /**
   * This view is not looked up: bind takes the view it is given, casts it to NeumorphCardView, and
   * getRoot returns it.
   */
  @NonNull
  private final NeumorphCardView rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final CheckBox musicCheckbox;

  @NonNull
  public final ImageView musicIcon1;

  @NonNull
  public final TextView trackSize;

  @NonNull
  public final TextView trackTitle;

  private RecyclerMusicItemBinding(@NonNull NeumorphCardView rootView,
      @NonNull Guideline guideline3, @NonNull CheckBox musicCheckbox,
      @NonNull ImageView musicIcon1, @NonNull TextView trackSize, @NonNull TextView trackTitle) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.musicCheckbox = musicCheckbox;
    this.musicIcon1 = musicIcon1;
    this.trackSize = trackSize;
    this.trackTitle = trackTitle;
  }

  @Override
  @NonNull
  public NeumorphCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout params are built against it, while attaching is
    // left to addView. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.recycler_music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerMusicItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id already set, so the code after the block knows which
    // view was missing. A missing track_size is reported even when track_title is also absent,
    // because track_size is checked first.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.music_checkbox;
      CheckBox musicCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (musicCheckbox == null) {
        break missingId;
      }

      id = R.id.music_icon1;
      ImageView musicIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon1 == null) {
        break missingId;
      }

      id = R.id.track_size;
      TextView trackSize = ViewBindings.findChildViewById(rootView, id);
      if (trackSize == null) {
        break missingId;
      }

      id = R.id.track_title;
      TextView trackTitle = ViewBindings.findChildViewById(rootView, id);
      if (trackTitle == null) {
        break missingId;
      }

      return new RecyclerMusicItemBinding((NeumorphCardView) rootView, guideline3, musicCheckbox,
          musicIcon1, trackSize, trackTitle);
    }
    // getResourceName turns the int id into a name such as package:id/track_size for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
