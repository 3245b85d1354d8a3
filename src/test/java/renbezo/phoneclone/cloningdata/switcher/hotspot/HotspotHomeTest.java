/*
 * Checks that choosing the hotspot option on MainActivity and confirming its dialog starts
 * HotspotMainActivity. That home must ask for at least the listed runtime permissions when set up,
 * and each of its four buttons must start its own screen.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.activity.MainActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.HotSpotQRReader;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.HotspotMainActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.HotspotQRGenerator;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_qr_stuff.QRGeneratorActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_qr_stuff.ScannerReader;

/** The hotspot home, reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HotspotHomeTest {

    @Test
    public void hotspotChoiceOpensTheHomeWhoseButtonsOpenTheirScreens() {
        // An external storage folder is registered with Robolectric before MainActivity is built.
        ShadowEnvironment.addExternalDir("target/sdcard");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains tasks posted while the activity was set up, before the first tap.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.btn_hotspot_type).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dailog_ok).performClick();
        // The start is only recorded, so the test builds the home activity itself from that
        // intent.
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(HotspotMainActivity.class.getName(), home.getComponent().getClassName());

        Activity hub = Robolectric.buildActivity(HotspotMainActivity.class, home).setup().get();
        // The last permission request must include all seven; containsAll lets it ask for more.
        List<String> asked = Arrays.asList(shadowOf(hub).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.containsAll(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.NEARBY_WIFI_DEVICES, Manifest.permission.CAMERA,
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALENDAR,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS)));

        int[] buttons = {R.id.receive_btn, R.id.send_btn, R.id.reverse_send_btn, R.id.reverse_receive_btn};
        Class<?>[] screens = {HotspotQRGenerator.class, HotSpotQRReader.class, QRGeneratorActivity.class, ScannerReader.class};
        // Buttons and screens pair by index; for example receive_btn must start
        // HotspotQRGenerator, read as the next recorded start after each click.
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
