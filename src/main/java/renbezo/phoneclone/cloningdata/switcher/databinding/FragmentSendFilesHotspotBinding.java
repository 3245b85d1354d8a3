/*
 * Wraps the fragment_send_files_hotspot layout, exposing twelve required child views such as the
 * hotspot name and key text views, a QR image view inside a NeumorphCardView, a cancel FrameLayout
 * and a RelativeLayout, all under a ConstraintLayout root. inflate builds the view tree and passes
 * it to bind, the only factory for instances. bind resolves each child by id in declaration order
 * and either returns a fully populated binding or throws a NullPointerException naming the first
 * absent id. The binding holds no other state; its final fields point at views of one inflated
 * tree for as long as the caller keeps it.
 */
package renbezo.phoneclone.cloningdata.switcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import soup.neumorphism.NeumorphCardView;

import renbezo.phoneclone.cloningdata.switcher.R;

/**
 * Each public field is final and never null once constructed, because bind rejects the tree before
 * construction if any lookup fails.
 */
public final class FragmentSendFilesHotspotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtnSelection;

  @NonNull
  public final FrameLayout btnSendingCancel;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView hotspotKey;

  @NonNull
  public final TextView hotspotSssid;

  @NonNull
  public final NeumorphCardView qrCodeGeneraterCard;

  @NonNull
  public final ImageView qrCodeImgView;

  @NonNull
  public final TextView selectionTitle;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final RelativeLayout waitingProg;

  /**
   * Private so callers cannot build a binding from unchecked views; bind is the only caller.
   */
  private FragmentSendFilesHotspotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtnSelection, @NonNull FrameLayout btnSendingCancel,
      @NonNull ConstraintLayout header, @NonNull TextView hotspotKey,
      @NonNull TextView hotspotSssid, @NonNull NeumorphCardView qrCodeGeneraterCard,
      @NonNull ImageView qrCodeImgView, @NonNull TextView selectionTitle,
      @NonNull TextView textView10, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull RelativeLayout waitingProg) {
    this.rootView = rootView;
    this.backBtnSelection = backBtnSelection;
    this.btnSendingCancel = btnSendingCancel;
    this.header = header;
    this.hotspotKey = hotspotKey;
    this.hotspotSssid = hotspotSssid;
    this.qrCodeGeneraterCard = qrCodeGeneraterCard;
    this.qrCodeImgView = qrCodeImgView;
    this.selectionTitle = selectionTitle;
    this.textView10 = textView10;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.waitingProg = waitingProg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendFilesHotspotBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, producing a detached tree whose root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendFilesHotspotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes layout params; attaching is done explicitly below so root remains
    // the inflated view rather than the parent LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.fragment_send_files_hotspot, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twelve lookups, each of which can end construction; the first failure wins and later ids are
   * never checked.
   */
  @NonNull
  public static FragmentSendFilesHotspotBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order below fixes which id is reported: if both hotspot_key and waiting_prog are
      // missing, the message names hotspot_key.
      id = R.id.back_btn_selection;
      ImageView backBtnSelection = ViewBindings.findChildViewById(rootView, id);
      if (backBtnSelection == null) {
        break missingId;
      }

      id = R.id.btn_sending_cancel;
      FrameLayout btnSendingCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSendingCancel == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hotspot_key;
      TextView hotspotKey = ViewBindings.findChildViewById(rootView, id);
      if (hotspotKey == null) {
        break missingId;
      }

      // The id's spelling hotspot_sssid must match the layout exactly, or the lookup returns null
      // and bind throws.
      id = R.id.hotspot_sssid;
      TextView hotspotSssid = ViewBindings.findChildViewById(rootView, id);
      if (hotspotSssid == null) {
        break missingId;
      }

      id = R.id.qr_code_generater_card;
      NeumorphCardView qrCodeGeneraterCard = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeGeneraterCard == null) {
        break missingId;
      }

      id = R.id.qr_code_img_view;
      ImageView qrCodeImgView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImgView == null) {
        break missingId;
      }

      id = R.id.selection_title;
      TextView selectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectionTitle == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.waiting_prog;
      RelativeLayout waitingProg = ViewBindings.findChildViewById(rootView, id);
      if (waitingProg == null) {
        break missingId;
      }

      // All twelve lookups succeeded by this point; the cast still requires the layout's root
      // element to be a ConstraintLayout.
      return new FragmentSendFilesHotspotBinding((ConstraintLayout) rootView, backBtnSelection,
          btnSendingCancel, header, hotspotKey, hotspotSssid, qrCodeGeneraterCard, qrCodeImgView,
          selectionTitle, textView10, textView5, textView6, waitingProg);
    }
    // Looks up the resource entry name of the last id tried, which is the missing one, giving a
    // message of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
