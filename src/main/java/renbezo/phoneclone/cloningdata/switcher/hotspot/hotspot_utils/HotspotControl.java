package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils;

import android.content.Context;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_qr_stuff.QRGeneratorActivity;

/**
 * The local-only hotspot of Oreo and later. The reservation is kept while the hotspot is up and
 * closed by disable. Once the hotspot is up, the QRGeneratorActivity given to setContext draws
 * its QR code; HotspotCreator reports it by a broadcast instead.
 */
public class HotspotControl {
    public static HotspotControl instance;
    protected Context context;
    WifiManager.LocalOnlyHotspotReservation mReservation;

    protected HotspotControl(Context context) {
        this.context = context;
    }

    public static HotspotControl getInstance(Context context) {
        if (instance == null) {
            instance = new HotspotControl(context);
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The callback runs on the main thread (no handler given).
     */
    public void turnOnOreoHotspot(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        manager.startLocalOnlyHotspot(new WifiManager.LocalOnlyHotspotCallback() {
            @Override
            public void onStarted(WifiManager.LocalOnlyHotspotReservation reservation) {
                Log.d("HotspotControl", "local only hotspot started");
                mReservation = reservation;
                hotspotStarted();
            }

            @Override
            public void onStopped() {
                Log.d("HotspotControl", "local only hotspot stopped");
                mReservation = null;
            }

            @Override
            public void onFailed(int reason) {
                Log.d("HotspotControl", "local only hotspot failed: " + reason);
            }
        }, null);
    }

    protected void hotspotStarted() {
        ((QRGeneratorActivity) context).genQr();
    }

    /**
     * From Android 11 the legacy getter gives none for a configuration it cannot express (e.g.
     * WPA3); the SSID and passphrase are then taken from the soft-AP configuration.
     */
    public WifiConfiguration getConfiguration() {
        if (mReservation == null) {
            return null;
        }
        WifiConfiguration config = mReservation.getWifiConfiguration();
        if (config == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SoftApConfiguration softApConfiguration = mReservation.getSoftApConfiguration();
            config = new WifiConfiguration();
            config.SSID = softApConfiguration.getSsid();
            config.preSharedKey = softApConfiguration.getPassphrase();
        }
        return config;
    }

    public boolean isEnabled() {
        return mReservation != null;
    }

    /**
     * The first IPv4 address of this device that is not the loopback, or null.
     */
    public String getLocalIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void disable() {
        if (mReservation != null) {
            mReservation.close();
            mReservation = null;
        }
    }
}
