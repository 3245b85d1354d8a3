/*
 * Stand-in for a listener of the WifiUtils library (com.thanosfisherman.wifiutils), which no
 * registry here serves. Written from the callers' lambdas passed to connectWithScanResult, e.g.
 * "scanResults1 -> results_final.get(0)" in ScannerReader and Connection: it picks the network to
 * join from the scan results.
 */
package com.thanosfisherman.wifiutils;

import android.net.wifi.ScanResult;

import java.util.List;

public interface ConnectionScanResultsListener {
    /** Returns the scan result to connect to, or null for none. Called on the thread of start(). */
    ScanResult onConnectWithScanResult(List<ScanResult> scanResults);
}
