/*
 * Binds music tracks to checkbox rows and mirrors ticks into the static
 * SelectionFragment.filesToSends list. A user tap on a checkbox adds or removes one
 * SelectedFilesToSend made from the track's title, path and size; selectedAll applies the same to
 * every track and then rebinds. A row shows checked if isSelected or isSelectedAll is set, and
 * bind marks each holder not recyclable, so the position captured by its listeners stays with it.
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

import java.util.ArrayList;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.fragments.SelectionFragment;
import renbezo.phoneclone.cloningdata.switcher.model.MusicModel;
import renbezo.phoneclone.cloningdata.switcher.model.SelectedFilesToSend;

public class MusicSelectionAdapter extends RecyclerView.Adapter<MusicSelectionAdapter.viewHolder> {
    Context context;
    OnSelection onSelection;
    ArrayList<MusicModel> musicModelArrayList;
    public MusicSelectionAdapter(Context context, OnSelection onSelection, ArrayList<MusicModel> musicModelArrayList) {
        this.context=context;
        this.onSelection=onSelection;
        this.musicModelArrayList=musicModelArrayList;
    }

    @Override
    public void onViewRecycled(@NonNull viewHolder holder) {

            // Detaches the listeners so a pooled holder cannot act on its previous track's
            // position.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setOnClickListener(null);

    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.selection_row,parent,false);
        return new viewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // Keeps this holder out of the reuse pool, because the listeners bound below capture
        // position.
        holder.setIsRecyclable(false);
        final MusicModel musicModel=musicModelArrayList.get(position);
        // Cleared before setChecked, so restoring the state below cannot trigger a listener from a
        // previous bind.
        holder.checkBox.setOnClickListener(null);
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(musicModelArrayList.get(position).isSelected());
        // isSelectedAll alone also ticks the row, as left by selectedAll(true), which does not set
        // isSelected.
        if(musicModel.isSelectedAll())
        {
            holder.checkBox.setChecked(true);
        }
        holder.name.setText(musicModelArrayList.get(position).getTitle());
        holder.name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        holder.image.setImageResource(R.drawable.ic_audio);

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Filters out changes made in code; only a user tap edits filesToSends.
                if(buttonView.isPressed()){
                    SelectedFilesToSend selectedFilesToSend=new SelectedFilesToSend();
                    selectedFilesToSend.setFileName(musicModelArrayList.get(position).getTitle());
                    selectedFilesToSend.setFilePath(musicModelArrayList.get(position).getPath());
                    // Entries from a tap carry the model's size, while selectedAll builds its
                    // entries with a null size instead.
                    selectedFilesToSend.setFileSize(musicModelArrayList.get(position).getSize());
                    if(isChecked){
                        // Added directly, without the getRefference lookup that selectedAll
                        // performs before adding.
                        SelectionFragment.filesToSends.add(selectedFilesToSend);
                        musicModel.setSelectedAll(true);
                        holder.checkBox.setChecked(true);
                        musicModel.setSelected(true);


                    }
                    else{
                        musicModel.setSelectedAll(false);
                        holder.checkBox.setChecked(false);
                        SelectionFragment.filesToSends.remove(SelectionFragment.getRefference(selectedFilesToSend));
                        musicModel.setSelected(false);
                    }
                    Log.d("TAG", "onCheckedChanged:list size "+SelectionFragment.filesToSends.size());
                }
            }
        });

        // Hands the bind-time position to the host; the notifyDataSetChanged call in selectedAll
        // rebinds rows and refreshes it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelection.onSelectionClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return musicModelArrayList.size();
    }

    /**
     * Sets isSelectedAll on every track and adds (check true) or removes (check false) one entry
     * per track in filesToSends, then rebinds every row. A track already in the list is not added
     * again, so 12 tracks with check true on an empty list add 12 entries. Check false also clears
     * isSelected.
     */
    public void selectedAll(boolean check) {

        for(int i=0;i< musicModelArrayList.size();i++){
            final MusicModel musicModel=musicModelArrayList.get(i);
            if(check)
            {
                musicModel.setSelectedAll(true);
                SelectedFilesToSend selectedFilesToSend = new SelectedFilesToSend();

                selectedFilesToSend.setFileName(musicModelArrayList.get(i).getTitle());
                selectedFilesToSend.setFilePath(musicModelArrayList.get(i).getPath());
                selectedFilesToSend.setFileSize(null);
                if(SelectionFragment.getRefference(selectedFilesToSend)==null){
                    SelectionFragment.filesToSends.add(selectedFilesToSend);
                }
            }
            else
            {
                musicModel.setSelectedAll(false);
                musicModel.setSelected(false);
                SelectedFilesToSend selectedFilesToSend = new SelectedFilesToSend();

                selectedFilesToSend.setFileName(musicModelArrayList.get(i).getTitle());
                selectedFilesToSend.setFilePath(musicModelArrayList.get(i).getPath());
                selectedFilesToSend.setFileSize(null);
                SelectionFragment.filesToSends.remove(SelectionFragment.getRefference(selectedFilesToSend));
            }

        }
        notifyDataSetChanged();
        Log.d("TAG", "selectedAll: "+SelectionFragment.filesToSends.size());

    }

    /**
     * Holds the row views inflated from selection_row: the track title, a fixed audio icon and the
     * checkbox with id repersh_ip.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image;
        CheckBox checkBox;
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.img_reciver_file);
            name=itemView.findViewById(R.id.fileName);
            checkBox=itemView.findViewById(R.id.repersh_ip);
        }
    }
    /**
     * Implemented by the host to react to a row tap; it receives the adapter position captured at
     * bind.
     */
    public interface OnSelection{
        void onSelectionClick(int Position);
    }
}
