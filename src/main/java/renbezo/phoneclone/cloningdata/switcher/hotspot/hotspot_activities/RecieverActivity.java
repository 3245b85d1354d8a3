/*
 * Runs the receiving side of a phone-to-phone transfer over a hotspot, showing per-category sizes,
 * live progress, a time estimate and a progress notification. onCreate resolves the sender address
 * from the launch intent, binds the views, builds the notification and registers a transfer-rate
 * listener on the MessageReciever. The public update*Size methods record what each category will
 * bring and keep the shared total_size current. makeFileReciever shows the progress area and
 * starts a FileReceiver, and setProgressTo, writeCsv and updateReceivedOthersNb then advance the
 * bar and swap each category's animation for its static image. Progress is a ratio of receive_size
 * to total_size, and the time estimate divides the remaining bytes by the latest rate.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationCompat;

import com.airbnb.lottie.LottieAnimationView;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import soup.neumorphism.NeumorphCardView;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.hotspot.GenCommunication.MessageReciever;
import renbezo.phoneclone.cloningdata.switcher.hotspot.datatransfer.FileReceiver;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.Consts;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.HelperClass;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.WifiConnection;
import renbezo.phoneclone.cloningdata.switcher.hotspot.listeners.TransferCallback;
import renbezo.phoneclone.cloningdata.switcher.hotspot.listeners.TransferRate;

/**
 * Every method here that touches views either runs on the UI thread already or posts its view work
 * through runOnUiThread, as setProgressTo and updateEstimatedTime do.
 */
public class RecieverActivity extends BaseActivity {

    /**
     * Each category has an animation (lav_x) and a matching static image (lav_x_img); the
     * animation is shown while that category is pending and is replaced by the image once it is
     * done.
     */
    LottieAnimationView lav_call, lav_calend, lav_msg, lav_contct, lav_video, lav_img, lav_music, lav_docx, lav_apps;
    ImageView lav_call_img, lav_calend_img, lav_msg_img, lav_contct_img, lav_video_img, lav_img_img, lav_music_img, lav_docx_img, lav_apps_img;
    NeumorphCardView cv_contacts, cv_calendar, cv_musics, cv_videos, cv_photos, cv_documents, cv_application;
    CardView cv_messages;
    CardView cv_callLogs;
    InetAddress adr;
    TextView percent;
    NotificationManager notificationManager;
    NotificationCompat.Builder builder;
    Notification notification;
    Handler handler = new Handler();
    /**
     * Whole-number percentage shown in the percent label; written by setProgressTo before it posts
     * to the UI thread.
     */
    int progressStatus = 0;
    TextView tv_totalSelectedsize, list_nb_contact, list_nb_msgs, list_nb_call, list_nb_cal, list_nb_pic, list_nb_music, list_nb_apps, list_nb_doc, list_nb_videos;

    /**
     * Byte sizes announced per category; total_size is their sum and is the divisor for both the
     * progress percentage and the remaining-time estimate.
     */
    long contactsSize = 0, messagesSize = 0, callLogsSize = 0, calendarSize = 0, videosSize = 0, audiosSize = 0, imagesSize = 0, appSize = 0, docsSize = 0, total_size = 0;
    /**
     * Item counts announced per category; a value of 0 hides that category's card.
     */
    int contactsNum = 0, messagesNum = 0, callLogsNum = 0, calendarNum = 0, videosNum = 0, audiosNum = 0, imagesNum = 0, appNum = 0, docsNum = 0;
    /**
     * Items received so far per category, compared with the announced counts to decide when an
     * animation can be swapped for its image.
     */
    int receivedContactsNum = 0, receivedMessagesNum = 0, receivedCallLogsNum = 0, receivedCalendarNum = 0, receivedVideosNum = 0, receivedAudiosNum = 0, receivedImagesNum = 0, receivedAppNum = 0, receivedDocsNum = 0;
    int total_Num = 0;
    TextView estimate_remaining_time;
    TextView  total;
    /**
     * Bytes received so far, as last passed to setProgressTo.
     */
    long receive_size = 0;
    String CHANNEL_ID = "Switch Phone";
    /**
     * The same id is used for every notify call, so each progress update replaces the previous
     * notification instead of stacking new ones.
     */
    private int notificationId = 100;
    RelativeLayout rlReceivingProg;
    FileReceiver fileReceiver;
    AlertDialog dialog;
    /**
     * Transfer rate used by updateEstimatedTime until the MessageReciever reports a measured one.
     */
    private float rate = 4;
    String ip;
    ProgressBar totalProgress;
    MessageReciever messageReciever;

