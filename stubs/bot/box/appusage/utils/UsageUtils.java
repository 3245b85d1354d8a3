/*
 * Stand-in for bot.box.appusage.utils.UsageUtils, from an app-usage library that no registry here
 * serves. Written from its only caller, AppsSelectionAdapter, which calls
 * UsageUtils.parsePackageIcon(packageName, R.drawable.ic_apps) statically with no Context and hands
 * the Drawable to Glide. Since no caller passes or sets a Context, the application is looked up
 * from the running process.
 */
package bot.box.appusage.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class UsageUtils {

    /**
     * The icon of the installed package, or the drawable defaultDrawableRes when no package of
     * that name is installed.
     */
    public static Drawable parsePackageIcon(String packageName, int defaultDrawableRes) {
        Context context = getApplication();
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return context.getDrawable(defaultDrawableRes);
        }
    }

    static Context getApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("No application context", e);
        }
    }
}
