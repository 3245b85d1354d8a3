package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models;

import android.graphics.drawable.Drawable;

/**
 * One row of the category list. The name is matched by exact string against the Consts tags.
 */
public class MainCategory {
    String categoryName;
    Drawable categoryIcon;

    public MainCategory(String categoryName, Drawable categoryIcon) {
        this.categoryName = categoryName;
        this.categoryIcon = categoryIcon;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Drawable getCategoryIcon() {
        return categoryIcon;
    }
}
