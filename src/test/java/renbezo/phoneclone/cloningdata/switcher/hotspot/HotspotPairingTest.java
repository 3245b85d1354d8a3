/*
 * Plays a QR pairing between a receiving phone and a sending phone, both in one process. The
 * receiver raises a local-only hotspot and shows the SSID, the password and a session number in
 * its QR. The sender scans that QR, joins the Wi-Fi and registers an NSD service named by the
 * session. The HotspotHost shadows stand in for the hotspot, the Wi-Fi join and NSD, and reset()
 * clears their static state and the app's singletons before each test. A test pauses one phone
 * while the other acts, and waitFor runs the main looper until the expected step appears.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renbezo.phoneclone.cloningdata.switcher.hotspot.HotspotHost.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.SoftApConfiguration;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.zxing.client.android.Intents;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.HotSpotQRReader;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.HotspotQRGenerator;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.RecieverActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.ScannerActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.BroadcastActions;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.Consts;

/** Pairing by QR over the receiver's local-only hotspot. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HotspotHost.class, HotspotHost.Nsd.class})
public class HotspotPairingTest {
    // Fixed credentials let the QR text be asserted exactly; PASS has 10 characters, above the
    // 8-character minimum that the manual dialog checks.
    static final String SSID = "AndroidShare_4821";
    static final String PASS = "Kx7pQ2mZ9w";

    @Before
    public void setUp() {
        // Clears the shadows' static counters, the stored hotspot callback and the app's
        // singletons, which would otherwise carry over from an earlier test.
        reset();
    }

    /** The receiver's screen once its hotspot is up and its QR drawn. */
    ActivityController<HotspotQRGenerator> receiverWithHotspot(int securityType) throws Exception {
        ActivityController<HotspotQRGenerator> receiver = Robolectric.buildActivity(HotspotQRGenerator.class).setup();
        // The shadow's stored callback reports the hotspot up with these credentials; the test
        // then waits until the ImageView holds a drawable.
        startHotspot(SSID, PASS, securityType);
        ImageView qr = receiver.get().findViewById(R.id.qr_image);
        waitFor("the QR", () -> qr.getDrawable() != null);
        return receiver;
    }

    @Test
    public void receiverAndSenderPairOverTheReceiversHotspot() throws Exception {
        ActivityController<HotspotQRGenerator> receiver = receiverWithHotspot(SoftApConfiguration.SECURITY_TYPE_WPA2_PSK);
        String qrText = qrText(receiver.get().findViewById(R.id.qr_image));
        // The third comma field is the session number; the other two must equal SSID and PASS.
        String session = qrText.split(",")[2];
        assertEquals(SSID + "," + PASS + "," + session, qrText);
        // The labels use two spaces after the colon.
        assertEquals("SSID:  " + SSID, ((TextView) receiver.get().findViewById(R.id.tv_ssid)).getText().toString());
        assertEquals("Password:  " + PASS, ((TextView) receiver.get().findViewById(R.id.tv_password)).getText().toString());
        receiver.pause(); // the other phone's turn: its broadcasts are not this phone's

        ActivityController<HotSpotQRReader> sender = Robolectric.buildActivity(HotSpotQRReader.class).setup();
        // The sender opens the scanner when it starts; its result is handed back as if a scan had
        // read the QR.
        Intent scan = shadowOf(sender.get()).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(sender.get()).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, qrText));
        // The scan leads to a Wi-Fi network request, which joinWifi then grants.
        waitFor("the Wi-Fi request", HotspotHost::networkRequested);
        Nsd.registrationFailures = 1; // the sender registers again, under the same name
        joinWifi(SSID);
        waitFor("the sender's NSD registration", () -> registered(session) != null);
        // After one failed registration the sender registers again, under the session name and on
        // port 1580.
        assertEquals(1580, registered(session).getPort());
        // The sender is paused and stopped so that only the receiver acts on what follows.
        sender.pause().stop();

        receiver.resume();
        Nsd.resolveFailures = 1; // e.g. another resolve is still active: the receiver resolves again
        // carryNsd reports the service found, and its first resolve fails; the receiver must start
        // a second one, answered here with 127.0.0.1.
        carryNsd(registered(session));
        waitFor("the second resolve", () -> !resolves(registered(session)).isEmpty());
        resolveNsd(registered(session), "127.0.0.1");
        // Both RecieverActivity and SelectionActivity must then be started in the shared process.
        waitFor("both screens", () -> started(RecieverActivity.class) != null && started(SelectionActivity.class) != null);
        assertEquals("127.0.0.1", started(RecieverActivity.class).getStringExtra(Consts.IP));
    }

    @Test
    public void qrFromSoftApConfigurationWhenTheLegacyGetterHasNone() throws Exception {
        // WPA3 has no WifiConfiguration form: the SSID and password come from the soft-AP configuration.
        ActivityController<HotspotQRGenerator> receiver = receiverWithHotspot(SoftApConfiguration.SECURITY_TYPE_WPA3_SAE);
        // Only the prefix is checked, since the session number is not fixed.
        assertTrue(qrText(receiver.get().findViewById(R.id.qr_image)).startsWith(SSID + "," + PASS + ","));
    }

    @Test
    public void receiverOutlivesNsdFailures() throws Exception {
        // The first discovery fails, so the repeated hotspot-up broadcast below has to start it.
        Nsd.discoveryFailures = 1;
        ActivityController<HotspotQRGenerator> receiver = receiverWithHotspot(SoftApConfiguration.SECURITY_TYPE_WPA2_PSK);
        // A peer under the QR's session name on port 1580, as a sender registers it.
        NsdServiceInfo peer = service(qrText(receiver.get().findViewById(R.id.qr_image)).split(",")[2], 1580);
        // The hotspot reports itself up once more: discovery starts this time.
        LocalBroadcastManager.getInstance(app()).sendBroadcast(new Intent(BroadcastActions.Hotspot_created.name()));
        waitFor("discovery", () -> !discoveries(peer.getServiceType()).isEmpty());
        NsdManager.DiscoveryListener discovery = discoveries(peer.getServiceType()).get(0);

        // An IPv6 answer stops discovery for 3 s; late reports of the stopped discovery change nothing.
        discovery.onServiceFound(peer);
        resolveNsd(peer, "::1");
        // A late stop failure and a late found report from the stopped discovery follow.
        discovery.onStopDiscoveryFailed(peer.getServiceType(), NsdManager.FAILURE_INTERNAL_ERROR);
        discovery.onServiceFound(peer);
        // Discovery must start again after the pause; waitFor advances the looper clock 50 ms per
        // round.
        waitFor("discovery again", () -> !discoveries(peer.getServiceType()).isEmpty());
    }

    @Test
    public void handshakeFailingTwiceShowsConnectionProblem() throws Exception {
        ActivityController<HotspotQRGenerator> receiver = receiverWithHotspot(SoftApConfiguration.SECURITY_TYPE_WPA2_PSK);
        String session = qrText(receiver.get().findViewById(R.id.qr_image)).split(",")[2];
        int closedPort;
        // Binding port 0 and closing the socket at once yields a port that was just free, so a
        // connection to it is expected to be refused.
        try (ServerSocket free = new ServerSocket(0)) {
            closedPort = free.getLocalPort();
        }
        // Nobody listens on the port the service points to (advertised port + 1).
        carryNsd(service(session, closedPort - 1));
        // The handshake fails twice, so a Connection problem dialog must appear and
        // RecieverActivity must not start.
        waitFor("the error dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Connection problem", shadowOf(dialog).getTitle().toString());
        assertNull(started(RecieverActivity.class));
    }

    @Test
    public void senderIgnoresHarmlessMistakesThenJoinsByHand() throws Exception {
        ActivityController<HotSpotQRReader> sender = Robolectric.buildActivity(HotSpotQRReader.class).setup();
        Intent scan = shadowOf(sender.get()).getNextStartedActivity();
        // A QR of the reverse pairing (two fields): the screen stays open and joins nothing.
        shadowOf(sender.get()).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, SSID + "," + PASS));
        assertFalse(sender.get().isFinishing());

        // A 7-character password must raise both the length toast and the empty-field toast.
        enterManually(sender.get(), SSID, "1234567");
        assertTrue(ShadowToast.showedToast("password can't be less than 8 characters"));
        assertTrue(ShadowToast.showedToast("Can't connect with empty ssid or password"));
        // Toasts are cleared so the next checks see only the second entry.
        ShadowToast.reset();
        // An empty SSID with a valid password must raise only the empty-field toast.
        enterManually(sender.get(), "", PASS);
        assertFalse(ShadowToast.showedToast("password can't be less than 8 characters"));
        assertTrue(ShadowToast.showedToast("Can't connect with empty ssid or password"));

        Thread.sleep(700); // a join would start 500 ms after the tap
        // Neither wrong entry led to a network request or closed the screen.
        assertFalse(networkRequested());
        assertFalse(sender.get().isFinishing());

        // Valid entry: a Wi-Fi request must appear and the main layout must be hidden.
        enterManually(sender.get(), SSID, PASS);
        View main = sender.get().findViewById(R.id.ll_mainLayout);
        waitFor("the Wi-Fi request", () -> networkRequested() && main.getVisibility() == View.GONE);
    }
}
