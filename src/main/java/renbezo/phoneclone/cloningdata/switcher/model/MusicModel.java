package renbezo.phoneclone.cloningdata.switcher.model;

/**
 * A track for the Wi-Fi flow: MediaStore title, file path and size in bytes as text, plus the
 * selection flags.
 */
public class MusicModel {
    String title;
    String path;
    String size;
    boolean isSelected;
    boolean isSelectedAll;

    public MusicModel(String title, String path, String size) {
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
