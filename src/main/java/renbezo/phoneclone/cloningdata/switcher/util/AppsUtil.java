/*
 * Lists user-installed packages from PackageManager as AppINFOModel entries with label, package
 * name, APK path and APK size.
 */
package renbezo.phoneclone.cloningdata.switcher.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import renbezo.phoneclone.cloningdata.switcher.model.AppINFOModel;

public class AppsUtil {

    /**
     * Installed apps without FLAG_SYSTEM, as in HelperClass.getInstalledApps. The size is the APK's
     * length in bytes as text, e.g. "5242880".
     */
    public ArrayList<AppINFOModel> getAllApps(Context context) {
        ArrayList<AppINFOModel> apps = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packList = pm.getInstalledPackages(0);

        for (PackageInfo packInfo : packList) {
            // Bitwise test: any package whose flags include FLAG_SYSTEM is skipped, including
            // updated system apps.
            if ((packInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                // publicSourceDir is the base APK; split APKs of the package are not counted.
                String appPath = new File(packInfo.applicationInfo.publicSourceDir).getAbsolutePath();
                apps.add(new AppINFOModel(packInfo.applicationInfo.loadLabel(pm).toString(),
                        packInfo.applicationInfo.packageName,
                        appPath,
                        String.valueOf(new File(appPath).length())));
            }
        }
        return apps;
    }
}
