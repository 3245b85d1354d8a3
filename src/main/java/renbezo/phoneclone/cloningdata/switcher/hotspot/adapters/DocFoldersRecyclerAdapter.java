/*
 * Shows each document directory as a row with its name, icon, size, file count and a selection
 * checkbox. Ticking or unticking a row's checkbox updates the directory's selection flag and the
 * row's text, then sends the shared document totals through the MessageSender singleton. Tapping a
 * row opens a DocumentsFragment for that directory through the hosting SelectionActivity, so the
 * adapter must be built with that activity as its context.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.hotspot.GenCommunication.MessageSender;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_fragments.DocumentsFragment;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_fragments.MainFragment;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.Directory;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.HelperClass;

public class DocFoldersRecyclerAdapter extends RecyclerView.Adapter<DocFoldersRecyclerAdapter.MyViewHolder> {
    /**
     * Stored as passed, so selection changes made here go into the caller's Directory objects.
     */
    List<Directory> docDirectories;
    SelectionActivity selectionActivity ;
    MainFragment frag;
    public DocFoldersRecyclerAdapter(Context context, List<Directory> docDirectories) {
        this.docDirectories = docDirectories;
        // The cast throws ClassCastException for any context that is not a SelectionActivity.
        this.selectionActivity = (SelectionActivity) context;
    }
    @Override
    public DocFoldersRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.docx_recycler_item, parent, false);
        return new DocFoldersRecyclerAdapter.MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(final DocFoldersRecyclerAdapter.MyViewHolder myViewHolder, final int position) {
        myViewHolder.itemName.setText(docDirectories.get(position).getDirectoryName());
        myViewHolder.icon.setImageDrawable(docDirectories.get(position).getDirectory_icon());
        //==========setting file size==========
        myViewHolder.fol_size.setText(HelperClass.getFileSizeIntoProperString(docDirectories.get(position).getDirSize()));
        // On bind the count shows the directory's selected files, not its total.
        myViewHolder.total_items.setText(docDirectories.get(position).getSelectedNumberOfFiles() + "");
        // drop the listener of a recycled holder so it does not fire for its previous item
        myViewHolder.checkBox.setOnCheckedChangeListener(null);
        // The checked state is restored while no listener is attached, so binding does not change
        // the model or send a message.
        myViewHolder.checkBox.setChecked(docDirectories.get(position).isDirectorySelected());
        // Both listeners use the position captured at this bind.
        myViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A checked row shows the directory's total file count, and an unchecked row shows
                // its selected count. The size text is refreshed the same way in both branches.
                if (isChecked){
                    docDirectories.get(position).setSelected(true);
                    myViewHolder.fol_size.setText(HelperClass.getFileSizeIntoProperString(docDirectories.get(position).getDirSize()));
                    myViewHolder.total_items.setText(docDirectories.get(position).getTotalNumberOfFile() + "");
                }
                else{
                    docDirectories.get(position).setSelected(false);
                    myViewHolder.fol_size.setText(HelperClass.getFileSizeIntoProperString(docDirectories.get(position).getDirSize()));
                    myViewHolder.total_items.setText(docDirectories.get(position).getSelectedNumberOfFiles() + "");
                }
                // One message is sent per toggle, carrying the size and selected-file count read
                // from the static SelectionActivity.docFiles rather than from this row.
                MessageSender.getInstance().sendDocsSize(SelectionActivity.docFiles.getSize(), SelectionActivity.docFiles.getNumOfSelecFile());
            }
        });
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // The fragment receives only the directory name, under the key "name".
                bundle.putString("name",docDirectories.get(position).getDirectoryName());
                Fragment fragment = new DocumentsFragment();
                fragment.setArguments(bundle);
                selectionActivity.createFrag(fragment);
            }

        });
    }
    @Override
    public int getItemCount() {
        // One row per list entry, so the list must not be null.
        return docDirectories.size();
    }
    /**
     * Looks up the row's views once per inflated item. Each id must exist in docx_recycler_item,
     * or the field stays null and binding fails.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView itemName;
        TextView fol_size,total_items;
        ImageView icon;
        CheckBox checkBox;
        public MyViewHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.item_name);
            icon = itemView.findViewById(R.id.item_icon);
            checkBox = itemView.findViewById(R.id.selection_checkbox);
            fol_size = itemView.findViewById(R.id.f_size);
            total_items = itemView.findViewById(R.id.total_items);


        }
    }
}
