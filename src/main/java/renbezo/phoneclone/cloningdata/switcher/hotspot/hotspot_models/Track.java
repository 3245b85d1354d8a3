/*
 * Holds a track's title, date and file path through setters only, so nothing here reads them back.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models;

import java.util.Date;

public class Track {
    String title;
    Date date;
    String path;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
