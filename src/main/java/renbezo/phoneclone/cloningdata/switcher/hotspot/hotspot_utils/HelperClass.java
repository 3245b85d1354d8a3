/*
 * Gathers what a device can hand over in a transfer and wraps it for sending: videos, audio and
 * pictures come from MediaStore queries or from direct folder listings narrowed by the nested
 * suffix filters, documents come from a recursive folder walk with a chosen filter, and
 * user-installed apps come as their APK paths, each turned into a FileToBeSent with name, path,
 * size and often a type constant. Contacts and calendar events are read from their providers and
 * also written as CSV files into the csvpath folder. Other helpers format byte counts as KB/MB/GB
 * text, total up file sizes, draw a QR code bitmap from a string with ZXing, count entries in the
 * kernel ARP table and write a file of about 1 MiB. The only shared state the methods use is
 * csvpath and the df2 format, so they can be called in any order. Several listing methods drop
 * entries whose file length is zero.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.Application;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.Contacts;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.DocumentFolders;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.FileToBeSent;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.MainCategory;

/**
 * Every member is static except hasVideoFiles, which is an instance method and so needs a
 * HelperClass object to call.
 */
public class HelperClass {

    private final static String SENT = "content://sms/sent";
    private final static String INBOX = "content://sms/inbox";
    private static List<String> headers;
    /**
     * Folder for the exported CSV files, resolved once at class load from the external storage
     * root; getContactsDetail and getCalendarEvent create it with mkdirs when it is not yet a
     * directory.
     */
    public static File csvpath = new File(Environment.getExternalStorageDirectory() + "/CSV");
    /**
     * Shared pattern with up to two fraction digits, used by getStringsizing and getStringsize;
     * getFileSizeIntoProperString builds its own instance with the same pattern instead.
     */
    static DecimalFormat df2 = new DecimalFormat(".##");
    private static StringBuilder dataset = new StringBuilder();
    private static String firstRow = "";


    //To generate main category list like; Photos, Videos etc
    public static List<MainCategory> generateMainCategoryList(Context ctx) {

        // Builds a new list with freshly loaded drawables on each call; the seven categories are
        // added in the fixed order below.
        List<MainCategory> mainCategoryList = new ArrayList<>();
        MainCategory mainCategory1 = new MainCategory("Contacts", ctx.getResources().getDrawable(R.drawable.ic_contact));
        MainCategory mainCategory2 = new MainCategory("Calender Data", ctx.getResources().getDrawable(R.drawable.ic_calander));
        MainCategory mainCategory3 = new MainCategory("Videos", ctx.getResources().getDrawable(R.drawable.ic_video));
        MainCategory mainCategory4 = new MainCategory("Audio", ctx.getResources().getDrawable(R.drawable.ic_audio));
        MainCategory mainCategory5 = new MainCategory("Pictures", ctx.getResources().getDrawable(R.drawable.ic_photos));
        MainCategory mainCategory6 = new MainCategory("Documents", ctx.getResources().getDrawable(R.drawable.ic_document));
        MainCategory mainCategory7 = new MainCategory("Applications", ctx.getResources().getDrawable(R.drawable.ic_apps));
        mainCategoryList.add(mainCategory1);
        mainCategoryList.add(mainCategory2);
        mainCategoryList.add(mainCategory3);
        mainCategoryList.add(mainCategory4);
        mainCategoryList.add(mainCategory5);
        mainCategoryList.add(mainCategory6);
        mainCategoryList.add(mainCategory7);
        return mainCategoryList;
    }

    //To generate sub-category list under "DOCUMENTS" main category
    public static List<DocumentFolders> generateDocumentFoldersList(Context ctx) {

        List<DocumentFolders> documentFoldersList = new ArrayList<>();

        // Each sub-category starts with two zero counters and a zero long size.
        DocumentFolders subCategory1 = new DocumentFolders("Excel Files", ctx.getResources().getDrawable(R.drawable.ic_document), 0, 0, 0l);
        DocumentFolders subCategory2 = new DocumentFolders("Word Files", ctx.getResources().getDrawable(R.drawable.ic_video), 0, 0, 0l);
        DocumentFolders subCategory3 = new DocumentFolders("Text Files", ctx.getResources().getDrawable(R.drawable.ic_document), 0, 0, 0l);
        DocumentFolders subCategory4 = new DocumentFolders("Presentation Files", ctx.getResources().getDrawable(R.drawable.ic_document), 0, 0, 0l);
        DocumentFolders subCategory5 = new DocumentFolders("Pdf Files", ctx.getResources().getDrawable(R.drawable.ic_document), 0, 0, 0l);
        DocumentFolders subCategory6 = new DocumentFolders("Compressed Files", ctx.getResources().getDrawable(R.drawable.ic_document), 0, 0, 0l);

        documentFoldersList.add(subCategory1);
        documentFoldersList.add(subCategory2);
        documentFoldersList.add(subCategory3);
        documentFoldersList.add(subCategory4);
        documentFoldersList.add(subCategory5);
        documentFoldersList.add(subCategory6);

        return documentFoldersList;
    }

