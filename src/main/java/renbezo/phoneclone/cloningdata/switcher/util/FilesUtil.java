package renbezo.phoneclone.cloningdata.switcher.util;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.FileToBeSent;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.HelperClass;
import renbezo.phoneclone.cloningdata.switcher.model.DocFilesModel;
import renbezo.phoneclone.cloningdata.switcher.model.ImgModel;
import renbezo.phoneclone.cloningdata.switcher.model.MusicModel;
import renbezo.phoneclone.cloningdata.switcher.model.VideoModel;

/**
 * Lists for the Wi-Fi flow, built from the same scans the hotspot flow uses in HelperClass: the
 * same extension filters, and empty files left out.
 */
public class FilesUtil {

    /**
     * Every document under root, at any depth, by file name and absolute path.
     */
    public ArrayList<DocFilesModel> documentsFiles(File root) {
        ArrayList<DocFilesModel> docs = new ArrayList<>();
        for (FileToBeSent file : HelperClass.getAllDocsOfType(null, root.getAbsolutePath(), new HelperClass.AllDocsFilter())) {
            docs.add(new DocFilesModel(file.getName(), file.getPath()));
        }
        return docs;
    }

    /**
     * Tracks from MediaStore, newest first, with the size in bytes as text.
     */
    public ArrayList<MusicModel> fetchMusics(Context context) {
        ArrayList<MusicModel> musics = new ArrayList<>();
        for (FileToBeSent file : HelperClass.getAllAudioPaths(context)) {
            musics.add(new MusicModel(file.getName(), file.getPath(), String.valueOf(file.getSize())));
        }
        return musics;
    }

    public ArrayList<ImgModel> fetchPhoto(Context context) {
        ArrayList<ImgModel> photos = new ArrayList<>();
        for (FileToBeSent file : HelperClass.getAllImagePaths(context)) {
            photos.add(new ImgModel(file.getName(), file.getPath()));
        }
        return photos;
    }

    public ArrayList<VideoModel> fetchVideo(Context context) {
        ArrayList<VideoModel> videos = new ArrayList<>();
        for (FileToBeSent file : HelperClass.getAllVideoPaths(context)) {
            videos.add(new VideoModel(file.getName(), file.getPath(), file.getSize()));
        }
        return videos;
    }
}
