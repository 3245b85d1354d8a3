/*
 * Runs a ZBar camera preview while the screen is in front. On a decoded code, it writes the code's
 * text into the previous back-stack entry's SavedStateHandle under "ip" and pops back, where
 * ReciverFragment's observer picks it up.
 */
package renbezo.phoneclone.cloningdata.switcher.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;
import renbezo.phoneclone.cloningdata.switcher.R;

/**
 * Reads the sender's QR code and hands its text back to the receive screen under "ip".
 */
public class ScanQRCodeFragment extends BaseFragment implements ZBarScannerView.ResultHandler {

    ZBarScannerView scannerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_scan_q_r_code, container, false);
        scannerView = root.findViewById(R.id.scanner);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once the user answers, the screen resumes again and the camera starts with the permission.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        }
        // The handler and camera are set on every resume and the camera is stopped in onPause, so
        // the camera is held only while this screen is in front.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    public void onPause() {
        scannerView.stopCamera();
        super.onPause();
    }

    @Override
    public void handleResult(Result result) {
        NavController navController = NavHostFragment.findNavController(this);
        // The decoded text is passed on as it is; ReciverFragment uses it as the host to connect
        // to.
        navController.getPreviousBackStackEntry().getSavedStateHandle().set("ip", result.getContents());
        // Popping resumes the receive screen, whose observer then sees the stored value.
        navController.popBackStack();
    }
}
