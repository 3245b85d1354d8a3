/*
 * Drives two Robolectric MainActivity instances as a sending and a receiving phone through the
 * Wi-Fi flow. Each test builds a phone with wifi(), which keeps the controller so tearDown can
 * destroy it. Helpers tap views and drain the main looper. They poll with waitUntil until
 * background work shows on screen, and decode the sender's QR bitmap with ZXing. Received files
 * are compared byte for byte with the photos made in setUp. Picks pass between steps through the
 * static SelectionFragment.filesToSends, and the advertised address and load gate are held in
 * static WifiHost state.
 */
package renbezo.phoneclone.cloningdata.switcher.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import me.dm7.barcodescanner.zbar.Result;
import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.activity.MainActivity;
import renbezo.phoneclone.cloningdata.switcher.activity.WifiFilesReceiver;
import renbezo.phoneclone.cloningdata.switcher.model.SelectedFilesToSend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Two MainActivity instances play the sending and the receiving phone on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"me.dm7.barcodescanner", "net.sourceforge.zbar"})
public class WifiTransferTest {

    // A fresh root for each test is handed to WifiHost.setUp; the empty-address test checks that
    // no MyCloneWifi folder appears under it.
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();
    // The photos returned by WifiHost.setUp; the tests use indexes 0 to 2, and their sorted names
    // are expected as p1.jpg to p3.jpg.
    List<File> photos;
    // Holds every controller built by wifi(), so tearDown shuts down both phones even when an
    // assertion fails midway.
    List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        photos = WifiHost.setUp(storage.getRoot());
    }

    @After
    public void tearDown() {
        // Destroying the sending screen closes its server socket.
        for (ActivityController<?> controller : controllers) {
            // The calls run in lifecycle order, pause before stop before destroy.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void sendPicksPhotosAndOffersThemUnderTheAddressInTheQr() throws Exception {
        // This is the first phone built in the test, so controllers.get(0) below refers to it.
        MainActivity sender = wifi(R.id.wifi_send_btn);
        // The app goes to the background and back while the list still loads: the list shows.
        WifiHost.gate = new CountDownLatch(1);
        // The gate stays closed across this tap and the lifecycle round trip that follows, so the
        // screen is restarted while its load is still held.
        click(sender, R.id.frag_sender_photo);
        controllers.get(0).pause().stop().restart().resume();
        // Releasing the gate lets the load finish; loadedList then waits until every row is laid
        // out.
        WifiHost.gate.countDown();
        RecyclerView list = loadedList(sender);
        assertEquals("Images", text(sender, R.id.selection_title));

        // With nothing picked, Send only toasts and the selection screen stays current.
        click(sender, R.id.sendBtn);
        assertEquals("Please Select Item", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.selectionFragment, destination(sender));

        // The button toggles: the first tap picks all 3 photos and the second clears them to 0.
        click(sender, R.id.all_selection_btn);
        assertEquals(3, SelectionFragment.filesToSends.size());
        click(sender, R.id.all_selection_btn);
        assertEquals(0, SelectionFragment.filesToSends.size());

        // Ticking rows 0 and 1 gives 2 picks, which the preview dialog then lists.
        tick(list, 0);
        tick(list, 1);
        click(sender, R.id.history);
        Dialog preview = ShadowDialog.getLatestDialog();
        RecyclerView rows = preview.findViewById(R.id.dailog_reycler);
        assertEquals(2, rows.getAdapter().getItemCount());
        // In the preview row, this control removes that row's pick, so 2 picks become 1.
        rows.getChildAt(0).findViewById(R.id.repersh_ip).performClick();
        assertEquals(1, SelectionFragment.filesToSends.size());
        preview.findViewById(R.id.dialog_close_btn).performClick();
        assertFalse(preview.isShowing());
        // Picks are now rows 1 and 2.
        tick(list, 2);
        // Unticking the photo that the preview removed keeps the other picks.
        tick(list, 0);
        // Still 2, rows 1 and 2, which are exactly what the receiver must later get.
        assertEquals(2, SelectionFragment.filesToSends.size());

        // Back with picks pending raises a warning; its negative button keeps the user on the
        // selection screen.
        click(sender, R.id.back_btn_selection);
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        warning.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(R.id.selectionFragment, destination(sender));

        // With picks, Send moves to the send screen, whose QR encodes the address WifiHost
        // reports.
        click(sender, R.id.sendBtn);
        assertEquals(R.id.sendDataFragment2, destination(sender));
        assertEquals("127.0.0.1", qrText(sender));
        // Changing the reported address and tapping refresh must redraw the QR with the new value.
        WifiHost.setWifiAddress("127.0.0.2");
        click(sender, R.id.repersh_ip);
        assertEquals("127.0.0.2", qrText(sender));

        // A receiver typing that address gets both picks, byte for byte.
        MainActivity receiver = wifi(R.id.wifi_receive_btn);
        // The address dialog's text is the decoded QR; OK must close the dialog and start the
        // fetch.
        click(receiver, R.id.enter_url_address);
        Dialog url = ShadowDialog.getLatestDialog();
        ((EditText) url.findViewById(R.id.url_edit_text)).setText(qrText(sender));
        url.findViewById(R.id.url_dailog_ok).performClick();
        assertFalse(url.isShowing());
        // Only photos 1 and 2 may arrive; the folder count of 2 rules out the third.
        assertReceived(receiver, photos.get(1), photos.get(2));
    }

    @Test
    public void receiveByScanListsTheFilesAndOpensOneThroughTheProvider() throws Exception {
        MainActivity sender = wifi(R.id.wifi_send_btn);
        click(sender, R.id.frag_sender_photo);
        loadedList(sender);
        // All three photos are picked, so the receiver must get all of them.
        click(sender, R.id.all_selection_btn);
        click(sender, R.id.sendBtn);

        MainActivity receiver = wifi(R.id.wifi_receive_btn);
        // Camera permission is granted before the tap, so the scanner screen is expected to open
        // at once.
        shadowOf(receiver.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(receiver, R.id.scan_qr_code);
        assertEquals(R.id.scanQRCodeFragment, destination(receiver));
        // The scanner is handed a result carrying the sender's QR text directly, since the test
        // has no camera.
        Result result = new Result();
        result.setContents(qrText(sender));
        ((ScanQRCodeFragment) current(receiver)).handleResult(result);
        idle();
        assertEquals(R.id.reciverFragment, destination(receiver));
        // The returned intent is reused to start WifiFilesReceiver on the received folder.
        Intent opened = assertReceived(receiver, photos.toArray(new File[0]));

        WifiFilesReceiver files = Robolectric.buildActivity(WifiFilesReceiver.class, opened).setup().get();
        RecyclerView rows = files.findViewById(R.id.reciver_reccycler);
        idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.fileName_reciver)).getText().toString());
        }
        // The first row's name is kept before sorting, since the on-screen order is not asserted.
        String tapped = names.get(0);
        names.sort(null);
        assertEquals("[p1.jpg, p2.jpg, p3.jpg]", names.toString());
        // Tapping the row must start a view intent whose URI uses the app's provider authority,
        // ends in the tapped file name and is typed image/jpeg.
        rows.getChildAt(0).performClick();
        Intent view = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(files.getPackageName() + ".provider", view.getData().getAuthority());
        assertEquals(tapped, view.getData().getLastPathSegment());
        assertEquals("image/jpeg", view.getType());
        // With no app for the type, the tap tells the user instead of crashing.
        shadowOf(files.getApplication()).checkActivities(true);
        // With checkActivities(true), starting an intent that no activity resolves fails, so this
        // tap takes the no-app path.
        rows.getChildAt(0).performClick();
        assertEquals("No app found to open this file", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyAddressShowsItsMessageAndCancelCloses() {
        MainActivity receiver = wifi(R.id.wifi_receive_btn);
        click(receiver, R.id.enter_url_address);
        Dialog url = ShadowDialog.getLatestDialog();
        // OK with an empty field toasts and leaves the dialog open; Cancel then closes it without
        // starting any activity or creating the folder.
        url.findViewById(R.id.url_dailog_ok).performClick();
        assertEquals("Please Enter Url", ShadowToast.getTextOfLatestToast());
        assertTrue(url.isShowing());
        url.findViewById(R.id.url_dailog_cancel).performClick();
        assertFalse(url.isShowing());
        idle();
        assertNull(shadowOf(receiver).getNextStartedActivity());
        assertFalse(new File(storage.getRoot(), "MyCloneWifi").exists());
    }

    @Test
    public void eachCardOpensItsCategoryAndBackBringsBackTheOneSenderScreen() {
        MainActivity sender = wifi(R.id.wifi_send_btn);
        int[] cards = {R.id.frag_sender_app, R.id.frag_sender_docs, R.id.frag_sender_music, R.id.frag_sender_photo, R.id.frag_sender_video};
        String[] titles = {"Applications", "Documents", "Music", "Images", "Videos"};
        // The apps list holds the installed app and this app itself.
        int[] counts = {2, 1, 1, 3, 1};
        // Each card's list loads with its count and title, and picks are checked against
        // filesToSends; for photos: select all gives 3 and unticking row 0 leaves 2.
        for (int i = 0; i < cards.length; i++) {
            click(sender, cards[i]);
            RecyclerView list = loadedList(sender);
            assertEquals(counts[i], list.getAdapter().getItemCount());
            assertEquals(titles[i], text(sender, R.id.selection_title));
            // Select all ticks every row, so unticking one by hand drops its pick.
            click(sender, R.id.all_selection_btn);
            tick(list, 0);
            assertEquals(counts[i] - 1, SelectionFragment.filesToSends.size());
            // A row ticked by hand is picked once by select all, and unselecting all unticks it.
            click(sender, R.id.all_selection_btn);
            // After clearing, ticking row 0 gives 1 pick; select all must then give counts[i], not
            // counts[i] + 1.
            tick(list, 0);
            click(sender, R.id.all_selection_btn);
            assertEquals(counts[i], SelectionFragment.filesToSends.size());
            click(sender, R.id.all_selection_btn);
            assertEquals(0, SelectionFragment.filesToSends.size());
            // Unselecting all must also uncheck the row's box, not only empty the picks.
            assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.repersh_ip)).isChecked());
            click(sender, R.id.back_btn_selection);
            // Back returns to the sender screen, whose previous entry is the main screen, so no
            // second sender screen piles up.
            assertEquals(R.id.senderFragment, destination(sender));
            assertEquals(R.id.mainFragment, navController(sender).getPreviousBackStackEntry().getDestination().getId());
        }
        // The folder card keeps the sender screen current; its back button then leads to the main
        // screen.
        click(sender, R.id.frag_sender_folder);
        assertEquals(R.id.senderFragment, destination(sender));
        click(sender, R.id.back_btn);
        assertEquals(R.id.mainFragment, destination(sender));
    }

    /** Starts a phone, takes the Wi-Fi choice and then the send or receive button. */
    private MainActivity wifi(int button) {
        // Each call builds a new activity, so two calls give two phones in one process.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(controller);
        MainActivity activity = controller.get();
        click(activity, R.id.btn_wifi_type);
        // The Wi-Fi choice raises a dialog whose OK is pressed and the looper drained before the
        // send or receive tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dailog_ok).performClick();
        idle();
        click(activity, button);
        return activity;
    }

    /** Waits for the fetch, then checks that WifiFilesReceiver is opened on a folder holding exactly the sent files. */
    private Intent assertReceived(MainActivity receiver, File... sent) throws Exception {
        // A one-slot array lets the lambda store the intent it finds, as captured locals must be
        // effectively final.
        Intent[] opened = new Intent[1];
        // getNextStartedActivity consumes each recorded intent, so the first non-null one is kept
        // in the slot.
        waitUntil(() -> (opened[0] = shadowOf(receiver).getNextStartedActivity()) != null);
        assertEquals(WifiFilesReceiver.class.getName(), opened[0].getComponent().getClassName());
        File folder = new File(opened[0].getStringExtra("path"));
        // The count check catches extra files; each sent file must then match its namesake in the
        // folder byte for byte.
        assertEquals(sent.length, folder.list().length);
        for (File file : sent) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(new File(folder, file.getName()).toPath()));
        }
        return opened[0];
    }

    private RecyclerView loadedList(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.frag_sel_recycler);
        // Ready means visible, adapter set and every item laid out as a child, since tick reaches
        // rows by child index.
        waitUntil(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    private void tick(RecyclerView list, int row) {
        CheckBox box = list.getChildAt(row).findViewById(R.id.repersh_ip);
        // The box reports pressed only for the click, as a touch would, and is reset afterwards.
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
    }

    private String qrText(MainActivity activity) throws Exception {
        // The drawn bitmap is copied to ARGB pixels, turned into luminance, binarized and decoded
        // by ZXing; decode throws when no code is found, failing the test.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.generated_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Each tap drains the main looper so posted navigation and dialogs finish before the next
        // assertion.
        idle();
    }

    private String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private NavController navController(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    private int destination(MainActivity activity) {
        return navController(activity).getCurrentDestination().getId();
    }

    private Fragment current(MainActivity activity) {
        // The shown fragment is the primary navigation fragment of the nav host's child manager,
        // not of the activity's own manager.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Each round drains results posted back to the main looper, then sleeps 20 ms to let
            // the other threads progress.
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Interruption is rethrown unchecked so the helper needs no throws clause.
                throw new RuntimeException(e);
            }
        }
    }
}
