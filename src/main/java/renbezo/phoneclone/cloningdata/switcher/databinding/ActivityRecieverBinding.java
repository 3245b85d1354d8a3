/*
 * Ties the receiver screen's layout, R.layout.activity_reciever, to typed fields: inflate builds
 * the view tree, bind looks up every required child by id and then calls the private constructor,
 * and getRoot returns the top LinearLayout. For each of nine item categories there is a card
 * container, an icon, a name text, a count-style text, an animation and a companion image. Beside
 * these sit the screen-wide progress views. Creation goes only through inflate or bind, so a
 * caller either gets an instance with every field non-null or gets an exception naming the first
 * id that was not found.
 */
package renbezo.phoneclone.cloningdata.switcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
 * Holds one reference to each required view of the layout, and all of them are final once created.
 * Instances come only from the static bind method, because the constructor is private. As a
 * result, a binding object that exists always has all 61 view fields resolved, and code using it
 * can read any field without a null check.
 */
public final class ActivityRecieverBinding implements ViewBinding {
    /**
     * The top view of the inflated layout, kept private and exposed through getRoot. It is typed
     * as LinearLayout because bind casts the view it receives to that class, so the layout's root
     * element has to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nine category containers, the fields whose names start with cv. Seven are NeumorphCardView,
     * while cvCallLogs and cvMessages are plain CardView. Changing the element type of any of
     * these in the layout XML means changing the field type, the constructor parameter and the
     * local in bind, or the assignment in bind fails.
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
     * A text view bound to R.id.estimate_remaining_time. It is one of the screen-wide views rather
     * than one of the nine per-category groups.
     */
    @NonNull
    public final TextView estimateRemainingTime;

    /**
     * Nine ImageViews, one per category, bound to the list_icon_* ids. They follow the same
     * category order as the cv containers: apps, calendar, call, contact, document, messages,
     * music, pictures and videos.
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

    /**
     * Nine TextViews bound to the list_name_* ids, in the same category order as the icons above.
     * Each one sits alongside its icon and its listNb* counterpart for the same category.
     */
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
     * Nine TextViews bound to the list_nb_* ids, again one per category. These are separate views
     * from the listName* fields, so code that changes one of them leaves the other untouched.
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
     * The NestedScrollView found by R.id.nested_scrol. The field and id names are used exactly as
     * declared in the layout.
     */
    @NonNull
    public final NestedScrollView nestedScrol;

    /**
     * A TextView bound to R.id.percent, one of the overall progress views together with total and
     * totalProgress.
     */
    @NonNull
    public final TextView percent;

    /**
     * The RelativeLayout bound to R.id.rl_recieving_data. It is found by searching from the root
     * in the same way as every other field here.
     */
    @NonNull
    public final RelativeLayout rlRecievingData;

    /**
     * Nine pairs of views, one pair per category. In each pair a LottieAnimationView (send_anim_*)
     * comes first and an ImageView (send_anim_*_img) comes second. Both views of a pair are
     * required, so the layout must declare all 18 ids for bind to succeed.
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
     * A TextView bound to R.id.total.
     */
    @NonNull
    public final TextView total;

    /**
     * The ProgressBar bound to R.id.total_progress. It is the only ProgressBar that this binding
     * exposes.
     */
    @NonNull
    public final ProgressBar totalProgress;

    /**
     * Bound to R.id.total_Selected_size. That id keeps an upper-case S, which the field name
     * drops, so a search for the id name in the layout has to use the exact case shown in bind.
     */
    @NonNull
    public final TextView totalSelectedSize;

