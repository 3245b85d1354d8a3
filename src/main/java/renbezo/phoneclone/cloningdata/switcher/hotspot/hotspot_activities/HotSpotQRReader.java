/*
 * Joins a Wi-Fi network named by a scanned QR code or typed by the user, then runs a socket
 * handshake that opens SelectionActivity. On the first resume it launches ScannerActivity. The QR
 * text gives the SSID, the password and a random string, and a background thread connects through
 * WifiConnection; the manual dialog does the same with typed values. When a device_connected
 * broadcast confirms the link to that SSID, a ServerSocket is opened and its port minus one is
 * advertised through NsdBroadcast. The Nsd_service_registered broadcast then starts a thread that
 * accepts the peer, exchanges a readiness boolean and opens SelectionActivity.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.thanosfisherman.wifiutils.WifiUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.BroadcastActions;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.WifiConnection;
import renbezo.phoneclone.cloningdata.switcher.hotspot.nsd_stuff.NsdBroadcast;

public class HotSpotQRReader extends BaseActivity {

    WifiConnection myWifiManager;  //for connecting to wifi
    NsdBroadcast nsdBroadcast;
    ServerSocket serverSocket;
    Socket socket;
    DataInputStream dis;
    DataOutputStream dos;
    View view;
    EditText sside;
    RelativeLayout enter_manually;
    String ssid = null;
    String pass = null;
    /**
     * Guards registerBroadcasts and unRegisterBroadcasts, so each receiver is registered at most
     * once and unregistered only when registered.
     */
    boolean areBroadcastsRegistered = false;
    /**
     * Set only after the peer handshake succeeds. onDestroy disconnects from the network only when
     * it is true.
     */
    volatile boolean isConnected = false;
    String TAG = "QRReaderActivity";
    ConstraintLayout mainLayout;
    RelativeLayout progressLayout;
    /**
     * Third field of the scanned QR text, passed to the NSD service registration. The manual
     * dialog leaves it unchanged.
     */
    String randomStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity);
        Log.d(TAG, "onCreateCalled");
        mainLayout = findViewById(R.id.ll_mainLayout);
        progressLayout = findViewById(R.id.connecting_wifi_progress);
        // Keeps the display on while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        nsdBroadcast = new NsdBroadcast(this);
        myWifiManager = WifiConnection.getInstance(this);

        enter_manually = findViewById(R.id.enter_manually);
        enter_manually.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generateDialogue();
            }

        });


    }

    void makeMainLayoutVisible() {
        mainLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the main content and shows the connecting progress view while a connection attempt
     * runs.
     */
    void makeMainLayoutInvisible() {
        mainLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

    }

    void generateDialogue() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Manual Connection");
        LayoutInflater inflater = getLayoutInflater();
        view = inflater.inflate(R.layout.dialogue_layout_wifi_config, null);
        sside = view.findViewById(R.id.ssid_text);
        // Places the cursor after any existing text.
        sside.setSelection(sside.getText().length());
        final EditText passe = view.findViewById(R.id.pass_text);
        // Scan results arrive asynchronously and may fill the SSID field while the dialog is
        // already open, if it is still empty.
        WifiUtils.withContext(this).scanWifi(this::getScanResultsManual).start();

        builder.setView(view);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                ssid = sside.getText().toString();
                pass = passe.getText().toString();

                // Both fields must be non-empty and the password at least 8 characters, the
                // minimum WPA passphrase length. For example, ssid "Home" with pass "abc" fails
                // here.
                if (!ssid.equals("") && !pass.equals("")&&pass.length()>=8) {
                    // The connection runs off the UI thread after a 500 ms pause. The progress
                    // view is switched through runOnUiThread because views may only be touched on
                    // the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);

                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            try {
                                runOnUiThread(HotSpotQRReader.this::makeMainLayoutInvisible);
                                myWifiManager.connectToWPAWiFi(ssid, pass);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }).start();

                } else {
                    // A short password shows this toast and then the generic one below as well. An
                    // empty SSID with a valid password shows only the generic one.
                    if(pass.length()<8){
                        Toast toast = Toast.makeText(HotSpotQRReader.this, "password can't be less than 8 characters", Toast.LENGTH_SHORT);
                        toast.show();}
                    Toast toast = Toast.makeText(HotSpotQRReader.this, "Can't connect with empty ssid or password", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Restores the main layout, which onActivityResult may have hidden.
                makeMainLayoutVisible();
            }
        });

        builder.show();
    }

    /**
     * If several SSIDs contain "Android", the last one in scan order ends up in the field. A name
     * the user has already typed is kept.
     */
    private void getScanResultsManual(final List<ScanResult> results) {
        // prefill the SSID field with a matching hotspot name
        if (results != null && sside.getText().length() == 0) {

            for (ScanResult result : results) {
                if (result.SSID.contains("Android")) {
                    sside.setText(result.SSID);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result reaching here is treated as the scanner's; requestCode is not checked.
        Log.d(TAG, "onActivityResult");
        // Receivers are registered here rather than in onCreate. onStop unregisters them while
        // ScannerActivity covers this activity, and this callback runs before onResume when it
        // returns.
        registerBroadcasts();
        makeMainLayoutInvisible();
        // No data means the scanner returned nothing, so the activity closes. finish() still lets
        // super.onActivityResult below run.
        if (data == null) finish();
        else {
            //if intent is not null then parse the data
            try {
                IntentResult intentResult = IntentIntegrator.parseActivityResult(resultCode, data);
                String intent_data = intentResult.getContents();
                if (intent_data != null) {
                    // Expected payload is "ssid,password,randomStr". With fewer than three fields,
                    // the index throws and the catch below shows the main layout again, which
                    // leaves the activity open.
                    String arr[] = intent_data.split(",");
                    ssid = arr[0];
                    pass = arr[1];
                    randomStr = arr[2];

                    // Uses the same delayed, off-UI-thread connect as the manual dialog.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);

                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            try {
                                myWifiManager.connectToWPAWiFi(ssid, pass);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }).start();
                } else finish();
            } catch (Exception e) {
                e.printStackTrace();
                makeMainLayoutVisible();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Makes onResume launch the scanner only once per activity instance, not on every return to
     * the foreground.
     */
    boolean isFirstTime = true;

    @Override
    protected void onResume() {
        Log.d(TAG, "OnResume Called");
        if (isFirstTime) {
            isFirstTime = false;
            // since the activity is starting for the first time
            startActivityForResult(new Intent(this, ScannerActivity.class), 2);
        }

        super.onResume();
    }

    void registerBroadcasts() {
        if (!areBroadcastsRegistered) {
            areBroadcastsRegistered = true;
            Log.d(TAG, "Broadcats Listener Registered");
            LocalBroadcastManager.getInstance(this).registerReceiver(
                    nsdUpdateListener, new IntentFilter(BroadcastActions.Nsd_service_registered.name()));

            LocalBroadcastManager.getInstance(this).registerReceiver(
                    connectionListener, new IntentFilter(BroadcastActions.device_connected.name()));
        }
    }

    void unRegisterBroadcasts() {
        if (areBroadcastsRegistered) {
            areBroadcastsRegistered = false;
            Log.d(TAG, "Broads Listener UnRegistered");
            LocalBroadcastManager.getInstance(this).unregisterReceiver(nsdUpdateListener);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(connectionListener);
        }
    }

    BroadcastReceiver connectionListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BroadcastActions.device_connected.name())) {

                // Server setup starts only when the current network is the scanned or typed SSID.
                // Otherwise the same credentials are tried again and this receiver waits for the
                // next device_connected broadcast.
                if (myWifiManager.isConnectedTo(ssid)) {
                    Log.d(TAG, "nsdReg Request sent");

                    try {
                        // Uses fixed port 1581. If binding fails the error is only logged and
                        // serverSocket keeps its previous value, which is null on the first
                        // attempt.
                        serverSocket = new ServerSocket(1581);
                    } catch (IOException e) {
                        Log.d("IPTrack", "new server socket error");
                        e.printStackTrace();
                    }
                    int tempPort = 0;
                    try {
                        // The advertised port is one below the listening port, so 1581 gives 1580.
                        // If serverSocket is null this throws, the catch leaves tempPort at 0, and
                        // port 0 is advertised.
                        tempPort = serverSocket.getLocalPort() - 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    final int finalPort = tempPort;
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Registration waits 1500 ms on the main looper, then advertises the service
                    // with the port and randomStr.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            nsdBroadcast.registerService(finalPort, randomStr);
                        }
                    }, 1500);

                } else {
                    try {
                        makeMainLayoutInvisible();
                        myWifiManager.connectToWPAWiFi(ssid, pass);     //connect again to wifi


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    };
    BroadcastReceiver nsdUpdateListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // wait for the peer's handshake, then start the selection activity

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // accept() blocks until the peer connects, so it runs on its own thread.
                        // It needs the ServerSocket opened by connectionListener; if that is null
                        // or closed, the exception is logged and nothing further happens.
                        socket = serverSocket.accept();
                        dis = new DataInputStream(socket.getInputStream());
                        dos = new DataOutputStream(socket.getOutputStream());
                        // In the handshake the peer sends one boolean. True is answered with true
                        // and the flow continues; false leaves the sockets open until closeSockets
                        // runs in onDestroy.
                        boolean isReceiverReady = dis.readBoolean();
                        if (isReceiverReady) {
                            dos.writeBoolean(true);
                        } else {
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the UI thread: marks the connection as established so
                                // onDestroy will disconnect, opens SelectionActivity, then closes
                                // the handshake sockets.
                                isConnected = true;
                                Intent intent = new Intent(HotSpotQRReader.this, SelectionActivity.class);
                                startActivity(intent);
                                closeSockets();
                            }
                        });


                    } catch (Exception e) {
                        Log.d("IPTrack", "socket.accept failed:" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    };

    /**
     * Closes the input stream, the output stream, the accepted socket and the server socket in
     * that order. Each close has its own try, so a failure on one still lets the others close, and
     * null fields are skipped.
     */
    void closeSockets() {
        try {
            if (dis != null) {
                dis.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (dos != null) {
                dos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException e) {
            Log.d("IPTrack", "server socket closig failed");
            e.printStackTrace();
        }


    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "OnDestroy Called");
        closeSockets();
        try {
            if (isConnected) {
                myWifiManager.disconnectFromCurrentNetwork();   //if user is connected to someone and he closes app then disconnect
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();

    }
    @Override
    protected void onPause() {
        Log.d(TAG, "OnPause Called");
        super.onPause();
    }

    @Override
    protected void onPostResume() {
        Log.d(TAG, "OnPostResume Called");
        super.onPostResume();
    }

    @Override
    protected void onStop() {
        Log.d(TAG, "OnStop called");
        // Receivers are dropped whenever the activity stops, for instance while ScannerActivity is
        // in front; onActivityResult registers them again.
        unRegisterBroadcasts();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "OnBackPressed");
        try {
            // Leaving by Back always drops the current Wi-Fi network, whether or not the handshake
            // finished, unlike onDestroy, which checks isConnected.
            myWifiManager.disconnectFromCurrentNetwork();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onBackPressed();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Inflates the layout again for the new configuration. Fields such as ssid, pass and the
        // sockets keep their values because the activity is not recreated.
        setContentView(R.layout.activity);
        int orientation = newConfig.orientation;

        super.onConfigurationChanged(newConfig);
    }

}
