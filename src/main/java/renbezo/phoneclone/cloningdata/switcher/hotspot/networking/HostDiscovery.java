/*
 * Browses DNS-SD services of the type NsdBroadcast registers, resolves the one named
 * HostBroadcasting.HOST_NAME and hands its host address to every added listener. The single
 * DiscoveryListener object is reused for start and stop. isDiscoveryStarted keeps the two calls
 * paired: discoverServices runs at most once until stopDiscovery or a start failure clears the
 * flag.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.networking;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import renbezo.phoneclone.cloningdata.switcher.hotspot.listeners.ServiceResolveListener;

/**
 * Finds HostBroadcasting's service and tells the listeners its address. NsdDiscovery does not fit
 * here: it drops the hotspot's gateway address, which in this flow is the sender's.
 */
public class HostDiscovery {
    NsdManager mNsdManager;
    List<ServiceResolveListener> listeners = new ArrayList<>();
    /**
     * True from the discoverServices call until stopDiscovery or onStartDiscoveryFailed; it is set
     * before the start is confirmed.
     */
    boolean isDiscoveryStarted = false;

    public HostDiscovery(Context context) {
        mNsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
    }

    public void addServiceResolveListener(ServiceResolveListener listener) {
        listeners.add(listener);
    }

    NsdManager.DiscoveryListener mDiscoveryListener = new NsdManager.DiscoveryListener() {
        @Override
        public void onDiscoveryStarted(String serviceType) {
            Log.d("HostDiscovery", "discovery started");
        }

        @Override
        public void onServiceFound(NsdServiceInfo service) {
            Log.d("HostDiscovery", "service found: " + service.getServiceName());
            // Other services of the same type are only logged; the name must equal HOST_NAME
            // exactly.
            if (service.getServiceName().equals(HostBroadcasting.HOST_NAME)) {
                // A new ResolveListener is made for each found service; if the host is found
                // twice, listeners may be told twice.
                mNsdManager.resolveService(service, new NsdManager.ResolveListener() {
                    @Override
                    public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                        // Failure is only logged and not retried; listeners hear nothing.
                        Log.d("HostDiscovery", "resolve failed: " + errorCode);
                    }

                    @Override
                    public void onServiceResolved(NsdServiceInfo serviceInfo) {
                        Log.d("HostDiscovery", "host resolved: " + serviceInfo.getHost());
                        for (ServiceResolveListener listener : listeners) {
                            // Only the address is passed on; the port in serviceInfo is not used.
                            listener.onServiceResolved(serviceInfo.getHost());
                        }
                    }
                });
            }
        }

        @Override
        public void onServiceLost(NsdServiceInfo service) {
            Log.d("HostDiscovery", "service lost: " + service.getServiceName());
        }

        @Override
        public void onDiscoveryStopped(String serviceType) {
            Log.d("HostDiscovery", "discovery stopped");
        }

        @Override
        public void onStartDiscoveryFailed(String serviceType, int errorCode) {
            Log.d("HostDiscovery", "discovery failed: " + errorCode);
            // Clearing the flag lets a later discoverServices call try again.
            isDiscoveryStarted = false;
        }

        @Override
        public void onStopDiscoveryFailed(String serviceType, int errorCode) {
            Log.d("HostDiscovery", "stop discovery failed: " + errorCode);
        }
    };

    /**
     * Started once; NsdManager refuses a listener that is already discovering.
     */
    public void discoverServices() {
        if (!isDiscoveryStarted) {
            isDiscoveryStarted = true;
            // The type NsdBroadcast registers.
            mNsdManager.discoverServices("_http._tcp.", NsdManager.PROTOCOL_DNS_SD, mDiscoveryListener);
        }
    }

    public void stopDiscovery() {
        if (isDiscoveryStarted) {
            // Cleared before stopping, so a failed stop still leaves the next discoverServices
            // call free to start.
            isDiscoveryStarted = false;
            mNsdManager.stopServiceDiscovery(mDiscoveryListener);
        }
    }
}
