package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models;

/**
 * One callback method that receives a selected path as a String.
 */
public interface AsyncTaskCallback {
    void onSuccess(String selectedPath);
}
