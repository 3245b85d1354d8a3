/*
 * Brings up a Wi-Fi hotspot on this phone and shows its SSID, its password and a random number as
 * a QR code, then waits for the scanning phone to connect back. onCreate picks a path by SDK
 * level. On Oreo and later, HotspotCreator starts the hotspot and a Hotspot_created broadcast
 * triggers generateQr. Older releases build the network through ApManager, after a write-settings
 * grant on M to N_MR1, and a polling thread calls generateQr once the access point is on.
 * generateQr also starts NSD discovery with the same number, and a later device_connected
 * broadcast leads to a socket handshake that opens RecieverActivity. Both broadcast receivers are
 * registered only between onResume and onPause.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.hotspot_stuff.ApManager;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.hotspot_stuff.HotspotCreator;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.BroadcastActions;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.Consts;
import renbezo.phoneclone.cloningdata.switcher.hotspot.nsd_stuff.NsdDiscovery;

public class HotspotQRGenerator extends BaseActivity {
    private List<ScanResult> results_final = new ArrayList<ScanResult>();
    NsdDiscovery nsdDiscovery;
    ImageView qrImage;
    TextView tv_ssid,tv_password;
    ProgressBar waitProgress;
    Bitmap qrBitmap;

    /**
     * For the pre-Oreo path, CreateNewWifiApNetwork sets these to the network's SSID and password
     * and generateQr reads them, so generateQr must run after that method there.
     */
    String key, ussid;
    /**
     * Chosen once per screen. It goes into the QR text and is also passed to discoverServices, so
     * both phones end up with the same number.
     */
    int random;
    HotspotCreator hotspotCreator;

    /**
     * 62 letters and digits, from which generatePassword draws every character.
     */
    private static final String PASSWORD_CHARS =
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private final SecureRandom secureRandom = new SecureRandom();

    WifiConfiguration config;
    ApManager ap;
    Socket socket;
    DataInputStream dis;
    DataOutputStream dos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrgenerator);
        // nextInt(5000) gives 0 to 4999, so after +1 the range is 1 to 5000.
        random = secureRandom.nextInt(5000) + 1;

        nsdDiscovery = new NsdDiscovery(HotspotQRGenerator.this);
        waitProgress = findViewById(R.id.waiting_prog);
        qrImage = findViewById(R.id.qr_image);
        tv_ssid = findViewById(R.id.tv_ssid);
        tv_password = findViewById(R.id.tv_password);
        hotspotCreator = new HotspotCreator(HotspotQRGenerator.this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // When the hotspot is off, no QR is drawn here; hotspotUpdatesListener calls
            // generateQr once Hotspot_created arrives. If starting the hotspot throws, the hotspot
            // is turned off again and the screen closes.
            if (hotspotCreator.isEnabled() == false) {
                try {
                    hotspotCreator.turnOnOreoHotspot(getApplicationContext());
                } catch (Exception e) {
                    Toast.makeText(this,"Hotspot Couldn't be generated, Please Retry",Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    hotspotCreator.turnHotspotff();
                    finish();
                }
            }
            else {
                generateQr();
            }
        }
        else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CreateNewWifiApNetwork();
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // This branch covers M up to, but not including, Oreo. Without WRITE_SETTINGS the user
            // is sent to the system settings screen, and onActivityResult continues with request
            // code 5522.
            boolean settingsCanWrite = Settings.System.canWrite(getApplicationContext());
            if (!settingsCanWrite) {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 5522);
            }
            else {
                CreateNewWifiApNetwork();

            }
        }
        refreshAd();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an actual grant continues; coming back without one closes the screen.
        if (requestCode == 5522 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean settingsCanWrite = Settings.System.canWrite(getApplicationContext());
            if (!settingsCanWrite) {
                finish();
            }
            else {
                CreateNewWifiApNetwork();
            }
        }
    }


    /**
     * Receives the peer's IP and port with device_connected and starts the handshake. The action
     * check repeats the filter used when registering.
     */
    BroadcastReceiver connectionUpdatesListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing PORT extra gives 0, and the handshake then dials port 1.
            if (intent.getAction().equals(BroadcastActions.device_connected.name())) {
                final String ip = intent.getStringExtra(Consts.IP);
                final int port = intent.getIntExtra(Consts.PORT, 0);
                Log.d("IPTrack", "ip received in connectionUpdatesListener: " + ip + "  port:" + port);


                startConnectionThread(ip, port);
            }
        }
    };
    /**
     * Set to false on the first failed handshake and never set back, so each screen retries at
     * most once before showing connectionDialogue.
     */
    boolean isFirstTry = true;

    /**
     * Draws the QR once HotspotCreator reports that the Oreo hotspot exists.
     */
    BroadcastReceiver hotspotUpdatesListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BroadcastActions.Hotspot_created.name())) {
                generateQr();
            }
        }
    };

    /**
     * Called from onResume and paired with unRegisterBroadcastReceiver in onPause.
     */
    void registerBroadcastReceiver() {
        Log.d(getClass().getName(), "recRegistered");
        LocalBroadcastManager.getInstance(this).registerReceiver(hotspotUpdatesListener,
                new IntentFilter(BroadcastActions.Hotspot_created.name()));
        LocalBroadcastManager.getInstance(this).registerReceiver(connectionUpdatesListener,
                new IntentFilter(BroadcastActions.device_connected.name()));
    }

    void unRegisterBroadcastReceiver() {
        Log.d(getClass().getName(), "rec Un Registered");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(hotspotUpdatesListener);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectionUpdatesListener);
    }

    /**
     * Handshake: pause 4 s, connect to port + 1 with a 10 s timeout, send true, read one boolean
     * and close the socket. Only a true reply opens RecieverActivity, and a false reply leaves
     * this screen as it is.
     */
    void startConnectionThread(final String ip, final int port) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    try {
                        // An interrupted sleep is only logged, and the connection attempt still
                        // goes ahead.
                        Thread.sleep(4000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // For example, an announced port of 8000 is dialed as 8001.
                    SocketAddress socketAddress = new InetSocketAddress(ip, (port + 1));
                    socket = new Socket();
                    socket.connect(socketAddress, 10000);
                    dis = new DataInputStream(socket.getInputStream());
                    dos = new DataOutputStream(socket.getOutputStream());
                    dos.writeBoolean(true);
                    boolean device_accepanc = dis.readBoolean();
                    socket.close();

                    if (device_accepanc) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent next = new Intent(HotspotQRGenerator.this, RecieverActivity.class);
                                next.putExtra(Consts.IP, ip);
                                startActivity(next);
                            }
                        });
                    }


                } catch (IOException e) {
                    Log.e("IPTrack", "socket error:" + e.getMessage());
                    e.printStackTrace();
                    // The retry and the dialog are posted to the main looper 2 s later, so
                    // connectionDialogue builds its AlertDialog on the UI thread rather than on
                    // this worker thread.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isFirstTry == true) {
                                isFirstTry = false;
                                Log.e("IPTrack", "firstTimeFailed");
                                try {
                                    // Closes the failed attempt's socket before the new thread
                                    // overwrites the shared socket field.
                                    socket.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                startConnectionThread(ip, port);
                            } else {
                                try {
                                    socket.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // Second failure: the dialog's Ok button finishes this screen.
                                connectionDialogue();
                            }
                        }
                    }, 2000);
                }
            }
        }).start();
    }

    /**
     * Result of ApManager.createNewNetwork; it is read only right after being set.
     */
    boolean networkCreated = false;


    public void CreateNewWifiApNetwork() {
        // A fresh 12-character alphanumeric password on every call.
        key = generatePassword(12);
        int max = 999;
        int min = 100;
        // nextInt(999) returns 0 to 998, so with +100 the SSID runs from CloneSpot100 to
        // CloneSpot1098. A draw of 412 gives CloneSpot512.
        ussid = "CloneSpot" + (secureRandom.nextInt(max) + min);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi client mode is switched off before ApManager creates the access point.
        if (wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(false);
        }
        ap = new ApManager(getApplicationContext());
        networkCreated = ap.createNewNetwork(ussid, key);
        if (networkCreated) {

                    // wait until the access point is up, then show the QR code
                    new Thread(new Runnable() {
                        @Override
                        public void run() {


                            // The loop has no sleep and no time limit. It ends only when isApOn()
                            // returns true, after handing generateQr to the UI thread.
                            while (true) {
                                if (ap.isApOn()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            generateQr();
                                            return;
                                        }
                                    });
                                    return;
                                }
                            }

                        }
                    }).start();
          }

        else {
            // Network creation failed, so the screen closes.
            Toast.makeText(this, "Could not create hotspot, quiting", Toast.LENGTH_LONG).show();
            finish();
        }
    }


    private String generatePassword(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is an independent uniform pick from the 62 in PASSWORD_CHARS, made
            // with SecureRandom.
            sb.append(PASSWORD_CHARS.charAt(secureRandom.nextInt(PASSWORD_CHARS.length())));
        }
        return sb.toString();
    }

    public void generateQr() {
        try {
            // Oreo and later take the SSID and password from the configuration HotspotCreator
            // reports. Older releases use the ussid and key fields.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                config = hotspotCreator.getConfiguration();

                // If the hotspot is not enabled yet, nothing is drawn. The QR appears only on a
                // later call, such as the one from hotspotUpdatesListener.
                if (hotspotCreator.isEnabled()) {

                    //then go on creating qr code
                    String qrText = config.SSID + "," + config.preSharedKey + "," + String.valueOf(random);
                    // The QR text is "SSID,password,number"; for example, SSID CloneSpot512 with
                    // number 42 gives "CloneSpot512,<password>,42". Encoding runs off the UI
                    // thread, and the views are updated through a main-looper Handler.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                // If encoding throws WriterException, qrBitmap keeps its earlier
                                // value (null on a first call), and the UI step still runs.
                                qrBitmap = textToImageEncode(HotspotQRGenerator.this,qrText);
                            } catch (WriterException e) {
                                e.printStackTrace();
                            }
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // Discovery starts with the same number that was put into the
                                    // QR, at the moment the code appears on screen.
                                    nsdDiscovery.discoverServices(random);
                                    qrImage.setImageBitmap(qrBitmap);
                                    waitProgress.setVisibility(View.GONE);
                                    qrImage.setVisibility(View.VISIBLE);
                                    tv_ssid.setText("SSID:  "+config.SSID);
                                    tv_password.setText("Password:  "+config.preSharedKey);
                                }
                            });


                        }
                    }).start();

                }



            } else {

                //then go on creating qr code
                String qrText = ussid + "," + key + "," + String.valueOf(random);
                // Same steps as the Oreo branch, but with the SSID and password this activity
                // generated itself.
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            qrBitmap = textToImageEncode(HotspotQRGenerator.this,qrText);
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                nsdDiscovery.discoverServices(random);
                                qrImage.setImageBitmap(qrBitmap);
                                waitProgress.setVisibility(View.GONE);
                                qrImage.setVisibility(View.VISIBLE);
                                tv_ssid.setText("SSID:  "+ussid);
                                tv_password.setText("Password:  "+key);


                            }
                        });


                    }
                }).start();

            }


        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Turns text into a 250 by 250 QR bitmap, colouring each module from the app's QR colour
     * resources.
     */
    Bitmap textToImageEncode(Context context, String Value) throws WriterException {
        BitMatrix bitMatrix;
        try {
            // A ZXing IllegalArgumentException makes this method return null instead of throwing.
            // The constant is reached through DATA_MATRIX, but as a static enum member it resolves
            // to QR_CODE.
            bitMatrix = new MultiFormatWriter().encode(
                    Value,
                    BarcodeFormat.DATA_MATRIX.QR_CODE,
                    250, 250, null
            );

        } catch (IllegalArgumentException Illegalargumentexception) {

            return null;
        }
        int bitMatrixWidth = bitMatrix.getWidth();

        int bitMatrixHeight = bitMatrix.getHeight();

        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

        for (int y = 0; y < bitMatrixHeight; y++) {
            // Row-major layout: pixel (x, y) sits at y * width + x. With width 250, x=3 and y=2
            // land at index 503.
            int offset = y * bitMatrixWidth;

            for (int x = 0; x < bitMatrixWidth; x++) {

                // Set modules take QRCodeBlackColor and unset ones take QRCodeWhiteColor.
                pixels[offset + x] = bitMatrix.get(x, y) ?
                        context.getResources().getColor(R.color.QRCodeBlackColor) : context.getResources().getColor(R.color.QRCodeWhiteColor);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444);

        // The stride passed is 250, which equals the row length when ZXing returns the requested
        // 250-pixel width.
        bitmap.setPixels(pixels, 0, 250, 0, 0, bitMatrixWidth, bitMatrixHeight);
        return bitmap;
    }

    @Override
    public void onBackPressed() {
        // Back stops discovery and turns the hotspot off before closing. onDestroy repeats both
        // calls, so on this path they run twice.
        nsdDiscovery.stopdiscoverService();
        try{
            hotspotCreator.disable();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public void onDestroy() {
        // Cleanup errors are only logged. Throwable is caught as well, so nothing from finalize()
        // keeps super.onDestroy() from running.
        nsdDiscovery.stopdiscoverService();
        try{
            Log.d("IPTrack","hotspot disable called");
            hotspotCreator.disable();
            hotspotCreator.finalize();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Local broadcasts sent while this screen is paused are not delivered here.
        registerBroadcastReceiver();
        super.onResume();
    }

    @Override
    protected void onPause() {
        unRegisterBroadcastReceiver();
        super.onPause();
    }

    //---------------------------------------------------------------------- Dialogue: Failed to Connect

    public void connectionDialogue() {
        // Shown after the second failed handshake. Its only button, Ok, finishes the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Connection problem").setMessage("Something went wrong while connecting. Please try again")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });
        // Create the AlertDialog object and show it
        AlertDialog dialog = builder.create();
        dialog.show();
    }





}
