/*
 * Wraps the reciver_list_row layout and exposes its file-name text and file image. Its
 * NeumorphCardView root doubles as the newcard field. Inflating builds the tree and delegates to
 * bind, which checks the two looked-up children and throws a NullPointerException naming the first
 * one that is absent.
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

import soup.neumorphism.NeumorphCardView;

import renbezo.phoneclone.cloningdata.switcher.R;

public final class ReciverListRowBinding implements ViewBinding {
  @NonNull
  private final NeumorphCardView rootView;

  @NonNull
  public final TextView fileNameReciver;

  @NonNull
  public final ImageView imgReciverFile;

  @NonNull
  public final NeumorphCardView newcard;

  private ReciverListRowBinding(@NonNull NeumorphCardView rootView,
      @NonNull TextView fileNameReciver, @NonNull ImageView imgReciverFile,
      @NonNull NeumorphCardView newcard) {
    this.rootView = rootView;
    this.fileNameReciver = fileNameReciver;
    this.imgReciverFile = imgReciverFile;
    this.newcard = newcard;
  }

  @Override
  @NonNull
  public NeumorphCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReciverListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReciverListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView, never by the inflater, so a true flag with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.reciver_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReciverListRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fileName_reciver;
      TextView fileNameReciver = ViewBindings.findChildViewById(rootView, id);
      if (fileNameReciver == null) {
        break missingId;
      }

      id = R.id.img_reciver_file;
      ImageView imgReciverFile = ViewBindings.findChildViewById(rootView, id);
      if (imgReciverFile == null) {
        break missingId;
      }

      // newcard is not looked up: it is the root itself, so newcard and getRoot() are the same
      // view. The cast throws ClassCastException if the root is another type.
      NeumorphCardView newcard = (NeumorphCardView) rootView;

      return new ReciverListRowBinding((NeumorphCardView) rootView, fileNameReciver,
          imgReciverFile, newcard);
    }
    // This is reached only by break, while id holds the lookup that returned null. A missing
    // img_reciver_file, for example, yields a message ending id/img_reciver_file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
