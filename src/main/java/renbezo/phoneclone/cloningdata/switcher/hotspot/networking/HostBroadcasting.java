/*
 * Registers this phone's NSD service through the NsdBroadcast base class and turns the base
 * class's local completion broadcast into calls on the registered listeners.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.networking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.BroadcastActions;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.Consts;
import renbezo.phoneclone.cloningdata.switcher.hotspot.listeners.ServiceRegistrationListener;
import renbezo.phoneclone.cloningdata.switcher.hotspot.nsd_stuff.NsdBroadcast;

/**
 * Advertises the sending phone that owns the hotspot, under HOST_NAME on the message port, for
 * HostDiscovery on the receiving phone. The listeners are told once the registration is done.
 */
public class HostBroadcasting extends NsdBroadcast {
    /**
     * HostDiscovery matches found services against this exact name, so both sides depend on it.
     */
    public static final String HOST_NAME = "Host device";
    Context context;
    /**
     * The listeners in this list when the completion broadcast arrives are the ones told, in
     * insertion order.
     */
    List<ServiceRegistrationListener> listeners = new ArrayList<>();

    public HostBroadcasting(Context context) {
        super(context);
        this.context = context;
    }

    public void addListener(ServiceRegistrationListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ServiceRegistrationListener listener) {
        listeners.remove(listener);
    }

    /**
     * NsdBroadcast reports the registration by the Nsd_service_registered broadcast.
     */
    public void registerHost() {
        // Registered before registerService so the completion broadcast cannot arrive before
        // anyone listens.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Unregistering on first delivery means each registerHost call notifies the
                // listeners at most once.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                for (ServiceRegistrationListener listener : listeners) {
                    listener.onServiceRegistered();
                }
            }
        }, new IntentFilter(BroadcastActions.Nsd_service_registered.name()));
        // Service name and port come from HOST_NAME and Consts.MESSAGE_PORT; the service type is
        // chosen inside NsdBroadcast.
        registerService(Consts.MESSAGE_PORT, HOST_NAME);
    }
}
