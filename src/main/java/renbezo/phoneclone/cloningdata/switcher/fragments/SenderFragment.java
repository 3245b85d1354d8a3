/*
 * Wires each category card to open the selection screen with its "type" string ("apps", "docs",
 * "music", "photo" or "video"), and wires the back button to pop this screen.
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
 * The categories of the Wi-Fi send: each card opens SelectionFragment with its "type". The folder
 * card has no type SelectionFragment knows, so it does nothing.
 */
public class SenderFragment extends BaseFragment {

    View root;
    NavController navController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_sender, container, false);
        // Must be set before the openSelection calls below, because their listeners use this field
        // when clicked.
        navController = NavHostFragment.findNavController(this);

        openSelection(R.id.frag_sender_app, "apps");
        openSelection(R.id.frag_sender_docs, "docs");
        openSelection(R.id.frag_sender_music, "music");
        openSelection(R.id.frag_sender_photo, "photo");
        openSelection(R.id.frag_sender_video, "video");

        root.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navController.popBackStack();
            }
        });
        return root;
    }

    /**
     * root must already be inflated; the type is captured by the listener so each card keeps its
     * own string.
     */
    private void openSelection(int cardId, final String type) {
        root.findViewById(cardId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh Bundle on each click, so one navigation's arguments never carry into
                // another.
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                navController.navigate(R.id.action_senderFragment_to_selectionFragment, bundle);
            }
        });
    }
}
