/*
 * Callback whose single method receives a selected path as a String.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils;

public interface AsyncTaskCallback {
    void onSuccess(String selectedPath);
}
