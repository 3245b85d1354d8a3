/*
 * Wraps the selection_row layout: a NeumorphCardView root holding file-name text, an image and a
 * checkbox. Inflating builds the tree and passes it to bind, which resolves fileName,
 * img_reciver_file and repersh_ip in that order. A binding is returned only when all three are
 * found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import soup.neumorphism.NeumorphCardView;

import renbezo.phoneclone.cloningdata.switcher.R;

public final class SelectionRowBinding implements ViewBinding {
  @NonNull
  private final NeumorphCardView rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView imgReciverFile;

  @NonNull
  public final CheckBox repershIp;

  private SelectionRowBinding(@NonNull NeumorphCardView rootView, @NonNull TextView fileName,
      @NonNull ImageView imgReciverFile, @NonNull CheckBox repershIp) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.imgReciverFile = imgReciverFile;
    this.repershIp = repershIp;
  }

  @Override
  @NonNull
  public NeumorphCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. addView attaches the root afterwards so that bind receives the
    // root rather than the parent, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.selection_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Falling out of the block means the lookup just made returned null. With fileName present and
    // both later ids missing, img_reciver_file is the one reported.
    missingId: {
      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.img_reciver_file;
      ImageView imgReciverFile = ViewBindings.findChildViewById(rootView, id);
      if (imgReciverFile == null) {
        break missingId;
      }

      id = R.id.repersh_ip;
      CheckBox repershIp = ViewBindings.findChildViewById(rootView, id);
      if (repershIp == null) {
        break missingId;
      }

      // The root is cast to NeumorphCardView only after all three children are found, so a root of
      // another type throws ClassCastException here.
      return new SelectionRowBinding((NeumorphCardView) rootView, fileName, imgReciverFile,
          repershIp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
