package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.hotspot.GenCommunication.MessageSender;
import renbezo.phoneclone.cloningdata.switcher.hotspot.adapters.DocFoldersRecyclerAdapter;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity;

/**
 * Lists the document kinds of SelectionActivity.docFiles (Excel, Word, PDF...) with a checkbox
 * each; a row opens DocumentsFragment with that kind's files. Resuming reports the documents size
 * and count, and back returns to the category list, as on the apps screen.
 */
public class FilesDocFrag extends ApplicationsFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_docx, container, false);
        messageSender = MessageSender.getInstance();
        RecyclerView mainRecycler = view.findViewById(R.id.main_recycler);
        mainRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mainRecycler.setAdapter(new DocFoldersRecyclerAdapter(getActivity(), SelectionActivity.docFiles.getDirectoryList()));
        return view;
    }

    @Override
    void announce() {
        messageSender.sendDocsSize(SelectionActivity.docFiles.getSize(), SelectionActivity.docFiles.getNumOfSelecFile());
    }
}
