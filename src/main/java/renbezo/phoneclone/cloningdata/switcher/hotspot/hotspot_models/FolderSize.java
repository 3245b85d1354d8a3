/*
 * Pairs a byte count with a ready flag. The flag starts false, and the constructor leaves it so
 * until setReady is called.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models;

public class FolderSize {

    public long folderSize = 0;
    public boolean isReady = false;

    public FolderSize(long folderSize) {
        this.folderSize = folderSize;
    }

    public long getFolderSize() {
        return folderSize;
    }

    public void setFolderSize(long folderSize) {
        this.folderSize = folderSize;
    }

    public boolean isReady() {
        return isReady;
    }

    public void setReady(boolean ready) {
        isReady = ready;
    }
}
