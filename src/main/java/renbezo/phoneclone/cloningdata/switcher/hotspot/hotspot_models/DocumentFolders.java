/*
 * Holds the display values for one document folder: icon, name, total items, selected items and
 * selected size. All of them come from the constructor or setters. Nothing is derived from files,
 * so callers must keep the counts current themselves.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models;

import android.graphics.drawable.Drawable;

public class DocumentFolders {
    Drawable folder_icon;
    String folder_name;
    int total_items = 0;
    int selected_items = 0;
    long selected_items_size = 0;

    public DocumentFolders(String directory_name, Drawable folder_icon, int total_items, int selected_items, long selected_items_size) {
        this.folder_icon = folder_icon;
        this.folder_name = directory_name;
        this.total_items = total_items;
        this.selected_items = selected_items;
        this.selected_items_size = selected_items_size;
    }

    public Drawable getFolder_icon() {
        return folder_icon;
    }

    public void setFolder_icon(Drawable folder_icon) {
        this.folder_icon = folder_icon;
    }

    public String getFolder_name() {
        return folder_name;
    }

    public void setFolder_name(String folder_name) {
        this.folder_name = folder_name;
    }

    public int getTotal_items() {
        return total_items;
    }

    public void setTotal_items(int total_items) {
        this.total_items = total_items;
    }

    public int getSelected_items() {
        return selected_items;
    }

    public void setSelected_items(int selected_items) {
        this.selected_items = selected_items;
    }

    public long getSelected_items_size() {
        return selected_items_size;
    }

    /**
     * Takes an int, so this setter can only store sizes in int range. The constructor accepts a
     * full long.
     */
    public void setSelected_items_size(int selected_items_size) {
        this.selected_items_size = selected_items_size;
    }
}
