/*
 * Gives typed, non-null references to the views of the activity_sender layout, so callers reach
 * each view through a field instead of repeated id lookups. Data flows one way: inflate builds the
 * view tree from the layout resource and hands its root to bind. bind looks up every required
 * child by id and passes them all to the private constructor, which stores them in final fields.
 * bind either fills every field or throws, so no instance ever holds a missing view. getRoot
 * returns the top LinearLayout that the caller places in its own view hierarchy.
 */
package renbezo.phoneclone.cloningdata.switcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import soup.neumorphism.NeumorphCardView;

import renbezo.phoneclone.cloningdata.switcher.R;

/**
 * Implements ViewBinding, whose only required method is getRoot. No field is reassigned after
 * construction, so one instance stays tied to the one tree it was built from.
 */
public final class ActivitySenderBinding implements ViewBinding {
  /**
   * The top view of the tree. bind casts the view it receives to LinearLayout and stores it here,
   * so this is the very view passed to bind, not the result of a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so if the layout lacks it, the error names this id before any other.
   */
  @NonNull
  public final ProgressBar allFileProg;

  @NonNull
  public final TextView curFileN;

  /**
   * The nine cv fields come in two types: seven are NeumorphCardView, while cvCallLogs and
   * cvMessages are plain CardView. Code that handles all nine cards alike can rely only on what
   * both types share, such as View.
   */
  @NonNull
  public final NeumorphCardView cvApplication;

  @NonNull
  public final NeumorphCardView cvCalendar;

  @NonNull
  public final CardView cvCallLogs;

  @NonNull
  public final NeumorphCardView cvContacts;

  @NonNull
  public final NeumorphCardView cvDocuments;

  @NonNull
  public final CardView cvMessages;

  @NonNull
  public final NeumorphCardView cvMusics;

  @NonNull
  public final NeumorphCardView cvPhotos;

  @NonNull
  public final NeumorphCardView cvVideos;

  /**
   * The listIcon, listName and listNb groups each hold one view per category: apps, cal, call,
   * contact, doc, msgs, music, pic and videos. Each group keeps that same order in the fields, the
   * constructor parameters and bind's lookups.
   */
  @NonNull
  public final ImageView listIconApps;

  @NonNull
  public final ImageView listIconCal;

  @NonNull
  public final ImageView listIconCall;

  @NonNull
  public final ImageView listIconContact;

  @NonNull
  public final ImageView listIconDoc;

  @NonNull
  public final ImageView listIconMsgs;

  @NonNull
  public final ImageView listIconMusic;

  @NonNull
  public final ImageView listIconPic;

  @NonNull
  public final ImageView listIconVideos;

  @NonNull
  public final TextView listNameApps;

  @NonNull
  public final TextView listNameCal;

  @NonNull
  public final TextView listNameCall;

  @NonNull
  public final TextView listNameContact;

  @NonNull
  public final TextView listNameDoc;

  @NonNull
  public final TextView listNameMsgs;

  @NonNull
  public final TextView listNameMusic;

  @NonNull
  public final TextView listNamePic;

  @NonNull
  public final TextView listNameVideos;

  /**
   * Like the listName group, the listNb views are TextViews. The binding sets no text on them, so
   * they show what the layout gives them until other code changes it.
   */
  @NonNull
  public final TextView listNbApps;

  @NonNull
  public final TextView listNbCal;

  @NonNull
  public final TextView listNbCall;

  @NonNull
  public final TextView listNbContact;

  @NonNull
  public final TextView listNbDoc;

  @NonNull
  public final TextView listNbMsgs;

  @NonNull
  public final TextView listNbMusic;

  @NonNull
  public final TextView listNbPic;

  @NonNull
  public final TextView listNbVideos;

  /**
   * Held as NestedScrollView, so its scroll methods are available without a cast.
   */
  @NonNull
  public final NestedScrollView nestedScrol;

  /**
   * percentSending, like totalSelectedItemSize and totalSending, is a TextView that the binding
   * only holds and never writes to.
   */
  @NonNull
  public final TextView percentSending;

  /**
   * The sendAnim fields come in pairs: each category's LottieAnimationView is followed by an
   * ImageView with the same name plus Img. There are nine pairs, in the category order apps,
   * calendar, call, contact, docx, msg, music, photos, video, which is kept in the constructor and
   * in bind.
   */
  @NonNull
  public final LottieAnimationView sendAnimApps;

