package renbezo.phoneclone.cloningdata.switcher.model;

/**
 * An installed app for the Wi-Fi flow: label, package name, APK path and APK size in bytes as
 * text, plus the two selection flags the adapter keeps.
 */
public class AppINFOModel {
    String appname;
    String pname;
    String installedApkFilePaths;
    String size;
    boolean isSelected;
    boolean isSelectedAll;

    public AppINFOModel(String appname, String pname, String installedApkFilePaths, String size) {
        this.appname = appname;
        this.pname = pname;
        this.installedApkFilePaths = installedApkFilePaths;
        this.size = size;
    }

    public String getAppname() {
        return appname;
    }

    public String getPname() {
        return pname;
    }

    public String getInstalledApkFilePaths() {
        return installedApkFilePaths;
    }

    public String getSize() {
        return size;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelectedAll() {
        return isSelectedAll;
    }

    public void setSelectedAll(boolean selectedAll) {
        isSelectedAll = selectedAll;
    }
}