    AtomicBoolean atomicBoolean = new AtomicBoolean();

    Thread thread;
    SharedPreferences prefs = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("Activityy  " + getClass().getSimpleName(), new Exception().getStackTrace()[0].getMethodName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reciever);
        // Keeps the display on while this activity is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        setTitle("File Receiver");
        // The sender's IP arrives as a string extra under Consts.IP; it is kept both as text and,
        // below, as an InetAddress.
        String ipAddress = getIntent().getStringExtra(Consts.IP);
        ip = ipAddress;
        try {
            // If the string cannot be resolved the exception is only printed and adr keeps its
            // previous value (null on a fresh create).
            adr = InetAddress.getByName(ipAddress);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        totalProgress = findViewById(R.id.total_progress);
        rlReceivingProg = findViewById(R.id.rl_recieving_data);
        tv_totalSelectedsize = findViewById(R.id.total_Selected_size);
        estimate_remaining_time = findViewById(R.id.estimate_remaining_time);
        list_nb_pic = findViewById(R.id.list_nb_pic);
        list_nb_music = findViewById(R.id.list_nb_music);
        list_nb_videos = findViewById(R.id.list_nb_videos);
        list_nb_contact = findViewById(R.id.list_nb_contact);
        list_nb_msgs = findViewById(R.id.list_nb_msgs);
        list_nb_call = findViewById(R.id.list_nb_call);
        list_nb_cal = findViewById(R.id.list_nb_cal);
        list_nb_doc = findViewById(R.id.list_nb_doc);
        list_nb_apps = findViewById(R.id.list_nb_apps);
        total = findViewById(R.id.total);
        percent = findViewById(R.id.percent);


        lav_call = findViewById(R.id.send_anim_call);
        lav_calend = findViewById(R.id.send_anim_calendar);
        lav_msg = findViewById(R.id.send_anim_msg);
        lav_contct = findViewById(R.id.send_anim_contact);
        lav_video = findViewById(R.id.send_anim_video);
        lav_img = findViewById(R.id.send_anim_photos);
        lav_music = findViewById(R.id.send_anim_music);
        lav_docx = findViewById(R.id.send_anim_docx);
        lav_apps = findViewById(R.id.send_anim_apps);

        cv_contacts = findViewById(R.id.cv_contacts);
        cv_messages = findViewById(R.id.cv_messages);
        cv_calendar = findViewById(R.id.cv_calendar);
        cv_callLogs = findViewById(R.id.cv_callLogs);
        cv_musics = findViewById(R.id.cv_musics);
        cv_videos = findViewById(R.id.cv_videos);
        cv_photos = findViewById(R.id.cv_photos);
        cv_documents = findViewById(R.id.cv_documents);
        cv_application = findViewById(R.id.cv_application);

        lav_call_img = findViewById(R.id.send_anim_call_img);
        lav_calend_img = findViewById(R.id.send_anim_calendar_img);
        lav_msg_img = findViewById(R.id.send_anim_msg_img);
        lav_contct_img = findViewById(R.id.send_anim_contact_img);
        lav_video_img = findViewById(R.id.send_anim_video_img);
        lav_img_img = findViewById(R.id.send_anim_photos_img);
        lav_music_img = findViewById(R.id.send_anim_music_img);
        lav_docx_img = findViewById(R.id.send_anim_docx_img);
        lav_apps_img = findViewById(R.id.send_anim_apps_img);

        // Animations stay hidden until makeFileReciever starts receiving; before that only the
        // cards and their size labels are shown.
        lav_call.setVisibility(View.GONE);
        lav_calend.setVisibility(View.GONE);
        lav_msg.setVisibility(View.GONE);
        lav_contct.setVisibility(View.GONE);
        lav_video.setVisibility(View.GONE);
        lav_img.setVisibility(View.GONE);
        lav_music.setVisibility(View.GONE);
        lav_docx.setVisibility(View.GONE);
        lav_apps.setVisibility(View.GONE);

        // With a maximum of 100 the bar takes the percentage directly, e.g. 25% of the data
        // received means setProgress(25).
        totalProgress.setMax(100);
        // initialise notification and builder
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // On API 26 and later a notification posted to a channel that does not exist is not shown,
        // so the channel is created before the builder refers to CHANNEL_ID.
        createNotificationChannel();
        // The builder is kept as a field because setProgressTo changes its progress and text on
        // every update and re-posts it.
        builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.renbezo_appicon)
                .setContentTitle("switch Phone")
                .setContentText("Receiving Files")
                .setTicker("Transfer started")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVibrate(null).setProgress(100, 0, false);
        notification = builder.build();

