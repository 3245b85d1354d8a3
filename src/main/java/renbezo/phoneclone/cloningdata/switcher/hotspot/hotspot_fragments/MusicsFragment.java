/*
 * Lists the audio files of one directory, taken from SelectionActivity.audioFiles by the "path"
 * argument, with a checkbox per file that sets that file's selected flag. onCreateView reads the
 * directory's file list and starts AsyncTaskRunner, whose onPostExecute installs the adapter and
 * hides the progress view. The back key swaps FilesMusicFragment back in through the activity.
 * Helper methods list audio files on disk and turn durations and byte counts into text.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_fragments;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.fragments.BaseFragment;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.Directory;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.FileToBeSent;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.Track;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.HelperClass;

public class MusicsFragment extends BaseFragment {


    RecyclerView recyclerView;
    List<FileToBeSent> mAudioList = new ArrayList<FileToBeSent>();
    /**
     * Created with the fragment and freed in onDestroy.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    FrameLayout frameLayout;
    Directory dir;
    RelativeLayout progress;
    String path;

    AsyncTaskRunner asyn;

    public MusicsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The arguments must carry "path", and it must name a directory that audioFiles knows,
        // since getArguments and dir are used without checks.
        path=getArguments().getString("path");

        dir=SelectionActivity.audioFiles.getDirWhere(path);


        View v = inflater.inflate(R.layout.fragment_music, container, false);
        progress = v.findViewById(R.id.waiting_prog);
        recyclerView = v.findViewById(R.id.music_recyclerview);
        frameLayout=v.findViewById(R.id.container);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows use the FileToBeSent objects this list holds, so toggling a row sets selection on
        // them.
        mAudioList=dir.getDirectoryFiles();

         asyn = new AsyncTaskRunner();
        // The pool executor keeps this task from queueing behind other AsyncTasks on the default
        // serial executor.
        asyn.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return v;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, length,size;
        public CheckBox musicCheckbox;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.track_title);
            // Selecting the title lets it scroll when the layout sets marquee ellipsizing.
            title.setSelected(true);
            size =view.findViewById(R.id.track_size);
            musicCheckbox =view.findViewById(R.id.music_checkbox);



        }
    }

    public class RecyclerViewAdapter extends RecyclerView.Adapter<MyViewHolder> {
        private List<FileToBeSent> musicsList;
        private Activity context;

        public RecyclerViewAdapter(Activity context, List<FileToBeSent> musicsList) {
            this.context = context;
            this.musicsList = musicsList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_music_item, parent, false);
            MyViewHolder vh = new MyViewHolder(itemView);
            // The holder never goes back to the pool, so the position its listener captured stays
            // that row's.
            vh.setIsRecyclable(false);
            return vh;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            String name = musicsList.get(position).getName();
            // Read from disk at each bind. File.length gives 0 for a missing file, so such a row
            // shows a zero size.
            String size=HelperClass.getFileSizeIntoProperString(new File(musicsList.get(position).getPath()).length());
            holder.title.setText(name);
            holder.size.setText(size);

            // The state is set before the listener is attached, so setting it doesn't fire the new
            // listener and write the value straight back.
            holder.musicCheckbox.setChecked(musicsList.get(position).isSelected());
            holder.musicCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        musicsList.get(position).setSelected(true);
                    }else {

                        musicsList.get(position).setSelected(false);
                    }
                }
            });


        }

        @Override
        public int getItemCount() {
            return mAudioList.size();
        }




    }
    /**
     * Lists only direct children that are not directories and that isAudio accepts. path must be a
     * readable directory, because listFiles returns null otherwise and the loop would throw.
     */
    List<Track> getAllMusicTracks(String path) {
        File f =new File(path);
        List<Track> tempTrack = new ArrayList<>();

        for(File file:f.listFiles()){
            if(!file.isDirectory() && HelperClass.isAudio(file.getPath())){
                Date date=new Date(file.lastModified());
                Track track = new Track();
                track.setTitle(file.getName());
                track.setDate(date);
                track.setPath(file.getAbsolutePath());
                tempTrack.add(track);
            }

        }


        return tempTrack;
    }
    /**
     * Milliseconds to m:ss, with seconds padded to two digits: "125000" gives 125 s, 2 min 5 s,
     * "2:05", and "130000" gives "2:10". Text that isn't a number throws NumberFormatException.
     */
    private String getCorrectDuration(String duration) {
        Integer dur = Integer.valueOf(duration);
        if (dur != null) {
            int totalSeconds = dur / 1000;
            int mns = totalSeconds / 60;
            int scs = totalSeconds % 60;

            if (scs < 10)
                return String.valueOf(mns) + ":0" + String.valueOf(scs);
            else
                return String.valueOf(mns) + ":" + String.valueOf(scs);
        } else
            return null;
    }

    /**
     * Picks B, KB or MB by size and rounds to two decimals: "512" gives "512.0B", "1536" gives 1.5
     * and "1.5KB", and "3145728" gives "3.0MB". Null gives "Unknown".
     */
    public String getFileSize(String size) {

        if (size != null) {
            double length = Double.parseDouble(size);

            if (length < 1024) {
                return String.valueOf(length).concat("B");
            } else if (length < 1024 * 1024) {
                return String.valueOf(Math.round(length / 1024 * 100.0) / 100.0).concat("KB");
            } else {
                return String.valueOf(Math.round(length / 1048576.0 * 100.0) / 100.0).concat("MB");
            }
        } else {
            return "Unknown";
        }
    }



    /**
     * The background step does nothing, since the list is read in onCreateView. The task only
     * moves installing the adapter to a later main-thread pass.
     */
    private class AsyncTaskRunner extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPostExecute(Void result) {
            // If setting the adapter throws, the error is printed and the progress view stays
            // visible.
            try{ recyclerView.setAdapter(new MusicsFragment.RecyclerViewAdapter(getActivity(),mAudioList));
                recyclerView.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);



            }catch(Exception e){
                e.printStackTrace();
            }


        }

        @Override
        protected void onPreExecute() {
            recyclerView.setVisibility(View.GONE);

        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // The root view needs focus in touch mode to receive key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        ((SelectionActivity) getActivity()).createFrag(new FilesMusicFragment());
                    }



                }

                // Every back key event is consumed, including the back press's ACTION_DOWN; other
                // keys go on. A back release swaps in FilesMusicFragment.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    @Override
    public void onDestroy() {
        // The player holds native resources that only release frees.
        mediaPlayer.release();
        super.onDestroy();
    }


}
