/*
 * Wraps the recycler_apps_layout layout: a NeumorphCardView root with a checkbox, an icon, name
 * and size text views and a Guideline. Each inflate overload builds the tree and passes it to
 * bind. bind looks up all five children in a fixed order and either returns a binding holding
 * every one of them or throws a NullPointerException naming the first absent id.
 */
package renbezo.phoneclone.cloningdata.switcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import soup.neumorphism.NeumorphCardView;

import renbezo.phoneclone.cloningdata.switcher.R;

public final class RecyclerAppsLayoutBinding implements ViewBinding {
  @NonNull
  private final NeumorphCardView rootView;

  @NonNull
  public final CheckBox appsCheckbox;

  /**
   * This is held even though a Guideline only positions other views, and its absence still makes
   * bind fail.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView imageviewAppIcon;

  @NonNull
  public final TextView textviewAppName;

  @NonNull
  public final TextView textviewAppSize;

  private RecyclerAppsLayoutBinding(@NonNull NeumorphCardView rootView,
      @NonNull CheckBox appsCheckbox, @NonNull Guideline guideline6,
      @NonNull ImageView imageviewAppIcon, @NonNull TextView textviewAppName,
      @NonNull TextView textviewAppSize) {
    this.rootView = rootView;
    this.appsCheckbox = appsCheckbox;
    this.guideline6 = guideline6;
    this.imageviewAppIcon = imageviewAppIcon;
    this.textviewAppName = textviewAppName;
    this.textviewAppSize = textviewAppSize;
  }

  @Override
  @NonNull
  public NeumorphCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerAppsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the returned root is unattached and gets no layout params from a
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerAppsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built against it. Inflating with attach true
    // would return the parent instead of the layout root that bind needs, so addView below does
    // the attaching, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_apps_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerAppsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Success returns inside the block, so falling out of it means a lookup returned null and id
    // holds that lookup's id. With apps_checkbox present and guideline6 missing, the message names
    // guideline6 even if later children are missing too.
    missingId: {
      id = R.id.apps_checkbox;
      CheckBox appsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (appsCheckbox == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.imageview_app_icon;
      ImageView imageviewAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAppIcon == null) {
        break missingId;
      }

      id = R.id.textview_app_name;
      TextView textviewAppName = ViewBindings.findChildViewById(rootView, id);
      if (textviewAppName == null) {
        break missingId;
      }

      id = R.id.textview_app_size;
      TextView textviewAppSize = ViewBindings.findChildViewById(rootView, id);
      if (textviewAppSize == null) {
        break missingId;
      }

      return new RecyclerAppsLayoutBinding((NeumorphCardView) rootView, appsCheckbox, guideline6,
          imageviewAppIcon, textviewAppName, textviewAppSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
