/*
 * Groups FileToBeSent entries under one folder name and path, with an optional icon. Selection
 * figures come from each file's own selected flag. Nothing is cached: counts, the all-selected
 * test and the size are worked out again on each call.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models;

import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Directory {
    String directoryName;
    String directoryPath;
    List<FileToBeSent> directoryFiles = new ArrayList<FileToBeSent>();
    Drawable directory_icon;

    public String getDirectoryName() {
        return directoryName;
    }

    public void setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
    }

    public String getDirectoryPath() {
        return directoryPath;
    }

    public void setDirectoryPath(String directoryPath) {
        this.directoryPath = directoryPath;
    }

    /**
     * Returns the live list, so callers that change it change this directory.
     */
    public List<FileToBeSent> getDirectoryFiles() {
        return directoryFiles;
    }

    public void setDirectoryFiles(List<FileToBeSent> directoryFiles) {
        this.directoryFiles = directoryFiles;
    }

    public void addDirectoryFile(FileToBeSent file){
        this.directoryFiles.add(file);
    }
    public int getTotalNumberOfFile(){
        return this.directoryFiles.size();
    }

    public int getSelectedNumberOfFiles(){
        int count = 0;
        for(FileToBeSent file: this.directoryFiles){
            if(file.isSelected){
                count += 1;
            }
        }
        return count;
    }

    public boolean isDirectorySelected(){
        int selected = this.getSelectedNumberOfFiles();
        int total  = this.getTotalNumberOfFile();

        // An empty directory counts as selected, because 0 == 0. With 3 files of which 2 are
        // ticked, 2 != 3 gives false.
        return total == selected;
    }

    public void setSelected(boolean selected){
        for (FileToBeSent file : this.directoryFiles){
            file.setSelected(selected);
        }
    }


    /**
     * Sums the on-disk lengths of the ticked files only. A missing file adds 0, since File.length
     * returns 0 for it.
     */
    public long getDirSize(){
        long selectedSize = 0;

        for (FileToBeSent file : this.directoryFiles){
            if (file.isSelected) {
                selectedSize += new File(file.getPath()).length();
            }
        }

        return selectedSize;
    }

    public Drawable getDirectory_icon() {
        return directory_icon;
    }

    public void setDirectory_icon(Drawable directory_icon) {
        this.directory_icon = directory_icon;
    }

}
