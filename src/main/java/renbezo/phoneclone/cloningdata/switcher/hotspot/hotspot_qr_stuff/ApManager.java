/*
 * Switches the device's Wi‑Fi hotspot on and off and reads its state by calling WifiManager
 * methods looked up by name through reflection. Where permission or reflection falls short, it
 * opens a system settings screen instead. createNewNetwork is the main entry: it turns the Wi‑Fi
 * client off, then either returns the configuration of a hotspot that is already running or starts
 * a new WPA2 hotspot from the given name and password. isApOn and the two toggles catch every
 * exception and return false instead.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_qr_stuff;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ApManager {

    public static final String TAG = "ApManager";
    private final WifiManager mWifiManager;
    private Context context;

    Context activity;

    /**
     * The second context is used only to open the tethering settings screen.
     */
    public ApManager(Context context, Context activity) {
        this.context = context;
        this.activity = activity;
        mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public void showWritePermissionSettings(boolean force) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // force opens the screen even when the permission is already held; below API 23
            // nothing happens, because Settings.System.canWrite exists only from that level.
            if (force || !Settings.System.canWrite(this.context)) {
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                intent.setData(Uri.parse("package:" + this.context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent);
            }
        }
    }

    public boolean isApOn() {
        try {
            // getDeclaredMethod sees only methods declared on the runtime class itself, and
            // setAccessible allows calling one that is not public. A missing method, a refused
            // call or a null result (which fails on unboxing) all end in false.
            Method method = this.mWifiManager.getClass().getDeclaredMethod("isWifiApEnabled", new Class[0]);
            method.setAccessible(true);
            return (Boolean) method.invoke(this.mWifiManager, new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean turnWifiApOn() {
        try {
            // The boolean that setWifiApEnabled returns is discarded, so true here only means the
            // call did not throw; the same holds for turnWifiApOff.
            this.mWifiManager.getClass().getMethod("setWifiApEnabled", new Class[]{WifiConfiguration.class, Boolean.TYPE}).invoke(this.mWifiManager, new Object[]{null, Boolean.valueOf(true)});
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean turnWifiApOff() {
        try {
            this.mWifiManager.getClass().getMethod("setWifiApEnabled", new Class[]{WifiConfiguration.class, Boolean.TYPE}).invoke(this.mWifiManager, new Object[]{null, Boolean.valueOf(false)});
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public WifiConfiguration createNewNetwork(String ssid, String password) {
        // The client is switched off before either branch, so it stays off even when a running
        // hotspot is reused.
        this.mWifiManager.setWifiEnabled(false);
        WifiConfiguration wifiConfig1 =null;
        if (isApOn()) {
            try {

                // ssid and password are ignored in this branch. If one of the three caught
                // reflection exceptions occurs, null is returned; any other exception, such as a
                // failed cast, propagates to the caller.
                wifiConfig1 = (WifiConfiguration) this.mWifiManager.getClass().getMethod("getWifiApConfiguration", new Class[0]).invoke(this.mWifiManager, new Object[0]);

            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            return wifiConfig1;

        }else {
    Log.e(TAG, "WifiAp is turned off");

    WifiConfiguration wifiConfiguration = new WifiConfiguration();
    wifiConfiguration.SSID = ssid;
    wifiConfiguration.preSharedKey = password;

            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA2_PSK);
    wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);

    try {
    // A false result skips the settings fallback and ends in the final null; only an exception
    // opens the tethering screen.
    boolean ret = (boolean) this.mWifiManager.getClass().getMethod("setWifiApEnabled", new Class[]{WifiConfiguration.class, Boolean.TYPE}).invoke(mWifiManager, wifiConfiguration, true);
    if (ret) {
        return wifiConfiguration;
    }

    } catch (Exception e) {
    e.printStackTrace();
    // Reflection failed: let the user enable tethering from the system settings
    Intent intent = new Intent(Intent.ACTION_MAIN, null);
    intent.addCategory(Intent.CATEGORY_LAUNCHER);
    intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.TetherSettings"));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Launched through the second constructor argument, with FLAG_ACTIVITY_NEW_TASK so that a
    // non-activity context can also start it.
    activity.startActivity(intent);

    }

        }

        // Reached when the hotspot call returned false or threw; QRGeneratorActivity finishes
        // itself on this null.
        return null;
    }
}
