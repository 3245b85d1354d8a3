package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.hotspot_stuff;

import android.content.Context;

/**
 * The receiving phone's hotspot before Oreo, made by the reflection of hotspot_qr_stuff.ApManager.
 */
public class ApManager {
    renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_qr_stuff.ApManager apManager;

    public ApManager(Context context) {
        apManager = new renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_qr_stuff.ApManager(context, context);
    }

    /**
     * True when a hotspot configuration came back.
     */
    public boolean createNewNetwork(String ssid, String password) {
        return apManager.createNewNetwork(ssid, password) != null;
    }

    public boolean isApOn() {
        return apManager.isApOn();
    }
}