    /**
     * Only stores the references it receives and does no checks of its own. The non-null guarantee
     * therefore comes entirely from bind, which reaches this call only after every lookup has
     * returned a view. The parameter order has to match the argument list at the end of bind
     * position by position, because many parameters share the same type and a swap would still
     * compile.
     */
    private ActivityRecieverBinding(@NonNull LinearLayout rootView,
            @NonNull NeumorphCardView cvApplication, @NonNull NeumorphCardView cvCalendar,
            @NonNull CardView cvCallLogs, @NonNull NeumorphCardView cvContacts,
            @NonNull NeumorphCardView cvDocuments, @NonNull CardView cvMessages,
            @NonNull NeumorphCardView cvMusics, @NonNull NeumorphCardView cvPhotos,
            @NonNull NeumorphCardView cvVideos, @NonNull TextView estimateRemainingTime,
            @NonNull ImageView listIconApps, @NonNull ImageView listIconCal,
            @NonNull ImageView listIconCall, @NonNull ImageView listIconContact,
            @NonNull ImageView listIconDoc, @NonNull ImageView listIconMsgs,
            @NonNull ImageView listIconMusic, @NonNull ImageView listIconPic,
            @NonNull ImageView listIconVideos, @NonNull TextView listNameApps,
            @NonNull TextView listNameCal, @NonNull TextView listNameCall,
            @NonNull TextView listNameContact, @NonNull TextView listNameDoc,
            @NonNull TextView listNameMsgs, @NonNull TextView listNameMusic,
            @NonNull TextView listNamePic, @NonNull TextView listNameVideos,
            @NonNull TextView listNbApps, @NonNull TextView listNbCal,
            @NonNull TextView listNbCall, @NonNull TextView listNbContact,
            @NonNull TextView listNbDoc, @NonNull TextView listNbMsgs,
            @NonNull TextView listNbMusic, @NonNull TextView listNbPic,
            @NonNull TextView listNbVideos, @NonNull NestedScrollView nestedScrol,
            @NonNull TextView percent, @NonNull RelativeLayout rlRecievingData,
            @NonNull LottieAnimationView sendAnimApps, @NonNull ImageView sendAnimAppsImg,
            @NonNull LottieAnimationView sendAnimCalendar, @NonNull ImageView sendAnimCalendarImg,
            @NonNull LottieAnimationView sendAnimCall, @NonNull ImageView sendAnimCallImg,
            @NonNull LottieAnimationView sendAnimContact, @NonNull ImageView sendAnimContactImg,
            @NonNull LottieAnimationView sendAnimDocx, @NonNull ImageView sendAnimDocxImg,
            @NonNull LottieAnimationView sendAnimMsg, @NonNull ImageView sendAnimMsgImg,
            @NonNull LottieAnimationView sendAnimMusic, @NonNull ImageView sendAnimMusicImg,
            @NonNull LottieAnimationView sendAnimPhotos, @NonNull ImageView sendAnimPhotosImg,
            @NonNull LottieAnimationView sendAnimVideo, @NonNull ImageView sendAnimVideoImg,
            @NonNull TextView total, @NonNull ProgressBar totalProgress,
            @NonNull TextView totalSelectedSize) {
        // Each field gets its parameter of the same name. Because the fields are final, these are
        // the only writes they ever receive.
        this.rootView = rootView;
        this.cvApplication = cvApplication;
        this.cvCalendar = cvCalendar;
        this.cvCallLogs = cvCallLogs;
        this.cvContacts = cvContacts;
        this.cvDocuments = cvDocuments;
        this.cvMessages = cvMessages;
        this.cvMusics = cvMusics;
        this.cvPhotos = cvPhotos;
        this.cvVideos = cvVideos;
        this.estimateRemainingTime = estimateRemainingTime;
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
        this.percent = percent;
        this.rlRecievingData = rlRecievingData;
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
        this.total = total;
        this.totalProgress = totalProgress;
        this.totalSelectedSize = totalSelectedSize;
    }

