package renbezo.phoneclone.cloningdata.switcher.hotspot.listeners;

/**
 * Told when the receiving phone connects to the message channel (with its device name) and when it
 * goes away. May be called off the main thread.
 */
public interface MessageRecieverConnectionListener {
    void onMessageRecieverConnected(String name);

    void onMessageRecieverDisconnected();
}
