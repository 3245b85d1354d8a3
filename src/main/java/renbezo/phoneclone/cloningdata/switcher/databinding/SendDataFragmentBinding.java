/*
 * Holds typed references to the views of the send_data_fragment layout, so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind, which looks up each required child by id and only then calls the private constructor. bind
 * can also be called directly on a view already inflated from that layout. The fields are final
 * and set once, so a binding describes one inflated tree for its whole life. A missing child
 * aborts bind with a NullPointerException naming the first id not found.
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

public final class SendDataFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the same object is also exposed as
   * sendDataFragment.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtnSelection;

  @NonNull
  public final NeumorphCardView card;

  @NonNull
  public final ImageView generatedQrCode;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView repershIp;

  @NonNull
  public final NeumorphCardView scanQrCode;

  @NonNull
  public final ImageView selectionRowImage2;

  @NonNull
  public final TextView selectionTitle;

  /**
   * Not looked up as a child: bind fills it with the root view itself cast to ConstraintLayout, so
   * this field and getRoot() are one view.
   */
  @NonNull
  public final ConstraintLayout sendDataFragment;

  private SendDataFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtnSelection, @NonNull NeumorphCardView card,
      @NonNull ImageView generatedQrCode, @NonNull ConstraintLayout header,
      @NonNull ImageView repershIp, @NonNull NeumorphCardView scanQrCode,
      @NonNull ImageView selectionRowImage2, @NonNull TextView selectionTitle,
      @NonNull ConstraintLayout sendDataFragment) {
    this.rootView = rootView;
    this.backBtnSelection = backBtnSelection;
    this.card = card;
    this.generatedQrCode = generatedQrCode;
    this.header = header;
    this.repershIp = repershIp;
    this.scanQrCode = scanQrCode;
    this.selectionRowImage2 = selectionRowImage2;
    this.selectionTitle = selectionTitle;
    this.sendDataFragment = sendDataFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToParent false lets the parent supply layout
    // parameters without adding the view. Attaching is then done by addView only when asked, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.send_data_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendDataFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first failure. With two views absent, only the
    // earlier id (back_btn_selection before card, for instance) appears in the exception.
    missingId: {
      id = R.id.back_btn_selection;
      ImageView backBtnSelection = ViewBindings.findChildViewById(rootView, id);
      if (backBtnSelection == null) {
        break missingId;
      }

      id = R.id.card;
      NeumorphCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.generated_qr_code;
      ImageView generatedQrCode = ViewBindings.findChildViewById(rootView, id);
      if (generatedQrCode == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even though all child lookups succeeded.
      ConstraintLayout sendDataFragment = (ConstraintLayout) rootView;

      return new SendDataFragmentBinding((ConstraintLayout) rootView, backBtnSelection, card,
          generatedQrCode, header, repershIp, scanQrCode, selectionRowImage2, selectionTitle,
          sendDataFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
