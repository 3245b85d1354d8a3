/*
 * Binds the fragment_main layout, a FrameLayout root with connectedDev, loadingItemsPb,
 * mainRecycler, mainRlayout, the selectAll card and selectionCheckboxAll, to typed fields. Callers
 * get an instance through inflate, which ends in bind, or through bind directly with an existing
 * root. bind resolves the six children in declaration order and only then constructs the object,
 * so a successful result has every field set.
 */
package renbezo.phoneclone.cloningdata.switcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbezo.phoneclone.cloningdata.switcher.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView connectedDev;

  @NonNull
  public final ProgressBar loadingItemsPb;

  @NonNull
  public final RecyclerView mainRecycler;

  @NonNull
  public final RelativeLayout mainRlayout;

  @NonNull
  public final CardView selectAll;

  @NonNull
  public final CheckBox selectionCheckboxAll;

  /**
   * Private so that only bind, after checking every child, can create an instance.
   */
  private FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull TextView connectedDev,
      @NonNull ProgressBar loadingItemsPb, @NonNull RecyclerView mainRecycler,
      @NonNull RelativeLayout mainRlayout, @NonNull CardView selectAll,
      @NonNull CheckBox selectionCheckboxAll) {
    this.rootView = rootView;
    this.connectedDev = connectedDev;
    this.loadingItemsPb = loadingItemsPb;
    this.mainRecycler = mainRecycler;
    this.mainRlayout = mainRlayout;
    this.selectAll = selectAll;
    this.selectionCheckboxAll = selectionCheckboxAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the fragment root rather than the parent;
    // when attachToParent is true the root is added to parent afterward, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.connected_dev;
      TextView connectedDev = ViewBindings.findChildViewById(rootView, id);
      if (connectedDev == null) {
        break missingId;
      }

      id = R.id.loading_items_pb;
      ProgressBar loadingItemsPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingItemsPb == null) {
        break missingId;
      }

      // main_recycler and main_Rlayout are the same R.id constants FragmentDocxBinding looks up in
      // its own layout.
      id = R.id.main_recycler;
      RecyclerView mainRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainRecycler == null) {
        break missingId;
      }

      id = R.id.main_Rlayout;
      RelativeLayout mainRlayout = ViewBindings.findChildViewById(rootView, id);
      if (mainRlayout == null) {
        break missingId;
      }

      id = R.id.select_all;
      CardView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.selection_checkbox_all;
      CheckBox selectionCheckboxAll = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckboxAll == null) {
        break missingId;
      }

      // Reached after all six lookups; the cast throws ClassCastException unless the root is a
      // FrameLayout.
      return new FragmentMainBinding((FrameLayout) rootView, connectedDev, loadingItemsPb,
          mainRecycler, mainRlayout, selectAll, selectionCheckboxAll);
    }
    // With selectAll missing, the checks stop there: selectionCheckboxAll is never looked up and
    // the message ends with id/select_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
