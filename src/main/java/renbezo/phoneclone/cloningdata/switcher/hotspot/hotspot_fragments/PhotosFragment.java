/*
 * Shows the images of one directory, taken from SelectionActivity.imageFiles by the "path"
 * argument, as a three-column grid of thumbnails with a checkbox each. onCreateView reads the
 * directory's files and starts AsyncTaskRunner, which reads them again on a pool thread and
 * installs the adapter and grid layout when done. Tapping a thumbnail asks another app to view the
 * image, and a checkbox sets that file's selected flag. The back key swaps FilesImageFragment back
 * in through the activity.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.fragments.BaseFragment;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.Directory;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.FileToBeSent;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.Image;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.HelperClass;

public class PhotosFragment extends BaseFragment {

    List<FileToBeSent> mImagesList = new ArrayList<FileToBeSent>();
    RecyclerView mRecyclerView;
    RelativeLayout progress;
    String path;
    Directory dir;

    AsyncTaskRunner asyn;
    public PhotosFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The arguments must carry "path", and it must name a directory that imageFiles knows,
        // since neither is checked before use.
        path=getArguments().getString("path");

        dir=SelectionActivity.imageFiles.getDirWhere(path);

        View v = inflater.inflate(R.layout.fragment_photos, container, false);
        mRecyclerView = v.findViewById(R.id.photos_recycler);
        progress = v.findViewById(R.id.photo_loadingPanel);

        // Filled here on the main thread, then read again in doInBackground, and the later value
        // is what the adapter gets.
        mImagesList=dir.getDirectoryFiles();
         asyn = new AsyncTaskRunner();
        asyn.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        return v;
    }


    /**
     * Builds Image entries for direct children that are not directories and that isPhoto accepts.
     * path must be a readable directory, as listFiles returns null otherwise.
     */
    private List<Image> getAllShownImagesPath(Context context, String path) {
        File f =new File(path);
        List<Image> tempImage = new ArrayList<>();

        for(File file:f.listFiles()){
            if(!file.isDirectory() && HelperClass.isPhoto(file.getPath())){
                Date date=new Date(file.lastModified());
                Image image = new Image();
                image.setTitle(file.getName());
                image.setLastModified(date);
                image.setPath(file.getAbsolutePath());
                tempImage.add(image);
            }

        }


        return tempImage;
    }







    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgThumb;
        TextView info,photo_size;
        CheckBox checkBox;
        public MyViewHolder(View v) {
            super(v);
            imgThumb = v.findViewById(R.id.photo_thumb);
            checkBox= v.findViewById(R.id.photo_checkbox);
            info=v.findViewById(R.id.photo_info);
            info.setSelected(true);
            photo_size =v.findViewById(R.id.photo_size_tv);


        }
    }
    public class ImageAdapter extends RecyclerView.Adapter<MyViewHolder> {
        private List<FileToBeSent> imagesList;
        private Activity context;

        public ImageAdapter(Activity context, List<FileToBeSent> imagesList) {
            this.context = context;
            this.imagesList = imagesList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_photo_grid, parent, false);
            MyViewHolder vh = new MyViewHolder(itemView);
            // Holders never go back to the pool, so the position each click and check listener
            // captured stays its own row's.
            vh.setIsRecyclable(false);
            return vh;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

           // The box is set before its listener is attached, so this doesn't trigger a write back
           // to the file's flag.
           holder.checkBox.setChecked(imagesList.get(position).isSelected());

            holder.info.setText(imagesList.get(position).getName());
            // File.length returns 0 for a missing file, so such a row shows a zero size.
            holder.photo_size.setText(HelperClass.getFileSizeIntoProperString(new File(imagesList.get(position).getPath()).length()));



            try{
                // Glide shows the placeholder until the file decodes and crops it to fill the
                // thumbnail. Any exception while starting the load is printed and the row keeps no
                // image.
                Glide.with(context)
                        .load(imagesList.get(position).getPath())
                        .placeholder(R.drawable.load)
                        .centerCrop()
                        .into(holder.imgThumb);
            }catch (Exception e ){
                e.printStackTrace();
            }

                    holder.imgThumb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The raw file path is parsed as the Uri with an image MIME type. When
                            // no app handles it, a toast is shown instead of a crash.
                            intent.setDataAndType(Uri.parse(imagesList.get(position).getPath()), "image/*");
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(context,
                                        "No handler for this type of file.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            if(isChecked){
                                // Writes straight to the shared FileToBeSent, so the choice stays
                                // when this fragment is left.
                                imagesList.get(position).setSelected(true);
                            }else {

                                imagesList.get(position).setSelected(false);
                            }
                        }
                    });


                }

        @Override
        public int getItemCount() {
            return imagesList.size();
        }



    }
    private class AsyncTaskRunner extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPostExecute(Void result) {
            try{
                // The grid layout is set with the adapter here, in onPostExecute, so the rows
                // first lay out as three columns.
                mRecyclerView.setAdapter(new PhotosFragment.ImageAdapter(getActivity(),mImagesList));
                mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                mRecyclerView.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);

            }catch(Exception e){
                e.printStackTrace();
            }


        }

        @Override
        protected void onPreExecute() {
            // Hidden until onPostExecute makes it visible and removes the progress panel.
            try{ mRecyclerView.setVisibility(View.GONE);

            }catch(Exception e){
                e.printStackTrace();
            }

        }

        @Override
        protected Void doInBackground(Void... params) {
            try{
                // Runs on a pool thread and replaces the list. If this throws, the list read in
                // onCreateView stays.
                mImagesList=dir.getDirectoryFiles();




            }catch(Exception e){
                e.printStackTrace();
            }
            return null;
        }

    }

    @Override
    public void onResume() {

        super.onResume();
        // The root view needs focus in touch mode to receive key events. The back key is consumed,
        // other keys are not, and a back release swaps in FilesImageFragment.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // The activity is cast to SelectionActivity, so this fragment must be hosted there.
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        ((SelectionActivity) getActivity()).createFrag(new FilesImageFragment());
                    }



                }

                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }
}
