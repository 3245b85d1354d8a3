package renbezo.phoneclone.cloningdata.switcher.model;

/**
 * A document file for the Wi-Fi flow: file name and absolute path, plus the selection flags.
 */
public class DocFilesModel {
    String docname;
    String docPath;
    boolean isSelected;
    boolean isSelectedAll;

    public DocFilesModel(String docname, String docPath) {
        this.docname = docname;
        this.docPath = docPath;
    }

    public String getDocname() {
        return docname;
    }

    public String getDocPath() {
        return docPath;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelectedAll(boolean selectedAll) {
        isSelectedAll = selectedAll;
    }
}