        // The listener may report from a non-UI thread, so it stores the new rate and then
        // refreshes the estimate on the UI thread.
        messageReciever = MessageReciever.getInstance(this, adr);
        messageReciever.addTranferRateListener(new TransferRate() {

            @Override
            public void onTransferRateAvailable(float transferRate) {
                RecieverActivity.this.rate = transferRate;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateEstimatedTime();
                    }
                });
            }
        });

        //  Ads//
        refreshAd();

    }



    /**
     * Sums the nine category sizes into total_size; called after every size update and again in
     * makeFileReciever.
     */
    void calTotalSize() {
        total_size = contactsSize + messagesSize + callLogsSize + calendarSize + videosSize + audiosSize + imagesSize + appSize + docsSize;
    }

    void calTotalNumber() {
        total_size = contactsNum + messagesNum + callLogsNum + calendarNum + videosNum + audiosNum + imagesNum + appNum + docsNum;
    }

    public void setTotalSize(long size) {

    }

    /**
     * Records the contacts size and count, refreshes its label, total and estimate, and shows or
     * hides the contacts card. The other update*Size methods below do the same for their own
     * category.
     */
    public void updateContactsSize(long size, int num) {
        contactsSize = size;
        contactsNum = num;
        String fileSizeIntoProperString = HelperClass.getFileSizeIntoProperString(contactsSize);
        list_nb_contact.setText(fileSizeIntoProperString + "\n" + num + " selected items");
        // The total is recalculated before the estimate so updateEstimatedTime divides the new
        // total, not the previous one.
        calTotalSize();
        updateEstimatedTime();
        tv_totalSelectedsize.setText(HelperClass.getFileSizeIntoProperString(total_size));

        // A category with no items is removed from the layout with GONE, which also frees its
        // space.
        if(num == 0){
            cv_contacts.setVisibility(View.GONE);
        }else {
            cv_contacts.setVisibility(View.VISIBLE);
        }
    }

    public void updateMessagesSize(long size, int num) {
        messagesSize = size;
        messagesNum = num;
        String fileSizeIntoProperString = HelperClass.getFileSizeIntoProperString(messagesSize);
        list_nb_msgs.setText(fileSizeIntoProperString + "\n" + num + " selected items");
        calTotalSize();
        updateEstimatedTime();
        tv_totalSelectedsize.setText(HelperClass.getFileSizeIntoProperString(total_size));

        if(num == 0){
            cv_messages.setVisibility(View.GONE);
        }else {
            cv_messages.setVisibility(View.VISIBLE);
        }

    }

    public void updateCallLogsSize(long size, int num) {
        callLogsSize = size;
        callLogsNum = num;
        String fileSizeIntoProperString = HelperClass.getFileSizeIntoProperString(callLogsSize);
        list_nb_call.setText(fileSizeIntoProperString + "\n" + num + " selected items");
        calTotalSize();
        updateEstimatedTime();
        tv_totalSelectedsize.setText(HelperClass.getFileSizeIntoProperString(total_size));

        if(num == 0){
            cv_callLogs.setVisibility(View.GONE);
        }else {
            cv_callLogs.setVisibility(View.VISIBLE);
        }

    }

    public void updateCalenderSize(long size, int num) {
        calendarSize = size;
        calendarNum = num;
        String fileSizeIntoProperString = HelperClass.getFileSizeIntoProperString(calendarSize);
        list_nb_cal.setText(fileSizeIntoProperString + "\n" + num + " selected items");
        calTotalSize();
        updateEstimatedTime();
        tv_totalSelectedsize.setText(HelperClass.getFileSizeIntoProperString(total_size));

        if(num == 0){
            cv_calendar.setVisibility(View.GONE);
        }else {
            cv_calendar.setVisibility(View.VISIBLE);
        }

    }

    public void updateImagesSize(long size, int num) {
        imagesSize = size;
        imagesNum = num;
        String fileSizeIntoProperString = HelperClass.getFileSizeIntoProperString(imagesSize);
        list_nb_pic.setText(fileSizeIntoProperString + "\n" + num + " selected items");
        calTotalSize();
        updateEstimatedTime();
        tv_totalSelectedsize.setText(HelperClass.getFileSizeIntoProperString(total_size));

        if(num == 0){
            cv_photos.setVisibility(View.GONE);
        }else {
            cv_photos.setVisibility(View.VISIBLE);
        }

    }

    public void updateVideosSize(long size, int num) {
        videosSize = size;
        videosNum = num;
        String fileSizeIntoProperString = HelperClass.getFileSizeIntoProperString(videosSize);
        list_nb_videos.setText(fileSizeIntoProperString + "\n" + num + " selected items");
        calTotalSize();
        updateEstimatedTime();
        tv_totalSelectedsize.setText(HelperClass.getFileSizeIntoProperString(total_size));

        if(num == 0){
            cv_videos.setVisibility(View.GONE);
        }else {
            cv_videos.setVisibility(View.VISIBLE);
        }
    }

    public void updateAudiosSize(long size, int num) {
        audiosSize = size;
        audiosNum = num;
        String fileSizeIntoProperString = HelperClass.getFileSizeIntoProperString(audiosSize);
        list_nb_music.setText(fileSizeIntoProperString + "\n" + num + " selected items");
        calTotalSize();
        updateEstimatedTime();
        tv_totalSelectedsize.setText(HelperClass.getFileSizeIntoProperString(total_size));

        if(num == 0){
            cv_musics.setVisibility(View.GONE);
        }else {
            cv_musics.setVisibility(View.VISIBLE);
        }
    }

    public void updateDocxSize(long size, int num) {
        docsSize = size;
        docsNum = num;
        String fileSizeIntoProperString = HelperClass.getFileSizeIntoProperString(docsSize);
        list_nb_doc.setText(fileSizeIntoProperString + "\n" + num + " selected items");
        calTotalSize();
        updateEstimatedTime();
        tv_totalSelectedsize.setText(HelperClass.getFileSizeIntoProperString(total_size));

        if(num == 0){
            cv_documents.setVisibility(View.GONE);
        }else {
            cv_documents.setVisibility(View.VISIBLE);
        }
    }

    public void updateAppsSize(long size, int num) {
        appSize = size;
        appNum = num;
        String fileSizeIntoProperString = HelperClass.getFileSizeIntoProperString(appSize);
        list_nb_apps.setText(fileSizeIntoProperString + "\n" + num + " selected items");
        calTotalSize();
        updateEstimatedTime();
        tv_totalSelectedsize.setText(HelperClass.getFileSizeIntoProperString(total_size));

        if(num == 0){
            cv_application.setVisibility(View.GONE);
        }else {
            cv_application.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the record-type categories: the first call for a matching header swaps that
     * category's animation for its image at once, with no count check, unlike
     * updateReceivedOthersNb. A header that matches none of the four constants changes nothing.
     */
    public void writeCsv(String header) {
        if (header.equals(Consts.contacts)) {
            receivedContactsNum++;
            lav_contct.setVisibility(View.GONE);
            lav_contct_img.setVisibility(View.VISIBLE);
        } else if (header.equals(Consts.messages)) {
            receivedMessagesNum++;
            lav_msg.setVisibility(View.GONE);
            lav_msg_img.setVisibility(View.VISIBLE);
        } else if (header.equals(Consts.callLogs)) {
            receivedCallLogsNum++;
            lav_call.setVisibility(View.GONE);
            lav_call_img.setVisibility(View.VISIBLE);
        } else if (header.equals(Consts.calendarData)) {
            lav_calend.setVisibility(View.GONE);
            lav_calend_img.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroy() {
        Log.d("Activityy  " + getClass().getSimpleName(), new Exception().getStackTrace()[0].getMethodName());
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
try {
    messageReciever.close();
    WifiConnection.getInstance(getApplicationContext()).disconnectFromCurrentNetwork();
}catch (Exception e){
    e.printStackTrace();
}
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // Back does not leave directly; it opens a confirmation dialog, and only its yes button
        // calls the superclass back handling.
        Log.d("Activityy  " + getClass().getSimpleName(), new Exception().getStackTrace()[0].getMethodName());
        open_exit_panel();
    }

    /**
     * Builds the exit confirmation from exit_layout; the listeners use the dialog field, which is
     * assigned before show, so it is set by the time a button can be clicked.
     */
    public void open_exit_panel() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.exit_layout, null);
        builder.setView(v);

        Button no = v.findViewById(R.id.no);
        Button yes = v.findViewById(R.id.yes);

        no.setOnClickListener(v1 -> {
            dialog.dismiss();
        });

        // Closes the message channel, then starts HotspotMainActivity with NEW_TASK and CLEAR_TASK
        // so the existing task stack is cleared and the main screen starts a new task.
        yes.setOnClickListener(v12 -> {
            messageReciever.close();
            Intent i = new Intent(RecieverActivity.this, HotspotMainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            // Calls the superclass handler directly, because this class's onBackPressed would just
            // reopen this panel.
            RecieverActivity.super.onBackPressed();
        });
        try {
            dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the screen into receiving mode and starts a FileReceiver for the sender's host
     * address on port 3078, with a callback that reports interruptions.
     */
    public void makeFileReciever() {
        // Recalculates total_size once more so progress starts from the latest announced sizes.
        calTotalSize();

        rlReceivingProg.setVisibility(View.VISIBLE);
        lav_call.setVisibility(View.VISIBLE);
        lav_calend.setVisibility(View.VISIBLE);
        lav_msg.setVisibility(View.VISIBLE);
        lav_contct.setVisibility(View.VISIBLE);
        lav_video.setVisibility(View.VISIBLE);
        lav_img.setVisibility(View.VISIBLE);
        lav_music.setVisibility(View.VISIBLE);
        lav_docx.setVisibility(View.VISIBLE);
        lav_apps.setVisibility(View.VISIBLE);

        fileReceiver = new FileReceiver(RecieverActivity.this, adr.getHostAddress(), 3078);
        fileReceiver.addTransCallback(new TransferCallback() {
            @Override
            public void transferInterupted(String message) {
                // The interruption callback arrives on the UI thread, where reconnect builds a
                // dialog.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // reconnect shows a dialog that leads back to the main screen.
                        reconnect(message);
                    }
                });
            }
        });

    }
    /**
     * Called with the cumulative number of bytes received; e.g. 52,428,800 of 209,715,200 gives
     * 0.25 * 100 = 25.0, so the bar and label show 25 and the notification reads Receiving
     * Files(25%).
     */
    public void setProgressTo(long progress) {
        receive_size = progress;
        // receive_size is cast to float first so the division is floating-point; integer division
        // would give 0 until the transfer completes.
        float percentFloat = (float) receive_size / total_size * 100.0f;
        double perDouble = percentFloat;
        // Casting to int truncates, which equals floor for non-negative values, so the label
        // matches the bar.
        progressStatus = (int) percentFloat;

        // The estimate uses the receive_size stored just above, so the time text and the bar
        // describe the same moment.
        updateEstimatedTime();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                totalProgress.setProgress((int) Math.floor(perDouble));
                percent.setText(progressStatus + "%");

                total.setText(HelperClass.getFileSizeIntoProperString(receive_size) + "/" + HelperClass.getFileSizeIntoProperString(total_size));
                // At 100% the progress indicator is removed from the notification (setProgress(0,
                // 0, false)) and the text changes to the completion message.
                if ((int) Math.floor(perDouble) == 100) {
                    builder.setProgress(0, 0, false).setContentText("Receiving Complete(100%)").setSound(null).setVibrate(null);
                    notificationManager.notify(notificationId, builder.build());
                } else {
                    builder.setProgress(100, (int) Math.floor(perDouble), false).setContentText("Receiving Files(" + (int) Math.floor(perDouble) + "%)").setSound(null).setVibrate(null);
                    notificationManager.notify(notificationId, builder.build());
                }
                // Opens the finished screen only when the received bytes exactly equal the
                // announced total, passing the announced application count as numApps.
                if (receive_size == total_size) {
                    Intent i = new Intent(RecieverActivity.this, ReceivingFinished.class);
                    i.putExtra("numApps", appNum);
                    startActivity(i);
                }
            }
        });
    }

    /**
     * Counts one received file of the given type and swaps that category's animation for its image
     * once the count reaches the announced number; with imagesNum 3, the third pictures call makes
     * the swap. The test uses ==, so any further calls leave the view as it is.
     */
    public void updateReceivedOthersNb(String type) {
        if (type.equals(Consts.pictures)) {
            receivedImagesNum++;
            if (receivedImagesNum == imagesNum) {
                lav_img.setVisibility(View.GONE);
                lav_img_img.setVisibility(View.VISIBLE);
            }
        } else if (type.equals(Consts.audios)) {
            receivedAudiosNum++;
            if (receivedAudiosNum == audiosNum) {
                lav_music.setVisibility(View.GONE);
                lav_music_img.setVisibility(View.VISIBLE);
            }
        } else if (type.equals(Consts.videos)) {
            receivedVideosNum++;
            if (receivedVideosNum == videosNum) {
                lav_video.setVisibility(View.GONE);
                lav_video_img.setVisibility(View.VISIBLE);
            }
        } else if (type.equals(Consts.documents)) {
            receivedDocsNum++;
            if (receivedDocsNum == docsNum) {
                lav_docx.setVisibility(View.GONE);
                lav_docx_img.setVisibility(View.VISIBLE);
            }
        } else if (type.equals(Consts.applications)) {
            receivedAppNum++;
            if (receivedAppNum == appNum) {
                lav_apps.setVisibility(View.GONE);
                lav_apps_img.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Estimates the time left from the bytes not yet received and the current rate, then posts the
     * formatted text to the UI thread.
     */
    public void updateEstimatedTime() {
        long remaining_size = 0;
        if (receive_size == 0) {
            remaining_size = total_size;

        } else {
            remaining_size = total_size - receive_size;
        }

        // rate is in MB per second
        float remaining_time = remaining_size / (rate * 1024.0f * 1024.0f);

        // The cast applies to remaining_time before the multiplication, so fractional seconds are
        // dropped: 12.7 s becomes 12,000 ms.
        long millis = (long) remaining_time * 1000;
        // Splits the milliseconds into h:m:s by subtracting the whole larger units; 3,725 s gives
        // 1 hour, 62 - 60 = 2 minutes and 3,725 - 3,720 = 5 seconds, shown as 01:02:05.
        String remainingTimeText = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                estimate_remaining_time.setText("Estimated Time Required/remaining is " + remainingTimeText);
            }
        });


    }

    /**
     * Channels exist only from API 26 (O), so older devices skip this and the builder's channel id
     * has no effect there.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = "Descyption";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Vibration and sound are turned off on the channel, matching the builder's null sound
            // and vibrate settings, so the frequent progress re-posts do not alert the user.
            channel.enableVibration(false);
            channel.setSound(null, null);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);

        }
    }

    /**
     * Shows the interruption text followed by the connection_abort string; OK returns to
     * HotspotMainActivity and finishes this screen.
     */
    public void reconnect(String interruptionMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View v = getLayoutInflater().inflate(R.layout.reconnect_layout, null);
        builder.setView(v);

        TextView ok = v.findViewById(R.id.ok);
        TextView message = v.findViewById(R.id.message);

        message.setText(interruptionMessage + "\n" + getResources().getString(R.string.connection_abort));

        // Stored in the dialog field so that onDestroy can dismiss it if the activity ends while
        // it is showing.
        dialog = builder.create();

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent i = new Intent(getApplicationContext(), HotspotMainActivity.class);
                // SINGLE_TOP reuses HotspotMainActivity if it is already at the top of the stack
                // instead of creating another instance.
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Shows the warn_layout dialog with one button that only dismisses it.
     */
    public void lock_warning() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.warn_layout, null);
        builder.setView(v);
        Button ok = v.findViewById(R.id.ok);
        // This local dialog shadows the field, so onDestroy does not see or dismiss it.
        final android.app.AlertDialog dialog = builder.create();

        ok.setOnClickListener(v1 -> {
            dialog.dismiss();
        });
        dialog.show();
    }

}
