/*
 * Shows a checkbox list of FileToBeSent entries and keeps the peer told of the selection: each
 * toggle writes the entry's flag, then announce sends the category's new total size and count.
 * getFiles, announce and getBackFragment are the hooks that the adapter and onResume call, so a
 * subclass can swap the list, the message or the back target without changing the rest. onResume
 * sends the totals once and routes the back key to SelectionActivity.createFrag.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.fragments.BaseFragment;
import renbezo.phoneclone.cloningdata.switcher.hotspot.GenCommunication.MessageSender;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.FileToBeSent;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.HelperClass;

/**
 * Lists the installed apps of SelectionActivity.appFiles with a checkbox each, and reports the
 * resulting apps size and count through MessageSender on every tick. The documents screens reuse
 * it with their own list, report and back target.
 */
public class ApplicationsFragment extends BaseFragment {
    RecyclerView recyclerView;
    /**
     * Set in onCreateView and used by announce, so an override of onCreateView must set it as
     * well, as FilesDocFrag does.
     */
    MessageSender messageSender;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apps, container, false);
        messageSender = MessageSender.getInstance();
        recyclerView = view.findViewById(R.id.apps_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // getFiles runs once here, when the view is built, and the adapter keeps that list for
        // every bind.
        recyclerView.setAdapter(new AppsAdapter(getFiles()));
        return view;
    }

    List<FileToBeSent> getFiles() {
        return SelectionActivity.appFiles.getFilesList();
    }

    void announce() {
        // The totals cover all of appFiles, not only the rows shown.
        messageSender.sendAppsSize(SelectionActivity.appFiles.getSize(), SelectionActivity.appFiles.getNumOfSelecFile());
    }

    Fragment getBackFragment() {
        return new MainFragment();
    }

    class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.MyViewHolder> {
        List<FileToBeSent> files;

        AppsAdapter(List<FileToBeSent> files) {
            this.files = files;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_apps_layout, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            FileToBeSent file = files.get(position);
            holder.name.setText(file.getName());
            // The size shown is read from disk at each bind, and File.length gives 0 for a missing
            // file.
            holder.size.setText(HelperClass.getFileSizeIntoProperString(new File(file.getPath()).length()));
            if (file.getIcon() != null) {
                holder.icon.setImageDrawable(file.getIcon());
            }
            // The listener of a recycled holder is dropped before its state is restored.
            holder.checkBox.setOnCheckedChangeListener(null);
            // With the old listener still attached, this call could fire the previous row's
            // listener, flipping that row's file and sending a needless announce.
            holder.checkBox.setChecked(file.isSelected());
            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The flag lives on the FileToBeSent itself, so the choice survives the holder
                // being recycled.
                file.setSelected(isChecked);
                announce();
            });
        }

        @Override
        public int getItemCount() {
            return files.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            CheckBox checkBox;
            ImageView icon;
            TextView name, size;

            MyViewHolder(View view) {
                super(view);
                checkBox = view.findViewById(R.id.apps_checkbox);
                icon = view.findViewById(R.id.imageview_app_icon);
                name = view.findViewById(R.id.textview_app_name);
                size = view.findViewById(R.id.textview_app_size);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This sends the current totals each time the screen comes back, even without a tick.
        announce();
        // As in the sibling screens: the root view takes the back key, and a back release opens the
        // list this screen came from.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release acts, so one press, which delivers both a down and an up event,
                // switches the fragment once.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    ((SelectionActivity) getActivity()).createFrag(getBackFragment());
                }
                // True for both events of the back key, so the activity's own back handling does
                // not also run; other keys go on as usual.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }
}
