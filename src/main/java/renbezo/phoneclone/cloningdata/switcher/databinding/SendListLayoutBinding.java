/*
 * Binds the views of the send_list_layout resource to final fields: a RecyclerView, two ImageViews
 * and a TextView under a ConstraintLayout root. inflate builds the tree and hands its root to
 * bind. bind resolves every child by id before constructing, so a returned binding always has all
 * four references set. A child missing from the tree makes bind throw a NullPointerException
 * naming that id instead of returning.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbezo.phoneclone.cloningdata.switcher.R;

public final class SendListLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; the child fields all sit beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dailogReycler;

  @NonNull
  public final ImageView dialogCloseBtn;

  @NonNull
  public final ImageView dialogShareBtn;

  @NonNull
  public final TextView textView3;

  private SendListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dailogReycler, @NonNull ImageView dialogCloseBtn,
      @NonNull ImageView dialogShareBtn, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.dailogReycler = dailogReycler;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogShareBtn = dialogShareBtn;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout parameters. The actual attach happens below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.send_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendListLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    // findChildViewById searches below rootView, so a lookup is never satisfied by the root
    // itself, even if it shares one of these ids.
    missingId: {
      id = R.id.dailog_reycler;
      RecyclerView dailogReycler = ViewBindings.findChildViewById(rootView, id);
      if (dailogReycler == null) {
        break missingId;
      }

      id = R.id.dialog_close_btn;
      ImageView dialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialog_share_btn;
      ImageView dialogShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareBtn == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the view passed to bind does not have a
      // ConstraintLayout as its root.
      return new SendListLayoutBinding((ConstraintLayout) rootView, dailogReycler, dialogCloseBtn,
          dialogShareBtn, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
