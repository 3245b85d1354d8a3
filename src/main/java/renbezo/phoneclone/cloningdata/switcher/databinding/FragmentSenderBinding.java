/*
 * Binds the fragment_sender layout: a back ImageView, six NeumorphCardView tiles for apps,
 * documents, folders, music, photos and videos, and a TextView, all under a ConstraintLayout root.
 * Either inflate overload builds the tree and calls bind, which verifies each child exists before
 * constructing the binding. A missing child ends bind with an exception naming its id, so the
 * fields of a binding that exists are never null.
 */
package renbezo.phoneclone.cloningdata.switcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import soup.neumorphism.NeumorphCardView;

import renbezo.phoneclone.cloningdata.switcher.R;

/**
 * Immutable after construction; the fragment reads the public final fields directly.
 */
public final class FragmentSenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final NeumorphCardView fragSenderApp;

  @NonNull
  public final NeumorphCardView fragSenderDocs;

  @NonNull
  public final NeumorphCardView fragSenderFolder;

  @NonNull
  public final NeumorphCardView fragSenderMusic;

  @NonNull
  public final NeumorphCardView fragSenderPhoto;

  @NonNull
  public final NeumorphCardView fragSenderVideo;

  @NonNull
  public final TextView textViewsender;

  /**
   * Private; only bind calls it, once all eight children have been found.
   */
  private FragmentSenderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull NeumorphCardView fragSenderApp, @NonNull NeumorphCardView fragSenderDocs,
      @NonNull NeumorphCardView fragSenderFolder, @NonNull NeumorphCardView fragSenderMusic,
      @NonNull NeumorphCardView fragSenderPhoto, @NonNull NeumorphCardView fragSenderVideo,
      @NonNull TextView textViewsender) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.fragSenderApp = fragSenderApp;
    this.fragSenderDocs = fragSenderDocs;
    this.fragSenderFolder = fragSenderFolder;
    this.fragSenderMusic = fragSenderMusic;
    this.fragSenderPhoto = fragSenderPhoto;
    this.fragSenderVideo = fragSenderVideo;
    this.textViewsender = textViewsender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is attached only by the
    // explicit addView below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the eight children in order and fails on the first one absent instead of returning a
   * partly filled binding.
   */
  @NonNull
  public static FragmentSenderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order decides the message: with back_btn and frag_sender_music both missing, only
      // back_btn is reported.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The six tile lookups share one type, so a tile with the wrong id, or one missing, is
      // caught here rather than being bound silently.
      id = R.id.frag_sender_app;
      NeumorphCardView fragSenderApp = ViewBindings.findChildViewById(rootView, id);
      if (fragSenderApp == null) {
        break missingId;
      }

      id = R.id.frag_sender_docs;
      NeumorphCardView fragSenderDocs = ViewBindings.findChildViewById(rootView, id);
      if (fragSenderDocs == null) {
        break missingId;
      }

      id = R.id.frag_sender_folder;
      NeumorphCardView fragSenderFolder = ViewBindings.findChildViewById(rootView, id);
      if (fragSenderFolder == null) {
        break missingId;
      }

      id = R.id.frag_sender_music;
      NeumorphCardView fragSenderMusic = ViewBindings.findChildViewById(rootView, id);
      if (fragSenderMusic == null) {
        break missingId;
      }

      id = R.id.frag_sender_photo;
      NeumorphCardView fragSenderPhoto = ViewBindings.findChildViewById(rootView, id);
      if (fragSenderPhoto == null) {
        break missingId;
      }

      id = R.id.frag_sender_video;
      NeumorphCardView fragSenderVideo = ViewBindings.findChildViewById(rootView, id);
      if (fragSenderVideo == null) {
        break missingId;
      }

      id = R.id.textViewsender;
      TextView textViewsender = ViewBindings.findChildViewById(rootView, id);
      if (textViewsender == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; a different root type
      // throws ClassCastException here.
      return new FragmentSenderBinding((ConstraintLayout) rootView, backBtn, fragSenderApp,
          fragSenderDocs, fragSenderFolder, fragSenderMusic, fragSenderPhoto, fragSenderVideo,
          textViewsender);
    }
    // The int left in id by the break is turned into its package:id/entry name so the message
    // shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
