/*
 * Holds a picture's title, last-modified date and file path through setters only, so nothing here
 * reads them back.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models;

import java.util.Date;

public class Image {
    String title;
    Date lastModified;
    String path;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
