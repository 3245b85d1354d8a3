/*
 * Wraps one inflated send_list_row, whose root is a NeumorphCardView, exposing its file name text
 * and two images as final fields. The single-argument inflate has no parent, while the
 * three-argument form can attach to one. Both end in bind, which checks the three children in
 * order and throws a NullPointerException with the first missing id.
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

public final class SendListRowBinding implements ViewBinding {
  /**
   * The card itself; getRoot returns it typed as NeumorphCardView rather than a plain View.
   */
  @NonNull
  private final NeumorphCardView rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView imgReciverFile;

  @NonNull
  public final ImageView repershIp;

  private SendListRowBinding(@NonNull NeumorphCardView rootView, @NonNull TextView fileName,
      @NonNull ImageView imgReciverFile, @NonNull ImageView repershIp) {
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
  public static SendListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater: parent only shapes the layout parameters.
    // The view is added below on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.send_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendListRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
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
      ImageView repershIp = ViewBindings.findChildViewById(rootView, id);
      if (repershIp == null) {
        break missingId;
      }

      // The root cast succeeds only when the bound view is the card at the top of this row layout.
      return new SendListRowBinding((NeumorphCardView) rootView, fileName, imgReciverFile,
          repershIp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
