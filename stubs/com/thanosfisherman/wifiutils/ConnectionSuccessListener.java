/*
 * Stand-in for a listener of the WifiUtils library (com.thanosfisherman.wifiutils), which no
 * registry here serves. Written from the callers' method reference onConnectionResult(this::checkResult)
 * with checkResult(boolean isSuccess) in Connection and ScannerReader.
 */
package com.thanosfisherman.wifiutils;

public interface ConnectionSuccessListener {
    /** Called on the main thread: true when the phone joined the chosen network in time. */
    void isSuccessful(boolean isSuccess);
}
