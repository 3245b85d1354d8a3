/*
 * Advertises this device over DNS-SD as an "_http._tcp." service on a given port and name, and
 * sends the app a local Nsd_service_registered broadcast once registration succeeds.
 * registerService fetches the NsdManager and issues a registration only while isRegistered is
 * false. The listener sets that flag on success and, on failure, calls registerService again 2000
 * ms later with the last port and name. unRegisterHost cancels the registration and drops the
 * manager. The flag, port, name and manager are shared between callers and the listener callbacks.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.nsd_stuff;

import android.content.Context;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.BroadcastActions;

public class NsdBroadcast {

    /**
     * Fetched again on each registerService call and set to null by unRegisterHost; the success
     * broadcast is only sent while it is non-null.
     */
    private NsdManager mNsdManager;
    /**
     * Overwritten in onServiceRegistered with the name the system reports back, which may differ
     * from the one requested.
     */
    private String SERVICE_NAME = "Server device";
    private String SERVICE_TYPE = "_http._tcp.";
    /**
     * Gates registerService. It becomes true on a successful registration and also when an
     * unregistration fails.
     */
    public boolean isRegistered = false;
    Context mContext;
    /**
     * Never reset, so unregistration is retried from the failure callback at most three times over
     * the object's life.
     */
    int tryUnregister = 0;
    /**
     * Port of the last registration actually issued; the delayed retry reuses it.
     */
    int port = 0;

    public NsdBroadcast(Context context) {
        this.mContext = context;
    }

    /**
     * The same listener instance is passed to registerService and unregisterService, and
     * NsdManager identifies the registration by it.
     */
    NsdManager.RegistrationListener mRegistrationListener = new NsdManager.RegistrationListener() {

        @Override
        public void onServiceRegistered(NsdServiceInfo info) {
            isRegistered = true;
            String name = info.getServiceName();
            SERVICE_NAME = name;
            System.out.println("Listening Registered name : " + name);
            if (mContext != null) {
                if (mNsdManager != null) {
                    // A null manager here means unRegisterHost has already run, so no registered
                    // broadcast is sent for a service that is being withdrawn.
                    LocalBroadcastManager.getInstance(mContext)
                            .sendBroadcast(new Intent(BroadcastActions.Nsd_service_registered.name()));
                }
            }
        }

        @Override
        public void onRegistrationFailed(NsdServiceInfo info, int status) {
            // Runs on the main looper. isRegistered is still false, so the call issues a fresh
            // request, and each further failure schedules another retry with no limit.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    registerService(port, ranStr);
                }
            }, 2000);
            System.out.println("Listening Registered failed : " + status);
        }

        @Override
        public void onServiceUnregistered(NsdServiceInfo info) {
            System.out.println("Listening Service Unregistered : " + info.getServiceName());
        }

        @Override
        public void onUnregistrationFailed(NsdServiceInfo info, int status) {
            // Set back to true so that the guard in unRegisterHost lets the retry through.
            isRegistered = true;
            if (tryUnregister < 3) {
                unRegisterHost();
                tryUnregister++;
            }
            System.out.println("Listening Unregistration failed : " + status);
        }

    };

    /**
     * The name last issued by registerService, for the retry after a failed registration. It
     * holds "Server device" until then.
     */
    String ranStr = SERVICE_NAME;

    public void registerService(int port, String randomName) {
        mNsdManager = (NsdManager) mContext.getSystemService(Context.NSD_SERVICE);
        // A call made while registered only refreshes mNsdManager and leaves the port and name as
        // they were.
        if (!isRegistered) {
            // port and ranStr are only updated when a new registration is actually issued.
            this.port = port;
            ranStr = randomName;
            NsdServiceInfo serviceInfo = new NsdServiceInfo();
            serviceInfo.setServiceName(randomName);
            serviceInfo.setServiceType(SERVICE_TYPE);
            serviceInfo.setPort(port);
            mNsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, mRegistrationListener);
        }
    }

    public void unRegisterHost() {
        if (isRegistered) {
            if (mNsdManager != null) {
                if (isRegistered) {
                    if (mRegistrationListener != null) {
                        mNsdManager.unregisterService(mRegistrationListener);
                        // Cleared so that a late onServiceRegistered sends no broadcast; the next
                        // registerService fetches the manager again.
                        mNsdManager = null;
                    }
                }
            }
            isRegistered = false;
        }
    }

}
