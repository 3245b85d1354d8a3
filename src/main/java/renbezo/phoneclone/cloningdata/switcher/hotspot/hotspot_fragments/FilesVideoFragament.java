/*
 * Lists the folders of the shared video selection, each with a checkbox that selects or clears all
 * of its files, and opens VideosFragments for a folder when its row is tapped. onCreateView
 * attaches an adapter, built on the main thread, over the list from the static
 * SelectionActivity.videoFiles. Each bind sets the name, icon and date at once, then reads the
 * selected count and size on a pool thread and only afterwards wires the checkbox. Each tick and
 * each resume sends the video set's total size and selected count through the MessageSender
 * singleton, and back opens MainFragment.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.fragments.BaseFragment;
import renbezo.phoneclone.cloningdata.switcher.hotspot.GenCommunication.MessageSender;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.Directory;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.HelperClass;

public class FilesVideoFragament extends BaseFragment {
    RecyclerView fileRecycler;
    List<Directory> directoryList;
    FileRecyclerAdapter  mFileAdapter;

    MessageSender messageSender;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_files,container,false);
        fileRecycler = view.findViewById(R.id.file_recycler);
        fileRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        directoryList = SelectionActivity.videoFiles.getDirectoryList();
        // The constructor only stores the list reference, so building the adapter here is cheap;
        // rows follow that list in its order.
        mFileAdapter = new FileRecyclerAdapter(directoryList );
        fileRecycler.setAdapter(mFileAdapter);
        // Assigned after setAdapter, but rows bind in a later layout pass and listeners attach
        // only after a background read, so no tick can reach a null sender.
        messageSender = MessageSender.getInstance();
        return view;
    }


    public class FileRecyclerAdapter extends RecyclerView.Adapter<FileRecyclerAdapter.MyViewHolder> {
        private List<Directory> directoryList;

        public FileRecyclerAdapter( List<Directory> directoryList) {
            this.directoryList = directoryList;

        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_explorer_list_item, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {

            // Captured at bind time for the listener: for 20 files, a tick writes "20/20" and a
            // clear writes "0/20", without rereading the folder.
            final int total = directoryList.get(position).getTotalNumberOfFile();

            // Runs only for a user tick, since the refresh below detaches it around setChecked. It
            // selects or clears the whole folder at this position, rewrites both text fields and
            // reports the totals of all of videoFiles rather than of this row.
            final CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        directoryList.get(position).setSelected(true);
                        myViewHolder.selectedtv.setText(total+"/" + total);
                        myViewHolder.folderSize.setText(HelperClass.getFileSizeIntoProperString(directoryList.get(position).getDirSize()));
                        messageSender.sendVideosSize(SelectionActivity.videoFiles.getSize(), SelectionActivity.videoFiles.getNumOfSelecFile());
                    } else {
                        directoryList.get(position).setSelected(false);
                        myViewHolder.selectedtv.setText("0/" + total);
                        myViewHolder.folderSize.setText(HelperClass.getFileSizeIntoProperString(directoryList.get(position).getDirSize()));
                        messageSender.sendVideosSize(SelectionActivity.videoFiles.getSize(), SelectionActivity.videoFiles.getNumOfSelecFile());
                    }

                }
            };

            // A recycled holder drops its earlier bind's listener at once, so a tick before the
            // read below ends changes no other folder.
            myViewHolder.m_cbCheck.setOnCheckedChangeListener(null);
            // Reads the selected count and the folder size on a pool thread into the task's own
            // fields. Its total shadows the bind-time one, so the text shown is freshly read while
            // the listener keeps the earlier value.
            new AsyncTask<Void,Void,Void>(){
                int selected;
                int total;
                boolean isSelected;
                String size;
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected Void doInBackground(Void... voids) {

                    selected = directoryList.get(position).getSelectedNumberOfFiles();
                    total = directoryList.get(position).getTotalNumberOfFile();
                    size = HelperClass.getFileSizeIntoProperString(directoryList.get(position).getDirSize());
                    // The box is ticked only when every file is selected: 20 of 20 ticks it, 19 of
                    // 20 leaves it clear, and an empty folder, 0 of 0, shows ticked.
                    isSelected = selected == total;
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    // A holder bound again since, to another row, keeps what that bind shows.
                    if (myViewHolder.getAdapterPosition() != position) return;
                    // Detaching first keeps setChecked from calling the listener, which would
                    // select or clear the whole folder and resend sizes as if the user had tapped.
                    // A holder bound to no row has adapter position -1, so the check above also
                    // returns for it.
                    myViewHolder.m_cbCheck.setOnCheckedChangeListener(null);
                    myViewHolder.m_cbCheck.setChecked(isSelected);
                    myViewHolder.m_cbCheck.setOnCheckedChangeListener(listener);
                    myViewHolder.selectedtv.setText(selected + "/" + total);
                    myViewHolder.folderSize.setText(size);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);




            // These need no background read and are set at once on each bind, replacing what a
            // recycled holder showed.
            myViewHolder.m_tvFileName.setText(directoryList.get(position).getDirectoryName());
            myViewHolder.m_ivIcon.setImageResource(R.drawable.folder);
            myViewHolder.m_tvDate.setText(getLastDate(position));

            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast throws unless the host is a SelectionActivity; the folder's path
                    // goes under the "path" key to the new VideosFragments given to createFrag.
                    SelectionActivity selectionActivity = (SelectionActivity) getActivity();

                    Bundle b = new Bundle();
                    b.putString("path", directoryList.get(position).getDirectoryPath());
                    VideosFragments fragment2 = new VideosFragments();
                    fragment2.setArguments(b);
                    selectionActivity.createFrag(fragment2);

                }
            });
        }

        @Override
        public int getItemCount() {
            return directoryList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView m_tvFileName;
            TextView m_tvDate;
            ImageView m_ivIcon;
            CheckBox m_cbCheck;
            TextView selectedtv;
            TextView folderSize;
        public MyViewHolder(View view) {
            super(view);
            m_tvFileName = view.findViewById(R.id.lr_tvFileName);
            m_tvDate = view.findViewById(R.id.lr_tvdate);
            m_ivIcon = view.findViewById(R.id.lr_ivFileIcon);
            m_cbCheck = view.findViewById(R.id.lr_cbCheck);
            selectedtv = view.findViewById(R.id.selected_number);
            folderSize = view.findViewById(R.id.folder_size);
        }
    }

        /**
         * Formats the folder's last-modified time as day/month/four-digit year with 24-hour time,
         * in the default time zone. lastModified is 0 for a missing or unreadable path, which
         * shows as the start of the epoch. A fresh SimpleDateFormat per call is never shared.
         */
        String getLastDate(int position) {
        File file = new File(directoryList.get(position).getDirectoryPath());
        Date lastModified = new Date(file.lastModified());
        SimpleDateFormat formater = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        return formater.format(lastModified);

    }
}
    @Override
    public void onResume() {
        super.onResume();
        // Sends the video set's size and selected count on every resume, not only after a tick.
        messageSender.sendVideosSize(SelectionActivity.videoFiles.getSize(), SelectionActivity.videoFiles.getNumOfSelecFile());
        // Key events go only to the focused view, so the root view is made focusable in touch mode
        // and focused for the back listener to be called.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release opens MainFragment, so one back press navigates once.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                    SelectionActivity selectionActivity = (SelectionActivity) getActivity();
                    selectionActivity.createFrag(new MainFragment());
                    // handle back button
                    return true;
                }
                // Back's other events are consumed too; other keys go on to default handling.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

    }
}
