package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.hotspot.GenCommunication.MessageSender;
import renbezo.phoneclone.cloningdata.switcher.hotspot.datatransfer.FileSender;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.FileToBeSent;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.Consts;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.HelperClass;

/**
 * Sending screen, the mirror of RecieverActivity. It starts FileSender and only then tells the
 * receiver to start, and shows the selected total, the file being sent, the overall progress and,
 * per category, its size and count and a done icon once all its files are out.
 */
public class SenderActivity extends BaseActivity {

    /**
     * Category tags and, at the same index, the category's card, size/count label, sending
     * animation and done icon.
     */
    List<String> types = Arrays.asList(Consts.contacts, Consts.messages, Consts.callLogs, Consts.calendarData, Consts.videos, Consts.audios, Consts.pictures, Consts.documents, Consts.applications);
    int[] cards = {R.id.cv_contacts, R.id.cv_messages, R.id.cv_callLogs, R.id.cv_calendar, R.id.cv_videos, R.id.cv_musics, R.id.cv_photos, R.id.cv_documents, R.id.cv_application};
    int[] labels = {R.id.list_nb_contact, R.id.list_nb_msgs, R.id.list_nb_call, R.id.list_nb_cal, R.id.list_nb_videos, R.id.list_nb_music, R.id.list_nb_pic, R.id.list_nb_doc, R.id.list_nb_apps};
    int[] anims = {R.id.send_anim_contact, R.id.send_anim_msg, R.id.send_anim_call, R.id.send_anim_calendar, R.id.send_anim_video, R.id.send_anim_music, R.id.send_anim_photos, R.id.send_anim_docx, R.id.send_anim_apps};
    int[] doneIcons = {R.id.send_anim_contact_img, R.id.send_anim_msg_img, R.id.send_anim_call_img, R.id.send_anim_calendar_img, R.id.send_anim_video_img, R.id.send_anim_music_img, R.id.send_anim_photos_img, R.id.send_anim_docx_img, R.id.send_anim_apps_img};
    int[] fileNum = new int[9];
    int[] sentNum = new int[9];
    long total_size = 0;
    ProgressBar allFileProg;
    TextView curFileName, percentSending, totalSending;
    FileSender fileSender;
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("Activityy  " + getClass().getSimpleName(), new Exception().getStackTrace()[0].getMethodName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sender);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        allFileProg = findViewById(R.id.all_file_prog);
        curFileName = findViewById(R.id.cur_file_n);
        percentSending = findViewById(R.id.percent_sending);
        totalSending = findViewById(R.id.total_sending);
        allFileProg.setMax(100);

        // Counts the files FileSender sends: the selected entries of SelectionActivity.allList.
        long[] sizes = new long[9];
        for (FileToBeSent file : SelectionActivity.allList) {
            if (file.isSelected()) {
                int i = types.indexOf(file.getType());
                long length = new File(file.getPath()).length();
                sizes[i] += length;
                fileNum[i]++;
                total_size += length;
            }
        }
        for (int i = 0; i < cards.length; i++) {
            ((TextView) findViewById(labels[i])).setText(HelperClass.getFileSizeIntoProperString(sizes[i]) + "\n" + fileNum[i] + " selected items");
            findViewById(cards[i]).setVisibility(fileNum[i] == 0 ? View.GONE : View.VISIBLE);
        }
        ((TextView) findViewById(R.id.total_selected_itemSize)).setText(HelperClass.getFileSizeIntoProperString(total_size));

        // FileReceiver connects once without retrying, so FileSender must listen on 3078 before
        // the receiver is told to start.
        fileSender = FileSender.getInstance(this, "", 3078);
        MessageSender.getInstance().sendStartTransfer();
        refreshAd();
    }

    /**
     * Called by FileSender on the UI thread with the bytes sent so far.
     */
    public void updateProg(long bytesSent) {
        int percent = (int) ((float) bytesSent / total_size * 100.0f);
        allFileProg.setProgress(percent);
        percentSending.setText(percent + "%");
        totalSending.setText(HelperClass.getFileSizeIntoProperString(bytesSent) + "/" + HelperClass.getFileSizeIntoProperString(total_size));
    }

    public void updateFileName(String name) {
        curFileName.setText(name);
    }

    /**
     * Called once per file sent, with its category tag. The category is done when its count of
     * sent files reaches its count of selected files.
     */
    public void sendType(String type) {
        int i = types.indexOf(type);
        sentNum[i]++;
        if (sentNum[i] == fileNum[i]) {
            findViewById(anims[i]).setVisibility(View.GONE);
            findViewById(doneIcons[i]).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // As on the other hotspot screens, back asks first and yes returns to the hotspot home.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = getLayoutInflater().inflate(R.layout.exit_layout, null);
        builder.setView(v);
        dialog = builder.create();
        v.findViewById(R.id.no).setOnClickListener(v1 -> dialog.dismiss());
        v.findViewById(R.id.yes).setOnClickListener(v1 -> {
            Intent intent = new Intent(SenderActivity.this, HotspotMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // Frees port 3078 so that the next transfer gets a FileSender bound to its own screen.
        fileSender.stopFileSender();
        super.onDestroy();
    }
}
