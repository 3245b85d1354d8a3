package renbezo.phoneclone.cloningdata.switcher.hotspot;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNsdManager;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.HelperClass;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.HotspotControl;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.WifiConnection;

/**
 * Plays what Robolectric's host lacks for the hotspot pairings: the local-only hotspot, the
 * Wi-Fi join, NSD between the two phones (host 127.0.0.1), the ARP table and reading a QR off the
 * screen. Both phones run in one process; the app's singletons are dropped before each test.
 */
@Implements(WifiManager.class)
public class HotspotHost extends ShadowWifiManager {
    static WifiManager.LocalOnlyHotspotCallback hotspotCallback;
    static List<Intent> started = new ArrayList<>();

    @Implementation
    protected void startLocalOnlyHotspot(WifiManager.LocalOnlyHotspotCallback callback, Handler handler) {
        hotspotCallback = callback;
    }

    /**
     * NSD's failures, played: the next registrations, discoveries or resolves fail. As NsdManager
     * does, the listener is not kept and hears of the failure from the main looper.
     */
    @Implements(NsdManager.class)
    public static class Nsd extends ShadowNsdManager {
        static int registrationFailures, discoveryFailures, resolveFailures;

        @Implementation
        protected void registerService(NsdServiceInfo info, int protocol, NsdManager.RegistrationListener listener) {
            if (registrationFailures-- > 0) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onRegistrationFailed(info, NsdManager.FAILURE_INTERNAL_ERROR));
            } else {
                super.registerService(info, protocol, listener);
            }
        }

        @Implementation
        protected void discoverServices(String type, int protocol, NsdManager.DiscoveryListener listener) {
            if (discoveryFailures-- > 0) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onStartDiscoveryFailed(type, NsdManager.FAILURE_INTERNAL_ERROR));
            } else {
                super.discoverServices(type, protocol, listener);
            }
        }

        @Implementation
        protected void resolveService(NsdServiceInfo info, NsdManager.ResolveListener listener) {
            if (resolveFailures-- > 0) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onResolveFailed(info, NsdManager.FAILURE_ALREADY_ACTIVE));
            } else {
                super.resolveService(info, listener);
            }
        }
    }

    /** HelperClass's ARP count, played: the number of clients on the hotspot. */
    @Implements(HelperClass.class)
    public static class Arp {
        static volatile int clients;

        @Implementation
        protected static int getClientConnected(Context context) {
            return clients;
        }
    }

    static void reset() {
        hotspotCallback = null;
        started.clear();
        Arp.clients = 0;
        Nsd.registrationFailures = Nsd.discoveryFailures = Nsd.resolveFailures = 0;
        HotspotControl.instance = null;
        ReflectionHelpers.setStaticField(WifiConnection.class, "instance", null);
        // Receivers of an earlier test's phones would still hear this test's broadcasts.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static WifiManager wifi() {
        return (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
    }

    /** The local-only hotspot the app asked for comes up. */
    static void startHotspot(String ssid, String password, int securityType) {
        assertNotNull("no local-only hotspot requested", hotspotCallback);
        SoftApConfiguration config = new SoftApConfiguration.Builder()
                .setSsid(ssid).setPassphrase(password, securityType).build();
        hotspotCallback.onStarted(wifi().new LocalOnlyHotspotReservation(config));
    }

    /** The phone is now on the network ssid; the app's pending network request is granted. */
    static void joinWifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi()).setConnectionInfo(info);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
    }

    static boolean networkRequested() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        return !shadowOf(cm).getNetworkCallbacks().isEmpty();
    }

    static NsdServiceInfo registered(String name) {
        NsdServiceInfo key = new NsdServiceInfo();
        key.setServiceName(name);
        key.setServiceType("_http._tcp.");
        NsdManager nsd = (NsdManager) app().getSystemService(Context.NSD_SERVICE);
        NsdManager.RegistrationListener listener = shadowOf(nsd).getRegistrationListener(key);
        return listener == null ? null : shadowOf(nsd).getRegisteredServiceInfo(listener);
    }

    static ShadowNsdManager nsd() {
        return shadowOf((NsdManager) app().getSystemService(Context.NSD_SERVICE));
    }

    /** The discoveries of the service type under way, none as an empty list. */
    static List<NsdManager.DiscoveryListener> discoveries(String type) {
        List<NsdManager.DiscoveryListener> listeners = nsd().getDiscoveryListeners(type);
        return listeners == null ? Collections.emptyList() : listeners;
    }

    /** The service's pending resolves, none as an empty list. */
    static List<NsdManager.ResolveListener> resolves(NsdServiceInfo service) {
        List<NsdManager.ResolveListener> listeners = nsd().getResolveListeners(service);
        return listeners == null ? Collections.emptyList() : listeners;
    }

    /** The network carries the service to every discovery, and resolves it to 127.0.0.1. */
    static void carryNsd(NsdServiceInfo service) throws Exception {
        for (NsdManager.DiscoveryListener listener : discoveries(service.getServiceType())) {
            listener.onServiceFound(service);
        }
        resolveNsd(service, "127.0.0.1");
    }

    /** The service's pending resolves answer with host. */
    static void resolveNsd(NsdServiceInfo service, String host) throws Exception {
        NsdServiceInfo resolved = new NsdServiceInfo();
        resolved.setServiceName(service.getServiceName());
        resolved.setServiceType(service.getServiceType());
        resolved.setPort(service.getPort());
        resolved.setHost(InetAddress.getByName(host));
        for (NsdManager.ResolveListener listener : resolves(service)) {
            listener.onServiceResolved(resolved);
        }
    }

    static NsdServiceInfo service(String name, int port) {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(name);
        info.setServiceType("_http._tcp.");
        info.setPort(port);
        return info;
    }

    /** The intent of the last activity started for cls, or null. */
    static Intent started(Class<?> cls) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(intent);
        }
        for (int i = started.size() - 1; i >= 0; i--) {
            if (started.get(i).getComponent() != null && started.get(i).getComponent().getClassName().equals(cls.getName())) {
                return started.get(i);
            }
        }
        return null;
    }

    /** Runs the main looper (and its clock) until the condition holds, up to 20 s. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** Types into the manual connection dialog and taps OK. */
    static void enterManually(Activity activity, String ssid, String password) {
        activity.findViewById(R.id.enter_manually).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ssid_text)).setText(ssid);
        ((EditText) dialog.findViewById(R.id.pass_text)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The text of the QR code an ImageView shows. The code on the screen is drawn, not
     * photographed: read as a pure code, since the finder search for camera images misses the
     * codes of some session numbers (1219 with this test's SSID and password).
     */
    static String qrText(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
    }
}
