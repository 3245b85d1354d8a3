/*
 * Builds a fake device for Robolectric tests of the Wi-Fi flow. setUp writes small files under a
 * given storage folder and records the photo, song and video files in the shared media map. It
 * installs one non-system package whose APK is a file there, and registers MediaProvider under the
 * media authority so MediaStore queries read that map. Tests call setUp first, may set gate to
 * hold queries, and may change the Wi-Fi address later through setWifiAddress.
 */
package renbezo.phoneclone.cloningdata.switcher.fragments;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.webkit.MimeTypeMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the phone around the Wi-Fi flow: shared storage with a few photos, a song, a video, a
 * document and an app, the media database that lists them, the Wi-Fi address and the MIME table.
 */
public class WifiHost {

    /** Media files by table ("images", "audio", "video"), as MediaStore would list them. */
    static Map<String, List<File>> media = new HashMap<>();

    /** While set, a media query waits for it: a test can leave a list loading while the screen pauses. */
    static CountDownLatch gate;

    static List<File> setUp(File storage) throws IOException {
        ShadowEnvironment.addExternalDir(storage.getPath());
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        // The static map and gate outlive a test, so each setUp resets them before refilling.
        media.clear();
        gate = null;
        media.put("images", files(storage, "DCIM", 20000, "p1.jpg", "p2.jpg", "p3.jpg"));
        media.put("audio", files(storage, "Music", 300, "s1.mp3"));
        media.put("video", files(storage, "Movies", 300, "v1.mp4"));
        // The document is not in the media map; it is found only by a file scan of storage.
        files(storage, "Documents", 300, "d1.pdf");
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.notes";
        // A new ApplicationInfo has flags 0, so FLAG_SYSTEM is clear and AppsUtil.getAllApps lists
        // this app with size "300".
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.publicSourceDir = files(storage, "app", 300, "base.apk").get(0).getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        // Loopback keeps connections to this address inside the test machine.
        setWifiAddress("127.0.0.1");
        return media.get("images");
    }

    static void setWifiAddress(String ip) throws IOException {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName(ip));
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setConnectionInfo(info);
    }

    private static List<File> files(File storage, String folder, int size, String... names) throws IOException {
        List<File> files = new ArrayList<>();
        File dir = new File(storage, folder);
        dir.mkdirs();
        // Seeded by the number of names, so contents repeat from run to run; e.g. the three photos
        // draw from one Random(3) in order, each getting different bytes.
        Random random = new Random(names.length);
        for (String name : names) {
            byte[] bytes = new byte[size];
            random.nextBytes(bytes);
            File file = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            files.add(file);
        }
        return files;
    }

    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // content://media/external/<table>/media
            try {
                if (gate != null) {
                    // Blocks the query thread until the test counts the latch down; an interrupt
                    // ends the wait and the query goes on with the flag restored.
                    gate.await();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "title"});
            for (File file : media.get(uri.getPathSegments().get(1))) {
                // Only _data and title are returned, whatever the projection, and unsorted; the
                // title drops everything from the first dot, e.g. p1.jpg gives p1.
                cursor.addRow(new Object[]{file.getAbsolutePath(), file.getName().replaceAll("\\..*", "")});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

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
}
