/*
 * Binds document entries to checkbox rows and mirrors ticks into the static
 * SelectionFragment.filesToSends list. A user tap on a checkbox adds or removes one
 * SelectedFilesToSend carrying the document's name and path with a null size; selectedAll hands
 * off to docFilesAllSelect, which does the same for every document and then rebinds. Unlike the
 * app and music adapters, a row's check state here follows isSelected alone, and holders stay
 * recyclable, so onViewRecycled is reached when a holder is pooled.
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
import renbezo.phoneclone.cloningdata.switcher.model.DocFilesModel;
import renbezo.phoneclone.cloningdata.switcher.model.SelectedFilesToSend;

public class DocSelectionAdapter extends RecyclerView.Adapter<DocSelectionAdapter.viewHolder> {
    Context context;
    OnSelection onSelection;
    ArrayList<DocFilesModel> docFilesModelArrayList;
    public DocSelectionAdapter(Context context, OnSelection onSelection, ArrayList<DocFilesModel> docFilesModelArrayList) {
        this.context=context;
        this.onSelection=onSelection;
        this.docFilesModelArrayList=docFilesModelArrayList;
    }

    @Override
    public void onViewRecycled(@NonNull viewHolder holder) {
        if(holder!=null)
        {
            // Holders here are reused across positions, so the listeners from the last bind are
            // detached when a holder goes to the pool.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.selection_row,parent,false);
        return new viewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // Cleared first, so the setChecked calls below reach no listener left from an earlier bind
        // of this reused holder.
        holder.checkBox.setOnClickListener(null);
        holder.checkBox.setOnCheckedChangeListener(null);
        final DocFilesModel docFilesModel=docFilesModelArrayList.get(position);
        holder.checkBox.setChecked(docFilesModelArrayList.get(position).isSelected());

        holder.name.setText(docFilesModelArrayList.get(position).getDocname());
        holder.name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        holder.image.setImageResource(R.drawable.ic_document);
        holder.checkBox.setChecked(docFilesModelArrayList.get(position).isSelected());
        // The checkbox always ends up equal to isSelected; isSelectedAll plays no part in binding
        // in this adapter.
        if(docFilesModel.isSelected())
        {
            holder.checkBox.setChecked(true);
        }
        else{
            holder.checkBox.setChecked(false);
        }

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only user taps pass this check; setChecked from bind or from inside this
                // listener is ignored.
                if(buttonView.isPressed()){
                    // The entry is built from name and path with a null size; removing it depends
                    // on getRefference matching it to the entry already in the list.
                    SelectedFilesToSend selectedFilesToSend=new SelectedFilesToSend();
                    selectedFilesToSend.setFileName(docFilesModelArrayList.get(position).getDocname());
                    selectedFilesToSend.setFilePath(docFilesModelArrayList.get(position).getDocPath());
                    selectedFilesToSend.setFileSize(null);
                    if(isChecked){
                        // Added directly, without the getRefference lookup that docFilesAllSelect
                        // performs before adding.
                        SelectionFragment.filesToSends.add(selectedFilesToSend);
                        docFilesModel.setSelectedAll(true);
                        holder.checkBox.setChecked(true);
                        // isSelected is the only flag bind reads, so it must be set for the row to
                        // stay ticked after a rebind.
                        docFilesModel.setSelected(true);
                    }
                    else{
                        docFilesModel.setSelectedAll(false);
                        holder.checkBox.setChecked(false);
                        SelectionFragment.filesToSends.remove(SelectionFragment.getRefference(selectedFilesToSend));
                        docFilesModel.setSelected(false);
                    }
                    Log.d("TAG", "onCheckedChanged:list size "+SelectionFragment.filesToSends.size());
                }
            }
        });
        // Reports the bind-time position; the notifyDataSetChanged call in docFilesAllSelect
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
        return docFilesModelArrayList.size();
    }


    /**
     * Public entry point for the host's select-all control; all the work is done in
     * docFilesAllSelect.
     */
    public void selectedAll(boolean check) {
        docFilesAllSelect(check);
    }

    /**
     * Adds (check true) or removes (check false) one entry per document in filesToSends, then
     * rebinds all rows; a document already in the list is not added again. isSelected is set
     * too, since the checkbox on bind is driven by it.
     */
    private void docFilesAllSelect(boolean check) {
        for(int i=0;i<docFilesModelArrayList.size();i++){
            final DocFilesModel docFilesModel=docFilesModelArrayList.get(i);
            // Set for every document in both branches, so after a rebind each checkbox shows
            // check.
            docFilesModel.setSelected(check);
            if(check)
            {
                docFilesModel.setSelectedAll(check);
                SelectedFilesToSend selectedFilesToSend = new SelectedFilesToSend();
                selectedFilesToSend.setFileName(docFilesModelArrayList.get(i).getDocname());
                selectedFilesToSend.setFilePath(docFilesModelArrayList.get(i).getDocPath());
                selectedFilesToSend.setFileSize(null);
                if(SelectionFragment.getRefference(selectedFilesToSend)==null){
                    SelectionFragment.filesToSends.add(selectedFilesToSend);
                }
            }
            else
            {
                docFilesModel.setSelectedAll(check);
                SelectedFilesToSend selectedFilesToSend = new SelectedFilesToSend();

                selectedFilesToSend.setFileName(docFilesModelArrayList.get(i).getDocname());
                selectedFilesToSend.setFilePath(docFilesModelArrayList.get(i).getDocPath());
                selectedFilesToSend.setFileSize(null);
                SelectionFragment.filesToSends.remove(SelectionFragment.getRefference(selectedFilesToSend));
            }

        }

        notifyDataSetChanged();
        Log.d("TAG", "selectedAll: "+SelectionFragment.filesToSends.size());

    }

    /**
     * Holds the row views inflated from selection_row: the document name, a fixed document icon
     * and the checkbox with id repersh_ip.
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
