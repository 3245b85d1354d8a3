/*
 * Binds the transfer categories to rows that each show an icon, a name, a checkbox, an item count
 * and a formatted size, and keeps every tick in step with shared state held as static fields of
 * SelectionActivity. On bind, a worker thread reads the category's stored selection, count and
 * size while a Lottie animation is shown, then the main thread applies them with the row's
 * checkbox listener detached and reattaches it afterwards. Ticking or unticking a row marks the
 * matching category object, refreshes the row's text, sends the new size and count (or zeros)
 * through the MessageSender singleton, and records the choice in selMainFoldBoolList so the master
 * checkbox shows whether every row is ticked. Tapping a media or applications row asks the
 * activity to open that category's detail fragment, and the nested AsyncTask can format a folder
 * size off the main thread and hand it to a callback.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.adapters;

import static renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity.appFiles;
import static renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity.audioFiles;
import static renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity.calendarsFiles;
import static renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity.callLogsFiles;
import static renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity.contactsFiles;
import static renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity.docFiles;
import static renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity.imageFiles;
import static renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity.isAllTrue;
import static renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity.messagesFiles;
import static renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity.selMainFoldBoolList;
import static renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity.videoFiles;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.hotspot.GenCommunication.MessageSender;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_fragments.MainFragment;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.MainCategory;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.AsyncTaskCallback;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.HelperClass;

public class MainRecyclerAdapter extends RecyclerView.Adapter<MainRecyclerAdapter.MyViewHolder> {
    /**
     * Row order matters: a row's position indexes both this list and selMainFoldBoolList, so the
     * two must line up entry for entry. The row's category name alone picks which shared category
     * object it drives.
     */
    List<MainCategory> categories = null;
    /**
     * Shared singleton obtained in the constructor; every tick and untick reports its size and
     * count through it.
     */
    MessageSender messageSender;
    /**
     * The master checkbox passed in by the caller; this adapter ticks and clears it itself so that
     * it follows whether every row is selected.
     */
    CheckBox mainCheckBox;
    MainFragment frag;
    SelectionActivity selectionActivity;

    /**
     * The context must be the SelectionActivity itself, because it is cast to that type here to
     * open detail fragments; any other context throws ClassCastException at construction.
     */
    public MainRecyclerAdapter(Context context, List<MainCategory> categories, List<Boolean> selectedList, CheckBox main_checkbox) {
        this.messageSender = MessageSender.getInstance();
        this.categories = categories;
        this.mainCheckBox = main_checkbox;

        selectionActivity = (SelectionActivity) context;

    }


    @NonNull
    @Override
    public MainRecyclerAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_recycler_item, parent, false);
        return new MyViewHolder(itemView);
    }

    /*  checkbox onCheckedChange listener generation
     * */
    @Override
    public void onBindViewHolder(@NonNull MainRecyclerAdapter.MyViewHolder myViewHolder, @SuppressLint("RecyclerView") int position) {
        // A new listener is built on each bind and captures this bind's position and holder. It is
        // attached only after the background read below has restored the stored state, so
        // restoring the checkbox never runs this handler, and only real user ticks reach it.
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // A tick first records the row in the shared list, then updates the master
                // checkbox, then handles the category named by this row.
                if (isChecked) {
                    selMainFoldBoolList.set(position, true);
                    // setChecked runs the master checkbox's listener synchronously, so any code
                    // reading MainFragment.isByProgram during that call sees true; the flag is
                    // lowered right after so later user changes read false.
                    if (isAllTrue(selMainFoldBoolList)){
                        MainFragment.isByProgram = true;
                        mainCheckBox.setChecked(true);
                        MainFragment.isByProgram = false;

                    }
                    // Categories are matched by exact name, including the spelling "Calender
                    // Data"; a name that matches none of the branches changes no category object,
                    // updates no text and sends nothing.
                    String category = categories.get(position).getCategoryName();

                    /*
                    Send the size of the selected category
                    * */
                    if (category.equals("Contacts")) {
                        // The four record categories (contacts, messages, call logs, calendar)
                        // take their count from getNumberOfEntries and run entirely on the main
                        // thread.
                        contactsFiles.setSelected(true);
                        int num = contactsFiles.getNumberOfEntries();
                        String size = HelperClass.getFileSizeIntoProperString(contactsFiles.getSize());
                        // Here onCheckedChanged runs on the main thread, so this post only defers
                        // the text update until the current event has finished.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                myViewHolder.items_selc.setText("" + num);
                                myViewHolder.fol_size.setText("" + size);
                            }
                        });
                        // The raw byte size and entry count are sent, not the formatted string
                        // shown in the row.
                        messageSender.sendContactsSize(contactsFiles.getSize(), contactsFiles.getNumberOfEntries());
                    } else if (category.equals("Messages")) {

                        messagesFiles.setSelected(true);
                        int num = messagesFiles.getNumberOfEntries();
                        String size = HelperClass.getFileSizeIntoProperString(messagesFiles.getSize());
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                myViewHolder.items_selc.setText("" + num);
                                myViewHolder.fol_size.setText("" + size);
                            }
                        });
                        messageSender.sendMessagesSize(messagesFiles.getSize(), messagesFiles.getNumberOfEntries());
                    } else if (category.equals("Call Logs")) {

                        callLogsFiles.setSelected(true);
                        int num = callLogsFiles.getNumberOfEntries();
                        String size = HelperClass.getFileSizeIntoProperString(callLogsFiles.getSize());
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                myViewHolder.items_selc.setText("" + num);
                                myViewHolder.fol_size.setText("" + size);
                            }
                        });
                        messageSender.sendCallLogsSize(callLogsFiles.getSize(), callLogsFiles.getNumberOfEntries());
                    } else if (category.equals("Calender Data")) {

                        calendarsFiles.setSelected(true);
                        int num = calendarsFiles.getNumberOfEntries();
                        String size = HelperClass.getFileSizeIntoProperString(calendarsFiles.getSize());
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                myViewHolder.items_selc.setText("" + num);
                                myViewHolder.fol_size.setText("" + size);
                            }
                        });

                        messageSender.sendCalenderSize(calendarsFiles.getSize(), calendarsFiles.getNumberOfEntries());
                    } else if (category.equals("Videos")) {

                        // Videos take their count from getLength and, unlike the other media
                        // categories, are read on the main thread.
                        videoFiles.setSelected(true);
                        int length = videoFiles.getLength();
                        long size = videoFiles.getSize();
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                myViewHolder.fol_size.setText(HelperClass.getFileSizeIntoProperString(size));
                                myViewHolder.items_selc.setText("" + length);
                            }
                        });

                        messageSender.sendVideosSize(size, length);

                    } else if (category.equals("Audio")) {
                        // Audio is marked and measured on a new worker thread so reading its
                        // length and size does not hold up the main thread. The views are then
                        // updated through a post to the main looper, since Android views may only
                        // be touched on the main thread.
                        new Thread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        audioFiles.setSelected(true);

                                        int length = audioFiles.getLength();
                                        long size = audioFiles.getSize();

                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                myViewHolder.fol_size.setText(HelperClass.getFileSizeIntoProperString(size));
                                                myViewHolder.items_selc.setText("" + length);
                                            }
                                        });
                                        // The send runs on the worker thread right after the post
                                        // is queued, so it may complete before the row text
                                        // changes.
                                        messageSender.sendAudiosSize(size, length);
                                    }
                                }
                        ).start();

                    } else if (category.equals("Pictures")) {

                        // Pictures follow the same worker-thread pattern as Audio: mark selected,
                        // read length and size, post the text, then send.
                        new Thread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        imageFiles.setSelected(true);

                                        int length = imageFiles.getLength();
                                        long size = imageFiles.getSize();

                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                myViewHolder.fol_size.setText(HelperClass.getFileSizeIntoProperString(size));
                                                myViewHolder.items_selc.setText("" + length);
                                            }
                                        });
                                        messageSender.sendImagesSize(size, length);

                                    }
                                }
                        ).start();


                    } else if (category.equals("Documents")) {
                        // Documents follow the same worker-thread pattern, with the count taken
                        // from getLength.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                docFiles.setSelected(true);


                                int num = docFiles.getLength();
                                long size = docFiles.getSize();

                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        myViewHolder.items_selc.setText("" + num);
                                        myViewHolder.fol_size.setText(HelperClass.getFileSizeIntoProperString(size));
                                    }
                                });
                                messageSender.sendDocsSize(size, num);
                            }
                        }).start();

                    } else if (category.equals("Applications")) {
                        // Applications follow the same worker-thread pattern, with the count taken
                        // from getLength.
                        new Thread(
                                new Runnable() {
                                    @Override
                                    public void run() {

                                        appFiles.setSelected(true);

                                        int num = appFiles.getLength();
                                        long size = appFiles.getSize();
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                myViewHolder.fol_size.setText(HelperClass.getFileSizeIntoProperString(size));
                                                myViewHolder.items_selc.setText("" + num);
                                            }
                                        });
                                        messageSender.sendAppsSize(size, num);

                                    }
                                }
                        ).start();
                    }

                } else {
                    // An untick clears this row in the shared list before the master checkbox and
                    // the category object are touched.
                    selMainFoldBoolList.set(position, false);
                    if (!isAllTrue(selMainFoldBoolList)) {
                        // Clears the master checkbox under the same isByProgram guard used when
                        // ticking.
                        MainFragment.isByProgram = true;
                        mainCheckBox.setChecked(false);
                        MainFragment.isByProgram = false;
                    }
                    String category = categories.get(position).getCategoryName();
                    /*
                    * Send a zero size for the deselected category
                    * */
                    if (category.equals("Contacts")) {
                        // Deselection needs no reading, so every category here runs on the main
                        // thread, shows zeros and sends a size and count of 0.
                        contactsFiles.setSelected(false);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // Record categories show the literal text "0" for the size, while
                                // the media categories below show the formatted value of 0 bytes.
                                myViewHolder.items_selc.setText("0");
                                myViewHolder.fol_size.setText("0");
                            }
                        });
                        messageSender.sendContactsSize(0, 0);
                    } else if (category.equals("Messages")) {

                        messagesFiles.setSelected(false);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                myViewHolder.items_selc.setText("0");
                                myViewHolder.fol_size.setText("0");
                            }
                        });
                        messageSender.sendMessagesSize(0, 0);

                    } else if (category.equals("Call Logs")) {

                        callLogsFiles.setSelected(false);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                myViewHolder.items_selc.setText("0");
                                myViewHolder.fol_size.setText("0");
                            }
                        });
                        messageSender.sendCallLogsSize(0, 0);

                    } else if (category.equals("Calender Data")) {

                        calendarsFiles.setSelected(false);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                myViewHolder.items_selc.setText("0");
                                myViewHolder.fol_size.setText("0");
                            }
                        });
                        messageSender.sendCalenderSize(0, 0);

                    } else if (category.equals("Videos")) {

                        videoFiles.setSelected(false);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // Media rows pass 0 through the size formatter so the size text
                                // keeps the same format it has when the category is selected.
                                myViewHolder.fol_size.setText(HelperClass.getFileSizeIntoProperString(0));
                                myViewHolder.items_selc.setText("0");
                            }
                        });
                        messageSender.sendVideosSize(0, 0);
                    } else if (category.equals("Audio")) {

                        audioFiles.setSelected(false);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                myViewHolder.fol_size.setText(HelperClass.getFileSizeIntoProperString(0));
                                myViewHolder.items_selc.setText("0");
                            }
                        });
                        messageSender.sendAudiosSize(0, 0);
                    } else if (category.equals("Pictures")) {

                        imageFiles.setSelected(false);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                myViewHolder.fol_size.setText(HelperClass.getFileSizeIntoProperString(0));
                                myViewHolder.items_selc.setText("0");
                            }
                        });
                        messageSender.sendImagesSize(0, 0);
                    } else if (category.equals("Documents")) {

                        docFiles.setSelected(false);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                myViewHolder.fol_size.setText(HelperClass.getFileSizeIntoProperString(0));
                                myViewHolder.items_selc.setText("0");
                            }
                        });
                        messageSender.sendDocsSize(0, 0);
                    } else if (category.equals("Applications")) {

                        appFiles.setSelected(false);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                myViewHolder.fol_size.setText(HelperClass.getFileSizeIntoProperString(0));
                                myViewHolder.items_selc.setText("0");
                            }
                        });
                        messageSender.sendAppsSize(0, 0);
                    }
                }
            }
        };
        // Name and icon are set at once, without waiting for the background read.
        myViewHolder.itemName.setText(categories.get(position).getCategoryName());
        myViewHolder.icon.setImageDrawable(categories.get(position).getCategoryIcon());


        /*
        * Read the category's selection, item count and size off the main thread
        * */
        String[] catName = {categories.get(position).getCategoryName()};
        // One-element arrays let the worker thread write these values and the posted runnable read
        // them, since locals captured by anonymous classes must be effectively final. The defaults
        // false, 0 and 0 stay in place when the category is not ready.
        boolean[] isSelected = {false};
        int[] numOfSelectedItems = {0};
        long[] catSize = {0};
        // A recycled holder drops its earlier bind's listener at once, so a tick before the read
        // below ends changes no other category.
        myViewHolder.checkBox.setOnCheckedChangeListener(null);
        /*
         * the lottie animation shows while the values are being read
         * */
        new Thread(
                new Runnable() {
                    // Runs on a new thread created for each bind; nothing but the category name
                    // and the arrays is handed to it.
                    @Override
                    public void run() {

                        // Both posts go to the main looper in order, so the animation is always
                        // shown before the final post hides it and reveals the values. A holder
                        // bound again since, to another row, is left to that bind's posts.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // getAdapterPosition differs from the captured position once the
                                // holder has been recycled for another row, or has no position any
                                // more, and then this post does nothing.
                                if (myViewHolder.getAdapterPosition() != position) return;
                                myViewHolder.items_anim.setVisibility(View.VISIBLE);
                                myViewHolder.cl_size_items.setVisibility(View.GONE);
                            }
                        });

                        // obtaining all values .
                        if(catName[0].equals("Contacts")){
                            // A category that is not ready keeps the defaults, so the row shows an
                            // unticked box, 0 items and a formatted size of 0, and the apply step
                            // stores false for it in selMainFoldBoolList.
                            if(contactsFiles.isReady()){
                                isSelected[0] = contactsFiles.isSelected();
                                numOfSelectedItems[0] = contactsFiles.getNumberOfEntries();
                                catSize[0] = contactsFiles.getSize();
                            }
                        }else if(catName[0].equals("Messages")){
                            if(messagesFiles.isReady()){
                                isSelected[0] = messagesFiles.isSelected();
                                numOfSelectedItems[0] = messagesFiles.getNumberOfEntries();
                                catSize[0] = messagesFiles.getSize();
                            }
                        }else if(catName[0].equals("Call Logs")){
                            if(callLogsFiles.isReady()){
                                isSelected[0] = callLogsFiles.isSelected();
                                numOfSelectedItems[0] = callLogsFiles.getNumberOfEntries();
                                catSize[0] = callLogsFiles.getSize();
                            }
                         }else if(catName[0].equals("Calender Data")){
                            if(calendarsFiles.isReady()){
                                isSelected[0] = calendarsFiles.isSelected();
                                numOfSelectedItems[0] = calendarsFiles.getNumberOfEntries();
                                catSize[0] = calendarsFiles.getSize();
                            }
                        }else if(catName[0].equals("Videos")){
                            // For the media and applications categories the count shown on bind
                            // comes from getNumOfSelecFile, while the tick handler above shows
                            // getLength.
                            if(videoFiles.isReady()){
                                isSelected[0] = videoFiles.isSelected();
                                numOfSelectedItems[0] = videoFiles.getNumOfSelecFile();
                                catSize[0] = videoFiles.getSize();
                            }
                        }else if(catName[0].equals("Audio")){
                            if(audioFiles.isReady()){
                                isSelected[0] = audioFiles.isSelected();
                                numOfSelectedItems[0] = audioFiles.getNumOfSelecFile();
                                catSize[0] = audioFiles.getSize();
                            }
                        }else if(catName[0].equals("Pictures")){
                            if(imageFiles.isReady()){
                                isSelected[0] = imageFiles.isSelected();
                                numOfSelectedItems[0] = imageFiles.getNumOfSelecFile();
                                catSize[0] = imageFiles.getSize();
                            }
                        }else if(catName[0].equals("Documents")){
                            if(docFiles.isReady()){
                                isSelected[0] = docFiles.isSelected();
                                numOfSelectedItems[0] = docFiles.getNumOfSelecFile();
                                catSize[0] = docFiles.getSize();
                            }
                        }else if(catName[0].equals("Applications")){
                            if(appFiles.isReady()){
                                isSelected[0] = appFiles.isSelected();
                                numOfSelectedItems[0] = appFiles.getNumOfSelecFile();
                                catSize[0] = appFiles.getSize();
                            }
                        }



                        // apply the values without triggering the checkbox listener
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // Same recycling guard as the first post, so values read for one
                                // row are never written into a holder now bound to another.
                                if (myViewHolder.getAdapterPosition() != position) return;
                                myViewHolder.checkBox.setOnCheckedChangeListener(null);
                                // With no listener attached, restoring the tick sends nothing and
                                // does not call setSelected again.
                                myViewHolder.checkBox.setChecked(isSelected[0]);
                                myViewHolder.items_selc.setText(""+numOfSelectedItems[0]);
                                myViewHolder.fol_size.setText(""+HelperClass.getFileSizeIntoProperString(catSize[0]));
                                myViewHolder.items_anim.setVisibility(View.GONE);
                                myViewHolder.cl_size_items.setVisibility(View.VISIBLE);

                                /*
                                * keep the main checkbox in line with whether
                                * all categories are selected.
                                * */
                                selMainFoldBoolList.set(position, isSelected[0]);
                                // Unlike the tick handler, both outcomes are applied here, so the
                                // master follows every bind; for example, with nine rows of which
                                // eight are stored as selected, isAllTrue fails and the master is
                                // cleared.
                                if(isAllTrue(selMainFoldBoolList)){
                                    MainFragment.isByProgram = true;
                                    mainCheckBox.setChecked(true);
                                    MainFragment.isByProgram = false;
                                }else{
                                    MainFragment.isByProgram = true;
                                    mainCheckBox.setChecked(false);
                                    MainFragment.isByProgram = false;
                                }


                                // The user listener is attached only at the very end, after every
                                // stored value has been applied.
                                myViewHolder.checkBox.setOnCheckedChangeListener(listener);
                            }
                        });



                    }
                }
        ).start();

        // Only taps on the five media and applications rows open a fragment. Contacts, Messages,
        // Call Logs and Calender Data rows do nothing when tapped, and the checkbox stays the way
        // to select them.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String category = categories.get(position).getCategoryName();
                // Contacts is rejected first, and the other non-media names fall through every
                // inner branch without effect.
                if (!category.equals("Contacts")) {
                    if (category.equals("Videos")) {
                        selectionActivity.createVideoFrag();

                    } else if (category.equals("Audio")) {
                        selectionActivity.createMusicFrag();

                    } else if (category.equals("Pictures")) {
                        selectionActivity.createPicturesFrag();

                    } else if (category.equals("Documents")) {
                        selectionActivity.createDocumentsFrag();

                    } else if (category.equals("Applications")) {
                        selectionActivity.createApplicationsFrag();

                    }
                }
            }
        });
    }


    /**
     * Holds the row's views, looked up once at creation so each bind only changes their contents.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView itemName;
        ImageView icon;
        /**
         * Its change listener is cleared and replaced on every bind, so at any time it carries at
         * most the listener of the holder's latest completed bind.
         */
        CheckBox checkBox;
        /**
         * Container for the count and size texts, hidden while the animation runs and shown again
         * once values are applied.
         */
        ConstraintLayout cl_size_items;
        TextView fol_size;
        /**
         * Loading animation shown by the first bind post and hidden by the final one.
         */
        LottieAnimationView items_anim;

        /**
         * Shows the item count: entries for record categories and selected files for the media
         * categories.
         */
        TextView items_selc;

        public MyViewHolder(View view) {
            super(view);
            this.itemName = view.findViewById(R.id.item_name);
            this.icon = view.findViewById(R.id.item_icon);
            this.checkBox = view.findViewById(R.id.selection_checkbox);
            this.fol_size = view.findViewById(R.id.f_size);
            this.cl_size_items = view.findViewById(R.id.cl_size_items);
            this.items_selc = view.findViewById(R.id.total_items);
            this.items_anim = view.findViewById(R.id.items_anim);

        }
    }

    @Override
    public int getItemCount() {
        // categories starts as null but is set by the constructor, so a null list passed in makes
        // this throw.
        return categories.size();
    }


    /**
     * Returns the formatted size for the five media and applications names only; any other name,
     * such as "Contacts" or "Messages", yields the literal "0 KB" without touching a category
     * object.
     */
    private String getFolderSize(String folder) {
        if (folder.equals("Videos")) {
            return HelperClass.getFileSizeIntoProperString(videoFiles.getSize());
        } else if (folder.equals("Audio")) {
            return HelperClass.getFileSizeIntoProperString(audioFiles.getSize());
        } else if (folder.equals("Pictures")) {
            return HelperClass.getFileSizeIntoProperString(imageFiles.getSize());
        } else if (folder.equals("Applications")) {
            return HelperClass.getFileSizeIntoProperString(appFiles.getSize());
        } else if (folder.equals("Documents")) {
            return HelperClass.getFileSizeIntoProperString(docFiles.getSize());
        }
        return "0 KB";
    }

    /**
     * AsyncTask that formats one category's folder size off the main thread and hands the text to
     * the callback on the main thread, following the standard order onPreExecute, doInBackground,
     * then onPostExecute.
     */
    public class HelperUtility extends AsyncTask<Void, String, String> {
        String Category = null;
        AsyncTaskCallback asyncTaskCallback = null;

        /**
         * The callback must not be null, because onPostExecute calls it without a check.
         */
        public HelperUtility(String category, AsyncTaskCallback asyncTaskCallback) {
            this.Category = category;
            this.asyncTaskCallback = asyncTaskCallback;

        }

        @Override
        protected String doInBackground(Void... voids) {
            // The category name is passed to getFolderSize as is, so only the exact names matched
            // there give a real size.
            String size = getFolderSize(Category);
            // Logs the category name under the "MyApp" tag each time the background step runs.
            Log.d("MyApp", "**** Information ***** \n" + this.Category + "\n");
            return size;

        }

        @Override
        protected void onPostExecute(String result) {
            // Called on the main thread, so the callback may update views with the result
            // directly.
            asyncTaskCallback.onSuccess(result);
            super.onPostExecute(result);
        }

        /**
         * Nothing needs preparing before the background step, so this override does nothing.
         */
        @Override
        protected void onPreExecute() {
        }
    }
}
