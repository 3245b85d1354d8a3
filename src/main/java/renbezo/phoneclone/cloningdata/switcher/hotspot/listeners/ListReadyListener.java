package renbezo.phoneclone.cloningdata.switcher.hotspot.listeners;

/**
 * Told on the main thread when a SelectedFiles list has finished loading.
 */
public interface ListReadyListener {
    void onListReady(String listName);
}
