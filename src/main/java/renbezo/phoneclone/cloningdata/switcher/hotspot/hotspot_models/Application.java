/*
 * Plain holder of one installed app's display name, package name, APK file path and icon, filled
 * by setters. The package name has a setter but no getter, so only the other three can be read
 * back.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models;

import android.graphics.drawable.Drawable;

/**
 * An app by label, package name, APK path and icon.
 */
public class Application {
    String appname;
    String pname;
    String path;
    Drawable icon;

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
