/*
 * Binds the fragment_apps layout, a FrameLayout root with appsRecyclerview, loadingPanel and
 * progressBar, to a single object. inflate creates the tree and passes its root to bind, which
 * resolves the three children in order and throws NullPointerException naming the first one
 * missing.
 */
package renbezo.phoneclone.cloningdata.switcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbezo.phoneclone.cloningdata.switcher.R;

public final class FragmentAppsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView appsRecyclerview;

  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentAppsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView appsRecyclerview, @NonNull RelativeLayout loadingPanel,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appsRecyclerview = appsRecyclerview;
    this.loadingPanel = loadingPanel;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, for callers that add the root to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the fragment root for bind; the addView afterward
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.apps_recyclerview;
      RecyclerView appsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (appsRecyclerview == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      RelativeLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All three lookups succeeded; the root cast throws ClassCastException for any root type
      // other than FrameLayout.
      return new FragmentAppsBinding((FrameLayout) rootView, appsRecyclerview, loadingPanel,
          progressBar);
    }
    // If loadingPanel is missing, progressBar is never looked up and the message ends with
    // id/loadingPanel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
