/*
 * Builds the list of one kind of item to send, chosen by a FileTypes value, on a thread the
 * constructor starts. When the list is built, it marks itself ready and tells every registered
 * listener on the main thread. The contacts, messages, call-log and calendar kinds hold at most
 * one CSV file from HelperClass.csvpath plus that file's line count. The image, video and audio
 * kinds also group their files by parent folder into Directory objects, and documents go into
 * fixed groups by file type. Selection is kept on each FileToBeSent, and the queries count, sum or
 * toggle those flags. Read the lists only after isReady or onListReady, because the thread
 * replaces filesList.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.Consts;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.FileTypes;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.HelperClass;
import renbezo.phoneclone.cloningdata.switcher.hotspot.listeners.ListReadyListener;

public class SelectedFiles {
    // volatile: set on the main thread, waited on by other threads
    volatile boolean isReady = false;

    Enum<FileTypes> type;
    /**
     * The image, video, audio, application and document kinds replace this list with the one
     * HelperClass returns.
     */
    List<FileToBeSent> filesList = new ArrayList<>();
    List<FileToBeSent> removedList = new ArrayList<>();
    List<Directory> directoryList = new ArrayList<>();

    boolean isSelected = true;


    String TAG = "SelectedFiles";
    /**
     * The list size when loading ended. Later adds and removes do not update it.
     */
    int fullLength;
    /**
     * Line count of the CSV file for the CSV kinds. getNumberOfEntries returns it.
     */
    int fullLength_csv;

    Context cxt;


    String listName;
    String TAG1 = this.getClass().getName();


    public SelectedFiles(Context cxt, Enum<FileTypes> type){
        this.type = type;
        this.cxt = cxt;
        // The constructor returns at once. Every field below is filled on this thread, and the
        // object is not complete until isReady turns true.
        new Thread(new Runnable() {
            @Override
            public void run() {

                if(type == FileTypes.ContactsCsv){
                    listName = Consts.contacts;
                    FileToBeSent csvFile = new FileToBeSent();
                    csvFile.setName("Contacts");
                    csvFile.setPath(HelperClass.csvpath + File.separator + "my_test_contact.csv");
                    csvFile.setType(Consts.contacts);
                    fullLength_csv = getNumberOfLines(csvFile.getPath());
                    // Contacts and calendar files join the list only when their length is above 0,
                    // and a missing file has length 0. Messages and call-log files are added
                    // regardless.
                    if (new File(csvFile.getPath()).length() > 0) {
                        filesList.add(csvFile);
                    }
                } else if(type == FileTypes.MessagesCsv){

                    listName = Consts.messages;
                    FileToBeSent csvFile = new FileToBeSent();
                    csvFile.setName("Messages");
                    csvFile.setPath(HelperClass.csvpath + File.separator + "sms_backup.csv");
                    csvFile.setType(Consts.messages);
                    fullLength_csv = getNumberOfLines(csvFile.getPath());
                    filesList.add(csvFile);
                } else if(type == FileTypes.CallLogsCsv){

                    listName = Consts.callLogs;
                    FileToBeSent csvFile = new FileToBeSent();
                    csvFile.setName("Call Logs");
                    csvFile.setPath(HelperClass.csvpath + File.separator + "my_test_call.csv");
                    csvFile.setType(Consts.callLogs);
                    fullLength_csv = getNumberOfLines(csvFile.getPath());
                    filesList.add(csvFile);
                } else if(type == FileTypes.CalendarCsv){

                    listName = Consts.calendarData;
                    FileToBeSent csvFile = new FileToBeSent();
                    csvFile.setName("Calendar");
                    csvFile.setPath(HelperClass.csvpath + File.separator + "my_test_calendar.csv");
                    csvFile.setType(Consts.calendarData);
                    fullLength_csv = getNumberOfLines(csvFile.getPath());
                    if (new File(csvFile.getPath()).length() > 0) {
                        filesList.add(csvFile);
                    }
                } else if(type == FileTypes.ImageType){

                    listName = Consts.pictures;
                    // Groups the new list by parent folder only after it has replaced filesList.
                    filesList = HelperClass.getAllImagePaths(cxt);
                    addDirectories();
                }  else if(type == FileTypes.VideoType){

                    listName = Consts.videos;
                    filesList = HelperClass.getAllVideoPaths(cxt);
                    addDirectories();
                }  else if(type == FileTypes.AudioType){

                    listName = Consts.audios;
                    filesList = HelperClass.getAllAudioPaths(cxt);
                    addDirectories();
                }  else if(type == FileTypes.ApplicationType){

                    listName = Consts.applications;
                    filesList = HelperClass.getInstalledAppsToBeSent(cxt);
                } else if (type == FileTypes.DocumentType) {
                    listName = Consts.documents;
                    // Scans from the external storage root, keeping the files that AllDocsFilter
                    // accepts.
                    filesList = HelperClass.getAllDocsOfType(cxt, Environment.getExternalStorageDirectory().toString(), new HelperClass.AllDocsFilter());
                    addDocsDirectories();
                }


                fullLength = filesList.size();

                // notify the listeners on the main thread
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        isReady = true;
                        notifyReadyListeners();
                    }
                });

            }
        }).start();

    }

    public SelectedFiles() {

    }

    // Declare the listener list
    static List<ListReadyListener> readyListeners = new ArrayList<>();

    /**
     * The listener list is static, so every instance notifies every listener and passes its own
     * listName to tell them apart. A listener stays until removeReadyListener, and one added twice
     * is called twice.
     */
    public static void addReadyListener(ListReadyListener listener) {
        readyListeners.add(listener);
    }

    public static void removeReadyListener(ListReadyListener listener) {
        readyListeners.remove(listener);
    }

    // Notify the listeners
    void notifyReadyListeners() {
        // Iterates the live static list, so a listener must not add or remove listeners inside
        // onListReady. Doing so would throw ConcurrentModificationException.
        for (ListReadyListener listener : readyListeners) {
            listener.onListReady(this.listName);
        }

    }

    public boolean isReady() {
        return isReady;
    }

    public void setReady(boolean ready) {
        isReady = ready;
    }

    public List<Directory> getDirectoryList() {
        return directoryList;
    }

    public void setDirectoryList(List<Directory> directoryList) {
        this.directoryList = directoryList;
    }

    public List<FileToBeSent> getFilesList() {
        return filesList;
    }

    public void setFilesList(List<FileToBeSent> filesList) {
        this.filesList = filesList;
    }

    /**
     * Sums the on-disk lengths of the ticked files. Files that are missing count as 0.
     */
    public long getSize(){
        long totalSize = 0;
        for (FileToBeSent file : this.filesList){
            if( file.isSelected()){
                totalSize += new File(file.getPath()).length();
            }
        }
        return totalSize;
    }

    public int getLength(){
        return this.filesList.size();
    }

    /**
     * True only when every file is ticked. An empty list gives true, because 0 == 0.
     */
    public boolean isSelected(){
        int selected = 0;
        for (FileToBeSent file: this.filesList){
            if(file.isSelected()){
                selected += 1;
            }
        }
        return selected == this.filesList.size();
    }

    public void setSelected(boolean selected){
        for(FileToBeSent file : filesList){
            file.setSelected(selected);
        }
    }

    public void addFile(FileToBeSent file){
        this.filesList.add(file);
    }

    public void removeFile(FileToBeSent file){
        this.filesList.remove(file);
    }

    public void addList(List<FileToBeSent> fileslist){
        this.filesList.addAll(fileslist);
    }

    /**
     * removeAll drops every element equal to one in the given list, including duplicates.
     */
    public void removeList(List<FileToBeSent> filesList){
        this.filesList.removeAll(filesList);
    }


    /**
     * Files are grouped by their parent path, and a folder's name is the text after its last "/".
     * For example, "/storage/emulated/0/DCIM/Camera/a.mp4" goes under path
     * "/storage/emulated/0/DCIM/Camera" with name "Camera". Directories appear in the order their
     * first file does. Each file triggers two linear scans of directoryList.
     */
    public void addDirectories(){
        for (FileToBeSent fileToBeSent : this.filesList){
            File file = new File(fileToBeSent.getPath());
            String parentPath = file.getParent();
            String parentName = parentPath.substring(parentPath.lastIndexOf("/") + 1);

            if(!this.isDirectoryAdded(parentPath)){
                Directory newDir = new Directory();
                newDir.setDirectoryName(parentName);
                newDir.setDirectoryPath(parentPath);
                newDir.addDirectoryFile(fileToBeSent);
                this.directoryList.add(newDir);
            }else{
                this.getDirWhere(parentPath).addDirectoryFile(fileToBeSent);
            }
        }
    }

    Boolean isDirectoryAdded(String dirPath){

        if(this.directoryList.size() > 0){
            for (Directory dir : directoryList) {
                if (dir.getDirectoryPath().equals(dirPath)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Six groups are always added, even when empty, and only their names are set, not their paths.
     * A file is tested in the order Excel, Word, PDF, text, ZIP, PPT and goes to the first match.
     * A file that matches none is in no group. The groups are added in a different order than they
     * are tested.
     */
    private void addDocsDirectories() {
        Directory excelFiles = new Directory();
        excelFiles.setDirectoryName("Excel Files");
        excelFiles.setDirectory_icon(cxt.getResources().getDrawable(R.drawable.ic_document));

        Directory wordFiles = new Directory();
        wordFiles.setDirectoryName("Word Files");
        wordFiles.setDirectory_icon(cxt.getResources().getDrawable(R.drawable.ic_document));

        Directory textFiles = new Directory();
        textFiles.setDirectoryName("Text Files");
        textFiles.setDirectory_icon(cxt.getResources().getDrawable(R.drawable.ic_document));

        Directory pdfFiles = new Directory();
        pdfFiles.setDirectoryName("PDF Files");
        pdfFiles.setDirectory_icon(cxt.getResources().getDrawable(R.drawable.ic_document));

        Directory pptFiles = new Directory();
        pptFiles.setDirectoryName("PPT Files");
        pptFiles.setDirectory_icon(cxt.getResources().getDrawable(R.drawable.ic_document));

        Directory ZIPFiles = new Directory();
        ZIPFiles.setDirectoryName("ZIP Files");
        ZIPFiles.setDirectory_icon(cxt.getResources().getDrawable(R.drawable.ic_document));


        for(FileToBeSent fileToBeSent : this.filesList){

            if(HelperClass.isExcelFile(fileToBeSent.getPath())){
                excelFiles.addDirectoryFile(fileToBeSent);
            }else if(HelperClass.isWordFile(fileToBeSent.getPath())){
                wordFiles.addDirectoryFile(fileToBeSent);
            }  else if(HelperClass.isPDFFile(fileToBeSent.getPath())){
                pdfFiles.addDirectoryFile(fileToBeSent);
            } else if(HelperClass.isTXTFile(fileToBeSent.getPath())){
                textFiles.addDirectoryFile(fileToBeSent);
            } else if(HelperClass.isZipFile(fileToBeSent.getPath())){
                ZIPFiles.addDirectoryFile(fileToBeSent);
            } else if(HelperClass.isPPTFile(fileToBeSent.getPath())){
                pptFiles.addDirectoryFile(fileToBeSent);
            }

        }

        // adding directories
        directoryList.add(excelFiles);
        directoryList.add(wordFiles);
        directoryList.add(pdfFiles);
        directoryList.add(pptFiles);
        directoryList.add(textFiles);
        directoryList.add(ZIPFiles);

    }

    /**
     * Returns the first directory whose path equals the argument, or null when none does.
     */
    public Directory getDirWhere(String where){
        for(Directory directory : this.directoryList){
            if(directory.getDirectoryPath().equals(where)){
                return directory;
            }
        }
        return null;
    }

    /**
     * Same as getDirWhere but matches on the name, as for the document groups, which have names
     * only.
     */
    public Directory getDirWhereName(String where){
        for(Directory directory : this.directoryList){
            if(directory.getDirectoryName().equals(where)){
                return directory;
            }
        }
        return null;
    }

    /**
     * Ticks every file of the given directory. Because those are the same objects as in filesList,
     * the list-wide counts and sizes change too.
     */
    public void selectDirectory(Directory directory) {
        List<FileToBeSent> files = directory.getDirectoryFiles();
        for(FileToBeSent file : files){
            file.setSelected(true);
        }
    }

    public void deselectDirectory(Directory directory) {
        List<FileToBeSent> files = directory.getDirectoryFiles();
        for(FileToBeSent file : files){
            file.setSelected(false);
        }
    }

    public int getNumOfSelecFile() {
        int count = 0;
        for (FileToBeSent file : filesList) {
            if (file.isSelected()) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * Counts lines with readLine and returns 0 when the file does not exist or cannot be opened.
     * For example, "a\nb\n" gives 2.
     */
    private int getNumberOfLines(String path) {
        File file = new File(path);
        int lines = 0;
        if (file.exists()) {
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader(file));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return lines;
            }
            while (true) {
                try {
                    if (!(br.readLine() != null)) break;
                } catch (IOException e) {
                    e.printStackTrace();
                    break;
                }
                lines++;
            }
            try {
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return lines;
    }

    public List<FileToBeSent> getFilesFromDir(File dir){
        return null;
    }

    /**
     * For the CSV kinds, which hold at most one file, this returns the file's line count while it
     * is ticked and 0 otherwise. For example, a ticked 120-line contacts CSV gives 120. An empty
     * list gives 0, as when an empty contacts file was left out.
     */
    public int getNumberOfEntries(){
        if (filesList.size()>0){
            if (filesList.get(0).isSelected()){
                return fullLength_csv;
            } else return 0;
        } else return 0;
    }

}
