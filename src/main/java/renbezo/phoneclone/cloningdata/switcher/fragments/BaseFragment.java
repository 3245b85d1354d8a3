package renbezo.phoneclone.cloningdata.switcher.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

/**
 * Base of the app's fragments, the fragment-side counterpart of BaseActivity.
 */
public class BaseFragment extends Fragment {

    /**
     * Navigates from the graph that holds view to destinationId with args. The flag matches
     * BaseActivity.redirectActivityWithAds, but no ad is shown in a fragment, so it changes
     * nothing.
     */
    protected void openActvityWithArgs(int destinationId, View view, Bundle args, boolean flag) {
        Navigation.findNavController(view).navigate(destinationId, args);
    }
}
