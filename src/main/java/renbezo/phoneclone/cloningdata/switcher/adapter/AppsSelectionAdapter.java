/*
 * Binds installed apps to checkbox rows and keeps the static SelectionFragment.filesToSends list
 * in step with what is ticked. A user tap on a row's checkbox adds or removes one
 * SelectedFilesToSend built from the app's package name, APK path and size; selectedAll does the
 * same for every app at once and then rebinds. Each AppINFOModel carries isSelected and
 * isSelectedAll flags, and a row shows checked if either is set. Tapping elsewhere on a row only
 * reports its position through OnSelection.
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

import bot.box.appusage.utils.UsageUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.fragments.SelectionFragment;
import renbezo.phoneclone.cloningdata.switcher.model.AppINFOModel;
import renbezo.phoneclone.cloningdata.switcher.model.SelectedFilesToSend;

public class AppsSelectionAdapter extends RecyclerView.Adapter<AppsSelectionAdapter.viewHolder> {
    Context  context;
    /**
     * Receives the row position when the row is tapped outside its checkbox.
     */
    OnSelection onSelection;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show on the next
     * rebind.
     */
    ArrayList<AppINFOModel> AppsInfoModelArrayList;
    public AppsSelectionAdapter(Context context, OnSelection onSelection, ArrayList<AppINFOModel> appsInfoModelArrayList) {
        this.context=context;
        this.onSelection=onSelection;
        AppsInfoModelArrayList=appsInfoModelArrayList;
    }


    @Override
    public void onViewRecycled(@NonNull viewHolder holder) {
        if(holder!=null)
        {
            // Detaching the listeners keeps a holder that is reused for another app from acting on
            // the previous app's position.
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
        // Marks the holder not recyclable, so RecyclerView drops it instead of pooling it for
        // another position; the listeners bound below capture position and rely on that.
        holder.setIsRecyclable(false);
        final AppINFOModel appINFOModel=AppsInfoModelArrayList.get(position);
        // Listeners are cleared before setChecked, so restoring the check state below cannot reach
        // a listener from an earlier bind.
        holder.checkBox.setOnClickListener(null);
        holder.checkBox.setOnCheckedChangeListener(null);

        holder.checkBox.setChecked(AppsInfoModelArrayList.get(position).isSelected());
        // A row shows checked when either flag is true; isSelectedAll alone is enough, for example
        // after selectedAll(true), which leaves isSelected false.
        if(appINFOModel.isSelectedAll())
        {
            holder.checkBox.setChecked(true);
        }
        holder.name.setText(AppsInfoModelArrayList.get(position).getAppname());
        holder.name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // Glide loads the icon asynchronously into the row's image view.
        Glide.with(context)
                .load(UsageUtils.parsePackageIcon(AppsInfoModelArrayList.get(position).getPname(),R.drawable.ic_apps))
                .into(holder.image);


        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed filters out changes made in code, such as setChecked during bind or
                // inside this listener, so only a user tap edits filesToSends.
                if(buttonView.isPressed()){
                    // A fresh entry is built on every tap; removal depends on getRefference
                    // returning the list entry that matches it, since this new object is never the
                    // stored instance.
                    SelectedFilesToSend selectedFilesToSend=new SelectedFilesToSend();
                    selectedFilesToSend.setFileName(AppsInfoModelArrayList.get(position).getPname());
                    selectedFilesToSend.setFilePath(AppsInfoModelArrayList.get(position).getInstalledApkFilePaths());
                    selectedFilesToSend.setFileSize(AppsInfoModelArrayList.get(position).getSize());
                    selectedFilesToSend.setAppsPackage(AppsInfoModelArrayList.get(position).getPname());
                    if(isChecked){

                        // Added directly, without the getRefference lookup that selectedAll
                        // performs before adding.
                        SelectionFragment.filesToSends.add(selectedFilesToSend);
                        appINFOModel.setSelected(true);
                        appINFOModel.setSelectedAll(true);
                        holder.checkBox.setChecked(true);

                    }
                    else{

                        appINFOModel.setSelected(false);

                        SelectionFragment.filesToSends.remove(SelectionFragment.getRefference(selectedFilesToSend));
                        appINFOModel.setSelectedAll(false);
                        holder.checkBox.setChecked(false);
                    }
                    Log.d("TAG", "onCheckedChanged:list size "+SelectionFragment.filesToSends.size());
                }
            }
        });
        // position is the value captured at bind time; the notifyDataSetChanged call in
        // selectedAll rebinds rows and refreshes it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelection.onSelectionClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return AppsInfoModelArrayList.size();
    }

    /**
     * Sets isSelectedAll on every app and adds (check true) or removes (check false) one entry per
     * app in filesToSends; an app already in the list is not added again. For example, 5 apps with
     * check true on an empty list add 5 entries. Check false also clears isSelected, and every row
     * is rebound afterwards.
     */
    public void selectedAll(boolean check) {
        for(int i=0;i< AppsInfoModelArrayList.size();i++){
            final AppINFOModel appINFOModel=AppsInfoModelArrayList.get(i);
            if(check)
            {
                SelectedFilesToSend selectedFilesToSend = new SelectedFilesToSend();
                appINFOModel.setSelectedAll(true);

                selectedFilesToSend.setFileName(AppsInfoModelArrayList.get(i).getPname());
                selectedFilesToSend.setFilePath(AppsInfoModelArrayList.get(i).getInstalledApkFilePaths());
                selectedFilesToSend.setFileSize(AppsInfoModelArrayList.get(i).getSize());
                selectedFilesToSend.setAppsPackage(AppsInfoModelArrayList.get(i).getPname());
                if(SelectionFragment.getRefference(selectedFilesToSend)==null){
                    SelectionFragment.filesToSends.add(selectedFilesToSend);
                }
            }
            else
            {
                appINFOModel.setSelectedAll(false);
                appINFOModel.setSelected(false);
                SelectedFilesToSend selectedFilesToSend = new SelectedFilesToSend();

                selectedFilesToSend.setFileName(AppsInfoModelArrayList.get(i).getPname());
                selectedFilesToSend.setFilePath(AppsInfoModelArrayList.get(i).getInstalledApkFilePaths());
                selectedFilesToSend.setFileSize(AppsInfoModelArrayList.get(i).getSize());
                selectedFilesToSend.setAppsPackage(AppsInfoModelArrayList.get(i).getPname());
                SelectionFragment.filesToSends.remove(SelectionFragment.getRefference(selectedFilesToSend));
            }

        }

        notifyDataSetChanged();

        Log.d("TAG", "selectedAll: "+SelectionFragment.filesToSends.size());


    }

    /**
     * Holds the row views inflated from selection_row: the app name, the icon and the checkbox
     * with id repersh_ip.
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