  @NonNull
  public final ImageView sendAnimAppsImg;

  @NonNull
  public final LottieAnimationView sendAnimCalendar;

  @NonNull
  public final ImageView sendAnimCalendarImg;

  @NonNull
  public final LottieAnimationView sendAnimCall;

  @NonNull
  public final ImageView sendAnimCallImg;

  @NonNull
  public final LottieAnimationView sendAnimContact;

  @NonNull
  public final ImageView sendAnimContactImg;

  @NonNull
  public final LottieAnimationView sendAnimDocx;

  @NonNull
  public final ImageView sendAnimDocxImg;

  @NonNull
  public final LottieAnimationView sendAnimMsg;

  @NonNull
  public final ImageView sendAnimMsgImg;

  @NonNull
  public final LottieAnimationView sendAnimMusic;

  @NonNull
  public final ImageView sendAnimMusicImg;

  @NonNull
  public final LottieAnimationView sendAnimPhotos;

  @NonNull
  public final ImageView sendAnimPhotosImg;

  @NonNull
  public final LottieAnimationView sendAnimVideo;

  @NonNull
  public final ImageView sendAnimVideoImg;

  /**
   * totalSelectedItemSize and totalSending close the list. total_sending is the last id bind
   * checks, so its absence is reported only after every other view was found.
   */
  @NonNull
  public final TextView totalSelectedItemSize;

  @NonNull
  public final TextView totalSending;