    /**
     * Meets the ViewBinding contract by returning the layout's top view itself rather than a copy
     * or a wrapper, so it is the same object that bind received and cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A shortcut for building the views when there is no parent to attach to. It gives no parent,
     * so the root's layout parameters are not resolved against any container.
     */
    @NonNull
    public static ActivityRecieverBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent together with false keeps the three-argument version off its
        // addView branch, so the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to parent, and then resolves every child view
     * through bind. If attachToParent is true, parent must not be null, because the branch below
     * calls parent.addView on it.
     */
    @NonNull
    public static ActivityRecieverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag is always false in this call, even when the caller asked to attach. With true,
        // LayoutInflater.inflate returns the parent instead of the inflated root, and bind would
        // then receive the wrong view. Passing the parent still lets the inflater create layout
        // parameters suited to that container.
        View root = inflater.inflate(R.layout.activity_reciever, parent, false);
        // Attaching is done here by hand, after inflation, so that root still refers to the
        // layout's own LinearLayout and not to the parent.
        if (attachToParent) {
            // The view is added to the parent before bind runs. If a view is missing, bind then
            // throws while the root is already attached to parent.
            parent.addView(root);
        }
        // Lookups and any missing-view failure happen in bind, so inflating and binding separately
        // through bind gives the same result as calling this method.
        return bind(root);
    }

    /**
     * Resolves each required view beneath rootView in a fixed order and stops at the first one
     * that is not found. The same method serves views made by inflate and views that some caller
     * has already inflated. It never returns null: it either builds a complete binding or throws.
     */
    @NonNull
    public static ActivityRecieverBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the lookup currently being made. It is declared
        // outside the labeled block so that it is still readable after a break, when it identifies
        // the view that was not found.
        int id;
        // Any break to this label skips the constructor call and jumps to the error path at the
        // end of the method. Each check is one if statement instead of nested blocks, so the code
        // stays flat no matter how many views are added.
        missingId: {
            // id is set before each lookup, not after it. This order is what lets the error
            // message name the exact view that failed. For example, if cv_application is found but
            // cv_calendar is not, id still holds R.id.cv_calendar when the break happens.
            id = R.id.cv_application;
            // ViewBindings.findChildViewById searches within rootView for the view with this id
            // and returns null when nothing matches. The result is assigned straight to the
            // declared type, so a view of an unrelated class under this id fails at this
            // assignment instead of producing a null.
            NeumorphCardView cvApplication = ViewBindings.findChildViewById(rootView, id);
            if (cvApplication == null) {
                break missingId;
            }

            id = R.id.cv_calendar;
            NeumorphCardView cvCalendar = ViewBindings.findChildViewById(rootView, id);
            if (cvCalendar == null) {
                break missingId;
            }

            // This lookup assigns to CardView rather than NeumorphCardView, which matches the
            // field type. The same applies to cv_messages further down.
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

            id = R.id.estimate_remaining_time;
            TextView estimateRemainingTime = ViewBindings.findChildViewById(rootView, id);
            if (estimateRemainingTime == null) {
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

            // Lookups go on in alphabetical order of the field names, not in the order the views
            // appear in the layout. When several ids are missing, the one reported is whichever
            // comes first in this sequence.
            id = R.id.nested_scrol;
            NestedScrollView nestedScrol = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrol == null) {
                break missingId;
            }

            id = R.id.percent;
            TextView percent = ViewBindings.findChildViewById(rootView, id);
            if (percent == null) {
                break missingId;
            }

            // The id has the same spelling as its field, rlRecievingData. The layout has to
            // declare exactly this name, or the lookup returns null and bind throws.
            id = R.id.rl_recieving_data;
            RelativeLayout rlRecievingData = ViewBindings.findChildViewById(rootView, id);
            if (rlRecievingData == null) {
                break missingId;
            }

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

            id = R.id.total;
            TextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            id = R.id.total_progress;
            ProgressBar totalProgress = ViewBindings.findChildViewById(rootView, id);
            if (totalProgress == null) {
                break missingId;
            }

            // This is the last required lookup. Reaching the line below means all 60 child views
            // were found.
            id = R.id.total_Selected_size;
            TextView totalSelectedSize = ViewBindings.findChildViewById(rootView, id);
            if (totalSelectedSize == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only here, after every lookup has succeeded. If
            // rootView is some other kind of view, a ClassCastException is thrown at this point
            // instead of the missing-view exception. Arguments go to the constructor in the same
            // order as its parameters.
            return new ActivityRecieverBinding((LinearLayout) rootView, cvApplication, cvCalendar,
                    cvCallLogs, cvContacts, cvDocuments, cvMessages, cvMusics, cvPhotos, cvVideos,
                    estimateRemainingTime, listIconApps, listIconCal, listIconCall,
                    listIconContact, listIconDoc, listIconMsgs, listIconMusic, listIconPic,
                    listIconVideos, listNameApps, listNameCal, listNameCall, listNameContact,
                    listNameDoc, listNameMsgs, listNameMusic, listNamePic, listNameVideos,
                    listNbApps, listNbCal, listNbCall, listNbContact, listNbDoc, listNbMsgs,
                    listNbMusic, listNbPic, listNbVideos, nestedScrol, percent, rlRecievingData,
                    sendAnimApps, sendAnimAppsImg, sendAnimCalendar, sendAnimCalendarImg,
                    sendAnimCall, sendAnimCallImg, sendAnimContact, sendAnimContactImg,
                    sendAnimDocx, sendAnimDocxImg, sendAnimMsg, sendAnimMsgImg, sendAnimMusic,
                    sendAnimMusicImg, sendAnimPhotos, sendAnimPhotosImg, sendAnimVideo,
                    sendAnimVideoImg, total, totalProgress, totalSelectedSize);
        }
        // This line runs only after a break. getResourceName turns the numeric id that caused it
        // back into its full resource name, which makes the message readable without looking the
        // number up.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException whose message ends with the
        // resource name that getResourceName returned. Callers that want to recover from a layout
        // lacking one of these ids have to catch this exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
