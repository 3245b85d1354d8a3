/*
 * Inflates or wraps the fragment_reciver layout and exposes its ten required child views as typed,
 * non-null fields, under a ConstraintLayout root. Callers either call inflate, which inflates the
 * layout and passes the result to bind, or call bind directly on a view tree they already have.
 * bind is the only path to an instance: it finds every child by id, in a fixed order, and throws
 * before construction if any one is absent. Fields are final and set once, so a binding always
 * refers to the same view tree it was built from.
 */
package renbezo.phoneclone.cloningdata.switcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import soup.neumorphism.NeumorphCardView;

import renbezo.phoneclone.cloningdata.switcher.R;

public final class FragmentReciverBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot so the ViewBinding interface is the
   * single way to fetch it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtnSelection;

  @NonNull
  public final NeumorphCardView enterUrlAddress;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView hostspot;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgReciverFile;

  @NonNull
  public final ImageView repershIp;

  @NonNull
  public final NeumorphCardView scanQrCode;

  @NonNull
  public final ImageView selectionRowImage2;

  @NonNull
  public final TextView selectionTitle;

  /**
   * Private so instances come only from bind, after every argument has been checked for null
   * there.
   */
  private FragmentReciverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtnSelection, @NonNull NeumorphCardView enterUrlAddress,
      @NonNull ConstraintLayout header, @NonNull ImageView hostspot, @NonNull ImageView imageView2,
      @NonNull ImageView imgReciverFile, @NonNull ImageView repershIp,
      @NonNull NeumorphCardView scanQrCode, @NonNull ImageView selectionRowImage2,
      @NonNull TextView selectionTitle) {
    this.rootView = rootView;
    this.backBtnSelection = backBtnSelection;
    this.enterUrlAddress = enterUrlAddress;
    this.header = header;
    this.hostspot = hostspot;
    this.imageView2 = imageView2;
    this.imgReciverFile = imgReciverFile;
    this.repershIp = repershIp;
    this.scanQrCode = scanQrCode;
    this.selectionRowImage2 = selectionRowImage2;
    this.selectionTitle = selectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentReciverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReciverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to that
    // parent without attaching; attaching is done below so root stays the inflated view, since
    // LayoutInflater returns the parent itself when it attaches.
    View root = inflater.inflate(R.layout.fragment_reciver, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReciverBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in declaration order, which decides the error text: if back_btn_selection and
      // header are both missing, only back_btn_selection is reported.
      id = R.id.back_btn_selection;
      ImageView backBtnSelection = ViewBindings.findChildViewById(rootView, id);
      if (backBtnSelection == null) {
        break missingId;
      }

      id = R.id.enter_url_address;
      NeumorphCardView enterUrlAddress = ViewBindings.findChildViewById(rootView, id);
      if (enterUrlAddress == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hostspot;
      ImageView hostspot = ViewBindings.findChildViewById(rootView, id);
      if (hostspot == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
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

      id = R.id.scan_qr_code;
      NeumorphCardView scanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCode == null) {
        break missingId;
      }

      id = R.id.selection_row_image2;
      ImageView selectionRowImage2 = ViewBindings.findChildViewById(rootView, id);
      if (selectionRowImage2 == null) {
        break missingId;
      }

      id = R.id.selection_title;
      TextView selectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectionTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException, not the missing-view error.
      return new FragmentReciverBinding((ConstraintLayout) rootView, backBtnSelection,
          enterUrlAddress, header, hostspot, imageView2, imgReciverFile, repershIp, scanQrCode,
          selectionRowImage2, selectionTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so a
    // missing hostspot is reported by its entry name, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
