/*
 * Wraps the received_app_item layout, whose root is a NeumorphCardView, and keeps typed references
 * to its icon, name, size text, installation button and video card. Either inflate overload builds
 * the view tree and passes it to bind, or a caller can run bind on a tree it already has. bind
 * throws a NullPointerException when a child is absent, so any instance it returns holds all five
 * references.
 */
package renbezo.phoneclone.cloningdata.switcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import soup.neumorphism.NeumorphCardView;

import renbezo.phoneclone.cloningdata.switcher.R;

public final class ReceivedAppItemBinding implements ViewBinding {
  @NonNull
  private final NeumorphCardView rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appSize;

  @NonNull
  public final Button installation;

  @NonNull
  public final CardView videoCard;

  private ReceivedAppItemBinding(@NonNull NeumorphCardView rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull TextView appSize, @NonNull Button installation,
      @NonNull CardView videoCard) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appSize = appSize;
    this.installation = installation;
    this.videoCard = videoCard;
  }

  @Override
  @NonNull
  public NeumorphCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivedAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivedAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent is passed only so the root's
    // layout params fit it. Attaching is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.received_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedAppItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The block is left only by break, because full success returns from inside it. The code after
    // it therefore runs only when a lookup came back null, with id still holding that lookup's id.
    // If app_name and video_card were both absent, app_name would be reported because it is looked
    // up first.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_size;
      TextView appSize = ViewBindings.findChildViewById(rootView, id);
      if (appSize == null) {
        break missingId;
      }

      id = R.id.installation;
      Button installation = ViewBindings.findChildViewById(rootView, id);
      if (installation == null) {
        break missingId;
      }

      id = R.id.video_card;
      CardView videoCard = ViewBindings.findChildViewById(rootView, id);
      if (videoCard == null) {
        break missingId;
      }

      return new ReceivedAppItemBinding((NeumorphCardView) rootView, appIcon, appName, appSize,
          installation, videoCard);
    }
    // getResourceName turns the int into a package:type/entry string, so the message ends in
    // something like id/app_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
