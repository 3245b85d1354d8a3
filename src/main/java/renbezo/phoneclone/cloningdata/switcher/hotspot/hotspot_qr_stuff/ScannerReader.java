/*
 * Runs the receiving side: it obtains a hotspot's name and password from a scanned QR code or a
 * manual dialog, joins that network with the WifiUtils library, then discovers the host and opens
 * RecieverActivity with the host's address. The ssid and pass fields are set first, by
 * onActivityResult or the dialog's OK button, and the scan and connection callbacks read those
 * fields. connectToNetwork scans, getScanResults picks the matching network and connects with a 5
 * s timeout, and checkResult either starts HostDiscovery or, on timeout, hands over to
 * connectToNetworkRetry, which tries once more through WifiConnection. onDestroy and onBackPressed
 * stop discovery and disconnect from the current network.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_qr_stuff;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.thanosfisherman.wifiutils.WifiUtils;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.CaptureActivityPotrait;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.RecieverActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.WifiConnection;
import renbezo.phoneclone.cloningdata.switcher.hotspot.listeners.ServiceResolveListener;
import renbezo.phoneclone.cloningdata.switcher.hotspot.networking.HostDiscovery;

public class ScannerReader extends AppCompatActivity {
    IntentIntegrator intentIntegrator;
    ConstraintLayout ll_mainLayout;
    HostDiscovery hostDiscovery;
    RelativeLayout wifi_connecting_progress, enter_manually;
    View view;
    public final int CUSTOMIZED_REQUEST_CODE = 0x0000ffff;
    String ssid = null;
    String pass = null;
    WifiConnection myWifiManager;
    private List<ScanResult> results_final = new ArrayList<>();
    boolean isConnectionInit = false;

    RelativeLayout Barcode_scanner;

    EditText sside;
    public static TextView scanner_result_name, scanner_result_password;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Log.d("Activityy  " + this.getClass().getSimpleName(), new Exception().getStackTrace()[0].getMethodName());
        setContentView(R.layout.activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Barcode_scanner = findViewById(R.id.barcode_scanner);
        ll_mainLayout = findViewById(R.id.ll_mainLayout);
        wifi_connecting_progress = findViewById(R.id.connecting_wifi_progress);
        enter_manually = findViewById(R.id.enter_manually);
        hostDiscovery = new HostDiscovery(getApplicationContext());
        myWifiManager = WifiConnection.getInstance(getApplicationContext());


        Barcode_scanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scan result comes back through onActivityResult; the portrait capture
                // activity, locked orientation and disabled beep only shape the scanner screen.
                IntentIntegrator scanIntegrator = new IntentIntegrator(ScannerReader.this);
                scanIntegrator.setOrientationLocked(true);
                scanIntegrator.setBeepEnabled(false);
                scanIntegrator.setCaptureActivity(CaptureActivityPotrait.class);
                scanIntegrator.initiateScan();
            }
        });


        enter_manually.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                generateDialogue();

            }
        });


    }

    // The scanned QR code holds "ssid,password"
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.d("Activityy  " + this.getClass().getSimpleName(), new Exception().getStackTrace()[0].getMethodName());
        try {
            // requestCode is not checked, so any returned result is parsed. Example: "Phone
            // Clone,00000000000000ff" gives ssid "Phone Clone" and pass "00000000000000ff";
            // "a,b,c" gives pass "b"; text without a comma throws at params[1], and that or any
            // other failure is only logged, leaving the screen unchanged.
            IntentResult scanResults = IntentIntegrator.parseActivityResult(resultCode, intent);

            if (scanResults.getContents() != null) {
                String[] params = scanResults.getContents().split(",");
                ssid = params[0];
                pass = params[1];

                connectToNetwork(ssid, pass);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * getScanResults and checkResult use the ssid and pass fields, not these parameters, so
     * callers must set the fields first, as both callers here do.
     */
    void connectToNetwork(String ssid, String pass) {

        // The main layout stays hidden during the attempt; getScanResults brings it back when no
        // match is found.
        ll_mainLayout.setVisibility(View.GONE);
        wifi_connecting_progress.setVisibility(View.VISIBLE);
        WifiUtils.withContext(getApplicationContext()).scanWifi(this::getScanResults).start();
    }

    /**
     * Only the network named ssid qualifies. With an empty scan or no match, the main layout comes
     * back with a message, so that the user can scan or type again.
     */
    private void getScanResults(List<ScanResult> scanResults) {
        // An empty list is only logged; the loop below then finds nothing and the not-found path
        // runs.
        if (scanResults.isEmpty()) {
            Log.i("Scanner", "SCAN RESULTS IT'S EMPTY");
        }
        Log.i("Scanner", "GOT SCAN RESULTS " + scanResults);
        for (int i = 0; i < scanResults.size(); i++) {
            // Exact, case-sensitive match on the stored ssid; the first match is used and the
            // method returns, so later entries with the same name are ignored.
            if (scanResults.get(i).SSID.equals(ssid)) {
                ScanResult match = scanResults.get(i);
                results_final.add(match);
                // The selector returns the network just found. After 5000 ms (5 s) without a
                // connection, checkResult receives false.
                WifiUtils.withContext(getApplicationContext()).connectWithScanResult(pass, scanResults1 -> match).setTimeout(5000).onConnectionResult(this::checkResult).start();
                return;
            }
        }
        ll_mainLayout.setVisibility(View.VISIBLE);
        wifi_connecting_progress.setVisibility(View.GONE);
        Toast.makeText(this, "Network " + ssid + " not found", Toast.LENGTH_SHORT).show();
    }

    private void checkResult(boolean isSuccess) {
        if (isSuccess) {
            // The listener is added before discoverServices so that a host resolved right away
            // still reaches it; its callback posts to the main thread and passes the host address
            // in text form as the "ip" extra.
            hostDiscovery.addServiceResolveListener(new ServiceResolveListener() {
                @Override
                public void onServiceResolved(InetAddress ip) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(ScannerReader.this, RecieverActivity.class);
                            intent.putExtra("ip", ip.getHostAddress());
                            startActivity(intent);
                        }
                    });
                }
            });
            hostDiscovery.discoverServices();
            isConnectionInit = true;
            Toast.makeText(this, "Connection successful", Toast.LENGTH_SHORT).show();
        } else {
            // connectToNetworkRetry does not come back to checkResult, so each timeout leads to
            // exactly one retry.
            Toast.makeText(this, "Connection request timed out, retrying", Toast.LENGTH_SHORT).show();
            connectToNetworkRetry(ssid, pass);
        }
    }

    void generateDialogue() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Manual Connection");
        view = getLayoutInflater().inflate(R.layout.dialogue_layout_wifi_config, null);

        sside = view.findViewById(R.id.ssid_text);
        // Places the cursor after any text already in the box.
        sside.setSelection(sside.getText().length());

        final EditText passe = view.findViewById(R.id.pass_text);

        // The scan finishes after the dialog is built. It fills the SSID box only while that is
        // still empty.
        WifiUtils.withContext(this).scanWifi(this::getScanResultsManual).start();

        builder.setView(view);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ssid = sside.getText().toString();
                pass = passe.getText().toString();
                // Example: ssid "x" with pass "1234" shows both toasts; an empty ssid with an
                // 8-character pass shows only the second; an empty pass counts as shorter than 8,
                // so it also shows both.
                if (!ssid.equals("") && !pass.equals("") && pass.length() >= 8) {
                    connectToNetwork(ssid, pass);
                } else {
                    if (pass.length() < 8) {
                        Toast.makeText(ScannerReader.this, "password can't be less than 8 characters", Toast.LENGTH_SHORT).show();
                    }
                    Toast.makeText(ScannerReader.this, "Can't connect with empty ssid or password", Toast.LENGTH_SHORT).show();

                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.show();
    }

    /**
     * Fills the SSID box with a matching network name, unless the user has typed one. With several
     * matches, the last one in the list wins.
     */
    private void getScanResultsManual(List<ScanResult> scanResults) {


        // The emptiness check happens when the scan returns, so text typed while scanning is kept.
        // Both name tests are case-sensitive.
        if (scanResults != null && sside.getText().length() == 0) {
           for (ScanResult sr:scanResults){
               if(sr.SSID.contains("Android") || sr.SSID.equals("Innovagic")) {
                   sside.setText(sr.SSID);
               }
            }
        }
    }


    @Override
    protected void onDestroy() {
        Log.d("Activityy  " + this.getClass().getSimpleName(), new Exception().getStackTrace()[0].getMethodName());

        // Both calls share one try, so if stopDiscovery throws, the Wi‑Fi disconnect is skipped;
        // onBackPressed does the same.
        try {
            hostDiscovery.stopDiscovery();
            myWifiManager.disconnectFromCurrentNetwork();
        } catch (Exception e) {
            e.printStackTrace();
        }


        super.onDestroy();
    }

    @Override
    public void onResume() {
        Log.d("Activityy  " + this.getClass().getSimpleName(), new Exception().getStackTrace()[0].getMethodName());


        super.onResume();
    }

    @Override
    public void onBackPressed() {
        Log.d("Activityy  " + this.getClass().getSimpleName(), new Exception().getStackTrace()[0].getMethodName());
        try {
            hostDiscovery.stopDiscovery();
            myWifiManager.disconnectFromCurrentNetwork();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    /**
     * Runs on its own thread because of the 3000 ms (3 s) pause; an interrupt only cuts the pause
     * short, and the connection attempt still follows.
     */
    void connectToNetworkRetry(String ssid, String pass) {
        ll_mainLayout.setVisibility(View.GONE);
        wifi_connecting_progress.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                myWifiManager.connectToWPAWiFi(ssid, pass);
                // Discovery starts as soon as connectToWPAWiFi returns; a resolved host opens
                // RecieverActivity just as in checkResult, with the address as the "ip" extra.
                hostDiscovery.addServiceResolveListener(new ServiceResolveListener() {
                    @Override
                    public void onServiceResolved(InetAddress ip) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(ScannerReader.this, RecieverActivity.class);
                                intent.putExtra("ip", ip.getHostAddress());
                                startActivity(intent);
                            }
                        });
                    }
                });
                hostDiscovery.discoverServices();
                isConnectionInit = true;
            }
        }).start();
    }
}
