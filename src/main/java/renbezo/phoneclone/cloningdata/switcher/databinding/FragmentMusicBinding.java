/*
 * Binds the fragment_music layout to typed fields: a FrameLayout root, exposed both through
 * getRoot and as the public container field, plus musicRecyclerview and waitingProg. inflate
 * passes the new root to bind, which checks the two children in order and throws when one is
 * absent.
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

public final class FragmentMusicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same view as rootView; bind assigns it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView musicRecyclerview;

  @NonNull
  public final RelativeLayout waitingProg;

  private FragmentMusicBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull RecyclerView musicRecyclerview, @NonNull RelativeLayout waitingProg) {
    this.rootView = rootView;
    this.container = container;
    this.musicRecyclerview = musicRecyclerview;
    this.waitingProg = waitingProg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root; the addView that follows needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // The cast happens before any child lookup, so a root that is not a FrameLayout throws
      // ClassCastException here even if both children exist; container and the root are one
      // object.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.music_recyclerview;
      RecyclerView musicRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (musicRecyclerview == null) {
        break missingId;
      }

      id = R.id.waiting_prog;
      RelativeLayout waitingProg = ViewBindings.findChildViewById(rootView, id);
      if (waitingProg == null) {
        break missingId;
      }

      return new FragmentMusicBinding((FrameLayout) rootView, container, musicRecyclerview,
          waitingProg);
    }
    // id holds the first missing child, for example id/waiting_prog when only that panel is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
