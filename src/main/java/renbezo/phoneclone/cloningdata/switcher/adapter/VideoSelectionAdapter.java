/*
 * Shows VideoModel items as rows with a Glide thumbnail, title and checkbox, and keeps the static
 * SelectionFragment.filesToSends list in step with the checkboxes, alongside
 * PhotoSelectionAdapter. onBindViewHolder restores each box from the item's flags and then wires a
 * listener for user toggles and a row click that forwards the position to OnSelection. selectedAll
 * applies one state to every video and redraws. The drawn state follows isSelectedAll, which both
 * the tap path and selectedAll write.
 */
package renbezo.phoneclone.cloningdata.switcher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.fragments.SelectionFragment;
import renbezo.phoneclone.cloningdata.switcher.model.SelectedFilesToSend;
import renbezo.phoneclone.cloningdata.switcher.model.VideoModel;

public class VideoSelectionAdapter extends RecyclerView.Adapter<VideoSelectionAdapter.viewHolder> {
    Context context;
    /**
     * Row-tap callback; the click listener calls it without a null check.
     */
    OnSelection onSelection;
    /**
     * The caller's list, kept by reference; positions captured in listeners index into it.
     */
    ArrayList<VideoModel> videoModelArrayList;

    public VideoSelectionAdapter(Context context, OnSelection onSelection, ArrayList<VideoModel> videoModelArrayList) {
        this.context = context;
        this.onSelection = onSelection;
        this.videoModelArrayList = videoModelArrayList;
    }

    @Override
    public void onViewRecycled(@NonNull viewHolder holder) {
        // Only the checked-change listener is cleared here; the row and checkbox click listeners
        // stay until the next bind replaces or clears them.
        if (holder.checkBox != null) {
            holder.checkBox.setOnCheckedChangeListener(null);
        }
        super.onViewRecycled(holder);
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.selection_row, parent, false);

        return new viewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // The holder is kept out of RecyclerView's reuse pool, so the position and videoModel
        // captured below stay tied to this view.
        holder.setIsRecyclable(false);

        final VideoModel videoModel = videoModelArrayList.get(position);
        // Clearing the listeners first stops the setChecked calls below from triggering a listener
        // from an earlier bind.
        holder.checkBox.setOnClickListener(null);
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.name.setText(videoModelArrayList.get(position).getTitle());
        holder.name.setEllipsize(TextUtils.TruncateAt.MARQUEE);


        Glide.with(context).load(videoModelArrayList.get(position).getPath()).into(holder.image);


        // Overridden right after by the isSelectedAll branch, so the drawn state is isSelectedAll;
        // for example, isSelected false with isSelectedAll true shows checked.
        holder.checkBox.setChecked(videoModelArrayList.get(position).isSelected());


        if (videoModel.isSelectedAll()) {


            holder.checkBox.setChecked(true);


        } else {


            holder.checkBox.setChecked(false);


        }


        // Set after the programmatic setChecked calls, so binding itself never runs this listener.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only react to changes made by the user, not by setChecked during binding
                if (buttonView.isPressed()) {
                    SelectedFilesToSend selectedFilesToSend = new SelectedFilesToSend();

                    selectedFilesToSend.setFileName(videoModelArrayList.get(position).getTitle());
                    selectedFilesToSend.setFilePath(videoModelArrayList.get(position).getPath());
                    // A single tap records the size as a string of getSize, unlike selectedAll,
                    // which stores null; the lookup used for removal is given the same title, path
                    // and size.
                    selectedFilesToSend.setFileSize(String.valueOf(videoModelArrayList.get(position).getSize()));

                    if (isChecked) {
                        // Added without checking for an existing entry; only selectedAll checks
                        // getRefference first.
                        SelectionFragment.filesToSends.add(selectedFilesToSend);
                        // The box already holds this state, so setChecked makes no second listener
                        // call.
                        holder.checkBox.setChecked(true);
                        videoModel.setSelectedAll(true);
                        videoModel.setSelected(true);

                    } else {


                        videoModel.setSelectedAll(false);
                        holder.checkBox.setChecked(false);
                        // If getRefference returns an object that is not in the list, remove
                        // returns false and nothing changes.
                        SelectionFragment.filesToSends.remove(SelectionFragment.getRefference(selectedFilesToSend));
                        videoModel.setSelected(false);

                    }
                }
                // Sits outside the isPressed check, so the size is logged for every checked-change
                // event this listener receives.
                Log.d("TAG", "onCheckedChanged:list size " + SelectionFragment.filesToSends.size());

            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // Passes the position captured at bind time, not a fresh adapter position.
                onSelection.onSelectionClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Follows the caller's list as it currently stands.
        return videoModelArrayList.size();
    }


    public interface OnSelection {
        void onSelectionClick(int position);
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        CheckBox checkBox;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_reciver_file);
            name = itemView.findViewById(R.id.fileName);
            // IDs from R.layout.selection_row, shared with the photo rows.
            checkBox = itemView.findViewById(R.id.repersh_ip);
        }
    }

    /**
     * Applies isChecked to every video and adds or removes one SelectedFilesToSend per item, with
     * a null size here. With true, an item whose path is already in the list is not added again; an
     * empty list only triggers the refresh.
     */
    public void selectedAll(boolean isChecked) {
        // Each pass builds an entry from the item's title and path. With true, it is added only
        // when getRefference returns null; for example, three videos with one already listed add
        // two entries. With false, the flag is cleared and the looked-up entry is removed.
        // isSelected is not touched here.
        for (int i = 0; i < videoModelArrayList.size(); i++) {


            VideoModel videoModel = videoModelArrayList.get(i);
            if (isChecked) {
                videoModel.setSelectedAll(true);

                SelectedFilesToSend selectedFilesToSend = new SelectedFilesToSend();

                selectedFilesToSend.setFileName(videoModelArrayList.get(i).getTitle());
                selectedFilesToSend.setFilePath(videoModelArrayList.get(i).getPath());
                selectedFilesToSend.setFileSize(null);
                if (SelectionFragment.getRefference(selectedFilesToSend) == null) {
                    SelectionFragment.filesToSends.add(selectedFilesToSend);
                }
            } else {


                videoModel.setSelectedAll(false);

                SelectedFilesToSend selectedFilesToSend = new SelectedFilesToSend();

                selectedFilesToSend.setFileName(videoModelArrayList.get(i).getTitle());
                selectedFilesToSend.setFilePath(videoModelArrayList.get(i).getPath());
                selectedFilesToSend.setFileSize(null);
                SelectionFragment.filesToSends.remove(SelectionFragment.getRefference(selectedFilesToSend));
            }

        }
        // Rebinds all rows so each checkbox is redrawn from its video's new isSelectedAll flag.
        notifyDataSetChanged();
        Log.d("TAG", "selectedAll: " + SelectionFragment.filesToSends.size());

    }


}
