/*
 * Joins a WPA2 network by SSID and passphrase and announces success as a local device_connected
 * broadcast. One shared instance holds the application context and the system services. On Android
 * 10 and later it also keeps the active NetworkCallback, which disconnectFromCurrentNetwork
 * releases, so connectToWPAWiFi drops any earlier request before making a new one. Below Android
 * 10 it adds a WifiConfiguration and waits on network state broadcasts until isConnectedTo matches
 * the SSID.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Joins the WPA network of a QR code and sends device_connected once the phone is on it. From
 * Android 10 the network is requested through ConnectivityManager and this process is bound to it.
 */
public class WifiConnection {
    static WifiConnection instance;
    Context context;
    WifiManager wifiManager;
    ConnectivityManager connectivityManager;
    ConnectivityManager.NetworkCallback networkCallback;

    WifiConnection(Context context) {
        // The application context is kept because the instance is static and outlives any activity
        // that first asked for it.
        this.context = context.getApplicationContext();
        wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Created lazily on the first call; later calls ignore their context argument and return the
     * same object.
     */
    public static WifiConnection getInstance(Context context) {
        if (instance == null) {
            instance = new WifiConnection(context);
        }
        return instance;
    }

    public void connectToWPAWiFi(final String ssid, String password) {
        Log.d("WifiConnection", "connecting to " + ssid);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Releases the previous callback and process binding first, so repeated calls leave
            // only one outstanding request.
            disconnectFromCurrentNetwork();
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .setNetworkSpecifier(new WifiNetworkSpecifier.Builder().setSsid(ssid).setWpa2Passphrase(password).build())
                    .build();
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    // Binding routes this process's sockets over the requested network, so later
                    // connections reach the peer rather than the default network.
                    connectivityManager.bindProcessToNetwork(network);
                    sendConnected();
                }
            };
            connectivityManager.requestNetwork(request, networkCallback);
        } else {
            WifiConfiguration config = new WifiConfiguration();
            // WifiConfiguration expects SSID and key wrapped in double quotes, e.g. MyHotspot
            // becomes "MyHotspot".
            config.SSID = "\"" + ssid + "\"";
            config.preSharedKey = "\"" + password + "\"";
            wifiManager.setWifiEnabled(true);
            // Registered before enableNetwork so an early connection event is not missed; it
            // unregisters itself on the first connected event for this SSID, so device_connected
            // is sent once.
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    if (info != null && info.isConnected() && isConnectedTo(ssid)) {
                        context.unregisterReceiver(this);
                        sendConnected();
                    }
                }
            }, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
            wifiManager.enableNetwork(wifiManager.addNetwork(config), true);
            wifiManager.reconnect();
        }
    }

    void sendConnected() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(BroadcastActions.device_connected.name()));
    }

    /**
     * Android puts quotes around the SSID it reports.
     */
    public boolean isConnectedTo(String ssid) {
        // E.g. a reported SSID "Phone" with its quotes is compared as Phone; the match is exact
        // and case-sensitive.
        return wifiManager.getConnectionInfo().getSSID().replace("\"", "").equals(ssid);
    }

    public void disconnectFromCurrentNetwork() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            wifiManager.disconnect();
        } else if (networkCallback != null) {
            connectivityManager.bindProcessToNetwork(null);
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }
}
