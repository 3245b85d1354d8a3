/*
 * Wraps the fragment_selection layout and hands out eleven typed child views, including a
 * RecyclerView, a ProgressBar and a NestedScrollView, under a ConstraintLayout root. Both inflate
 * overloads end in bind, which resolves the children one by one and builds the binding only when
 * all are present. A missing child stops construction at once with a NullPointerException naming
 * that child's id, so a binding that exists never holds a null field. The fields are public and
 * final, so the fragment reads them directly for the life of the view tree.
 */
package renbezo.phoneclone.cloningdata.switcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbezo.phoneclone.cloningdata.switcher.R;

/**
 * Immutable holder; all state is fixed by the private constructor.
 */
public final class FragmentSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView allSelectionBtn;

  @NonNull
  public final ImageView backBtnSelection;

  @NonNull
  public final ProgressBar fragSelLoader;

  @NonNull
  public final RecyclerView fragSelRecycler;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView history;

  @NonNull
  public final NestedScrollView nestedScrol;

  @NonNull
  public final TextView selectionTitle;

  /**
   * sendBtn and sendbtn are separate fields bound to two ids that differ only in letter case; both
   * must be present in the layout.
   */
  @NonNull
  public final LinearLayout sendBtn;

  @NonNull
  public final LinearLayout sendbtn;

  @NonNull
  public final TextView textView4;

  /**
   * Private so bind is the only factory, and each argument has been null-checked there first.
   */
  private FragmentSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView allSelectionBtn, @NonNull ImageView backBtnSelection,
      @NonNull ProgressBar fragSelLoader, @NonNull RecyclerView fragSelRecycler,
      @NonNull ConstraintLayout header, @NonNull ImageView history,
      @NonNull NestedScrollView nestedScrol, @NonNull TextView selectionTitle,
      @NonNull LinearLayout sendBtn, @NonNull LinearLayout sendbtn, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.allSelectionBtn = allSelectionBtn;
    this.backBtnSelection = backBtnSelection;
    this.fragSelLoader = fragSelLoader;
    this.fragSelRecycler = fragSelRecycler;
    this.header = header;
    this.history = history;
    this.nestedScrol = nestedScrol;
    this.selectionTitle = selectionTitle;
    this.sendBtn = sendBtn;
    this.sendbtn = sendbtn;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given; the parent only shapes layout params, and
    // attaching happens through addView below when requested.
    View root = inflater.inflate(R.layout.fragment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast instead of returning a partial binding, so a stale layout surfaces at bind time,
   * not later as a null field.
   */
  @NonNull
  public static FragmentSelectionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checks run in field order; with several views missing, only the first in this sequence is
      // named, e.g. all_selection_btn before frag_sel_loader.
      id = R.id.all_selection_btn;
      ImageView allSelectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (allSelectionBtn == null) {
        break missingId;
      }

      id = R.id.back_btn_selection;
      ImageView backBtnSelection = ViewBindings.findChildViewById(rootView, id);
      if (backBtnSelection == null) {
        break missingId;
      }

      id = R.id.frag_sel_loader;
      ProgressBar fragSelLoader = ViewBindings.findChildViewById(rootView, id);
      if (fragSelLoader == null) {
        break missingId;
      }

      id = R.id.frag_sel_recycler;
      RecyclerView fragSelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragSelRecycler == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.history;
      ImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.nested_scrol;
      NestedScrollView nestedScrol = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrol == null) {
        break missingId;
      }

      id = R.id.selection_title;
      TextView selectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectionTitle == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so R.id.sendBtn and R.id.sendbtn below are different
      // lookups and a layout with just one of them fails at the other.
      id = R.id.sendBtn;
      LinearLayout sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.sendbtn;
      LinearLayout sendbtn = ViewBindings.findChildViewById(rootView, id);
      if (sendbtn == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new FragmentSelectionBinding((ConstraintLayout) rootView, allSelectionBtn,
          backBtnSelection, fragSelLoader, fragSelRecycler, header, history, nestedScrol,
          selectionTitle, sendBtn, sendbtn, textView4);
    }
    // The id left by the break is resolved to its package:id/entry name to make the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
