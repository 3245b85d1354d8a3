package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models;

import android.graphics.drawable.Drawable;

/**
 * One file that can be picked for sending: name, path, byte size, category tag (a Consts value)
 * and an optional icon. Every file starts selected. Name and type go on the wire with writeUTF,
 * so their getters give "" instead of null.
 */
public class FileToBeSent {
    String name;
    String path;
    long size;
    String type;
    Drawable icon;
    boolean isSelected = true;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
