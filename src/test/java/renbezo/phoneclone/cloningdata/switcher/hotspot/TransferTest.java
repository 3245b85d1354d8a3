/*
 * Runs the hotspot transfer screens under Robolectric in one JVM, with the sending and receiving
 * sides talking over sockets on 127.0.0.1. It checks both a full transfer and the ways one can
 * break off. The tests drive activities through TransferHost's static helpers (start,
 * startReceiver, waitFor, shown, text) and its prepared files, then compare the receiving folders
 * byte for byte with the originals. Hand-written server sockets play a sending phone that vanishes
 * at chosen points. Ports 3078, 3030 and 6584 must be free again before the next step, so the
 * tests wait for progress threads to end or for a port to bind again.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.hotspot.GenCommunication.MessageSender;
import renbezo.phoneclone.cloningdata.switcher.hotspot.datatransfer.FileReceiver;
import renbezo.phoneclone.cloningdata.switcher.hotspot.datatransfer.FileSender;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.HotspotMainActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.Installation;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.ReceivingFinished;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.RecieverActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SenderActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.Consts;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.HelperClass;
import renbezo.phoneclone.cloningdata.switcher.hotspot.testfile.TestFileReceiver;
import renbezo.phoneclone.cloningdata.switcher.hotspot.testfile.TestFileSender;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renbezo.phoneclone.cloningdata.switcher.hotspot.TransferHost.*;

/**
 * Proceed sends the selection from SenderActivity to RecieverActivity over
 * 127.0.0.1, the receiver finishes, and the received APKs go to the package installer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TransferHost.TwoPhoneStorage.class)
public class TransferTest {
    /** Done icons of the seven categories sent, on both screens. */
    static final int[] DONE = {R.id.send_anim_contact_img, R.id.send_anim_calendar_img, R.id.send_anim_video_img,
            R.id.send_anim_music_img, R.id.send_anim_photos_img, R.id.send_anim_docx_img, R.id.send_anim_apps_img};

    /**
     * JUnit runs each test inside this rule from TransferHost, the same class whose static members
     * (receiving, videos, apk, KB and the start and wait helpers) are imported above.
     */
    @Rule
    public TestRule host = TransferHost.rule();

    @Test
    public void proceedSendsTheSelectionAndBothScreensFinish() throws Exception {
        // The receiver and the selection screen run at the same time, and proceed is clicked only
        // after all seven category cards show on the receiver.
        RecieverActivity receiver = startReceiver();
        SelectionActivity selection = start(SelectionActivity.class, null);
        waitForEveryCategory(receiver);
        selection.findViewById(R.id.proceed_button).performClick();
        // Runs the main looper's tasks due within the next 4 seconds, so work that proceed posts
        // with a delay has run before the started activity is read.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // Robolectric records started activities without launching them, so the recorded intent is
        // taken here and used to start the sender by hand.
        Intent next = shadowOf(selection).getNextStartedActivity();
        assertEquals(SenderActivity.class.getName(), next.getComponent().getClassName());
        SenderActivity sender = start(SenderActivity.class, next);

        // peek leaves the intent queued, so the wait does not consume it and the next line can
        // still take it.
        waitFor("the finish screen", () -> shadowOf(receiver).peekNextStartedActivity() != null);
        Intent finished = shadowOf(receiver).getNextStartedActivity();
        assertEquals(ReceivingFinished.class.getName(), finished.getComponent().getClassName());
        // The default 0 would mean the extra is missing; the receiver must report 2 apps.
        assertEquals(2, finished.getIntExtra("numApps", 0));
        waitFor("the sender at 100%", () -> text(sender, R.id.percent_sending).equals("100%"));
        assertEquals("100%", text(receiver, R.id.percent));
        // Each of the seven done icons in DONE must be shown on both screens.
        for (int done : DONE) {
            assertTrue(shown(sender, done) && shown(receiver, done));
        }
        NotificationManager notifications = (NotificationManager) receiver.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the first notification the shadow recorded is checked, and its text carries the
        // final percentage.
        Notification last = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Receiving Complete(100%)", shadowOf(last).getContentText());

        // Contacts and calendar arrive as CSV files under MyCloneCSVs. Videos, songs, pictures and
        // documents land flat in MyCloneSD under their own names, and the APK goes to MyCloneApps.
        File csvs = new File(receiving, "MyCloneCSVs");
        assertSame(new File(HelperClass.csvpath, "my_test_contact.csv"), new File(csvs, "my_test_contact.csv"));
        assertSame(new File(HelperClass.csvpath, "my_test_calendar.csv"), new File(csvs, "my_test_calendar.csv"));
        // Only the first two videos, the first song and the first two pictures are compared.
        for (File media : new File[]{videos.get(0), videos.get(1), songs.get(0), pictures.get(0), pictures.get(1)}) {
            assertSame(media, new File(receiving, "MyCloneSD/" + media.getName()));
        }
        for (File doc : docs) {
            assertSame(doc, new File(receiving, "MyCloneSD/" + doc.getName()));
        }
        assertSame(apk, new File(receiving, "MyCloneApps/Demo.apk"));
    }

    /** The received copy holds the original's bytes, and the original is still whole. */
    static void assertSame(File original, File received) throws Exception {
        byte[] bytes = Files.readAllBytes(original.toPath());
        // Guards the comparison itself: an empty original would trivially equal an empty copy.
        // Every non-CSV fixture must also be a whole multiple of KB, so 10 * KB passes and 10 * KB
        // + 1 fails.
        assertTrue(original.getName(), bytes.length > 0 && (original.getName().endsWith(".csv") || bytes.length % KB == 0));
        assertArrayEquals(original.getName(), bytes, Files.readAllBytes(received.toPath()));
    }

    static void waitForEveryCategory(RecieverActivity receiver) throws InterruptedException {
        waitFor("every category on the receiver", () -> shown(receiver, R.id.cv_contacts) && shown(receiver, R.id.cv_calendar)
                && shown(receiver, R.id.cv_videos) && shown(receiver, R.id.cv_musics) && shown(receiver, R.id.cv_photos)
                && shown(receiver, R.id.cv_documents) && shown(receiver, R.id.cv_application));
    }

    @Test
    public void aSenderGoneMidTransferBringsUpTheReconnectDialog() throws Exception {
        RecieverActivity receiver = startReceiver();
        // Any transfer-rate callback from the MessageSender singleton counts as the receiver being
        // on the channel, and the test waits for one before announcing a transfer.
        AtomicBoolean rated = new AtomicBoolean();
        MessageSender.getInstance().addTranferRateListener(rate -> rated.set(true));
        waitFor("the receiver on the channel", rated::get);
        // The sending phone announces one video and is gone before sending it.
        ServerSocket gone = goneSender(0);
        try {
            MessageSender.getInstance().sendStartTransfer();
            waitFor("the reconnect dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null);
        } finally {
            // Closing in finally releases port 3078 even when the wait fails, so later tests can
            // bind it again.
            gone.close();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(R.id.message)).getText().toString();
        // The message may carry a prefix; only its end must be the connection_abort string.
        assertTrue(message, message.endsWith(receiver.getString(R.string.connection_abort)));
        // Ok leads back to HotspotMainActivity and finishes the receiver.
        dialog.findViewById(R.id.ok).performClick();
        assertEquals(HotspotMainActivity.class.getName(), shadowOf(receiver).getNextStartedActivity().getComponent().getClassName());
        assertTrue(receiver.isFinishing());
    }

    @Test
    public void receivedAppsGoToThePackageInstaller() throws Exception {
        File received = new File(receiving, "MyCloneApps/Demo.apk");
        received.getParentFile().mkdirs();
        // Without a REPLACE option, Files.copy throws if the target already exists, so receiving
        // must not hold this APK yet.
        Files.copy(apk.toPath(), received.toPath());
        // The archive's own icon, as the package manager reads it from the file.
        PackageInfo archive = new PackageInfo();
        archive.packageName = "com.example.demo";
        archive.applicationInfo = new ApplicationInfo();
        archive.applicationInfo.packageName = archive.packageName;
        // The shadow package manager answers getPackageArchiveInfo for exactly this path, and
        // registers a plain red icon for the package that the row can be checked against.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(received.getPath(), archive);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setUnbadgedApplicationIcon(archive.packageName, new ColorDrawable(Color.RED));
        // ReceivingFinished is started directly with the numApps extra that the receiver puts on
        // its intent.
        ReceivingFinished finished = start(ReceivingFinished.class, new Intent().putExtra("numApps", 1));
        assertTrue(shown(finished, R.id.install_app));
        finished.findViewById(R.id.install_app).performClick();
        Intent next = shadowOf(finished).getNextStartedActivity();
        assertEquals(Installation.class.getName(), next.getComponent().getClassName());

        Installation installation = start(Installation.class, next);
        RecyclerView apps = installation.findViewById(R.id.appList);
        // Exactly one row is expected for the one APK placed in MyCloneApps.
        assertEquals(1, apps.getAdapter().getItemCount());
        ImageView icon = apps.getChildAt(0).findViewById(R.id.app_icon);
        // This is waited for rather than asserted at once, so an icon set on the row after binding
        // still passes. Red matches only the drawable registered above.
        waitFor("the app's icon", () -> icon.getDrawable() instanceof ColorDrawable && ((ColorDrawable) icon.getDrawable()).getColor() == Color.RED);
        apps.getChildAt(0).findViewById(R.id.installation).performClick();
        Intent install = shadowOf(installation).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        // Masking with the flag checks only that read permission is granted, whatever other flags
        // are set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The installer reads it through the app's FileProvider, which maps it to the received APK.
        assertEquals("content://" + installation.getPackageName() + "/external/MyCloneApps/Demo.apk", install.getData().toString());

        // Done opens a confirmation dialog, and yes on it leads back to HotspotMainActivity.
        finished.findViewById(R.id.done).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Intent home = shadowOf(finished).getNextStartedActivity();
        assertEquals(HotspotMainActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void aSenderUnreachableOrGoneBeforeTheLengthsOrMidFileBringsUpTheReconnectDialog() throws Exception {
        RecieverActivity receiver = startReceiver();
        // A finished receive, here from no sender at all, gives way to the next one.
        FileReceiver first = FileReceiver.getInstance(receiver, "127.0.0.1", 3078);
        // Polls getInstance with the same host and port until it returns an object other than
        // first.
        waitFor("a new receiver", () -> FileReceiver.getInstance(receiver, "127.0.0.1", 3078) != first);
        // Nothing listens on 3078.
        assertReconnectShown(receiver);
        // With -1 the sender closes before the length; with 4 * KB it closes after 4 of the
        // announced 10 KB. Each try closes the listener before the next round binds 3078 again.
        for (int bytes : new int[]{-1, 4 * KB}) {
            try (ServerSocket gone = goneSender(bytes)) {
                assertReconnectShown(receiver);
            }
        }
        // The test ends only once no thread is inside a FileReceiver inner class, so no receiving
        // loop outlives it.
        waitForProgressThreadsToEnd(FileReceiver.class);
    }

    /** Waits until no thread runs the progress loop, an inner class, of the given sender or receiver. */
    static void waitForProgressThreadsToEnd(Class<?> transfer) throws InterruptedException {
        waitFor("the progress of " + transfer.getSimpleName() + " to stop", () -> {
            // Scans every live thread's stack. A frame whose class name starts with, for example,
            // FileReceiver$ belongs to an inner or anonymous class of it, and one such frame is
            // enough to keep waiting.
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                for (StackTraceElement frame : thread.getStackTrace()) {
                    if (frame.getClassName().startsWith(transfer.getName() + "$")) {
                        return false;
                    }
                }
            }
            return true;
        });
    }

    /** A sending phone that announces one 10 KB video and is gone before its length (bytes < 0), before its data (0) or after bytes of it. */
    static ServerSocket goneSender(int bytes) throws IOException {
        // Port 3078 is bound before the thread starts, so the receiver can connect as soon as this
        // returns. The caller owns the returned socket and must close it.
        ServerSocket control = new ServerSocket(3078);
        new Thread(() -> {
            try (Socket socket = control.accept()) {
                // Reads the one boolean the receiver sends before anything is announced.
                new DataInputStream(socket.getInputStream()).readBoolean();
                DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                // One file follows, given as three UTF strings: its name, its path on the sending
                // phone and its category.
                out.writeInt(1);
                out.writeUTF("trip.mp4");
                out.writeUTF(videos.get(0).getPath());
                out.writeUTF(Consts.videos);
                // With bytes -1 the sender stops here, so the receiver meets end of stream where
                // it expects the 10 KB long.
                if (bytes >= 0) {
                    out.writeLong(10 * KB);
                }
                if (bytes > 0) {
                    // Port 3030 is bound before true is written, so the receiver's data connection
                    // always finds a listener. With 4 * KB, that many zero bytes are written and
                    // the socket closes, leaving 6 KB of the 10 KB missing.
                    try (ServerSocket data = new ServerSocket(3030)) {
                        out.writeBoolean(true);
                        try (Socket file = data.accept()) {
                            file.getOutputStream().write(new byte[bytes]);
                        }
                    }
                }
            } catch (Exception e) {
                // A failure here is only printed; the test sees its effect through the receiver's
                // dialog.
                e.printStackTrace();
            }
        }).start();
        return control;
    }

    /** Starts the receiver's transfer and waits for a new reconnect dialog. */
    static void assertReconnectShown(RecieverActivity receiver) throws Exception {
        // Remembers the current dialog, so an older reconnect dialog cannot satisfy the wait.
        Dialog before = ShadowDialog.getLatestDialog();
        receiver.makeFileReciever();
        waitForReconnect(receiver, before);
    }

    static void waitForReconnect(RecieverActivity receiver, Dialog before) throws Exception {
        // Compares by identity with before, and a dialog without an ok view does not count as the
        // reconnect dialog.
        waitFor("the reconnect dialog", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null);
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
        assertTrue(message, message.endsWith(receiver.getString(R.string.connection_abort)));
    }

    @Test
    public void aFileGoneBeforeItIsSentStopsTheTransferAndTheSameSenderThenSendsEverything() throws Exception {
        RecieverActivity receiver = startReceiver();
        SelectionActivity selection = start(SelectionActivity.class, null);
        waitForEveryCategory(receiver);
        // The first video's bytes are kept so the file can be put back after deleting it stops the
        // transfer.
        byte[] trip = Files.readAllBytes(videos.get(0).toPath());
        assertTrue(videos.get(0).delete());
        Dialog before = ShadowDialog.getLatestDialog();
        selection.findViewById(R.id.proceed_button).performClick();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        SenderActivity sender = start(SenderActivity.class, shadowOf(selection).getNextStartedActivity());
        waitForReconnect(receiver, before);
        // The video's done icon must stay hidden on the sender.
        assertFalse(shown(sender, R.id.send_anim_video_img));
        // The retry below needs the sender's progress threads to be gone first.
        waitForProgressThreadsToEnd(FileSender.class);

        // The receiver tries again and the same sender, its port 3030 free, sends everything.
        Files.write(videos.get(0).toPath(), trip);
        // The receive is started again from the receiver, against the same SenderActivity.
        receiver.makeFileReciever();
        // Polls until every icon in DONE is shown on the sender.
        waitFor("every category sent", () -> {
            for (int done : DONE) {
                if (!shown(sender, done)) {
                    return false;
                }
            }
            return true;
        });
        waitFor("the app received", () -> shown(receiver, R.id.send_anim_apps_img));
        // The restored video and the APK must arrive whole on the second attempt.
        assertSame(videos.get(0), new File(receiving, "MyCloneSD/trip.mp4"));
        assertSame(apk, new File(receiving, "MyCloneApps/Demo.apk"));
    }

    @Test
    public void aRateProbeCutShortOrNotWritableIsNotTakenAsReceivedAndFreesItsPort() throws Exception {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        // The sending phone announces 10 KB and is gone after 4.
        try (ServerSocket cut = new ServerSocket(6584)) {
            new Thread(() -> {
                try (Socket socket = cut.accept()) {
                    DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                    // Name, path and category are all the same dummy string, followed by a 10 KB
                    // length with only 4 KB of data behind it.
                    out.writeUTF("test.tst");
                    out.writeUTF("test.tst");
                    out.writeUTF("test.tst");
                    out.writeLong(10 * KB);
                    out.write(new byte[4 * KB]);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }).start();
            // Receiving 4 of the announced 10 KB must leave isFileReceived false.
            assertFalse(new TestFileReceiver(null, local).isFileReceived);
        }
        // No source file on the sending phone; then no room for the copy on the receiving one.
        new File(receiving, "trip.mp4").mkdirs();
        // First a source that does not exist, then the real video, whose copy that directory
        // blocks.
        for (File source : new File[]{new File(storage, "missing.tst"), videos.get(0)}) {
            new TestFileSender(null, source);
            new TestFileReceiver(null, local);
            // Binds a listener on 6584 and closes it at once. Success means both ends have
            // released the port, so the next round or test can use it.
            waitFor("port 6584 free", () -> {
                try (ServerSocket free = new ServerSocket(6584)) {
                    return true;
                } catch (IOException e) {
                    return false;
                }
            });
        }
    }
}
