package renbezo.phoneclone.cloningdata.switcher.model;

import java.io.Serializable;

/**
 * One picked item of the Wi-Fi flow. Serializable because the picked list goes into a Bundle.
 * The size is text and may be null; appsPackage is set for apps only.
 */
public class SelectedFilesToSend implements Serializable {
    String fileName;
    String filePath;
    String fileSize;
    String appsPackage;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getAppsPackage() {
        return appsPackage;
    }

    public void setAppsPackage(String appsPackage) {
        this.appsPackage = appsPackage;
    }
}
