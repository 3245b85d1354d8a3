/*
 * Drives the reverse pairing end to end under Robolectric, with HotspotHost and its Arp class
 * installed as shadows. In the first test, the sender's QRGeneratorActivity starts a hotspot and
 * shows a QR holding "SSID,password". ScannerReader on the receiver is handed that text as a scan
 * result and joins the network. The host's NSD registration is then passed across with carryNsd,
 * and RecieverActivity opens pointed at 127.0.0.1. The second test covers the receiver's refusals
 * of bad input, and the third covers the Connection screen joining an AndroidShare network from
 * the scan list with the password held in Connection.otePass.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renbezo.phoneclone.cloningdata.switcher.hotspot.HotspotHost.*;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiConfiguration;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.hotspot.GenCommunication.MessageSender;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.CaptureActivityPotrait;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.Connection;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.RecieverActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_qr_stuff.QRGeneratorActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_qr_stuff.ScannerReader;
import renbezo.phoneclone.cloningdata.switcher.hotspot.networking.HostBroadcasting;

/** The reverse pairing over the sender's hotspot, and the Connection screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HotspotHost.class, HotspotHost.Arp.class},
        instrumentedPackages = "renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils")
public class ReversePairingTest {
    // The hotspot's name and password: the QR must carry them as "SSID,PASS", and the receiver
    // only joins when SSID is among the scan results.
    static final String SSID = "AndroidShare_5310";
    static final String PASS = "Wq4rT8yU2i";

    @Before
    public void setUp() {
        // HotspotHost holds static state that tests change (Arp.clients is one), so reset() runs
        // first in every test.
        reset();
        // Registers target/sdcard with ShadowEnvironment as an external directory before any
        // screen starts.
        ShadowEnvironment.addExternalDir("target/sdcard");
    }

    // Only the SSID is set: these tests put such results into the shadow WifiManager's scan list
    // to decide which networks are around.
    static ScanResult network(String ssid) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        return result;
    }

    @Test
    public void receiverScansTheSendersHotspotAndResolvesIt() throws Exception {
        // setup() takes the sender through create, start and resume. The hotspot comes up
        // afterwards through startHotspot with WPA2, and the screen fills its details only then,
        // hence the wait for tv_ssid to become visible.
        ActivityController<QRGeneratorActivity> sender = Robolectric.buildActivity(QRGeneratorActivity.class).setup();
        startHotspot(SSID, PASS, SoftApConfiguration.SECURITY_TYPE_WPA2_PSK);
        TextView ssidText = sender.get().findViewById(R.id.tv_ssid);
        waitFor("the QR", () -> ssidText.getVisibility() == View.VISIBLE);
        // The QR content is the SSID and password joined by a comma, and the receiver is later
        // handed exactly this text as the scan result.
        String qrText = qrText(sender.get().findViewById(R.id.qr_image));
        assertEquals(SSID + "," + PASS, qrText);
        assertEquals("SSID:  " + SSID, ssidText.getText().toString());
        assertEquals("Password:  " + PASS, ((TextView) sender.get().findViewById(R.id.tv_password)).getText().toString());
        // The host's NSD registration must exist before the receiver side starts, because carryNsd
        // below hands over exactly that registration.
        waitFor("the host's NSD registration", () -> registered(HostBroadcasting.HOST_NAME) != null);
        // The sender stays paused, not destroyed, until the finally block at the end of the test.
        sender.pause();

        ActivityController<ScannerReader> receiver = Robolectric.buildActivity(ScannerReader.class).setup();
        // Clicking the scanner view must start CaptureActivityPotrait; its Intent is kept so that
        // a result can be delivered against it.
        receiver.get().findViewById(R.id.barcode_scanner).performClick();
        Intent scan = shadowOf(receiver.get()).getNextStartedActivity();
        assertEquals(CaptureActivityPotrait.class.getName(), scan.getComponent().getClassName());
        // HomeNet comes first in the scan list, so the join has to find the network by its name
        // rather than take the first entry.
        shadowOf(wifi()).setScanResults(Arrays.asList(network("HomeNet"), network(SSID)));
        // Delivers the QR text as if CaptureActivityPotrait had returned RESULT_OK with it under
        // Intents.Scan.RESULT.
        shadowOf(receiver.get()).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, qrText));
        // The receiver enables the network off the test thread, so the test waits until the shadow
        // WifiManager records one. It then completes the join with joinWifi before expecting the
        // success toast.
        waitFor("the join", () -> shadowOf(wifi()).getLastEnabledNetwork() != null);
        joinWifi(SSID);
        waitFor("the join's result", () -> ShadowToast.showedToast("Connection successful"));
        // Once the registration reaches the receiver, RecieverActivity starts with the loopback
        // address as its ip extra, because both sides run in this one process.
        carryNsd(registered(HostBroadcasting.HOST_NAME));
        waitFor("the receiving screen", () -> started(RecieverActivity.class) != null);
        Intent receiving = started(RecieverActivity.class);
        assertEquals("127.0.0.1", receiving.getStringExtra("ip"));

        // With no client counted, the sender does not open SelectionActivity. Setting Arp.clients
        // to 1 is what lets it go on, as the wait below checks.
        assertNull(started(SelectionActivity.class));
        Arp.clients = 1;
        waitFor("the selection screen", () -> started(SelectionActivity.class) != null);

        // The sender's announcements reach this receiver over the message channel.
        ActivityController<RecieverActivity> receiving2 = Robolectric.buildActivity(RecieverActivity.class, receiving).setup();
        TextView contacts = receiving2.get().findViewById(R.id.list_nb_contact);
        try {
            // sendContactsSize is sent again on every poll, since the receiver's channel may not
            // be connected yet the first time. The wait ends once the label reads 3 selected
            // items.
            waitFor("the announcement", () -> {
                MessageSender.getInstance().sendContactsSize(2048, 3);
                return contacts.getText().toString().contains("3 selected items");
            });
        } finally {
            // The screens are destroyed and the MessageSender singleton is closed even when the
            // wait fails, so later tests do not inherit this channel.
            receiving2.destroy();
            sender.destroy();
            MessageSender.getInstance().close();
        }
    }

    @Test
    public void receiverRefusesAnEmptyManualEntryAndAMissingNetwork() throws Exception {
        Activity receiver = Robolectric.buildActivity(ScannerReader.class).setup().get();
        // Empty SSID and password are refused before any Wi-Fi work is done.
        enterManually(receiver, "", "");
        assertTrue(ShadowToast.showedToast("Can't connect with empty ssid or password"));
        assertEquals(View.VISIBLE, receiver.findViewById(R.id.ll_mainLayout).getVisibility());
        assertNull(shadowOf(wifi()).getLastEnabledNetwork());

        // No network of that name is around: the screen comes back with a message.
        shadowOf(wifi()).setScanResults(Arrays.asList(network("HomeNet")));
        // Here both fields are filled, but the scan lists only HomeNet.
        enterManually(receiver, SSID, PASS);
        waitFor("the message", () -> ShadowToast.showedToast("Network " + SSID + " not found"));
        assertEquals(View.VISIBLE, receiver.findViewById(R.id.ll_mainLayout).getVisibility());
        // The progress view shown while connecting must be hidden again after the failure.
        assertEquals(View.GONE, receiver.findViewById(R.id.connecting_wifi_progress).getVisibility());
        // Nothing was enabled, so the failure comes before any network is joined.
        assertNull(shadowOf(wifi()).getLastEnabledNetwork());
    }

    @Test
    public void connectionJoinsTheAndroidShareNetworkWithOtePass() throws Exception {
        // Connection is given no SSID: it must choose the AndroidShare network from the scan list
        // and skip HomeNet.
        shadowOf(wifi()).setScanResults(Arrays.asList(network("HomeNet"), network("AndroidShare_77")));
        // The password comes from the static Connection.otePass, which is set before the screen is
        // built.
        Connection.otePass = PASS;
        Activity connection = Robolectric.buildActivity(Connection.class).setup().get();
        connection.findViewById(R.id.connect).performClick();
        waitFor("the join", () -> shadowOf(wifi()).getLastEnabledNetwork() != null);
        // The enabled network's id leads back to its WifiConfiguration, whose SSID and
        // preSharedKey are stored in double quotes, as WifiConfiguration expects for text values.
        WifiConfiguration joined = shadowOf(wifi()).getWifiConfiguration(shadowOf(wifi()).getLastEnabledNetwork().first);
        assertEquals("\"AndroidShare_77\"", joined.SSID);
        assertEquals("\"" + PASS + "\"", joined.preSharedKey);
        joinWifi("AndroidShare_77");
        waitFor("the result", () -> ShadowToast.showedToast("WIFI ENABLED"));

        // A second tap, where another AndroidShare network is around now, joins that one.
        ShadowToast.reset();
        // This scan now holds only AndroidShare_88, so the second tap has to read the scan list
        // again rather than reuse the earlier network. The toasts were reset, so the WIFI ENABLED
        // waited for below is the new one.
        shadowOf(wifi()).setScanResults(Arrays.asList(network("AndroidShare_88")));
        connection.findViewById(R.id.connect).performClick();
        waitFor("the second join", () -> "\"AndroidShare_88\"".equals(
                shadowOf(wifi()).getWifiConfiguration(shadowOf(wifi()).getLastEnabledNetwork().first).SSID));
        joinWifi("AndroidShare_88");
        waitFor("the second result", () -> ShadowToast.showedToast("WIFI ENABLED"));
    }
}
