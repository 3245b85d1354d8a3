package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_fragments;

import androidx.fragment.app.Fragment;

import java.util.List;

import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.FileToBeSent;

/**
 * The files of one document kind, named by the "name" argument, on the apps screen's list: a
 * checkbox each, the documents size and count reported on every tick, back to FilesDocFrag.
 */
public class DocumentsFragment extends ApplicationsFragment {

    @Override
    List<FileToBeSent> getFiles() {
        return SelectionActivity.docFiles.getDirWhereName(getArguments().getString("name")).getDirectoryFiles();
    }

    @Override
    void announce() {
        messageSender.sendDocsSize(SelectionActivity.docFiles.getSize(), SelectionActivity.docFiles.getNumOfSelecFile());
    }

    @Override
    Fragment getBackFragment() {
        return new FilesDocFrag();
    }
}
