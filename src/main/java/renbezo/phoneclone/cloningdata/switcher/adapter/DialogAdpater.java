/*
 * Shows the file name of each entry in a SelectedFilesToSend list, each with a remove button. A
 * tap on remove deletes that entry from the very list passed to the constructor, so the caller
 * sees the change, and then every row is rebound.
 */
package renbezo.phoneclone.cloningdata.switcher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.model.SelectedFilesToSend;

public class DialogAdpater extends RecyclerView.Adapter<DialogAdpater.ViewHolder> {
    Context context;
    ArrayList<SelectedFilesToSend> filesToSend;

    public DialogAdpater(Context context, ArrayList<SelectedFilesToSend> filesToSend) {
        this.context=context;
        this.filesToSend=filesToSend;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.send_list_row,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(filesToSend.get(position).getFileName());
        holder.removeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind; the full notifyDataSetChanged that
                // follows rebinds each row, so every listener picks up its shifted index. With 3
                // rows, removing index 0 rebinds the former index 2 as index 1.
                filesToSend.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return filesToSend.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView removeBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
             // The remove button reuses the repersh_ip id from send_list_row.
             removeBtn=itemView.findViewById(R.id.repersh_ip);
             name=itemView.findViewById(R.id.fileName);
        }
    }
}
