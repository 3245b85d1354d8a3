/*
 * Binds the fragment_docx layout, a FrameLayout root containing mainRecycler, mainRlayout and
 * nestedScrol, to typed fields. Both inflate overloads end in bind, which looks the three children
 * up in that order and creates the instance only when none is missing.
 */
package renbezo.phoneclone.cloningdata.switcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbezo.phoneclone.cloningdata.switcher.R;

public final class FragmentDocxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mainRecycler;

  @NonNull
  public final RelativeLayout mainRlayout;

  @NonNull
  public final NestedScrollView nestedScrol;

  /**
   * Called only from bind once all three children were found, so no field is null.
   */
  private FragmentDocxBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView mainRecycler,
      @NonNull RelativeLayout mainRlayout, @NonNull NestedScrollView nestedScrol) {
    this.rootView = rootView;
    this.mainRecycler = mainRecycler;
    this.mainRlayout = mainRlayout;
    this.nestedScrol = nestedScrol;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which is what bind
    // needs; attachment happens by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_docx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocxBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // main_recycler and main_Rlayout are the same R.id constants FragmentMainBinding looks up in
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

      id = R.id.nested_scrol;
      NestedScrollView nestedScrol = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrol == null) {
        break missingId;
      }

      return new FragmentDocxBinding((FrameLayout) rootView, mainRecycler, mainRlayout,
          nestedScrol);
    }
    // Reached only by a break; if nested_scrol is absent the message ends with id/nested_scrol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
