package renbezo.phoneclone.cloningdata.switcher.model;

/**
 * A video for the Wi-Fi flow: MediaStore title, file path and size in bytes, plus the selection
 * flags.
 */
public class VideoModel {
    String title;
    String path;
    long size;
    boolean isSelected;
    boolean isSelectedAll;

    public VideoModel(String title, String path, long size) {
        this.title = title;
        this.path = path;
        this.size = size;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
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
