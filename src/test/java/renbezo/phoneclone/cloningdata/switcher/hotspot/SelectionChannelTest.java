/*
 * Pairs SelectionActivity (sender) and RecieverActivity (receiver) in one process, on a
 * TransferHost storage seeded with known files, and checks that every tick, untick or file pick on
 * the sender reaches the receiver's category cards as a size and a selected count. pair() starts
 * both screens, fills the expected sizes and counts arrays, and waits until receiverShowsFigures
 * agrees. After that, setFigure changes one category's expectation and waits again, so each test
 * keeps sizes and counts in step with its clicks. The helpers click, row and find walk the
 * sender's visible view tree to reach rows by their text. Further tests cover the channel
 * accepting receivers one after another, folder rows under rebinding, and a CSV that cannot be
 * opened.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot;

import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.hotspot.GenCommunication.MessageSender;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.HotspotMainActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.RecieverActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.Directory;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.SelectedFiles;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.FileTypes;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.HelperClass;
import renbezo.phoneclone.cloningdata.switcher.hotspot.listeners.MessageRecieverConnectionListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;
import static renbezo.phoneclone.cloningdata.switcher.hotspot.TransferHost.*;

/**
 * The sender picks categories and files in SelectionActivity, and the receiver's
 * RecieverActivity, joined only by the message channel over 127.0.0.1, shows the figures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp", shadows = TransferHost.TwoPhoneStorage.class)
public class SelectionChannelTest {
    /** Receiver cards and labels: contacts, calendar, videos, audio, pictures, documents, apps. */
    static final int[][] CARDS = {{R.id.cv_contacts, R.id.list_nb_contact}, {R.id.cv_calendar, R.id.list_nb_cal},
            {R.id.cv_videos, R.id.list_nb_videos}, {R.id.cv_musics, R.id.list_nb_music}, {R.id.cv_photos, R.id.list_nb_pic},
            {R.id.cv_documents, R.id.list_nb_doc}, {R.id.cv_application, R.id.list_nb_apps}};
    /**
     * Set by pair(), which starts this screen through TransferHost.start, so the rule's tearDown
     * destroys it.
     */
    RecieverActivity receiver;
    SelectionActivity sender;
    /**
     * Expected bytes per category, in CARDS order. pair() fills it, and setFigure or a test
     * replaces entries as the selection changes.
     */
    long[] sizes;
    /**
     * Expected selected counts per category, in CARDS order. A 0 means the receiver must hide that
     * card.
     */
    int[] counts;

    /**
     * TransferHost.rule() runs setUp before every test and tearDown after it, destroying the
     * screens started through start() and closing the channel.
     */
    @Rule
    public TestRule host = TransferHost.rule();

    /** The receiver opens first and retries until the sender's channel listens. */
    void pair() throws Exception {
        receiver = startReceiver();
        sender = start(SelectionActivity.class, null);
        // Both screens run on the same Robolectric device, so the name the receiver announces is
        // Build.MODEL.
        waitFor("the receiver's name", () -> text(sender, R.id.connected_dev).equals("Connected to: " + Build.MODEL));
        // areAllListsraedy is static, so it can be checked before any category screen exists.
        waitFor("the sender's lists", SelectionActivity::areAllListsraedy);
        // The contacts and calendar exports are written to HelperClass.csvpath, so their expected
        // sizes are read off the written files rather than fixed.
        File csv = HelperClass.csvpath;
        File ownApk = new File(RuntimeEnvironment.getApplication().getApplicationInfo().publicSourceDir);
        // The sizes follow the seeded storage: two 10 KB videos make 20 KB, one 30 KB song, two 20
        // KB pictures make 40 KB, and two 40 KB documents make 80 KB. Apps add the 50 KB demo APK
        // to this app's own APK, so the expected size includes both.
        sizes = new long[]{new File(csv, "my_test_contact.csv").length(), new File(csv, "my_test_calendar.csv").length(),
                20 * KB, 30 * KB, 40 * KB, 80 * KB, 50 * KB + ownApk.length()};
        // Counts in the same order, as the receiver must show them while everything is selected.
        counts = new int[]{3, 1, 2, 1, 2, 2, 2};
        waitFor("every category", this::receiverShowsFigures);
        RecyclerView rows = sender.findViewById(R.id.main_recycler);
        // The sender's rows are finished when all seven are laid out and no LottieAnimationView is
        // still visible among them.
        waitFor("the rows' figures", () -> rows.getChildCount() == CARDS.length && find(rows, LottieAnimationView.class, null) == null);
    }

    /**
     * A hidden card is read as null, so with count 0 the card must be hidden. Otherwise it must be
     * visible with the label "size, newline, count selected items". The total adds every size,
     * zeros included, so unticking videos lowers the expected total by their 20 KB.
     */
    boolean receiverShowsFigures() {
        long total = 0;
        for (int i = 0; i < CARDS.length; i++) {
            String expected = counts[i] == 0 ? null : HelperClass.getFileSizeIntoProperString(sizes[i]) + "\n" + counts[i] + " selected items";
            if (!Objects.equals(expected, shown(receiver, CARDS[i][0]) ? text(receiver, CARDS[i][1]) : null)) {
                return false;
            }
            total += sizes[i];
        }
        return text(receiver, R.id.total_Selected_size).equals(HelperClass.getFileSizeIntoProperString(total));
    }

    /**
     * The category is indexed as in CARDS. The wait covers the new total as well as that card.
     */
    void setFigure(int category, long size, int count) throws Exception {
        sizes[category] = size;
        counts[category] = count;
        waitFor("the receiver's figures", this::receiverShowsFigures);
    }

    @Test
    public void receiverFollowsTheCategoriesTicked() throws Exception {
        pair();
        // rate is private, so it is read by reflection. The wait treats any value other than 4f as
        // a measured rate.
        Field rate = RecieverActivity.class.getDeclaredField("rate");
        rate.setAccessible(true);
        waitFor("a measured rate", () -> {
            try {
                return rate.getFloat(receiver) != 4f;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // The rate probe is a 1 MB file; the calendar export has a row per event.
        assertEquals(1024 * 1024, new File(storage, "test.tst").length());
        // getDate turns the provider's dtstart into the text the export must hold. The row's
        // fields run title, date, location, description, each quoted.
        assertEquals("\"Dentist\",\"" + HelperClass.getDate(1700000000000L) + "\",\"Town\",\"Check-up\"\n",
                new String(Files.readAllBytes(new File(HelperClass.csvpath, "my_test_calendar.csv").toPath())));
        // Keeps the full-selection sizes so they can be restored after the unticks below.
        long[] all = sizes.clone();
        // While a list still loads, proceed waits: it neither crashes nor sends a part.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // No dialog may appear while appFiles is not ready, as the unchanged dialog count shows.
        // Readiness is restored before the category clicks.
        SelectionActivity.appFiles.setReady(false);
        sender.findViewById(R.id.proceed_button).performClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        SelectionActivity.appFiles.setReady(true);
        // Unticking Videos must hide the receiver's videos card (count 0). Ticking it again
        // restores both videos at 20 KB.
        click("Videos", CheckBox.class);
        setFigure(2, 0, 0);
        click("Videos", CheckBox.class);
        setFigure(2, all[2], 2);

        // The select-all box toggles every category off, so every expectation becomes zero. The
        // counts are saved first so they can be restored by the second toggle.
        sender.findViewById(R.id.selection_checkbox_all).performClick();
        int[] allCounts = counts.clone();
        sizes = new long[7];
        counts = new int[7];
        waitFor("no category", this::receiverShowsFigures);
        sender.findViewById(R.id.proceed_button).performClick();
        // With nothing selected, proceed only shows this toast.
        assertEquals("Please select something to proceed", ShadowToast.getTextOfLatestToast());
        sender.findViewById(R.id.selection_checkbox_all).performClick();
        sizes = all;
        counts = allCounts;
        waitFor("every category again", this::receiverShowsFigures);

        // Back asks for confirmation, and yes starts HotspotMainActivity.
        sender.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(HotspotMainActivity.class.getName(), shadowOf(sender).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void receiverFollowsTheFilesPickedInEachScreen() throws Exception {
        pair();
        // Each pick unticks one file and leaves the rest of its category ticked: one 10 KB video
        // stays, so the videos card reads 10 KB and 1.
        pick("Videos", "Movies", "trip.mp4");
        setFigure(2, 10 * KB, 1);
        // Audio held only this song, so its card must hide.
        pick("Audio", "Music", "song.mp3");
        setFigure(3, 0, 0);
        // One 20 KB picture stays, and likewise one of the two 40 KB documents.
        pick("Pictures", "DCIM", "cat.jpg");
        setFigure(4, 20 * KB, 1);
        pick("Documents", "PDF Files", "report.pdf");
        setFigure(5, 40 * KB, 1);
        // Applications has no folder level. Unticking Demo leaves only this app's own APK, so the
        // size falls by the demo's 50 KB and the count drops to 1.
        pick("Applications", null, "Demo");
        setFigure(6, sizes[6] - 50 * KB, 1);
        // Back on the category list, the sender still names its receiver.
        waitFor("the receiver's name", () -> text(sender, R.id.connected_dev).equals("Connected to: " + Build.MODEL));
    }

    @Test
    public void channelKeepsAcceptingReceiversAndStartsAfreshAfterClose() throws Exception {
        // The listener may add events while the test thread reads the list, so a concurrent list
        // is used.
        List<String> events = new CopyOnWriteArrayList<>();
        MessageRecieverConnectionListener listener = new MessageRecieverConnectionListener() {
            @Override
            public void onMessageRecieverConnected(String name) {
                events.add(name);
            }

            @Override
            public void onMessageRecieverDisconnected() {
                events.add("gone");
            }
        };
        // The channel instance before any close; it is reused for both receivers below.
        MessageSender first = MessageSender.getInstance();
        first.setConnectionListener(listener);
        ActivityController<RecieverActivity> one = Robolectric.buildActivity(RecieverActivity.class, receiverIntent()).setup();
        waitFor("a receiver", () -> events.size() == 1);
        // Destroying the receiver is reported as gone. A second receiver on the same instance is
        // then accepted, so the channel keeps listening after a client leaves.
        one.pause().stop().destroy();
        waitFor("it to go", () -> events.size() == 2);
        ActivityController<RecieverActivity> two = Robolectric.buildActivity(RecieverActivity.class, receiverIntent()).setup();
        waitFor("the next receiver", () -> events.size() == 3);
        // A listener set while a receiver is connected hears of it at once.
        first.setConnectionListener(listener);
        // Connect, leave, connect, and then the repeated connect that was reported when the
        // listener was set again.
        assertEquals(Arrays.asList(Build.MODEL, "gone", Build.MODEL, Build.MODEL), events);

        // Closing the channel reports one more disconnect while two is still open.
        first.close();
        waitFor("the channel to drop", () -> events.size() == 5);
        two.pause().stop().destroy();
        // After close, getInstance gives a new MessageSender, and a new receiver must connect to
        // it.
        MessageSender second = MessageSender.getInstance();
        assertNotSame(first, second);
        second.setConnectionListener(listener);
        ActivityController<RecieverActivity> three = Robolectric.buildActivity(RecieverActivity.class, receiverIntent()).setup();
        waitFor("a receiver on the new channel", () -> events.size() == 6);
        assertEquals(Build.MODEL, events.get(5));
        three.pause().stop().destroy();
    }

    @Test
    public void folderRowsShowAndTickOnlyTheirCurrentFolder() throws Exception {
        // A second folder holding one file is added to videos, audio and pictures before the
        // sender starts, so each of these categories lists two folders.
        videos.addAll(files("Clips", 10, "clip.mp4"));
        songs.addAll(files("Ringtones", 30, "ring.mp3"));
        pictures.addAll(files("Camera", 20, "sun.jpg"));
        sender = start(SelectionActivity.class, null);
        waitFor("the sender's lists", SelectionActivity::areAllListsraedy);
        String[] categories = {"Videos", "Audio", "Pictures"};
        SelectedFiles[] lists = {SelectionActivity.videoFiles, SelectionActivity.audioFiles, SelectionActivity.imageFiles};
        // RecyclerView's Recycler is private, so it is reached by reflection in order to rebind a
        // row's holder directly.
        Field recycler = RecyclerView.class.getDeclaredField("mRecycler");
        recycler.setAccessible(true);
        for (int i = 0; i < categories.length; i++) {
            // The first two folders of the category. The second is unticked, so its row must read
            // 0/1 while the first reads all its files as selected.
            Directory first = lists[i].getDirectoryList().get(0), second = lists[i].getDirectoryList().get(1);
            second.setSelected(false);
            // For example, Movies with two videos gives "2/2".
            String all = first.getTotalNumberOfFile() + "/" + first.getTotalNumberOfFile();
            click(categories[i], null);
            waitFor("the folders' figures", () -> row(all) != null && row("0/1") != null);
            RecyclerView list = find(sender.findViewById(R.id.my_placeholder), RecyclerView.class, null);
            View secondRow = list.findViewHolderForAdapterPosition(1).itemView;
            // As in a fast scroll: the second row's holder is bound again, then to the first folder,
            // ticked before its loads end, and the earlier load ends last.
            List<Runnable> loads = new ArrayList<>();
            // While the executor is overridden, each background load is held in loads, so the test
            // decides the order in which the two bindings' loads finish.
            ShadowPausedAsyncTask.overrideExecutor(loads::add);
            ((RecyclerView.Recycler) recycler.get(list)).bindViewToPosition(secondRow, 1);
            ((RecyclerView.Recycler) recycler.get(list)).bindViewToPosition(secondRow, 0);
            ShadowPausedAsyncTask.overrideExecutor(null);
            find(secondRow, CheckBox.class, null).performClick();
            // The loads end out of order: loads.get(1), from binding to the first folder, runs
            // before loads.get(0), from the stale binding to the second. After the looper drains,
            // the second folder must still have nothing selected, and the row must show the first
            // folder's figure.
            loads.get(1).run();
            loads.get(0).run();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, second.getSelectedNumberOfFiles());
            assertEquals(all, ((TextView) secondRow.findViewById(R.id.selected_number)).getText().toString());
            // createMainFrag puts the category list back before the next category is opened.
            sender.createMainFrag();
        }
        // A photo with no app to show it: a message, not a crash.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click("Pictures", null);
        click("DCIM", null);
        click("cat.jpg", ImageView.class);
        assertEquals("No handler for this type of file.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void csvThatCannotBeOpenedCountsNoEntries() throws Exception {
        // A folder stands where the contacts CSV should be: it exists, but opening it fails.
        new File(HelperClass.csvpath, "my_test_contact.csv").mkdirs();
        // The SelectedFiles list loads in the background, and isReady gates the count, which must
        // be 0 when the file fails to open.
        SelectedFiles contacts = new SelectedFiles(RuntimeEnvironment.getApplication(), FileTypes.ContactsCsv);
        waitFor("the contacts list", contacts::isReady);
        assertEquals(0, contacts.getNumberOfEntries());
    }

    /** Opens a category (and a folder in it), unticks one file, and goes back to the list. */
    void pick(String category, String folder, String file) throws Exception {
        click(category, null);
        if (folder != null) {
            click(folder, null);
        }
        click(file, CheckBox.class);
        // One back press per screen opened: 1 without a folder, 2 with one. Each press waits until
        // the placeholder holds another fragment.
        for (int i = folder == null ? 1 : 2; i > 0; i--) {
            Fragment screen = sender.getSupportFragmentManager().findFragmentById(R.id.my_placeholder);
            // Back is sent as a key-up to the fragment's view rather than through the activity.
            screen.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            waitFor("the screen before", () -> sender.getSupportFragmentManager().findFragmentById(R.id.my_placeholder) != screen);
        }
        // The category list is recognised by its first visible CheckBox being the select-all box.
        waitFor("the category list", () -> find(sender.findViewById(R.id.my_placeholder), CheckBox.class, null) == sender.findViewById(R.id.selection_checkbox_all));
    }

    /** Clicks the row showing text, or the first view of the given kind in it, once shown. */
    void click(String text, Class<? extends View> kind) throws Exception {
        // Rows may appear later, so click waits until one shows the text. With a kind given, the
        // click goes to the first visible view of that kind in the row, such as its CheckBox.
        waitFor(text, () -> row(text) != null);
        View row = row(text);
        (kind == null ? row : find(row, kind, null)).performClick();
    }

    /** The row of a list on the sender's current screen that shows text. */
    View row(String text) {
        // Only the first visible RecyclerView under the placeholder is searched, and only its
        // laid-out children. The tall h2000dp qualifier keeps the rows laid out.
        RecyclerView list = find(sender.findViewById(R.id.my_placeholder), RecyclerView.class, null);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), TextView.class, text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The first shown view of a kind in a tree, with the given text if one is given. */
    static <T extends View> T find(View view, Class<T> kind, String text) {
        // The search is depth-first, parent before children, and a view that is not VISIBLE hides
        // its whole subtree. When text is given, kind must be TextView or a subclass, because the
        // match casts to TextView.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (kind.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return kind.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), kind, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
