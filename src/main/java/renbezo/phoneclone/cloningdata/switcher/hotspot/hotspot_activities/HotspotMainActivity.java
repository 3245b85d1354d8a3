/*
 * Wires four buttons that each start one screen of a hotspot transfer, and on first creation asks
 * for the runtime permissions those screens need. Receive and send open HotspotQRGenerator and
 * HotSpotQRReader, and the two reverse buttons open QRGeneratorActivity and ScannerReader. The
 * permission list depends on the Android version, and the request is not repeated when the
 * activity is recreated from saved state.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_qr_stuff.QRGeneratorActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_qr_stuff.ScannerReader;

/**
 * Home of the hotspot mode: receive or send over the receiver's hotspot, or the reverse pairing
 * over the sender's hotspot. It asks once for the permissions these flows use.
 */
public class HotspotMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotspot_main);

        // Each button only starts its screen without finishing this one, so back from that screen
        // returns here.
        findViewById(R.id.receive_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HotspotMainActivity.this, HotspotQRGenerator.class));
            }
        });
        findViewById(R.id.send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HotspotMainActivity.this, HotSpotQRReader.class));
            }
        });
        findViewById(R.id.reverse_send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HotspotMainActivity.this, QRGeneratorActivity.class));
            }
        });
        findViewById(R.id.reverse_receive_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HotspotMainActivity.this, ScannerReader.class));
            }
        });

        // savedInstanceState is non-null after a configuration change or a process restore, so
        // rotating the screen does not show the permission dialog again.
        if (savedInstanceState == null) {
            // Location (and nearby Wi-Fi devices from 13 on) for the hotspot, Wi-Fi join and
            // scans; the camera for the QR; the rest for what is sent and the progress notice.
            List<String> permissions = new ArrayList<>(Arrays.asList(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.READ_CALENDAR));
            // Android 13 replaced the broad storage permissions with per-media ones and added
            // NEARBY_WIFI_DEVICES and POST_NOTIFICATIONS, so each branch asks only for what its
            // version defines.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.addAll(Arrays.asList(
                        Manifest.permission.NEARBY_WIFI_DEVICES,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.POST_NOTIFICATIONS));
            } else {
                permissions.addAll(Arrays.asList(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE));
            }
            // The request is asynchronous: the buttons are already live, and nothing here waits
            // for or reads the answer that comes back with code 101.
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 101);
        }
    }
}
