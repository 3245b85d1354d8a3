/*
 * Stand-in for com.thanosfisherman.wifiutils.WifiUtils, a Wi-Fi helper library that no registry
 * here serves. Written from its callers (Connection, HotSpotQRReader, ScannerReader), which use
 * exactly these calls:
 *   WifiUtils.enableLog(boolean)
 *   WifiUtils.withContext(context).scanWifi(listener).start()
 *   WifiUtils.withContext(context).connectWithScanResult(password, selector)
 *           .setTimeout(millis).onConnectionResult(listener).start()
 * It works over android.net.wifi.WifiManager. Listeners are called on the main thread, as the
 * callers touch views and show toasts from them.
 */
package com.thanosfisherman.wifiutils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class WifiUtils {
    private static final String TAG = "WifiUtils";
    static boolean logEnabled;

    Context context;
    WifiManager wifiManager;
    ScanResultsListener scanResultsListener;
    String password;
    ConnectionScanResultsListener connectionScanResultsListener;
    ConnectionSuccessListener connectionSuccessListener;
    long timeoutMillis = 30000;

    private WifiUtils(Context context) {
        this.context = context.getApplicationContext();
        wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    public static void enableLog(boolean enabled) {
        logEnabled = enabled;
    }

    public static WifiUtils withContext(Context context) {
        return new WifiUtils(context);
    }

    /** Scans and hands the results to the listener. */
    public WifiUtils scanWifi(ScanResultsListener listener) {
        scanResultsListener = listener;
        return this;
    }

    /** Joins the network the selector picks from the latest scan results, with this password. */
    public WifiUtils connectWithScanResult(String password, ConnectionScanResultsListener selector) {
        this.password = password;
        connectionScanResultsListener = selector;
        return this;
    }

    /** How long to wait for the connection before reporting failure. */
    public WifiUtils setTimeout(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

    public WifiUtils onConnectionResult(ConnectionSuccessListener listener) {
        connectionSuccessListener = listener;
        return this;
    }

    public void start() {
        if (connectionScanResultsListener != null) {
            connect();
        } else if (scanResultsListener != null) {
            scan();
        }
    }

    void scan() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                context.unregisterReceiver(this);
                log("scan finished");
                scanResultsListener.onScanResults(getScanResults());
            }
        };
        context.registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        if (!wifiManager.startScan()) {
            // No new scan now (e.g. throttled): hand over the last results at once.
            context.unregisterReceiver(receiver);
            log("scan not started, using the last results");
            scanResultsListener.onScanResults(getScanResults());
        }
    }

    void connect() {
        final ScanResult scanResult = connectionScanResultsListener.onConnectWithScanResult(getScanResults());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean result = scanResult != null && join(scanResult);
                log("connection to " + (scanResult == null ? null : scanResult.SSID) + " successful: " + result);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (connectionSuccessListener != null) {
                            connectionSuccessListener.isSuccessful(result);
                        }
                    }
                });
            }
        }).start();
    }

    /** Adds the network, asks to join it and waits until the phone is on it or the timeout ends. */
    boolean join(ScanResult scanResult) {
        String quotedSsid = "\"" + scanResult.SSID + "\"";
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = quotedSsid;
        config.preSharedKey = "\"" + password + "\"";
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        int networkId = wifiManager.addNetwork(config);
        log("addNetwork " + quotedSsid + " -> " + networkId);
        if (networkId == -1) {
            return false;
        }
        if (!wifiManager.enableNetwork(networkId, true)) {
            return false;
        }
        wifiManager.reconnect();
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            WifiInfo info = wifiManager.getConnectionInfo();
            String ssid = info == null ? null : info.getSSID();
            if (quotedSsid.equals(ssid) || scanResult.SSID.equals(ssid)) {
                return true;
            }
            if (System.currentTimeMillis() >= end) {
                return false;
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    List<ScanResult> getScanResults() {
        List<ScanResult> results = wifiManager.getScanResults();
        return results == null ? new ArrayList<ScanResult>() : results;
    }

    static void log(String message) {
        if (logEnabled) {
            Log.d(TAG, message);
        }
    }
}
