/*
 * Binds the fragment_files layout, a FrameLayout root with fileRecycler and nestedScrol, to typed
 * fields. inflate builds the tree and hands the root to bind, which resolves both children in
 * order and fails with a NullPointerException naming the first missing one.
 */
package renbezo.phoneclone.cloningdata.switcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbezo.phoneclone.cloningdata.switcher.R;

public final class FragmentFilesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView fileRecycler;

  @NonNull
  public final NestedScrollView nestedScrol;

  private FragmentFilesBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView fileRecycler,
      @NonNull NestedScrollView nestedScrol) {
    this.rootView = rootView;
    this.fileRecycler = fileRecycler;
    this.nestedScrol = nestedScrol;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root; attachment follows
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilesBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.file_recycler;
      RecyclerView fileRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fileRecycler == null) {
        break missingId;
      }

      // nested_scrol is the same R.id constant FragmentDocxBinding uses, so both layouts must
      // declare a view with that id.
      id = R.id.nested_scrol;
      NestedScrollView nestedScrol = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrol == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a FrameLayout.
      return new FragmentFilesBinding((FrameLayout) rootView, fileRecycler, nestedScrol);
    }
    // id holds the missing child, for example id/file_recycler when the list is absent, in which
    // case nested_scrol is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
