package renbezo.phoneclone.cloningdata.switcher.hotspot.listeners;

/**
 * Told from the worker thread when a file transfer breaks off.
 */
public interface TransferCallback {
    void transferInterupted(String message);
}
