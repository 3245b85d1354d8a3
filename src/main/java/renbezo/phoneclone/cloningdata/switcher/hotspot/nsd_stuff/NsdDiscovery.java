/*
 * Browses DNS-SD for "_http._tcp." services and resolves each one found. For the peer whose
 * service name equals the number given to discoverServices, it broadcasts that peer's IPv4 address
 * and port to the app. discoverServices stores the number, fetches NsdManager and starts discovery
 * unless it is already running. stopdiscoverService clears the flag and the manager, and a null
 * manager keeps any late found-service or retry callbacks from resolving again. An IPv6 result
 * stops discovery and starts it again 3000 ms later with the same number, so the peer is resolved
 * once more.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.nsd_stuff;

import android.content.Context;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.BroadcastActions;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.Consts;

public class NsdDiscovery {

    private NsdManager mNsdManager;
    /**
     * Found services with this name are taken to be this device and are not resolved.
     */
    private String SERVICE_NAME = "Client Device";
    private String SERVICE_TYPE = "_http._tcp.";
    /**
     * Set before the request is made, and cleared by stopdiscoverService and by
     * onStartDiscoveryFailed, so discovery can be started again later.
     */
    boolean isDiscoveryStarted = false;
    Context mContxt;
    /**
     * This field and hostPort hold the last resolved peer. They are written before the IPv6 and
     * gateway checks, so they can hold a peer that was never reported.
     */
    private InetAddress hostAddress;
    private int hostPort;

    public NsdDiscovery(Context context) {
        this.mContxt = context;
    }

    /**
     * The expected peer's service name in decimal. For example, discoverServices(4821) means only
     * a service named "4821" gets past the checks in the resolve listener.
     */
    int random = 0;

    NsdManager.DiscoveryListener mDiscoveryListener;
    {
        // Runs in an instance initializer, so each object has one listener, and the same instance
        // is passed to both discoverServices and stopServiceDiscovery.
        mDiscoveryListener = new NsdManager.DiscoveryListener() {

            @Override
            public void onDiscoveryStarted(String regType) {
                System.out.println("Listening Service discovery started");
            }

            @Override
            public void onServiceFound(NsdServiceInfo service) {
                System.out.println("Listening Service discovery success : " + service);
                System.out.println("Listening Host = " + service.getServiceName());
                System.out.println("Listening port = " + String.valueOf(service.getPort()));

                // Services of another type are ignored. So are those named "Client Device", which
                // is this device's own name, and those still reported after stopdiscoverService
                // cleared the manager. Only the rest are resolved.
                if (!service.getServiceType().equals(SERVICE_TYPE)) {
                    System.out.println("Listening Unknown Service Type: " + service.getServiceType());
                } else if (service.getServiceName().equals(SERVICE_NAME)) {
                    System.out.println("Listening Same machine: " + SERVICE_NAME);
                } else if (mNsdManager != null) {
                    System.out.println("Listening Diff Machine : " + service.getServiceName());
                    // Each resolve gets its own listener instance.
                    mNsdManager.resolveService(service, new MyResolveListener());
                }
            }

            @Override
            public void onServiceLost(NsdServiceInfo service) {
                System.out.println("Listening service lost" + service);

            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
                System.out.println("Listening Discovery stopped: " + serviceType);
                Log.d("IPTrack", "discovery stopped");
            }

            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                System.out.println("Listening failed: Error code:" + errorCode);
                // NsdManager has already dropped the listener, so there is nothing to stop; a
                // later discoverServices call may start it again.
                isDiscoveryStarted = false;
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                // NsdManager has already dropped the listener, and stopdiscoverService has cleared
                // the flag, so there is nothing left to stop.
                System.out.println("Listening failed: Error code:" + errorCode);
            }

            // An inner class of the discovery listener; it reads and writes the outer object's
            // random, manager and host fields.
            class MyResolveListener implements NsdManager.ResolveListener {

                @Override
                public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                    System.out.println("Listening  Resolve failed " + errorCode);
                    System.out.println("Listening serivce = " + serviceInfo);
                    // The peer's service is resolved again after 1000 ms, for example when another
                    // resolve was still active. Once stopdiscoverService has run, it is not.
                    if (serviceInfo.getServiceName().equals(String.valueOf(random))) {
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mNsdManager != null) {
                                    mNsdManager.resolveService(serviceInfo, new MyResolveListener());
                                }
                            }
                        }, 1000);
                    }
                }

                @Override
                public void onServiceResolved(NsdServiceInfo serviceInfo) {
                    InetAddress ip4 = null;
                    Log.d("IPTrack", "service resolved with name:" + serviceInfo.getServiceName());
                    // Resolved services whose name differs from the current random are ignored.
                    if (serviceInfo.getServiceName().equals(String.valueOf(random))) {
                        Log.d("IPTrack", "service name matched with random:" + random);
                        System.out.println("Listening . " + serviceInfo.getServiceName());
                        if (serviceInfo.getServiceName().equals(SERVICE_NAME)) {
                            System.out.println("Listening port " + serviceInfo);
                        } else {
                            try {
                                ip4 = InetAddress.getByName(serviceInfo.getHost().getHostAddress());
                            } catch (UnknownHostException e) {
                                e.printStackTrace();
                            }
                            try {
                                ip4.getAddress();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The port and host come straight from the resolved info; the checks
                            // below decide whether they are reported.
                            hostPort = serviceInfo.getPort();
                            hostAddress = serviceInfo.getHost();

                            System.out.println("Listening port " + hostPort);
                            System.out.println("Listening ip " + String.valueOf(hostAddress));
                            Log.d("IPTrack", "ip received in NSd resolving method: " + String.valueOf(hostAddress));

                            java.net.Socket socket = new Socket();
                            Log.d("IPTrack", "socket address: " + socket.getInetAddress());
                            // For an IPv6 result, stopping clears the manager and discoverServices
                            // fetches it again. The report at the end is skipped for this result
                            // because of the instanceof check there.
                            if (hostAddress instanceof Inet6Address) {
                                Log.d("IPTrack", "ip6 received in NSd resolving method: " + String.valueOf(hostAddress));
                                stopdiscoverService();
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        discoverServices(random);
                                        Log.d("IPTrack", "discovery handler");
                                    }
                                },3000);
                            }

                            try {
                                Log.d("IPTrack", "" + InetAddress.getLocalHost().getHostAddress());
                            } catch (UnknownHostException e) {
                                e.printStackTrace();
                            }

                            // Only report IPv4 peers other than the hotspot gateway address
                            if (!hostAddress.getHostAddress().equals("192.168.43.1") && !(hostAddress instanceof Inet6Address)) {
                                informConnectionListeners(hostAddress.getHostAddress(), serviceInfo.getPort());
                            }
                        }
                    }
                }
            }

        };
    }

    /**
     * Sends device_connected with the address under Consts.IP and the port under Consts.PORT
     * through LocalBroadcastManager, so only receivers in this app process get it.
     */
    void informConnectionListeners(String ip, int port) {
        LocalBroadcastManager.getInstance(mContxt)
                .sendBroadcast(new Intent(BroadcastActions.device_connected.name()).putExtra(Consts.IP, ip)
                        .putExtra(Consts.PORT, port));
    }

    /**
     * random is updated even when discovery is already running, so the running discovery starts
     * matching the new number.
     */
    public void discoverServices(int random) {
        this.random = random;

        mNsdManager = (NsdManager) mContxt.getSystemService(Context.NSD_SERVICE);

        if (mNsdManager != null) {
            // A second call while discovery is running only updates random and the manager, and
            // does not pass the listener to NsdManager again.
            if (!isDiscoveryStarted) {
                isDiscoveryStarted = true;
                mNsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, mDiscoveryListener);
            }
        }
    }

    /**
     * Does nothing unless discovery is marked as started. Nulling the manager afterwards also
     * cancels pending resolve retries, because they check it for null.
     */
    public void stopdiscoverService() {
        if (isDiscoveryStarted) {
            isDiscoveryStarted = false;
            if (mNsdManager != null) {
                mNsdManager.stopServiceDiscovery(mDiscoveryListener);
                mNsdManager = null;
            }
        }

    }


}
