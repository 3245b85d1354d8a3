/*
 * Runs the host side of a transfer: it brings up a hotspot, shows its name and password as text
 * and as a QR code holding "SSID,password", advertises the host and waits for a client before
 * opening SelectionActivity. onCreate picks the hotspot route by API level; on the pre-Oreo routes
 * CreateNewWifiApNetwork starts the hotspot through ApManager and, once it reports on, calls genQr
 * on the main thread. genQr starts AsyncTaskRunner, which encodes the QR off the main thread, then
 * fills the views, registers the host and starts a thread polling for a connected client. The
 * credentials live in the static ussid and key below Oreo and in config from Oreo on.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_qr_stuff;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.WriterException;

import java.security.SecureRandom;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.hotspot.GenCommunication.MessageSender;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.BaseActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.HelperClass;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.HotspotControl;
import renbezo.phoneclone.cloningdata.switcher.hotspot.listeners.ServiceRegistrationListener;
import renbezo.phoneclone.cloningdata.switcher.hotspot.networking.HostBroadcasting;

public class QRGeneratorActivity extends BaseActivity {
    HostBroadcasting hostBroadcasting;
    WifiConfiguration config;
    /**
     * Written in doInBackground and read in onPostExecute, which AsyncTask runs after it; if
     * encoding fails it keeps its earlier value, null on first use.
     */
    Bitmap qrBitmap;
    TextView tv_ssid, tv_password;
    ProgressBar progress;
    /**
     * Static, so shared by all instances; set by CreateNewWifiApNetwork and read by
     * AsyncTaskRunner below Oreo.
     */
    static String ussid;
    static String key;
    ServiceRegistrationListener registrationListener;
    ImageView qrView;
    MessageSender sender;
    /**
     * The client-polling thread; it stays null until onPostExecute runs, so the interrupt calls in
     * onBackPressed and onDestroy can throw before then, which their catch blocks absorb.
     */
    Thread thread;
    MessageSender messageSender;
    SharedPreferences prefs = null;
    private HotspotControl hotspotControl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A throwaway Exception's top stack frame gives the name of the running method, here
        // onCreate.
        Log.d("Activityy  " + this.getClass().getSimpleName(), new Exception().getStackTrace()[0].getMethodName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrgenerator);
        prefs = getSharedPreferences(getPackageName(),
                Context.MODE_PRIVATE);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        qrView = findViewById(R.id.qr_image);
        tv_ssid = findViewById(R.id.tv_ssid);
        tv_password = findViewById(R.id.tv_password);
        progress = findViewById(R.id.waiting_prog);
        hotspotControl = HotspotControl.getInstance(getApplicationContext());
        hotspotControl.setContext(this);
        refreshAd();
        // The assignment is posted to the main thread, so sender and messageSender are set there
        // whichever thread delivers the callback.
        registrationListener = new ServiceRegistrationListener() {
            @Override
            public void onServiceRegistered() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        sender = messageSender = MessageSender.getInstance();

                    }
                });

            }
        };

        // Runs on its own thread so that onCreate does not wait for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HelperClass.getOneMBFile();
            }
        }).start();


        // Example: API 26 and above take the first branch and API 24 and below the second, so only
        // API 25 reaches the third.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            try {
                hotspotControl.turnOnOreoHotspot(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Hotspot Couldn't be generated, Please Retry", Toast.LENGTH_SHORT).show();
                // The toast is queued and the activity closes right away.
                finish();
            }

        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {

            CreateNewWifiApNetwork();

        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {

            // The settings screen opens on top, but CreateNewWifiApNetwork runs at once in the
            // same call rather than after the user returns.
            if (!Settings.System.canWrite(getApplicationContext())) {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            CreateNewWifiApNetwork();
        }
    }

    public void genQr() {

        // From Oreo on, the QR is built only if HotspotControl reports the hotspot enabled;
        // otherwise nothing is shown. Below Oreo the caller has already waited for isApOn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.i("SELFIP", "" + hotspotControl.getLocalIpAddress());
            config = hotspotControl.getConfiguration();
            if (hotspotControl.isEnabled()) {
                new AsyncTaskRunner().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

        } else {
            new AsyncTaskRunner().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

    }

    public void CreateNewWifiApNetwork() {

        // Defaults only. If the hotspot is already on, ApManager returns the current configuration
        // and these values are replaced by it. The password is new for each hotspot: 16 hex digits,
        // which hold no comma.
        ussid = "Phone Clone";
        // Example: a nextLong of 255 gives "00000000000000ff" and -1 gives "ffffffffffffffff",
        // since %x prints a negative long as its 64-bit two's complement.
        key = String.format("%016x", new SecureRandom().nextLong());
        ApManager ap = new ApManager(getApplicationContext(), this);
        // null ends the activity; a non-null result is either the running hotspot's configuration
        // or the newly started one.
        WifiConfiguration config = ap.createNewNetwork(ussid, key);
        if (config != null) {
            ussid = config.SSID;
            key = config.preSharedKey;
            // The wait runs on its own thread to keep the main thread free; genQr is posted back
            // because an AsyncTask must be started on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Busy-wait until the hotspot reports itself as enabled
                    while (!ap.isApOn()) {
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            genQr();
                        }
                    });
                }
            }).start();
        } else {
            finish();

        }

    }

    /**
     * One QR build in three stages: onPreExecute shows the spinner on the main thread,
     * doInBackground encodes on a pool thread, and onPostExecute shows the result and starts the
     * host side.
     */
    private class AsyncTaskRunner extends AsyncTask<Void, Void, Void> {

        protected void onPreExecute() {
            tv_ssid.setVisibility(View.GONE);
            tv_password.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            qrView.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Example: ussid "Phone Clone" and key "00000000000000ff" give "Phone
            // Clone,00000000000000ff", which ScannerReader splits at the comma. The Oreo branch
            // needs config, which genQr sets first.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                String qrString = ussid + "," + key;
                try {
                    qrBitmap = HelperClass.TextToImageEncode(QRGeneratorActivity.this, qrString);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            } else {
                String qrString = config.SSID + "," + config.preSharedKey;
                try {
                    qrBitmap = HelperClass.TextToImageEncode(QRGeneratorActivity.this, qrString);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                tv_ssid.setText("SSID:  " + ussid);
                tv_password.setText("Password:  " + key);
            } else {
                tv_ssid.setText("SSID:  " + config.SSID);
                tv_password.setText("Password:  " + config.preSharedKey);
            }
            qrView.setImageBitmap(qrBitmap);
            tv_ssid.setVisibility(View.VISIBLE);
            tv_password.setVisibility(View.VISIBLE);
            qrView.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            // The host is registered only once the QR is visible, and the listener is attached
            // before registerHost so that the registration callback has a receiver.
            hostBroadcasting = new HostBroadcasting(getApplicationContext());
            hostBroadcasting.addListener(registrationListener);
            hostBroadcasting.registerHost();

            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Polls without pausing. When at least one client is counted, the thread
                    // interrupts itself, opens SelectionActivity and breaks; an interrupt from
                    // onBackPressed or onDestroy ends the loop at the next check instead.
                    while (!thread.isInterrupted()) {
                        Log.d("Thread", "waiting for connection");
                        if (HelperClass.getClientConnected(getApplicationContext()) > 0) {
                            thread.interrupt();
                            Intent intent = new Intent(QRGeneratorActivity.this, SelectionActivity.class);
                            startActivity(intent);
                            break;
                        }
                    }
                }
            });
            thread.start();
        }
    }

    @Override
    public void onBackPressed() {
        Log.d("Activityy  " + this.getClass().getSimpleName(), new Exception().getStackTrace()[0].getMethodName());
        // Separate try blocks let a null thread or hostBroadcasting, as before any QR was shown,
        // pass without stopping later steps; a throwing close still skips removeListener and the
        // hotspot disable.
        try {
            thread.interrupt();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (messageSender != null) {
                messageSender.close();
            }
            try {
                hostBroadcasting.removeListener(registrationListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Here the hotspot is disabled before the host is unregistered; onDestroy does it the
            // other way round.
            hotspotControl.disable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            hostBroadcasting.unRegisterHost();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        Log.d("Activityy  " + this.getClass().getSimpleName(), new Exception().getStackTrace()[0].getMethodName());
        try {
            thread.interrupt();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (messageSender != null) {
                messageSender.close();
            }
            try {
                hostBroadcasting.removeListener(registrationListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                hostBroadcasting.unRegisterHost();
            } catch (Exception e) {
                e.printStackTrace();
            }
            hotspotControl.disable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Shows a dialog built from the wifiondialogue layout whose yes button closes this activity.
     */
    public void open_wifi_mess() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.wifiondialogue, null);
        mBuilder.setView(mView);
        Button yes = mView.findViewById(R.id.yes);
        AlertDialog dialog = mBuilder.create();
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finish();
            }
        });
        dialog.show();
    }
}
