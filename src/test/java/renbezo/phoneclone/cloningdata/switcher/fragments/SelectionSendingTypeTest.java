/*
 * Drives MainActivity under Robolectric. It clicks each transfer type, checks the dialog each
 * opens and what its buttons start. With all-files access denied through AppOpsManager, it checks
 * the storage prompt's settings intent and its back handling.
 */
package renbezo.phoneclone.cloningdata.switcher.fragments;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.activity.MainActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.HotspotMainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher shows the transfer-type choice, its dialogs and the storage prompt. */
@RunWith(RobolectricTestRunner.class)
public class SelectionSendingTypeTest {
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Registers target/sdcard as external storage before each test so launch finds a
        // shared-storage directory.
        ShadowEnvironment.addExternalDir("target/sdcard");
    }

    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs work the activity posted during setup, so dialogs shown from it exist before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void eachTypeOpensItsDialogAndCancelStays() {
        MainActivity activity = launch();
        // With the default app-op mode no storage prompt shows, so each later getLatestDialog
        // result comes from a click.
        assertNull(ShadowDialog.getLatestDialog());

        activity.findViewById(R.id.btn_hotspot_type).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("HotSpot", ((TextView) dialog.findViewById(R.id.dailog_head_text)).getText().toString());
        // The icon is checked by the drawable resource it was created from, not by pixels.
        assertEquals(R.drawable.throughhotsopt_btn,
                shadowOf(((android.widget.ImageView) dialog.findViewById(R.id.dailog_icon)).getDrawable()).getCreatedFromResId());
        dialog.findViewById(R.id.btn_dailog_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel only dismisses: no activity start is queued.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.btn_hotspot_type).performClick();
        // A second click opens a fresh dialog; its OK button starts HotspotMainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dailog_ok).performClick();
        assertEquals(HotspotMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.btn_wifi_type).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Wi-Fi", ((TextView) dialog.findViewById(R.id.dailog_head_text)).getText().toString());
        dialog.findViewById(R.id.btn_dailog_ok).performClick();
        // The Wi-Fi choice starts no activity; after idling, the Wi-Fi sending screen's
        // wifi_send_btn is among this activity's views.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.wifi_send_btn) != null);
    }

    @Test
    public void withoutAllFilesAccessThePromptOpensTheSettingsAndBackCloses() {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // MODE_ERRORED for OPSTR_MANAGE_EXTERNAL_STORAGE makes the all-files check fail, so launch
        // shows the prompt.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
                app.getPackageName(), AppOpsManager.MODE_ERRORED);
        MainActivity activity = launch();

        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // The settings screen is opened for this app alone, through a package: URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back after the prompt finishes MainActivity.
        assertTrue(activity.isFinishing());
    }
}
