package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.hotspot_stuff;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.BroadcastActions;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.HotspotControl;

/**
 * The receiving phone's local-only hotspot, one per HotspotQRGenerator. It is HotspotControl's
 * hotspot, but reports that it is up by the Hotspot_created broadcast.
 */
public class HotspotCreator extends HotspotControl {

    public HotspotCreator(Context context) {
        super(context);
    }

    @Override
    protected void hotspotStarted() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(BroadcastActions.Hotspot_created.name()));
    }

    public void turnHotspotff() {
        disable();
    }

    @Override
    public void finalize() throws Throwable {
        disable();
        super.finalize();
    }
}
