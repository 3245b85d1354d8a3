/*
 * Shows the videos of one folder as a grid in which the user ticks files to send. onCreateView
 * reads the "path" argument, finds that folder's Directory in SelectionActivity.videoFiles and
 * keeps the directory's own file list, not a copy. The AsyncTask does nothing in the background.
 * Its pre and post hooks only hide the grid, then attach the adapter, hide the loading panel and
 * show the grid. Ticking a checkbox writes into the FileToBeSent objects the directory holds. Back
 * returns to FilesVideoFragament.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.fragments.BaseFragment;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.Directory;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.FileToBeSent;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.HelperClass;

public class VideosFragments extends BaseFragment {

    RelativeLayout progress;
    RecyclerView mRecyclerView;
    AsyncTaskRunner asyn;
    List<FileToBeSent> mVideoList = new ArrayList<>();
    String path;
    Directory dir;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The argument must equal a directory path exactly, because getDirWhere compares paths
        // with equals and returns null when none matches.
        path = getArguments().getString("path");
        dir = SelectionActivity.videoFiles.getDirWhere(path);
        View view = inflater.inflate(R.layout.fragment_videos, container, false);
        progress = view.findViewById(R.id.video_loadingPanel);
        mRecyclerView = view.findViewById(R.id.videos_recycler);
        // getDirectoryFiles returns the directory's live list, so selection changes made through
        // this grid stay on the directory's files.
        mVideoList = dir.getDirectoryFiles();

        asyn = new AsyncTaskRunner();
        // The thread-pool executor keeps this task from waiting behind other AsyncTasks queued on
        // the default serial executor.
        asyn.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and hold focus, or the key listener below never receives
        // Back.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is acted on only at key release and returns to FilesVideoFragament through
                // the activity. Back's other events are consumed too; other keys go on to default
                // handling.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        ((SelectionActivity) getActivity()).createFrag(new FilesVideoFragament());
                        return true;
                    }
                }
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }


    private class VideoRecyclerAdapter extends RecyclerView.Adapter<MyViewHolder> {

        private List<FileToBeSent> videosList;
        private Activity context;

        public VideoRecyclerAdapter(Activity activity, List<FileToBeSent> videoList) {

            this.context = activity;
            this.videosList = videoList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_video_grid, parent, false);
                MyViewHolder myViewHolder = new MyViewHolder(view);
                // Keeps each holder out of the recycled pool, so the listeners bound with a fixed
                // position stay with the row they were made for.
                myViewHolder.setIsRecyclable(false);
                return myViewHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
                // A failed thumbnail load is ignored. The placeholder is shown while Glide loads,
                // and the frame is center-cropped.
                try {
                    Glide.with(context)
                            .load(videosList.get(position).getPath())
                            .placeholder(R.drawable.load)
                            .centerCrop()
                            .into(holder.vidThumb);
                } catch (Exception e){

                }

            // The size is read from disk on every bind. File.length gives 0 for a missing file.
            holder.size_tv.setText( HelperClass.getFileSizeIntoProperString( new File(videosList.get(position).getPath()).length() ) );
            // The checkbox is set before its listener is attached below, so on a fresh holder this
            // call does not write back into the file.
            holder.vidCheckBox.setChecked(videosList.get(position).isSelected());
            holder.vidInfo.setText(videosList.get(position).getName());

            holder.vidThumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(videosList.get(position).getPath()), "video/*");
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context,
                                "No handler for this type of file.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            holder.vidCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Stores the tick on the shared FileToBeSent. Directory and list counts and
                    // sizes read it from there.
                    if(isChecked){
                        videosList.get(position).setSelected(true);
                    } else{
                        videosList.get(position).setSelected(false);
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return videosList.size();
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView vidThumb;
        CheckBox vidCheckBox;
        TextView vidInfo;
        TextView size_tv;

        public MyViewHolder(View view) {
            super(view);
            vidThumb = view.findViewById(R.id.video_thumb);
            vidCheckBox = view.findViewById(R.id.video_checkbox);
            vidInfo = view.findViewById(R.id.video_info);
            // A selected TextView can scroll its text as a marquee when the layout enables that,
            // so long names stay readable.
            vidInfo.setSelected(true);
            size_tv = view.findViewById(R.id.size_text);
        }
    }

    /**
     * doInBackground returns at once, so this task only runs its pre and post steps on the main
     * thread. Errors in either step, such as views that are gone, are printed and not thrown.
     */
    private class AsyncTaskRunner extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPostExecute(Void result) {
            try {
                mRecyclerView.setAdapter(new VideoRecyclerAdapter(getActivity(), mVideoList));
                progress.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            try {

                mRecyclerView.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(Void[] params) {

            return null;
        }

    }
}
