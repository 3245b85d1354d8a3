/*
 * Gives typed access to the views of one file_explorer_list_item row, whose root is a
 * NeumorphCardView holding eight required children such as lrCbCheck, lrIvFileIcon, lrTvFileName
 * and rlSize. A caller gets an instance either by inflating the row layout or by passing an
 * existing root to bind. Every path ends in bind, which builds the object only when every child
 * resolves, so each public field can be read without a null check.
 */
package renbezo.phoneclone.cloningdata.switcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import soup.neumorphism.NeumorphCardView;

import renbezo.phoneclone.cloningdata.switcher.R;

public final class FileExplorerListItemBinding implements ViewBinding {
  @NonNull
  private final NeumorphCardView rootView;

  @NonNull
  public final TextView folderSize;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final CheckBox lrCbCheck;

  @NonNull
  public final ImageView lrIvFileIcon;

  @NonNull
  public final TextView lrTvFileName;

  @NonNull
  public final TextView lrTvdate;

  @NonNull
  public final RelativeLayout rlSize;

  @NonNull
  public final TextView selectedNumber;

  /**
   * Stores the references bind found; keeping the constructor private leaves bind as the only path
   * that yields an instance.
   */
  private FileExplorerListItemBinding(@NonNull NeumorphCardView rootView,
      @NonNull TextView folderSize, @NonNull Guideline guideline4, @NonNull CheckBox lrCbCheck,
      @NonNull ImageView lrIvFileIcon, @NonNull TextView lrTvFileName, @NonNull TextView lrTvdate,
      @NonNull RelativeLayout rlSize, @NonNull TextView selectedNumber) {
    this.rootView = rootView;
    this.folderSize = folderSize;
    this.guideline4 = guideline4;
    this.lrCbCheck = lrCbCheck;
    this.lrIvFileIcon = lrIvFileIcon;
    this.lrTvFileName = lrTvFileName;
    this.lrTvdate = lrTvdate;
    this.rlSize = rlSize;
    this.selectedNumber = selectedNumber;
  }

  @Override
  @NonNull
  public NeumorphCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FileExplorerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileExplorerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the row root, which bind needs; when
    // attachToParent is true the row is added to parent afterward, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.file_explorer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileExplorerListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.folder_size;
      TextView folderSize = ViewBindings.findChildViewById(rootView, id);
      if (folderSize == null) {
        break missingId;
      }

      // guideline4 is checked the same way as the visible children, so a layout without it fails
      // the whole bind.
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.lr_cbCheck;
      CheckBox lrCbCheck = ViewBindings.findChildViewById(rootView, id);
      if (lrCbCheck == null) {
        break missingId;
      }

      id = R.id.lr_ivFileIcon;
      ImageView lrIvFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (lrIvFileIcon == null) {
        break missingId;
      }

      id = R.id.lr_tvFileName;
      TextView lrTvFileName = ViewBindings.findChildViewById(rootView, id);
      if (lrTvFileName == null) {
        break missingId;
      }

      id = R.id.lr_tvdate;
      TextView lrTvdate = ViewBindings.findChildViewById(rootView, id);
      if (lrTvdate == null) {
        break missingId;
      }

      id = R.id.rl_size;
      RelativeLayout rlSize = ViewBindings.findChildViewById(rootView, id);
      if (rlSize == null) {
        break missingId;
      }

      id = R.id.selected_number;
      TextView selectedNumber = ViewBindings.findChildViewById(rootView, id);
      if (selectedNumber == null) {
        break missingId;
      }

      // After all eight lookups pass, this cast still throws ClassCastException if the row root is
      // not a NeumorphCardView.
      return new FileExplorerListItemBinding((NeumorphCardView) rootView, folderSize, guideline4,
          lrCbCheck, lrIvFileIcon, lrTvFileName, lrTvdate, rlSize, selectedNumber);
    }
    // id holds the first missing child in lookup order; with both lr_tvdate and selected_number
    // missing, the message names only lr_tvdate because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
