package renbezo.phoneclone.cloningdata.switcher.hotspot.listeners;

import java.net.InetAddress;

/**
 * Told the address of a resolved host. May be called off the main thread.
 */
public interface ServiceResolveListener {
    void onServiceResolved(InetAddress ip);
}
