/*
 * Shows the first screen of the Wi-Fi transfer and sends the user down one of two navigation
 * actions of the graph, one for the send button and one for the receive button.
 */
package renbezo.phoneclone.cloningdata.switcher.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import renbezo.phoneclone.cloningdata.switcher.R;

/**
 * Entry of the Wi-Fi transfer: this phone either sends or receives.
 */
public class MainFragment extends BaseFragment {

    View view;
    NavController navController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_wifi_main, container, false);
        // Kept in a field so both click listeners, which run later on the UI thread, navigate with
        // the same controller; finding it needs this fragment to sit inside a NavHostFragment.
        navController = NavHostFragment.findNavController(this);

        view.findViewById(R.id.wifi_send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navController.navigate(R.id.action_mainFragment_to_senderFragment);
            }
        });

        view.findViewById(R.id.wifi_receive_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navController.navigate(R.id.action_mainFragment_to_reciverFragment);
            }
        });
        return view;
    }
}