    public static Boolean isMimeVideo(String url) {
        // Stays false unless the extension maps to a MIME type beginning with video/; a URL with
        // no extension gives an empty extension, the lookup finds no type, and the result is
        // false.
        Boolean type = false;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            type = mimeType != null && mimeType.startsWith("video/");
        }
        return type;
    }

    public static List<FileToBeSent> videoFilesInSpecificFolder(Context context, String folderName) {

        List<FileToBeSent> fileToBeSentList = new ArrayList<>();

        String[] selection = {MediaStore.Video.Media.DATA};
        // Prefix match on the stored file path: folderName '/sdcard/DCIM/Cam' with the trailing %
        // also matches '/sdcard/DCIM/Camera/a.mp4', and files in nested subfolders match as well.
        String selectionMimeType = MediaStore.Video.Media.DATA + " like ?";

        String[] selectionArgs = new String[]{folderName + "%"};
        // The projection argument is null, so all columns are returned; the selection array above
        // is not passed. Size comes from the MediaStore SIZE column rather than from the file on
        // disk.
        android.database.Cursor mediaCursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, selectionMimeType, selectionArgs, null);
        // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent, so the
        // three indexes are resolved once before the loop.
        int dataColumn = mediaCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int titleColumn = mediaCursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE);
        int sizeColumn = mediaCursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);

        while (mediaCursor.moveToNext()) {
            // Get the field values
            String videoPath = mediaCursor.getString(dataColumn);
            String title = mediaCursor.getString(titleColumn);
            Long size = mediaCursor.getLong(sizeColumn);
            FileToBeSent videoFiles = new FileToBeSent();
            videoFiles.setName(title);
            videoFiles.setPath(videoPath);
            videoFiles.setSize(size);
            fileToBeSentList.add(videoFiles);
        }
        mediaCursor.close();

        return fileToBeSentList;
    }

    public static List<FileToBeSent> getAllShownVideoPathsInFolder(Context context, String path) {
        File dir = new File(path);
        List<FileToBeSent> fileToBeSentList = new ArrayList<>();
        // Lists only the direct children accepted by VideoFilter, so subfolders are not searched
        // and matching is by case-sensitive suffix.
        File[] fileList = dir.listFiles(new HelperClass.VideoFilter());
        for (File file : fileList) {
            FileToBeSent videoFiles = new FileToBeSent();
            videoFiles.setName(file.getName());
            videoFiles.setSize(file.length());
            videoFiles.setPath(file.getAbsolutePath());
            fileToBeSentList.add(videoFiles);
        }
        return fileToBeSentList;
    }

    public static List<FileToBeSent> getAllShownAudioPathsInFolder(Context context, String path) {
        File dir = new File(path);
        List<FileToBeSent> fileToBeSentList = new ArrayList<>();
        File[] fileList = dir.listFiles(new HelperClass.AudioFilter());

        // The length check only skips the loop; an empty folder still returns an empty list, the
        // same result as the video and image variants give.
        if (fileList.length > 0) {
            for (File file : fileList) {
                FileToBeSent audioFiles = new FileToBeSent();
                audioFiles.setName(file.getName());
                audioFiles.setSize(file.length());
                audioFiles.setPath(file.getAbsolutePath());
                fileToBeSentList.add(audioFiles);
            }
        }
        return fileToBeSentList;
    }

    public static List<FileToBeSent> getAllShownImagePathsInFolder(Context context, String path) {
        File dir = new File(path);
        List<FileToBeSent> fileToBeSentList = new ArrayList<>();
        // Same shape as the video and audio listings but with ImageFilter, which also accepts .swf
        // and .psd.
        File[] fileList = dir.listFiles(new HelperClass.ImageFilter());

        for (File file : fileList) {
            FileToBeSent imageFiles = new FileToBeSent();
            imageFiles.setName(file.getName());
            imageFiles.setSize(file.length());
            imageFiles.setPath(file.getAbsolutePath());
            fileToBeSentList.add(imageFiles);
        }
        return fileToBeSentList;
    }

    public static List<FileToBeSent> getAllDocsOfType(Context context, String path, FileFilter fileFilter) {
        File dir = new File(path);
        List<FileToBeSent> fileToBeSentList = new ArrayList<>();
        // The folder is listed twice: once unfiltered to find subdirectories to recurse into, and
        // once through fileFilter for the files of this level. listFiles returns null for a path
        // that is not a readable directory, and both null checks skip that case.
        File[] fileDirList = dir.listFiles();
        File[] fileList = dir.listFiles(fileFilter);
        if (fileDirList != null) {
            for (File file : fileDirList) {
                if (!file.isFile()) {
                    // Recursion comes first, so results from subfolders precede this folder's own
                    // files; depth is unbounded and follows every entry that is not a plain file.
                    fileToBeSentList.addAll(getAllDocsOfType(context, file.getAbsolutePath(), fileFilter));
                }
            }
        }
        if (fileList != null) {
            for (File file : fileList) {
                FileToBeSent docFiles = new FileToBeSent();
                docFiles.setName(file.getName());
                docFiles.setSize(file.length());
                docFiles.setType(Consts.documents);
                docFiles.setPath(file.getAbsolutePath());
                // Empty files are dropped, so a zero-byte report.pdf never reaches the list even
                // though its entry was built.
                if (file.length() > 0L) {
                    fileToBeSentList.add(docFiles);
                }
            }
        }

        return fileToBeSentList;
    }

    public synchronized static int getSelectedInFullList(List<FileToBeSent> fullList, List<FileToBeSent> selectedList) {

        // The method is synchronized on the HelperClass class object, so concurrent calls run one
        // at a time.
        int totalSelected = 0;
        if (selectedList.size() > 0) {
            // The parent directory of the first selected entry stands for the whole selection; an
            // empty selection returns 0 without touching fullList.
            String parentSelected = new File(selectedList.get(0).getPath()).getParent();

            for (FileToBeSent fileToBeSent : fullList) {
                String parent = new File(fileToBeSent.getPath()).getParent();
                // Counts full-list entries sharing that parent, e.g. full list /a/1.jpg, /a/2.jpg,
                // /b/3.jpg with first selection /a/2.jpg gives 2.
                if (parent.equals(parentSelected)) {
                    totalSelected = totalSelected + 1;
                }
            }
        }
        return totalSelected;
    }

    public static int getFullListVidSize(String path) {
        File fileOfFullPaths = new File(path);
        // Counts the direct children of path accepted by VideoFilter, the same set
        // getAllShownVideoPathsInFolder lists for that folder.
        return fileOfFullPaths.listFiles(new HelperClass.VideoFilter()).length;
    }

    public static int getFullListSizeAudio(String path) {
        File fileOfFullPaths = new File(path);
        // Counts direct children accepted by AudioFilter, matching getAllShownAudioPathsInFolder.
        return fileOfFullPaths.listFiles(new HelperClass.AudioFilter()).length;
    }

    public static int getFullListSizeImage(String path) {
        File fileOfFullPaths = new File(path);
        // Counts direct children accepted by ImageFilter, matching getAllShownImagePathsInFolder.
        return fileOfFullPaths.listFiles(new HelperClass.ImageFilter()).length;
    }

    public Boolean hasVideoFiles(Context context, String path) {
        String[] selection = {MediaStore.Video.Media.DATA};
        // Asks MediaStore whether any indexed video path starts with path; one returned row is
        // enough to answer true.
        String selectionMimeType = MediaStore.Video.Media.DATA + " like ?";

        String[] selectionArgs = new String[]{path + "%"};
        Cursor mediaCursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, selection, selectionMimeType, selectionArgs, null);
        // The cursor is closed on both branches before falling back to the file system.
        if (mediaCursor != null && mediaCursor.moveToFirst()) {
            mediaCursor.close();
            return true;
        }
        if (mediaCursor != null) {
            mediaCursor.close();
        }
        boolean hasFiles = false;
        File f = new File(path);
        File[] files = f.listFiles();
        // Sorting by pathname fixes which subdirectory counts as first: with children b/, a/ and
        // x.txt, only a/ is searched.
        Arrays.sort(files);

        // Only the first sub-directory found is checked
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if (file.isDirectory()) {
                hasFiles = hasVideoFiles(context, file.getPath());
                break;
            }
        }
        return hasFiles;
    }

    public static Boolean isVideo(String fileName) {
        try {
            // Takes everything from the last dot, so '/x/clip.mp4' gives '.mp4'; for a name
            // without a dot lastIndexOf returns -1, substring throws, and the catch turns that
            // into false.
            String extension = fileName.substring(fileName.lastIndexOf("."));
            // Exact, case-sensitive comparison: '.MOV' is listed separately while '.MP4' falls
            // through to false. '.wav' is accepted here as well as by isAudio.
            if (extension.equals(".mp4") || extension.equals(".3gp") || extension.equals(".wav") || extension.equals(".3g2") || extension.equals(".avi") ||
                    extension.equals(".flv") || extension.equals(".m4v") || extension.equals(".rm") || extension.equals(".wmv") ||
                    extension.equals(".mkv") || extension.equals(".mpg") || extension.equals(".swf") || extension.equals(".mpeg") || extension.equals(".h264") ||
                    extension.equals(".mov") || extension.equals(".vob") || extension.equals(".MOV")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static Boolean isAudio(String fileName) {
        try {
            String extension = fileName.substring(fileName.lastIndexOf("."));
            // Same extension rule as isVideo; '.ogg' appears twice with no effect. Unlike
            // AudioFilter, '.wav' counts as audio here.
            if (extension.equals(".mp3") || extension.equals(".aac") || extension.equals(".wav") || extension.equals(".flac") || extension.equals(".ogg") ||
                    extension.equals(".m4a") || extension.equals(".ogg") || extension.equals(".amr")) {
                return true;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static Boolean isPhoto(String fileName) {
        try {
            String extension = fileName.substring(fileName.lastIndexOf("."));
            // The accepted set also takes .mkv, .mpg, .swf and .mpeg, which isVideo accepts too,
            // so such a file passes both checks.
            if (extension.equals(".jpeg") || extension.equals(".jpg") || extension.equals(".png") || extension.equals(".ai") || extension.equals(".ai") ||
                    extension.equals(".gif") || extension.equals(".ico") || extension.equals(".svg") || extension.equals(".svg") ||
                    extension.equals(".mkv") || extension.equals(".mpg") || extension.equals(".swf") || extension.equals(".mpeg")
                    || extension.equals(".tif") || extension.equals(".tiff") || extension.equals(".psd")) {
                return true;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    //checking fot the excel format
    public static boolean isExcelFile(String name) {

        // Plain case-sensitive suffix test on the given string, so 'Budget.XLSX' returns false.
        return name.endsWith(".ods") || name.endsWith(".xls") || name.endsWith(".xlsx");
    }


    //checking fot the word format
    public static boolean isWordFile(String name) {

        // Matches .doc, .odt and .docx; WordFilter differs, taking source-code suffixes and not
        // .odt.
        return name.endsWith(".doc") || name.endsWith(".odt") || name.endsWith(".docx");
    }

    //checking fot the PPT format
    public static boolean isPPTFile(String name) {

        // Unlike PPTFilter, .odp and .key are not accepted here.
        return name.endsWith(".pps") || name.endsWith(".pptx") || name.endsWith(".ppt");
    }

    //checking fot the PDF format
    public static boolean isPDFFile(String name) {

        // Only the all-lower or all-upper suffix matches; 'a.Pdf' returns false.
        return name.endsWith(".PDF") || name.endsWith(".pdf");
    }

    //checking fot the Text format
    public static boolean isTXTFile(String name) {
        File f = new File(name);
        // A name ending in .txt or .tex already contains a '.', so its absolute path does too and
        // the second group is true whenever the first is; the result rests on the suffix alone.
        return (name.endsWith(".txt") || name.endsWith(".tex")) &&
                (!f.isDirectory() || f.getAbsolutePath().contains("root") || f.getAbsolutePath().contains("log") || f.getAbsolutePath().contains("Android")
                        || f.getAbsolutePath().contains("com.") || f.getAbsolutePath().contains(".") || f.getAbsolutePath().split("/").length >= 8);
    }

    //checking fot the Zip format
    public static boolean isZipFile(String name) {

        // '.z' needs the dot right before the z, so 'a.tar.z' matches while '.gz' does not.
        return name.endsWith(".ziip") || name.endsWith(".7z") || name.endsWith(".rar") ||
                name.endsWith(".rpm") || name.endsWith(".tar.gz") || name.endsWith(".z") || name.endsWith(".zip");
    }

    public static List<FileToBeSent> getAllVideoPaths(Context context) {
        List<FileToBeSent> fileToBeSentList = new ArrayList<>();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        // Sorted newest first by the date_modified column, whose name the Images constant shares
        // with the other media tables; a null projection returns all columns.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");

        int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE);

        while (cursor.moveToNext()) {
            // Get the field values
            String videoPath = cursor.getString(dataColumn);
            String title = cursor.getString(titleColumn);
            // Size comes from the file on disk, so a row whose file is gone gets length 0 and is
            // dropped below.
            File file = new File(videoPath);
            Long size = file.length();
            FileToBeSent videoFiles = new FileToBeSent();
            videoFiles.setName(title);
            videoFiles.setPath(videoPath);
            videoFiles.setSize(size);
            videoFiles.setType(Consts.videos);

            // Both checks must pass: rows whose path lacks a known video suffix, or whose file is
            // empty or missing, are skipped.
            if (isVideo(videoPath) && size > 0L) {
                fileToBeSentList.add(videoFiles);
            }
        }

        return fileToBeSentList;
    }

    public static List<FileToBeSent> getAllAudioPaths(Context context) {
        List<FileToBeSent> fileToBeSentList = new ArrayList<>();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        // Same newest-first order and null projection as getAllVideoPaths, over the audio table.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");

        int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
        int titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE);

        while (cursor.moveToNext()) {
            // Get the field values
            String audioPath = cursor.getString(dataColumn);
            String title = cursor.getString(titleColumn);
            File file = new File(audioPath);
            Long size = file.length();
            FileToBeSent audioFiles = new FileToBeSent();
            audioFiles.setName(title);
            audioFiles.setPath(audioPath);
            audioFiles.setSize(size);
            audioFiles.setType(Consts.audios);
            // size != 0L works the same as size > 0L here, since File.length never returns a
            // negative value.
            if (isAudio(audioPath) && size != 0L) {
                fileToBeSentList.add(audioFiles);
            }
        }

        return fileToBeSentList;
    }

    public static List<FileToBeSent> getAllImagePaths(Context context) {
        List<FileToBeSent> fileToBeSentList = new ArrayList<>();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        // Same newest-first order and null projection, over the images table.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");

        int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        int titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE);

        while (cursor.moveToNext()) {
            // Get the field values
            String imagePath = cursor.getString(dataColumn);
            String title = cursor.getString(titleColumn);
            File file = new File(imagePath);
            Long size = file.length();
            FileToBeSent imageFiles = new FileToBeSent();
            imageFiles.setName(title);
            imageFiles.setPath(imagePath);
            imageFiles.setSize(size);
            imageFiles.setType(Consts.pictures);
            // A row whose path ends in .mkv or .mpg also passes isPhoto, so such a file can appear
            // here as a picture.
            if (isPhoto(imagePath) && size > 0L) {
                fileToBeSentList.add(imageFiles);
            }
        }

        return fileToBeSentList;
    }

    public static List<Boolean> getAllValuesTrueList(Integer totalValues) {
        // Arrays.asList wraps the array, so the list has a fixed size: set works, add or remove
        // throws UnsupportedOperationException. Count 3 gives [true, true, true]; a negative count
        // throws NegativeArraySizeException.
        Boolean[] values = new Boolean[totalValues];
        Arrays.fill(values, true);
        return Arrays.asList(values);
    }

    public static List<Boolean> getAllValuesFalseList(Integer totalValues) {
        // Same fixed-size list as getAllValuesTrueList, filled with false.
        Boolean[] values = new Boolean[totalValues];
        Arrays.fill(values, false);
        return Arrays.asList(values);
    }

    //_________________________For Generating Qr Code_______________________
    public static Bitmap TextToImageEncode(Context context, String Value) throws WriterException {
        BitMatrix bitMatrix;
        try {
            // BarcodeFormat.DATA_MATRIX.QR_CODE reaches the static enum constant through another
            // constant, so the format used is QR_CODE; 300 by 300 is the requested matrix size in
            // pixels.
            bitMatrix = new MultiFormatWriter().encode(
                    Value,
                    BarcodeFormat.DATA_MATRIX.QR_CODE,
                    300, 300, null
            );

        } catch (IllegalArgumentException Illegalargumentexception) {

            // Content the writer rejects as an illegal argument yields null instead of a bitmap; a
            // WriterException still propagates to the caller.
            return null;
        }
        int bitMatrixWidth = bitMatrix.getWidth();
        int bitMatrixHeight = bitMatrix.getHeight();
        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

        for (int y = 0; y < bitMatrixHeight; y++) {
            // Row-major layout: pixel (x, y) lands at y * width + x, e.g. (5, 2) in a 300-wide
            // matrix is index 605.
            int offset = y * bitMatrixWidth;

            for (int x = 0; x < bitMatrixWidth; x++) {

                // Set modules take the QRCodeBlackColor resource and others QRCodeWhiteColor; both
                // colours are looked up again for every pixel.
                pixels[offset + x] = bitMatrix.get(x, y) ?
                        context.getResources().getColor(R.color.QRCodeBlackColor) : context.getResources().getColor(R.color.QRCodeWhiteColor);
            }
        }
        // ARGB_4444 stores 16 bits per pixel.
        Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444);
        // The stride argument is the row length in the pixels array, given here as 300, the width
        // requested from the encoder.
        bitmap.setPixels(pixels, 0, 300, 0, 0, bitMatrixWidth, bitMatrixHeight);
        return bitmap;
    }

    //Get all installed apps
    public static ArrayList<Application> getInstalledApps(Context ctx) {
        ArrayList<Application> installedAppsList = new ArrayList<>();
        final PackageManager pm = ctx.getPackageManager();
        // Flag 0 asks for basic package info only.
        List<PackageInfo> packList = pm.getInstalledPackages(0);

        for (int i = 0; i < packList.size(); i++) {
            PackageInfo packInfo = packList.get(i);
            // Keeps packages whose FLAG_SYSTEM bit is clear, which leaves out apps flagged as
            // system.
            if ((packInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                // publicSourceDir is the path of the package file the app was installed from, made
                // absolute here.
                String appPath = new File(packInfo.applicationInfo.publicSourceDir).getAbsolutePath();

                FileToBeSent fileToBeSent = new FileToBeSent();
                fileToBeSent.setType("application");
                fileToBeSent.setPath(appPath);

                Application app = new Application();
                // Label and icon are loaded through PackageManager once per app, so the loop cost
                // grows with the number of user apps.
                app.setAppname(packInfo.applicationInfo.loadLabel(ctx.getPackageManager()).toString());
                app.setPname(packInfo.applicationInfo.packageName);
                app.setPath(appPath);
                app.setIcon(packInfo.applicationInfo.loadIcon(ctx.getPackageManager()));
                installedAppsList.add(app);
            }
        }
        return installedAppsList;

    }

    public static List<FileToBeSent> getInstalledAppsToBeSent(Context ctx) {
        List<FileToBeSent> installedAppsList = new ArrayList<>();
        final PackageManager pm = ctx.getPackageManager();
        List<PackageInfo> packList = pm.getInstalledPackages(0);

        for (int i = 0; i < packList.size(); i++) {
            PackageInfo packInfo = packList.get(i);
            // Same FLAG_SYSTEM test as getInstalledApps, so both methods see the same set of
            // packages.
            if ((packInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                String appPath = new File(packInfo.applicationInfo.publicSourceDir).getAbsolutePath();
                FileToBeSent app = new FileToBeSent();
                app.setName(packInfo.applicationInfo.loadLabel(ctx.getPackageManager()).toString());
                app.setType(Consts.applications);
                app.setPath(appPath);
                app.setIcon(packInfo.applicationInfo.loadIcon(ctx.getPackageManager()));
                long fLen = new File(appPath).length();
                // Apps whose package file reads as zero length, or cannot be found, are left out,
                // matching the empty-file rule of the media listings.
                if (fLen > 0L) {
                    installedAppsList.add(app);
                }
            }
        }
        return installedAppsList;

    }


    public static String getFileSizeIntoProperString(long size) {
        DecimalFormat df = new DecimalFormat(".##");
        // size / 1024 is long division, so only whole kilobytes are kept before the float
        // conversion: 1536 bytes become 1.
        float tempSize = size / 1024;
        String sizeString;
        // Thresholds are in KB: 5,242,880 bytes give 5120 KB, which is at least 1024 but under
        // 1,048,576, so it is shown as 5120 / 1024 = 5 with the MB suffix.
        if (tempSize >= (1024.0f * 1024.0f))
            sizeString = df.format(tempSize / (1024.0f * 1024.0f)) + " GB";
        else if (tempSize >= 1024.0f)
            sizeString = df.format(tempSize / 1024.0f) + " MB";
        else
            sizeString = df.format(tempSize) + " KB";
        return sizeString;
    }


    public static String getStringsizing(File filepath) {

        // Same truncating division and thresholds as getFileSizeIntoProperString but over the
        // recursive folder total, with Gb/Mb/Kb suffixes and the shared df2 format.
        float temp = getFolderSize(filepath) / 1024;
        String Stringsize;
        if (temp >= (1024.0f * 1024.0f))
            Stringsize = (df2.format((temp / (1024.0f * 1024.0f)))) + " Gb";
        else if (temp >= 1024.0f)
            Stringsize = (df2.format((temp / (1024.0f)))) + " Mb";
        else
            Stringsize = (df2.format(temp)) + " Kb";
        return Stringsize;
    }


    public static long getFolderSize(File dir) {
        long size = 0;
        // Recursive: a directory sums its children's totals and a plain file returns its length; a
        // path that does not exist is not a directory and File.length gives 0.
        if (dir.isDirectory()) {
            for (File file : dir.listFiles()) {
                size += getFolderSize(file);
            }
        } else {
            size = dir.length();
        }
        return size;
    }


    public static String getStringsize(File filepath, FileFilter filter) {

        // Sizes only the direct children accepted by filter, through the two-argument
        // getFolderSize, then formats as getStringsizing does.
        float temp = getFolderSize(filepath, filter) / 1024;
        String Stringsize;
        if (temp >= (1024.0f * 1024.0f))
            Stringsize = (df2.format((temp / (1024.0f * 1024.0f)))) + " Gb";
        else if (temp >= 1024.0f)
            Stringsize = (df2.format((temp / (1024.0f)))) + " Mb";
        else
            Stringsize = (df2.format(temp)) + " Kb";
        return Stringsize;
    }


    public static long getFolderSize(File dir, FileFilter fileFilter) {
        long size = 0;
        // Not recursive: matched subdirectories are skipped by isFile, and files inside them are
        // never counted. Each counted file is also printed to standard output.
        File fileList[] = dir.listFiles(fileFilter);
        for (File file : fileList) {
            if (file.isFile()) {
                System.out.println(file.getName() + " " + file.length());
                size += file.length();
            }
        }
        return size;
    }

    //Get total size of list of files
    public static long getTotalListSize(List<FileToBeSent> filesLists) {
        long size = 0;
        for (FileToBeSent fileToBeSent : filesLists) {
            // Reads each length from disk instead of using a stored size, so a file deleted since
            // listing counts as 0.
            size += new File(fileToBeSent.getPath()).length();
        }
        return size;
    }


    public static int getClientConnected(Context mContext) {
        BufferedReader bufReader = null;
        String Result;
        int MAC_Group = 0;
        int ipAddressHotspot = 1;
        int Mac_loop_count = 0;


        try {
            // Each line of the kernel ARP table is split on runs of spaces; column 0 is the IP
            // address and column 3 the hardware address.
            bufReader = new BufferedReader(new FileReader("/proc/net/arp"));
            while ((Result = bufReader.readLine()) != null) {
                String[] Mac_Result = Result.split(" +");

                if (Mac_Result != null) {
                    // With MAC_Group 0 and ipAddressHotspot 1 this test holds for every line, so
                    // column 3 is read from each one.
                    if ((MAC_Group == ipAddressHotspot - 1) && (MAC_Group < ipAddressHotspot)) {
                        final String MAC_ADDRESS = Mac_Result[MAC_Group + 3];
                        System.out.println("Mac : Outside If " + MAC_ADDRESS);
                        // The header line splits into IP, address, HW, type and so on, so its
                        // column 3 is 'type' and fails the six-pair pattern; only entry lines
                        // pass.
                        if (MAC_ADDRESS.matches("..:..:..:..:..:..")) {
                            WifiManager mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
                            // The device's own Wi-Fi address from WifiManager is formatted to
                            // dotted form so it can be compared with column 0.
                            String HostspotIP = Formatter.formatIpAddress(mWifiManager.getConnectionInfo().getIpAddress());
                            // An entry counts only when its IP differs from this device's address
                            // and does not contain the listed prefix; two other client lines plus
                            // one line with the prefix give 2.
                            if (!HostspotIP.equals(Mac_Result[0])) {
                                if (!Mac_Result[0].contains("192.168.10.")) {
                                    Mac_loop_count++;
                                }
                            }
                            System.out.println("Mac : " + MAC_ADDRESS + " IP Address : " + Mac_Result[0]);
                            System.out.println("Mac_Count " + " " + Mac_loop_count + " " + "MAC_ADDRESS" + "  " + MAC_ADDRESS);
                        }
                    }
                }
            }

        } catch (Exception e) {
        }
        // Any exception while reading ends the scan silently, so the count reached so far is
        // returned; closing is attempted separately and its failure is ignored too.
        try {
            bufReader.close();
        } catch (Exception e) {
        }

        return Mac_loop_count;
    }


    public static ArrayList getContactsDetail(Context context) {
        ArrayList contactsList = new ArrayList<String>();
        long contactId;
        Cursor contactsCursor = null;
        CSVWriter csvWrite = null;
        try {

            csvWrite = null;
            contactsCursor = null;
            // The folder is made first when missing, then the contacts CSV is created or
            // overwritten on each call.
            if (!csvpath.isDirectory()) {

                csvpath.mkdirs();
            }

            csvWrite = new CSVWriter(new FileWriter(csvpath + "/my_test_contact.csv"));

            String[] projection = new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME};
            csvWrite.writeColumnNames();
            String selection = null;
            String[] selectionArgs = null;
            String sortOrder = ContactsContract.Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC";

            // Only _ID and DISPLAY_NAME are fetched, sorted by name with localized collation; each
            // contact's number needs a second query per row.
            contactsCursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, projection, selection, selectionArgs, sortOrder);

            if (contactsCursor.moveToFirst()) {
                do {
                    contactId = Long.parseLong(contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.Contacts._ID)));
                    String name = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                    // One phone query per contact through getPrimaryNumber; a null result is
                    // concatenated as the text null.
                    String primaryNumber = getPrimaryNumber(contactId, context);
                    // Name and number are joined with '/' and split again, so a '/' inside either
                    // one yields extra CSV fields: name 'A/B' with number 123 gives [A, B, 123].
                    String arrStr[] = (name + "/" + primaryNumber).split("/");
                    csvWrite.writeNext(arrStr);
                    // The list holds Contacts objects; the raw ArrayList type of the variable and
                    // of the return lets them in despite the String type argument at creation.
                    contactsList.add(new Contacts(contactId, name, primaryNumber));
                }
                while (contactsCursor.moveToNext());
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Closed in its own try so a failure here is only logged and the writer below is still
            // closed.
            contactsCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (csvWrite != null) {
            try {
                csvWrite.close();

            } catch (IOException e) {
                Log.w("Test", e.toString());
            }
        }

        return contactsList;
    }


    public static String getPrimaryNumber(long contactId, Context context) {
        String primaryNumber = null;
        Cursor phoneCursor = null;
        try {
            // contactId is a long, so concatenating it into the where clause gives a plain numeric
            // comparison.
            String whereClause = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId;
            phoneCursor = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ContactsContract.CommonDataKinds.Phone.TYPE},
                    whereClause, null, null);

            if (phoneCursor == null) {
                return primaryNumber;
            }

            // Takes the first non-null home, mobile or work number
            while (phoneCursor.moveToNext()) {
                int type = phoneCursor.getInt(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                switch (type) {
                    case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                    case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                    case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                        primaryNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        break;
                    default:
                        break;
                }

                if (primaryNumber != null) {
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure is logged and the method returns null or the number found before the
            // failure.
            Log.i("test", "Exception " + e.toString());
        } finally {
            if (phoneCursor != null) {
                // deactivate is called before close, and the finally block runs on every path,
                // including the early return for a null cursor.
                phoneCursor.deactivate();
                phoneCursor.close();
            }
        }

        return primaryNumber;
    }

    public static ArrayList<String> getCalendarEvent(Context context) {
        ArrayList<String> calendarEventTitle = new ArrayList<String>();
        ArrayList<String> calendarEventDate = new ArrayList<String>();
        ArrayList<String> calendarEventLocation = new ArrayList<String>();
        ArrayList<String> calendarEventDescription = new ArrayList<String>();
        try {

            if (!csvpath.isDirectory()) {

                csvpath.mkdirs();
            }

            // my_test_calendar.csv is recreated in csvpath on each call, after the folder is made
            // when missing.
            CSVWriter csvWrite = new CSVWriter(new FileWriter(csvpath + File.separator + "my_test_calendar.csv"));

            // querying the table Events
            String EVENT_PROJECTION[]
                    = {
                    "calendar_id",
                    "title",
                    "description",
                    "dtstart",
                    "dtend",
                    "eventLocation"
            };

            // Queries the calendar provider's events table by its content URI with no filter or
            // sort order, so every event in every calendar is read.
            Cursor cursor = context.getContentResolver().query(Uri.parse("content://com.android.calendar/events"), EVENT_PROJECTION,
                    null,
                    null,
                    null);

            cursor.moveToFirst();
            // getCount sets the loop bound; the moveToFirst call before it does not change the
            // count.
            int eventCount = cursor.getCount();
            String[] eventTitles = new String[eventCount];

            calendarEventTitle.clear();
            calendarEventDate.clear();
            calendarEventLocation.clear();
            calendarEventDescription.clear();

            if (cursor.moveToFirst()) {
                for (int i = 0; i < eventCount; i++) {
                    // Column indexes follow EVENT_PROJECTION: 1 title, 2 description, 3 dtstart, 5
                    // eventLocation; calendar_id and dtend are fetched but not read.
                    calendarEventTitle.add(cursor.getString(1));
                    // dtstart is read as text, parsed to milliseconds and then formatted with
                    // getDate.
                    calendarEventDate.add(getDate(Long.parseLong(cursor.getString(3))));
                    calendarEventDescription.add(cursor.getString(2));
                    calendarEventLocation.add(cursor.getString(5));
                    eventTitles[i] = cursor.getString(1);
                    // One row per event: title, date, location, description. The date holds '/',
                    // so the fields are not joined and split on it.
                    String[] arrStr1 = {calendarEventTitle.get(i), calendarEventDate.get(i), calendarEventLocation.get(i), calendarEventDescription.get(i)};
                    csvWrite.writeNext(arrStr1);
                    // Advancing by hand keeps the cursor in step with i, so row i feeds index i of
                    // every list.
                    cursor.moveToNext();
                }
            }
            // Only the titles list is returned; dates, locations and descriptions reach only the
            // CSV file.
            cursor.close();
            csvWrite.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return calendarEventTitle;
    }

    public static String getDate(long milliSeconds) {
        // The pattern gives day/month/year with a 12-hour clock and an AM/PM marker, rendered in
        // the device's default time zone and locale.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    public static File getOneMBFile() {
        File file = null;
        try {
            // The file sits at the external storage root; createNewFile leaves an existing file in
            // place, and opening the stream then truncates it.
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "test.tst");
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            OutputStreamWriter writer = new OutputStreamWriter(fos);
            int stepLength = 75;
            String dummyString10x = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaannnnnnnnnnnnnnnnnnnnnnnnn";

            // Each pass writes the filler or, near the end, only the characters still missing
            // below 1,048,576; with stepLength equal to the filler's length the total is exactly
            // 1,048,576 characters, the last pass at i = 1,048,575 writing one.
            for (int i = 0; i <= 1024 * 1024; i += stepLength) {
                writer.write(dummyString10x, 0, Math.min(dummyString10x.length(), 1024 * 1024 - i));
            }
            writer.close();
        } catch (IOException e) {

        }
        // I/O failures are swallowed, so the returned File may hold less than the full amount or
        // not exist.
        return file;
    }

    /**
     * Case-sensitive suffix test on the whole path, so a directory with a matching name is
     * accepted too; '.wav' counts as video here.
     */
    public static class VideoFilter implements FileFilter {
        @Override
        public boolean accept(final File pathname) {
            final String path = pathname.getPath();

            return path.endsWith(".mp4")
                    || path.endsWith(".3gp") ||
                    path.endsWith(".wav") ||
                    path.endsWith(".3g2")
                    || path.endsWith(".avi")
                    || path.endsWith(".flv")
                    || path.endsWith(".m4v")
                    || path.endsWith(".rm")
                    || path.endsWith(".wmv")
                    || path.endsWith(".mkv")
                    || path.endsWith(".mpg")
                    || path.endsWith(".swf")
                    || path.endsWith(".mpeg")
                    || path.endsWith(".h264")
                    || path.endsWith(".mov")
                    || path.endsWith(".vob")
                    || path.endsWith(".MOV");
        }
    }

    /**
     * Omits .wav, unlike isAudio, so a .wav file is counted by VideoFilter and not by AudioFilter.
     */
    public static class AudioFilter implements FileFilter {
        @Override
        public boolean accept(final File pathname) {
            final String path = pathname.getPath();
            return path.endsWith(".mp3")
                    || path.endsWith(".aac")
                    || path.endsWith(".flac")
                    || path.endsWith(".ogg")
                    || path.endsWith(".m4a")
                    || path.endsWith(".amr");
        }
    }

    /**
     * Narrower than isPhoto: no .tif, .tiff, .mkv, .mpg or .mpeg.
     */
    public static class ImageFilter implements FileFilter {
        @Override
        public boolean accept(final File pathname) {
            final String path = pathname.getPath();
            return path.endsWith(".jpeg")
                    || path.endsWith(".jpg")
                    || path.endsWith(".png")
                    || path.endsWith(".ai")
                    || path.endsWith(".gif")
                    || path.endsWith(".ico")
                    || path.endsWith(".svg")
                    || path.endsWith(".swf")
                    || path.endsWith(".psd");
        }
    }

    /**
     * Same suffixes as isExcelFile.
     */
    public static class ExcelFilter implements FileFilter {
        @Override
        public boolean accept(final File pathname) {
            final String path = pathname.getPath();
            return path.endsWith(".ods")
                    || path.endsWith(".xls")
                    || path.endsWith(".xlsx");
        }
    }

    /**
     * Covers documents of every kind in one pass; it takes .txt but not .tex, .rtf, .odp, .key,
     * .arj, .deb or .pkg, which the narrower filters accept.
     */
    public static class AllDocsFilter implements FileFilter {
        @Override
        public boolean accept(final File pathname) {
            final String path = pathname.getPath();
            return path.endsWith(".ods")
                    || path.endsWith(".xls")
                    || path.endsWith(".xlsx")
                    || path.endsWith(".doc")
                    || path.endsWith(".odt")
                    || path.endsWith(".docx")
                    || path.endsWith(".pps")
                    || path.endsWith(".pptx")
                    || path.endsWith(".ppt")
                    || path.endsWith(".PDF")
                    || path.endsWith(".pdf")
                    || path.endsWith(".txt")
                    || path.endsWith(".ziip")
                    || path.endsWith(".7z")
                    || path.endsWith(".rar")
                    || path.endsWith(".rpm")
                    || path.endsWith(".tar.gz")
                    || path.endsWith(".z")
                    || path.endsWith(".zip");
        }
    }

    /**
     * Besides .doc and .docx it takes several source-code suffixes, and has no .odt, which
     * isWordFile accepts.
     */
    public static class WordFilter implements FileFilter {
        @Override
        public boolean accept(final File pathname) {
            final String path = pathname.getPath();
            return path.endsWith(".doc")
                    || path.endsWith(".vb")
                    || path.endsWith(".c")
                    || path.endsWith(".swift")
                    || path.endsWith(".h")
                    || path.endsWith(".docx")
                    || path.endsWith(".sh")
                    || path.endsWith(".cs");
        }
    }

    /**
     * Adds .odp and .key to the isPPTFile set.
     */
    public static class PPTFilter implements FileFilter {
        @Override
        public boolean accept(final File pathname) {
            final String path = pathname.getPath();
            return path.endsWith(".pps")
                    || path.endsWith(".pptx")
                    || path.endsWith(".odp")
                    || path.endsWith(".ppt")
                    || path.endsWith(".key");
        }
    }

    /**
     * Accepts word-processor and plain-text suffixes along with .pdf, so a .txt file passes both
     * this filter and TXTFilter.
     */
    public static class PDFFilter implements FileFilter {
        @Override
        public boolean accept(final File pathname) {
            final String path = pathname.getPath();
            return path.endsWith(".wpd")
                    || path.endsWith(".wps")
                    || path.endsWith(".wks")
                    || path.endsWith(".txt")
                    || path.endsWith(".tex")
                    || path.endsWith(".rtf")
                    || path.endsWith(".PDF")
                    || path.endsWith(".pdf")
                    || path.endsWith(".odt");
        }
    }

    /**
     * Same suffixes as isTXTFile, without its directory clause.
     */
    public static class TXTFilter implements FileFilter {
        @Override
        public boolean accept(final File pathname) {
            final String path = pathname.getPath();
            return path.endsWith(".tex")
                    || path.endsWith(".txt");
        }
    }

    /**
     * Adds .arj, .deb and .pkg to the isZipFile set; matching stays case-sensitive, so 'a.ZIP' is
     * rejected.
     */
    public static class ZIPFilter implements FileFilter {
        @Override
        public boolean accept(final File pathname) {
            final String path = pathname.getPath();
            return path.endsWith(".ziip")
                    || path.endsWith(".7z")
                    || path.endsWith(".arj")
                    || path.endsWith(".deb") // linux debian compressed file
                    || path.endsWith(".pkg")
                    || path.endsWith(".rar")
                    || path.endsWith(".rpm")
                    || path.endsWith(".tar.gz")
                    || path.endsWith(".z")
                    || path.endsWith(".zip");

        }
    }
}
