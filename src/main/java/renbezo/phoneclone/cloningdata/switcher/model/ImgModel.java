package renbezo.phoneclone.cloningdata.switcher.model;

/**
 * An image for the Wi-Fi flow: MediaStore title and file path, plus the selection flags.
 */
public class ImgModel {
    String title;
    String path;
    boolean isSelected;
    boolean isSelectedAll;

    public ImgModel(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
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
