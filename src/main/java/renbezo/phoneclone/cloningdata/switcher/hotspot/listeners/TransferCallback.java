package renbezo.phoneclone.cloningdata.switcher.hotspot.listeners;

/**
 * Told on the UI thread when a file transfer breaks off.
 */
public interface TransferCallback {
    void transferInterupted(String message);
}
