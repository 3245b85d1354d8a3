/*
 * Holds typed references to the views of the enter_url_dailog layout: a ConstraintLayout root with
 * imageView11, linearLayout, textView27, textView28, urlDailogCancel, urlDailogOk and urlEditText.
 * Both inflate methods end in bind, and a caller with an already inflated root can call bind
 * directly. bind looks up each required child in a fixed order and builds the object only when all
 * seven are found, so every public field is non-null once an instance exists.
 */
package renbezo.phoneclone.cloningdata.switcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbezo.phoneclone.cloningdata.switcher.R;

public final class EnterUrlDailogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView urlDailogCancel;

  @NonNull
  public final TextView urlDailogOk;

  @NonNull
  public final EditText urlEditText;

  /**
   * Only bind calls this private constructor, after it has found every view, so each field is
   * assigned once and never left null.
   */
  private EnterUrlDailogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView11,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView27,
      @NonNull TextView textView28, @NonNull TextView urlDailogCancel,
      @NonNull TextView urlDailogOk, @NonNull EditText urlEditText) {
    this.rootView = rootView;
    this.imageView11 = imageView11;
    this.linearLayout = linearLayout;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.urlDailogCancel = urlDailogCancel;
    this.urlDailogOk = urlDailogOk;
    this.urlEditText = urlEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterUrlDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterUrlDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root, which bind needs,
    // rather than the parent. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.enter_url_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterUrlDailogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.url_dailog_cancel;
      TextView urlDailogCancel = ViewBindings.findChildViewById(rootView, id);
      if (urlDailogCancel == null) {
        break missingId;
      }

      id = R.id.url_dailog_ok;
      TextView urlDailogOk = ViewBindings.findChildViewById(rootView, id);
      if (urlDailogOk == null) {
        break missingId;
      }

      id = R.id.url_edit_text;
      EditText urlEditText = ViewBindings.findChildViewById(rootView, id);
      if (urlEditText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new EnterUrlDailogBinding((ConstraintLayout) rootView, imageView11, linearLayout,
          textView27, textView28, urlDailogCancel, urlDailogOk, urlEditText);
    }
    // Only reached by a break, with id holding the first missing child; getResourceName turns it
    // into a package:id/name string, so a missing url_edit_text gives a message ending in
    // id/url_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
