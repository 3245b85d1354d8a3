/*
 * Shows ImgModel items as rows with a thumbnail, title and checkbox, and mirrors each checkbox
 * change into the static SelectionFragment.filesToSends list, which VideoSelectionAdapter also
 * writes to. The caller supplies the backing list and an OnSelection callback. onBindViewHolder
 * wires a checkbox listener that handles one item at a time, plus a row click that passes the
 * position on. selectedAll updates every item at once and then redraws. Each ImgModel carries two
 * flags, isSelected and isSelectedAll, and the drawn checkbox follows isSelectedAll.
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
import renbezo.phoneclone.cloningdata.switcher.model.ImgModel;
import renbezo.phoneclone.cloningdata.switcher.model.SelectedFilesToSend;

public class PhotoSelectionAdapter extends RecyclerView.Adapter<PhotoSelectionAdapter.viewHolder> {
    Context context;
    /**
     * Receives row taps; it must be non-null, because the row click listener calls it without a
     * check.
     */
    OnSelection onSelection;
    /**
     * Held by reference, so the positions passed to listeners and to the callback index straight
     * into the caller's list.
     */
    ArrayList<ImgModel> imgModelArrayList;

    public PhotoSelectionAdapter(Context context, OnSelection onSelection, ArrayList<ImgModel> imgModelArrayList) {
        this.context = context;
        this.onSelection = onSelection;
        this.imgModelArrayList = imgModelArrayList;
    }

    @Override
    public void onViewRecycled(@NonNull viewHolder holder) {
        if (holder != null) {
            holder.checkBox.setOnCheckedChangeListener(null);

            holder.checkBox.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.selection_row, parent, false);

        return new viewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // Marks the holder as not recyclable, so RecyclerView keeps it out of its reuse pool; the
        // listeners below capture this bind's position and imgModel.
        holder.setIsRecyclable(false);

        final ImgModel imgModel = imgModelArrayList.get(position);
        // Listeners are cleared before setChecked so that the programmatic checks below cannot
        // fire a listener left over from an earlier bind.
        holder.checkBox.setOnClickListener(null);
        holder.checkBox.setOnCheckedChangeListener(null);


        // The box ends up showing isSelectedAll, because the branch below overrides this value;
        // for example, isSelected true with isSelectedAll false is drawn unchecked.
        holder.checkBox.setChecked(imgModelArrayList.get(position).isSelected());


        if (imgModel.isSelectedAll()) {


            holder.checkBox.setChecked(true);


        } else {


            holder.checkBox.setChecked(false);


        }


        // A fixed drawable is set first, and then Glide loads the file at getPath into the same
        // view.
        holder.image.setImageResource(R.drawable.ic_audio);
        holder.name.setText(imgModelArrayList.get(position).getTitle());
        holder.name.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        Glide.with(context).load(imgModelArrayList.get(position).getPath()).into(holder.image);

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only react to changes made by the user, not by setChecked during binding
                if (buttonView.isPressed()) {
                    // The entry is built from the title and path with a null size; it is either
                    // appended or used as the key to look up the stored entry to remove.
                    SelectedFilesToSend selectedFilesToSend = new SelectedFilesToSend();

                    selectedFilesToSend.setFileName(imgModelArrayList.get(position).getTitle());
                    selectedFilesToSend.setFilePath(imgModelArrayList.get(position).getPath());
                    selectedFilesToSend.setFileSize(null);
                    if (isChecked) {
                        // Appended with no duplicate check, whereas selectedAll adds only when
                        // getRefference returns null.
                        SelectionFragment.filesToSends.add(selectedFilesToSend);

                        // Both flags are set so that onBindViewHolder, which draws isSelectedAll,
                        // and readers of isSelected agree after a tap.
                        imgModel.setSelectedAll(true);
                        imgModel.setSelected(true);
                        // The box already has this state, and CompoundButton does not notify
                        // listeners when setChecked leaves the state unchanged, so this does not
                        // recurse.
                        holder.checkBox.setChecked(true);

                    } else {

                        imgModel.setSelectedAll(false);
                        holder.checkBox.setChecked(false);

                        // remove gets whatever getRefference returns for an entry with this title
                        // and path; if that object is not in the list, remove returns false and
                        // the list stays the same.
                        SelectionFragment.filesToSends.remove(SelectionFragment.getRefference(selectedFilesToSend));
                        imgModel.setSelected(false);

                    }
                    Log.d("TAG", "onCheckedChanged:list size " + SelectionFragment.filesToSends.size());

                }
            }


        });


        // Row taps go to the OnSelection callback with the bind-time position, independently of
        // the checkbox listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onSelection.onSelectionClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Reads the caller's list on each call, so the count follows any changes the caller makes
        // to it.
        return imgModelArrayList.size();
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
            // These view IDs belong to R.layout.selection_row, the layout both selection adapters
            // inflate.
            image = itemView.findViewById(R.id.img_reciver_file);
            name = itemView.findViewById(R.id.fileName);
            checkBox = itemView.findViewById(R.id.repersh_ip);
        }
    }

    /**
     * Sets every item's isSelectedAll to isChecked and adds or removes one entry per item in
     * SelectionFragment.filesToSends. A call with true adds an entry only for an item whose path
     * the list does not hold yet; on an empty list only the refresh runs.
     */
    public void selectedAll(boolean isChecked) {
        // With true, each item is flagged and a new entry is added only when getRefference returns
        // null, so an item already in the list is not added twice; with false, the flag is cleared
        // and whatever getRefference returns is removed. isSelected is left unchanged in both
        // cases.
        for (int i = 0; i < imgModelArrayList.size(); i++) {


            ImgModel imgModel = imgModelArrayList.get(i);

            if (isChecked) {
                imgModel.setSelectedAll(isChecked);


                SelectedFilesToSend selectedFilesToSend = new SelectedFilesToSend();

                selectedFilesToSend.setFileName(imgModelArrayList.get(i).getTitle());
                selectedFilesToSend.setFilePath(imgModelArrayList.get(i).getPath());
                selectedFilesToSend.setFileSize(null);
                if (SelectionFragment.getRefference(selectedFilesToSend) == null) {
                    SelectionFragment.filesToSends.add(selectedFilesToSend);
                }
            } else {
                imgModel.setSelectedAll(isChecked);

                SelectedFilesToSend selectedFilesToSend = new SelectedFilesToSend();

                selectedFilesToSend.setFileName(imgModelArrayList.get(i).getTitle());
                selectedFilesToSend.setFilePath(imgModelArrayList.get(i).getPath());
                selectedFilesToSend.setFileSize(null);


                SelectionFragment.filesToSends.remove(SelectionFragment.getRefference(selectedFilesToSend));
            }

        }
        // Rebinds every row so each checkbox redraws from its item's new isSelectedAll value.
        notifyDataSetChanged();
        Log.d("TAG", "selectedAll: " + SelectionFragment.filesToSends.size());

    }
}
