/*
 * When the connect button is pressed, scans for Wi-Fi networks and tries to join each one whose
 * SSID contains "AndroidShare", using the shared static otePass as the password. Fine location is
 * requested on creation because Android ties Wi-Fi scan results to location permission. The scan
 * callback, the per-match connection attempts and the result toasts all live inside the button's
 * click listener.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities;

import android.Manifest;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.thanosfisherman.wifiutils.WifiUtils;

import java.util.ArrayList;
import java.util.List;

import renbezo.phoneclone.cloningdata.switcher.R;

public class Connection extends AppCompatActivity {
    private static final String TAG = "Connection";
    TextView hotspot_name_connection;
    Button connect;
    TextView hotspot_pasword_connection;
    /**
     * Matches from every scan are appended here. Nothing in this file clears it, so repeated
     * clicks can add the same network again.
     */
    List<ScanResult> results_final = new ArrayList<>();
    static String ote;
    /**
     * Password used for each connection attempt; this class only reads it.
     */
    public static String otePass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.connection);

        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                555);

        connect = findViewById(R.id.connect);
        hotspot_name_connection = findViewById(R.id.hotspot_name_connection);
        hotspot_name_connection = findViewById(R.id.hotspot_name_connection);
        hotspot_pasword_connection = findViewById(R.id.hotspot_pasword_connection);

        WifiUtils.enableLog(true);
        connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(Connection.this, "Wifi Enable Click", Toast.LENGTH_SHORT).show();
                WifiUtils.withContext(getApplicationContext()).scanWifi(this::getScanResults).start();
                // Scan results arrive later through getScanResults, so this count reflects matches
                // stored by earlier scans, not this one.
                Toast.makeText(Connection.this, "number"+results_final.size(), Toast.LENGTH_SHORT).show();
            }

            private void getScanResults(final List<ScanResult> results)
            {
                if (results.isEmpty())
                {
                    Log.i(TAG, "SCAN RESULTS IT'S EMPTY");
                }
                else
                {
                    Log.i(TAG, "GOT SCAN RESULTS " + results);

                    for (int i = 0; i < results.size(); i++) {
                        // This is a substring match, so any SSID containing "AndroidShare"
                        // anywhere qualifies. With three matching networks, three separate
                        // attempts run.
                        if (results.get(i).SSID.contains("AndroidShare")) {
                            ScanResult match = results.get(i);
                            results_final.add(match);
                            // Each match starts its own connection attempt with a 15000 ms
                            // timeout. The matcher returns the result just found.
                            WifiUtils.withContext(getApplicationContext()).connectWithScanResult(otePass, result -> match).setTimeout(15000)
                                    .onConnectionResult(this::checkResult).start();
                        }
                    }
                }
            }
            private void checkResult(final boolean isSuccess)
            {
                // Called once per attempt with its outcome, so several matches give several
                // toasts.
                if (isSuccess) Toast.makeText(Connection.this, "WIFI ENABLED", Toast.LENGTH_SHORT).show();
                else Toast.makeText(Connection.this, "COULDN'T ENABLE WIFI", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