  /**
   * Private, so bind is the only way to build an instance, which keeps the non-null promise of
   * every field. Parameters follow the field order by position, so passing two views of the same
   * type in swapped positions would still compile and silently bind them to the wrong fields.
   */
  private ActivitySenderBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar allFileProg,
      @NonNull TextView curFileN, @NonNull NeumorphCardView cvApplication,
      @NonNull NeumorphCardView cvCalendar, @NonNull CardView cvCallLogs,
      @NonNull NeumorphCardView cvContacts, @NonNull NeumorphCardView cvDocuments,
      @NonNull CardView cvMessages, @NonNull NeumorphCardView cvMusics,
      @NonNull NeumorphCardView cvPhotos, @NonNull NeumorphCardView cvVideos,
      @NonNull ImageView listIconApps, @NonNull ImageView listIconCal,
      @NonNull ImageView listIconCall, @NonNull ImageView listIconContact,
      @NonNull ImageView listIconDoc, @NonNull ImageView listIconMsgs,
      @NonNull ImageView listIconMusic, @NonNull ImageView listIconPic,
      @NonNull ImageView listIconVideos, @NonNull TextView listNameApps,
      @NonNull TextView listNameCal, @NonNull TextView listNameCall,
      @NonNull TextView listNameContact, @NonNull TextView listNameDoc,
      @NonNull TextView listNameMsgs, @NonNull TextView listNameMusic,
      @NonNull TextView listNamePic, @NonNull TextView listNameVideos, @NonNull TextView listNbApps,
      @NonNull TextView listNbCal, @NonNull TextView listNbCall, @NonNull TextView listNbContact,
      @NonNull TextView listNbDoc, @NonNull TextView listNbMsgs, @NonNull TextView listNbMusic,
      @NonNull TextView listNbPic, @NonNull TextView listNbVideos,
      @NonNull NestedScrollView nestedScrol, @NonNull TextView percentSending,
      @NonNull LottieAnimationView sendAnimApps, @NonNull ImageView sendAnimAppsImg,
      @NonNull LottieAnimationView sendAnimCalendar, @NonNull ImageView sendAnimCalendarImg,
      @NonNull LottieAnimationView sendAnimCall, @NonNull ImageView sendAnimCallImg,
      @NonNull LottieAnimationView sendAnimContact, @NonNull ImageView sendAnimContactImg,
      @NonNull LottieAnimationView sendAnimDocx, @NonNull ImageView sendAnimDocxImg,
      @NonNull LottieAnimationView sendAnimMsg, @NonNull ImageView sendAnimMsgImg,
      @NonNull LottieAnimationView sendAnimMusic, @NonNull ImageView sendAnimMusicImg,
      @NonNull LottieAnimationView sendAnimPhotos, @NonNull ImageView sendAnimPhotosImg,
      @NonNull LottieAnimationView sendAnimVideo, @NonNull ImageView sendAnimVideoImg,
      @NonNull TextView totalSelectedItemSize, @NonNull TextView totalSending) {
    // Plain assignments with no null checks; bind has already confirmed every argument is non-null
    // before calling.
    this.rootView = rootView;
    this.allFileProg = allFileProg;
    this.curFileN = curFileN;
    this.cvApplication = cvApplication;
    this.cvCalendar = cvCalendar;
    this.cvCallLogs = cvCallLogs;
    this.cvContacts = cvContacts;
    this.cvDocuments = cvDocuments;
    this.cvMessages = cvMessages;
    this.cvMusics = cvMusics;
    this.cvPhotos = cvPhotos;
    this.cvVideos = cvVideos;
    this.listIconApps = listIconApps;
    this.listIconCal = listIconCal;
    this.listIconCall = listIconCall;
    this.listIconContact = listIconContact;
    this.listIconDoc = listIconDoc;
    this.listIconMsgs = listIconMsgs;
    this.listIconMusic = listIconMusic;
    this.listIconPic = listIconPic;
    this.listIconVideos = listIconVideos;
    this.listNameApps = listNameApps;
    this.listNameCal = listNameCal;
    this.listNameCall = listNameCall;
    this.listNameContact = listNameContact;
    this.listNameDoc = listNameDoc;
    this.listNameMsgs = listNameMsgs;
    this.listNameMusic = listNameMusic;
    this.listNamePic = listNamePic;
    this.listNameVideos = listNameVideos;
    this.listNbApps = listNbApps;
    this.listNbCal = listNbCal;
    this.listNbCall = listNbCall;
    this.listNbContact = listNbContact;
    this.listNbDoc = listNbDoc;
    this.listNbMsgs = listNbMsgs;
    this.listNbMusic = listNbMusic;
    this.listNbPic = listNbPic;
    this.listNbVideos = listNbVideos;
    this.nestedScrol = nestedScrol;
    this.percentSending = percentSending;
    this.sendAnimApps = sendAnimApps;
    this.sendAnimAppsImg = sendAnimAppsImg;
    this.sendAnimCalendar = sendAnimCalendar;
    this.sendAnimCalendarImg = sendAnimCalendarImg;
    this.sendAnimCall = sendAnimCall;
    this.sendAnimCallImg = sendAnimCallImg;
    this.sendAnimContact = sendAnimContact;
    this.sendAnimContactImg = sendAnimContactImg;
    this.sendAnimDocx = sendAnimDocx;
    this.sendAnimDocxImg = sendAnimDocxImg;
    this.sendAnimMsg = sendAnimMsg;
    this.sendAnimMsgImg = sendAnimMsgImg;
    this.sendAnimMusic = sendAnimMusic;
    this.sendAnimMusicImg = sendAnimMusicImg;
    this.sendAnimPhotos = sendAnimPhotos;
    this.sendAnimPhotosImg = sendAnimPhotosImg;
    this.sendAnimVideo = sendAnimVideo;
    this.sendAnimVideoImg = sendAnimVideoImg;
    this.totalSelectedItemSize = totalSelectedItemSize;
    this.totalSending = totalSending;
  }

  /**
   * Returns the same LinearLayout on every call: either the tree inflate built or the view handed
   * to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The inflater has no parent to build layout params from, so
   * the root's layout_ attributes from the layout file are not turned into params, and the caller
   * must attach the returned root itself.
   */
  @NonNull
  public static ActivitySenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Full form. When parent is given, the inflater uses it to build the inflated root's layout
   * params, and attachToParent decides whether the root is also added to parent. If attachToParent
   * is true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static ActivitySenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the returned View is
    // the layout's own root rather than parent. bind needs that root, since it casts it to
    // LinearLayout and searches beneath it.
    View root = inflater.inflate(R.layout.activity_sender, parent, false);
    // Adding the root afterwards with addView reaches the same end state as letting the inflater
    // attach it, while keeping the root in hand. The new view goes after parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms end in bind, so a layout lacking any required id fails here with the
    // exception bind throws.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, whether by inflate or elsewhere, provided the view
   * passed in is a LinearLayout and contains every required id; otherwise it throws.
   */
  @NonNull
  public static ActivitySenderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so that
    // after a break it still names the view that was not found.
    int id;
    // Labeled block that serves as the single exit for every failed lookup. Each null result
    // breaks out, skipping the remaining lookups and the return, and falls through to the throw
    // below. The return inside the block is the only normal way out.
    missingId: {
      // Every step follows one pattern: store the id, look the view up, break if it is null.
      // Lookups run in field order, so when several views are absent only the first is named. For
      // example, if cur_file_n and cv_calendar are both missing, the message names only
      // cur_file_n.
      id = R.id.all_file_prog;
      // findChildViewById is generic, so the found view is cast to the declared type at this
      // assignment. A view of another type under this id raises ClassCastException rather than the
      // missing-view error.
      ProgressBar allFileProg = ViewBindings.findChildViewById(rootView, id);
      if (allFileProg == null) {
        break missingId;
      }

      id = R.id.cur_file_n;
      TextView curFileN = ViewBindings.findChildViewById(rootView, id);
      if (curFileN == null) {
        break missingId;
      }

      id = R.id.cv_application;
      NeumorphCardView cvApplication = ViewBindings.findChildViewById(rootView, id);
      if (cvApplication == null) {
        break missingId;
      }

      id = R.id.cv_calendar;
      NeumorphCardView cvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (cvCalendar == null) {
        break missingId;
      }

      // Looked up as a plain CardView, unlike the NeumorphCardView lookups around it, so the view
      // under cv_callLogs in the layout must be a CardView or a subclass of it.
      id = R.id.cv_callLogs;
      CardView cvCallLogs = ViewBindings.findChildViewById(rootView, id);
      if (cvCallLogs == null) {
        break missingId;
      }

      id = R.id.cv_contacts;
      NeumorphCardView cvContacts = ViewBindings.findChildViewById(rootView, id);
      if (cvContacts == null) {
        break missingId;
      }

      id = R.id.cv_documents;
      NeumorphCardView cvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (cvDocuments == null) {
        break missingId;
      }

      id = R.id.cv_messages;
      CardView cvMessages = ViewBindings.findChildViewById(rootView, id);
      if (cvMessages == null) {
        break missingId;
      }

      id = R.id.cv_musics;
      NeumorphCardView cvMusics = ViewBindings.findChildViewById(rootView, id);
      if (cvMusics == null) {
        break missingId;
      }

      id = R.id.cv_photos;
      NeumorphCardView cvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (cvPhotos == null) {
        break missingId;
      }

      id = R.id.cv_videos;
      NeumorphCardView cvVideos = ViewBindings.findChildViewById(rootView, id);
      if (cvVideos == null) {
        break missingId;
      }

      id = R.id.list_icon_apps;
      ImageView listIconApps = ViewBindings.findChildViewById(rootView, id);
      if (listIconApps == null) {
        break missingId;
      }

      id = R.id.list_icon_cal;
      ImageView listIconCal = ViewBindings.findChildViewById(rootView, id);
      if (listIconCal == null) {
        break missingId;
      }

      id = R.id.list_icon_call;
      ImageView listIconCall = ViewBindings.findChildViewById(rootView, id);
      if (listIconCall == null) {
        break missingId;
      }

      id = R.id.list_icon_contact;
      ImageView listIconContact = ViewBindings.findChildViewById(rootView, id);
      if (listIconContact == null) {
        break missingId;
      }

      id = R.id.list_icon_doc;
      ImageView listIconDoc = ViewBindings.findChildViewById(rootView, id);
      if (listIconDoc == null) {
        break missingId;
      }

      id = R.id.list_icon_msgs;
      ImageView listIconMsgs = ViewBindings.findChildViewById(rootView, id);
      if (listIconMsgs == null) {
        break missingId;
      }

      id = R.id.list_icon_music;
      ImageView listIconMusic = ViewBindings.findChildViewById(rootView, id);
      if (listIconMusic == null) {
        break missingId;
      }

      id = R.id.list_icon_pic;
      ImageView listIconPic = ViewBindings.findChildViewById(rootView, id);
      if (listIconPic == null) {
        break missingId;
      }

      id = R.id.list_icon_videos;
      ImageView listIconVideos = ViewBindings.findChildViewById(rootView, id);
      if (listIconVideos == null) {
        break missingId;
      }

      id = R.id.list_name_apps;
      TextView listNameApps = ViewBindings.findChildViewById(rootView, id);
      if (listNameApps == null) {
        break missingId;
      }

      id = R.id.list_name_cal;
      TextView listNameCal = ViewBindings.findChildViewById(rootView, id);
      if (listNameCal == null) {
        break missingId;
      }

      id = R.id.list_name_call;
      TextView listNameCall = ViewBindings.findChildViewById(rootView, id);
      if (listNameCall == null) {
        break missingId;
      }

      id = R.id.list_name_contact;
      TextView listNameContact = ViewBindings.findChildViewById(rootView, id);
      if (listNameContact == null) {
        break missingId;
      }

      id = R.id.list_name_doc;
      TextView listNameDoc = ViewBindings.findChildViewById(rootView, id);
      if (listNameDoc == null) {
        break missingId;
      }

      id = R.id.list_name_msgs;
      TextView listNameMsgs = ViewBindings.findChildViewById(rootView, id);
      if (listNameMsgs == null) {
        break missingId;
      }

      id = R.id.list_name_music;
      TextView listNameMusic = ViewBindings.findChildViewById(rootView, id);
      if (listNameMusic == null) {
        break missingId;
      }

      id = R.id.list_name_pic;
      TextView listNamePic = ViewBindings.findChildViewById(rootView, id);
      if (listNamePic == null) {
        break missingId;
      }

      id = R.id.list_name_videos;
      TextView listNameVideos = ViewBindings.findChildViewById(rootView, id);
      if (listNameVideos == null) {
        break missingId;
      }

      id = R.id.list_nb_apps;
      TextView listNbApps = ViewBindings.findChildViewById(rootView, id);
      if (listNbApps == null) {
        break missingId;
      }

      id = R.id.list_nb_cal;
      TextView listNbCal = ViewBindings.findChildViewById(rootView, id);
      if (listNbCal == null) {
        break missingId;
      }

      id = R.id.list_nb_call;
      TextView listNbCall = ViewBindings.findChildViewById(rootView, id);
      if (listNbCall == null) {
        break missingId;
      }

      id = R.id.list_nb_contact;
      TextView listNbContact = ViewBindings.findChildViewById(rootView, id);
      if (listNbContact == null) {
        break missingId;
      }

      id = R.id.list_nb_doc;
      TextView listNbDoc = ViewBindings.findChildViewById(rootView, id);
      if (listNbDoc == null) {
        break missingId;
      }

      id = R.id.list_nb_msgs;
      TextView listNbMsgs = ViewBindings.findChildViewById(rootView, id);
      if (listNbMsgs == null) {
        break missingId;
      }

      id = R.id.list_nb_music;
      TextView listNbMusic = ViewBindings.findChildViewById(rootView, id);
      if (listNbMusic == null) {
        break missingId;
      }

      id = R.id.list_nb_pic;
      TextView listNbPic = ViewBindings.findChildViewById(rootView, id);
      if (listNbPic == null) {
        break missingId;
      }

      id = R.id.list_nb_videos;
      TextView listNbVideos = ViewBindings.findChildViewById(rootView, id);
      if (listNbVideos == null) {
        break missingId;
      }

      // nested_scrol and percent_sending are looked up between the listNb group and the sendAnim
      // group, so their absence is reported only if every earlier view was found.
      id = R.id.nested_scrol;
      NestedScrollView nestedScrol = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrol == null) {
        break missingId;
      }

      id = R.id.percent_sending;
      TextView percentSending = ViewBindings.findChildViewById(rootView, id);
      if (percentSending == null) {
        break missingId;
      }

      // From here the lookups alternate between a LottieAnimationView and its paired ImageView,
      // one pair per category.
      id = R.id.send_anim_apps;
      LottieAnimationView sendAnimApps = ViewBindings.findChildViewById(rootView, id);
      if (sendAnimApps == null) {
        break missingId;
      }

      id = R.id.send_anim_apps_img;
      ImageView sendAnimAppsImg = ViewBindings.findChildViewById(rootView, id);
      if (sendAnimAppsImg == null) {
        break missingId;
      }

      id = R.id.send_anim_calendar;
      LottieAnimationView sendAnimCalendar = ViewBindings.findChildViewById(rootView, id);
      if (sendAnimCalendar == null) {
        break missingId;
      }

      id = R.id.send_anim_calendar_img;
      ImageView sendAnimCalendarImg = ViewBindings.findChildViewById(rootView, id);
      if (sendAnimCalendarImg == null) {
        break missingId;
      }

      id = R.id.send_anim_call;
      LottieAnimationView sendAnimCall = ViewBindings.findChildViewById(rootView, id);
      if (sendAnimCall == null) {
        break missingId;
      }

      id = R.id.send_anim_call_img;
      ImageView sendAnimCallImg = ViewBindings.findChildViewById(rootView, id);
      if (sendAnimCallImg == null) {
        break missingId;
      }

      id = R.id.send_anim_contact;
      LottieAnimationView sendAnimContact = ViewBindings.findChildViewById(rootView, id);
      if (sendAnimContact == null) {
        break missingId;
      }

      id = R.id.send_anim_contact_img;
      ImageView sendAnimContactImg = ViewBindings.findChildViewById(rootView, id);
      if (sendAnimContactImg == null) {
        break missingId;
      }

      id = R.id.send_anim_docx;
      LottieAnimationView sendAnimDocx = ViewBindings.findChildViewById(rootView, id);
      if (sendAnimDocx == null) {
        break missingId;
      }

      id = R.id.send_anim_docx_img;
      ImageView sendAnimDocxImg = ViewBindings.findChildViewById(rootView, id);
      if (sendAnimDocxImg == null) {
        break missingId;
      }

      id = R.id.send_anim_msg;
      LottieAnimationView sendAnimMsg = ViewBindings.findChildViewById(rootView, id);
      if (sendAnimMsg == null) {
        break missingId;
      }

      id = R.id.send_anim_msg_img;
      ImageView sendAnimMsgImg = ViewBindings.findChildViewById(rootView, id);
      if (sendAnimMsgImg == null) {
        break missingId;
      }

      id = R.id.send_anim_music;
      LottieAnimationView sendAnimMusic = ViewBindings.findChildViewById(rootView, id);
      if (sendAnimMusic == null) {
        break missingId;
      }

      id = R.id.send_anim_music_img;
      ImageView sendAnimMusicImg = ViewBindings.findChildViewById(rootView, id);
      if (sendAnimMusicImg == null) {
        break missingId;
      }

      id = R.id.send_anim_photos;
      LottieAnimationView sendAnimPhotos = ViewBindings.findChildViewById(rootView, id);
      if (sendAnimPhotos == null) {
        break missingId;
      }

      id = R.id.send_anim_photos_img;
      ImageView sendAnimPhotosImg = ViewBindings.findChildViewById(rootView, id);
      if (sendAnimPhotosImg == null) {
        break missingId;
      }

      id = R.id.send_anim_video;
      LottieAnimationView sendAnimVideo = ViewBindings.findChildViewById(rootView, id);
      if (sendAnimVideo == null) {
        break missingId;
      }

      id = R.id.send_anim_video_img;
      ImageView sendAnimVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (sendAnimVideoImg == null) {
        break missingId;
      }

      id = R.id.total_selected_itemSize;
      TextView totalSelectedItemSize = ViewBindings.findChildViewById(rootView, id);
      if (totalSelectedItemSize == null) {
        break missingId;
      }

      id = R.id.total_sending;
      TextView totalSending = ViewBindings.findChildViewById(rootView, id);
      if (totalSending == null) {
        break missingId;
      }

      // Reached only when all sixty lookups succeeded. The cast of rootView to LinearLayout
      // happens here, after the lookups, so a tree that has every id but a different root type
      // fails with ClassCastException instead of the missing-view message.
      return new ActivitySenderBinding((LinearLayout) rootView, allFileProg, curFileN,
          cvApplication, cvCalendar, cvCallLogs, cvContacts, cvDocuments, cvMessages, cvMusics,
          cvPhotos, cvVideos, listIconApps, listIconCal, listIconCall, listIconContact, listIconDoc,
          listIconMsgs, listIconMusic, listIconPic, listIconVideos, listNameApps, listNameCal,
          listNameCall, listNameContact, listNameDoc, listNameMsgs, listNameMusic, listNamePic,
          listNameVideos, listNbApps, listNbCal, listNbCall, listNbContact, listNbDoc, listNbMsgs,
          listNbMusic, listNbPic, listNbVideos, nestedScrol, percentSending, sendAnimApps,
          sendAnimAppsImg, sendAnimCalendar, sendAnimCalendarImg, sendAnimCall, sendAnimCallImg,
          sendAnimContact, sendAnimContactImg, sendAnimDocx, sendAnimDocxImg, sendAnimMsg,
          sendAnimMsgImg, sendAnimMusic, sendAnimMusicImg, sendAnimPhotos, sendAnimPhotosImg,
          sendAnimVideo, sendAnimVideoImg, totalSelectedItemSize, totalSending);
    }
    // id still holds the value stored just before the failed lookup. getResourceName turns it into
    // a full resource name of the form package:type/entry, so the message shows the layout id
    // rather than a raw number. If id has no resource name, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with that name appended. Callers of inflate see the same
    // exception, since inflate returns through bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
