/*
 * Each test runs setUp, which wipes target/h2-storage, writes seeded files of repeatable random
 * bytes, registers this class as the provider for the media, contacts and calendar authorities,
 * and installs the demo package. tearDown destroys every screen started through start and closes
 * the MessageSender channel. query answers by URI path alone: events, phones and contacts get
 * fixed rows, and any other path gets a media list. TwoPhoneStorage picks the storage root for
 * each caller by scanning the stack. waitFor polls a condition for up to 20 seconds while running
 * the main looper.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import renbezo.phoneclone.cloningdata.switcher.hotspot.GenCommunication.MessageSender;
import renbezo.phoneclone.cloningdata.switcher.hotspot.datatransfer.FileReceiver;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.Installation;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.RecieverActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.Consts;
import renbezo.phoneclone.cloningdata.switcher.hotspot.testfile.TestFileReceiver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the host of both phones, which Robolectric lacks: each phone's shared storage (the
 * receiving phone's classes see their own), the sending one holding two videos, a song, two
 * pictures and two documents; this provider answering for MediaStore, Contacts (two contacts) and
 * Calendar (one event); an installed app whose APK is a file. Also starts the screens and waits
 * on them.
 */
public class TransferHost extends ContentProvider {
    public static final int KB = 1024;
    /**
     * Both roots sit under target/h2-storage, which setUp deletes as a whole, so each test starts
     * with empty storage.
     */
    static final File storage = new File("target/h2-storage/sending").getAbsoluteFile();
    static final File receiving = new File("target/h2-storage/receiving").getAbsoluteFile();
    /**
     * The seeded files per category, which query reads when it builds media rows. Tests may add to
     * them before screens start.
     */
    static List<File> videos, songs, pictures, docs;
    static File apk;
    /**
     * Controllers started through start, to be destroyed in tearDown. Screens built directly with
     * Robolectric are not in this list, and their tests destroy them.
     */
    static List<ActivityController<?>> screens = new ArrayList<>();

    /** Sets the host up before each test, and takes its screens and channel down after it. */
    public static TestRule rule() {
        return new ExternalResource() {
            @Override
            protected void before() throws Exception {
                setUp();
            }

            @Override
            protected void after() {
                tearDown();
            }
        };
    }

    static void setUp() throws Exception {
        // Deletes both roots through their shared parent, then recreates the receiving one. The
        // sending one is recreated as files() writes into it.
        delete(storage.getParentFile());
        receiving.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        // FileProvider keeps the roots it first saw, maybe in an earlier test with another storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Sizes in KB: 10 per video, 30 per song, 20 per picture, 40 per document, and 50 for the
        // APK.
        videos = files("Movies", 10, "trip.mp4", "party.mp4");
        songs = files("Music", 30, "song.mp3");
        pictures = files("DCIM", 20, "cat.jpg", "dog.png");
        docs = files("Documents", 40, "report.pdf", "notes.txt");
        // "../h2-apps" puts the APK beside the sending storage, not inside it, so it is not among
        // the sender's files. It is still under the parent that setUp deletes.
        apk = files("../h2-apps", 50, "demo.apk").get(0);
        for (String authority : new String[]{"media", "com.android.contacts", "com.android.calendar"}) {
            // One provider instance per authority; all three share the same query below.
            Robolectric.setupContentProvider(TransferHost.class, authority);
        }
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.demo";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.nonLocalizedLabel = "Demo";
        // Both sourceDir and publicSourceDir point at the seeded APK file.
        app.applicationInfo.sourceDir = app.applicationInfo.publicSourceDir = apk.getPath();
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).installPackage(app);
    }

    /** The two phones' storages: the receiving phone's classes get theirs, everything else the sender's. */
    @Implements(Environment.class)
    public static class TwoPhoneStorage extends ShadowEnvironment {
        static final List<String> RECEIVING = Arrays.asList(FileReceiver.class.getName(),
                TestFileReceiver.class.getName(), Installation.class.getName());

        @Implementation
        protected static File getExternalStorageDirectory() {
            // Walks the current call stack. If any frame's class name starts with a receiving
            // class name, which also matches its nested and anonymous classes because their names
            // only add "$" parts, the receiving root is returned; otherwise the sending one is.
            for (StackTraceElement frame : new Throwable().getStackTrace()) {
                for (String receivingClass : RECEIVING) {
                    if (frame.getClassName().startsWith(receivingClass)) {
                        return receiving;
                    }
                }
            }
            return storage;
        }
    }

    /** Files of kb kilobytes each, of distinct content, in a folder of the storage. */
    static List<File> files(String folder, int kb, String... names) throws IOException {
        List<File> files = new ArrayList<>();
        for (String name : names) {
            File file = new File(storage, folder + "/" + name);
            file.getParentFile().mkdirs();
            // For example, kb 10 gives 10240 bytes.
            byte[] bytes = new byte[kb * KB];
            // Seeding Random with the name's hash makes the bytes the same on every run, and
            // different for names whose hashes differ, so same-sized files do not match.
            new Random(name.hashCode()).nextBytes(bytes);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            files.add(file);
        }
        return files;
    }

    static void delete(File file) {
        // Children are deleted first because File.delete fails on a folder that is not empty.
        // listFiles returns null for a missing path or a plain file, so those are deleted
        // directly.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Starts a screen; tearDown destroys it. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start, postCreate, resume and visible before it
        // is returned.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The receiving phone's screen, told the sender's address as the pairing would. */
    public static RecieverActivity startReceiver() {
        return start(RecieverActivity.class, receiverIntent());
    }

    public static Intent receiverIntent() {
        // The loopback address, because sender and receiver share this process.
        return new Intent().putExtra(Consts.IP, "127.0.0.1");
    }

    static void tearDown() {
        // Screens are torn down in the order they were started. The list is then cleared and the
        // channel closed, so the next getInstance makes a new MessageSender.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        MessageSender.getInstance().close();
    }

    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // Fails with "waiting for" plus what once 20 seconds pass. Between polls it runs 20 ms of
        // main-looper time and sleeps 5 ms so that other threads can progress.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("waiting for " + what, System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only the URI path is examined, never the projection, selection or sort order, so every
        // query for one kind gets the same rows.
        String path = uri.getPath();
        if (path.contains("events")) {
            MatrixCursor events = new MatrixCursor(new String[]{"calendar_id", "title", "description", "dtstart", "dtend", "eventLocation"});
            // dtend is 3600000 ms after dtstart, and both are given as strings.
            events.addRow(new Object[]{1, "Dentist", "Check-up", "1700000000000", "1700003600000", "Town"});
            return events;
        }
        if (path.contains("phones")) {
            MatrixCursor phones = new MatrixCursor(new String[]{Phone.NUMBER, Phone.TYPE});
            // The phones query ignores which contact it is asked about, so every contact gets this
            // one mobile number.
            phones.addRow(new Object[]{"5550100", Phone.TYPE_MOBILE});
            return phones;
        }
        if (path.contains("contacts")) {
            MatrixCursor contacts = new MatrixCursor(new String[]{"_id", "display_name"});
            contacts.addRow(new Object[]{"1", "Ann"});
            contacts.addRow(new Object[]{"2", "Bob"});
            return contacts;
        }
        MatrixCursor media = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE});
        // Paths containing video get the videos, audio gets the songs, and any other path gets the
        // pictures; the documents are never returned here.
        for (File file : path.contains("video") ? videos : path.contains("audio") ? songs : pictures) {
            media.addRow(new Object[]{file.getPath(), file.getName()});
        }
        return media;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Writes change nothing: insert returns null, and delete and update report 0 rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
