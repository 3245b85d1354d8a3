/*
 * Stand-in for a listener of the WifiUtils library (com.thanosfisherman.wifiutils), which no
 * registry here serves. Written from the callers' method references: scanWifi(this::getScanResults)
 * with getScanResults(List<ScanResult>) in Connection, HotSpotQRReader and ScannerReader.
 */
package com.thanosfisherman.wifiutils;

import android.net.wifi.ScanResult;

import java.util.List;

public interface ScanResultsListener {
    /** Called on the main thread with the scan results (empty, never null). */
    void onScanResults(List<ScanResult> scanResults);
}
