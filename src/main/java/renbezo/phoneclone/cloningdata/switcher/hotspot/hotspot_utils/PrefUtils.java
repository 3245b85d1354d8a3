package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;

/**
 * Where received files are stored. Read from the app's shared preferences; when nothing is saved,
 * the folders sit directly under external storage and files keep their original path.
 */
public class PrefUtils {
    SharedPreferences prefs;

    public PrefUtils(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public boolean getSaveToOriginalPath() {
        return prefs.getBoolean("saveToOriginalPath", true);
    }

    public String getMediaFolderPath() {
        return prefs.getString("mediaFolderPath", Environment.getExternalStorageDirectory() + File.separator + "MyCloneMedia");
    }

    public String getDocumentsFolderPath() {
        return prefs.getString("documentsFolderPath", Environment.getExternalStorageDirectory() + File.separator + "MyCloneDocuments");
    }

    public String getApplicationFolderPath() {
        return prefs.getString("applicationFolderPath", Environment.getExternalStorageDirectory() + File.separator + "MyCloneApps");
    }
}
