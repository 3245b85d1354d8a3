/*
 * Callback that HostBroadcasting invokes on each added listener once its registration broadcast
 * arrives.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.listeners;

public interface ServiceRegistrationListener {
    void onServiceRegistered();
}
