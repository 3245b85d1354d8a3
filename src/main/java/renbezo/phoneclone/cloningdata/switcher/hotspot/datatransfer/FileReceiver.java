/*
 * Pulls a batch of files from a sending device over a hotspot connection and saves each one on
 * local storage. Creating an instance starts a worker thread that runs run(), which connects to
 * the given address and port, signals that it is ready, and reads a header with every file's name,
 * source path, type and length. The files are then taken one at a time. For each file, run() picks
 * a destination folder from the type and the saved folder preferences, waits for the sender's
 * go-ahead flag, and receivedFile streams the contents over a second connection to port 3030. A
 * polling thread pushes the shared byte count full_read to the activity every two seconds, and
 * failures reach the registered TransferCallbacks on the UI thread.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.datatransfer;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.RecieverActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.Consts;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.PrefUtils;
import renbezo.phoneclone.cloningdata.switcher.hotspot.listeners.TransferCallback;

/**
 * Both constructors start a worker thread that executes run().
 */
public class FileReceiver implements Runnable {
    /**
     * Bytes received so far across all files; the worker writes it in receivedFile and the
     * progress thread reads it, hence volatile.
     */
    volatile long full_read = 0;
    RecieverActivity recieverActivity;
    Socket sock;
    InetAddress IP;
    int port;

    DataInputStream dis;
    DataOutputStream dos;

    BufferedInputStream bis;
    Thread worker;


    String name = null;
    /**
     * Sum of all header lengths; the progress thread stops once full_read equals it.
     */
    long total_size = 0;
    /**
     * Number of files, read from the header.
     */
    int size;

    /**
     * Single shared receiver handed out by getInstance.
     */
    private static FileReceiver instance;

    List<TransferCallback> transferCallbacks = new ArrayList<>();
    /**
     * Read buffer size for receivedFile, 1 MiB.
     */
    int flen = 1048576;
    Thread thread;
    PrefUtils prefs;

    /**
     * Read from preferences at construction. When true, media and other files go back under their
     * source folder instead of the preferred folders.
     */
    boolean saveToOriginal = true;

    String mediaPath, appsPath, docsPath;

    public static FileReceiver getInstance(Context context, InetAddress IP, int port) {
        // A finished receive gives way to a new one.
        if (instance == null || !instance.worker.isAlive())
            instance = new FileReceiver(context, IP, port);

        return instance;
    }

    /**
     * Reuses a receiver whose worker is still running, so a second call during a transfer does not
     * open a second connection. worker stays null when the host lookup in the constructor failed,
     * and that receiver is replaced.
     */
    public static FileReceiver getInstance(Context context, String hostAdd, int port) {
        if (instance == null || instance.worker == null || !instance.worker.isAlive())
            instance = new FileReceiver(context, hostAdd, port);

        return instance;
    }

    /**
     * The context has to be a RecieverActivity, or the cast throws ClassCastException. If hostAdd
     * cannot be resolved, only a log entry is written and no worker thread starts.
     */
    public FileReceiver(Context context, String hostAdd, int port) {
        try {
            recieverActivity = ((RecieverActivity) context);
            prefs = new PrefUtils(recieverActivity.getApplicationContext());

            saveToOriginal = prefs.getSaveToOriginalPath();
            mediaPath = prefs.getMediaFolderPath();
            appsPath = prefs.getApplicationFolderPath();
            docsPath = prefs.getDocumentsFolderPath();

            this.IP = InetAddress.getByName(hostAdd);
            this.port = port;

            worker = new Thread(this);
            worker.start();
        } catch (UnknownHostException e) {
            Log.e("FILE_RECV", e.toString());
        }


    }

    /**
     * Same setup as the String constructor, but the address is already resolved, so there is no
     * lookup failure to handle.
     */
    public FileReceiver(Context context, InetAddress IP, int port) {
        recieverActivity = ((RecieverActivity) context);
        prefs = new PrefUtils(recieverActivity.getApplicationContext());

        saveToOriginal = prefs.getSaveToOriginalPath();
        mediaPath = prefs.getMediaFolderPath();
        appsPath = prefs.getApplicationFolderPath();
        docsPath = prefs.getDocumentsFolderPath();

        this.IP = IP;
        this.port = port;
        worker = new Thread(this);
        worker.start();

    }

    @Override
    public void run() {


        try {
            // Control connection. A failure here is reported through the callbacks and ends the
            // run before anything is read.
            sock = new Socket(IP, port);
            dis = new DataInputStream(sock.getInputStream());
            dos = new DataOutputStream(sock.getOutputStream());
        } catch (IOException e) {
            e.printStackTrace();
            invokeTransCallback(e.toString());
            return;
        }

        try {
            // Tells the sender it may begin; the sender's handler blocks on readBoolean until this
            // flag arrives.
            dos.writeBoolean(true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            size = dis.readInt();
        } catch (IOException e) {
            e.printStackTrace();
            invokeTransCallback(e.toString());
            return;
        }
        // The sender writes all name/path/type triples first and every length after them, so two
        // separate loops read the header in that order.
        String[] name = new String[size];
        String[] paths = new String[size];
        String[] type = new String[size];
        Long[] length = new Long[size];


        for (int i = 0; i < size; i++) {
            try {
                name[i] = dis.readUTF();
                paths[i] = dis.readUTF();
                type[i] = dis.readUTF();
                Log.d("File Reciever", "mame   ======= " + paths[i]);

            } catch (IOException e) {
                Log.e("File Reciever", "error mame   ======= " + paths[i]);
                e.printStackTrace();
            }
        }


        for (int i = 0; i < size; i++) {
            try {
                length[i] = dis.readLong();
                // Example: lengths 3000 and 5000 give total_size 8000, the value the progress
                // thread waits for.
                total_size += length[i];
                Log.d("File Reciever", "length is   ======= " + length[i]);

            } catch (IOException e) {
                Log.e("File Reciever", " error length is   ======= " + length[i]);
                e.printStackTrace();
                invokeTransCallback(e.toString());
                return;

            }
        }

       // Progress poller: every two seconds it posts full_read to the activity's setProgressTo on
       // the main thread. It ends when full_read reaches total_size or when the worker interrupts
       // it after the last file.
       thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!thread.isInterrupted()) {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Keeps the interrupt that ends a broken transfer, which never reaches total_size.
                        thread.interrupt();
                    }
                    if (full_read == total_size) {
                        thread.interrupt();
                    }

                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            recieverActivity.setProgressTo(full_read);

                        }
                    });

                }
            }


        });
        thread.start();


        for (int j = 0; j < size; j++) {


            String name1 = name[j];
            String sourcePath = paths[j];
            String type1 = type[j];
            Long length1 = length[j];
            File f;
            String fileName;
            // Contacts, messages, call logs and calendar data are saved under MyCloneCSVs on
            // external storage. Once a file of one of these types has arrived, its type is passed
            // to the activity's writeCsv.
            if (type1.equals(Consts.contacts) || type1.equals(Consts.messages) || type1.equals(Consts.callLogs) || type1.equals(Consts.calendarData)) {
                // Keeps the part after the last slash: "/storage/emulated/0/DCIM/a.jpg" gives
                // "a.jpg". A path with no slash gives lastIndexOf -1, so the whole path is kept.
                fileName = sourcePath.substring(sourcePath.lastIndexOf("/") + 1);
                String parentDir = Environment.getExternalStorageDirectory() + File.separator + "MyCloneCSVs";
                File parentFile = new File(parentDir);

                if (!parentFile.isDirectory()) {
                    parentFile.mkdir();
                }
                String path = parentFile.getPath() + java.io.File.separator + fileName;
                f = new File(path);


                try {
                    f.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }


            } else if (type1.equals(Consts.applications)) {
                // An app file is named from the entry's name, not from its source path, with
                // ".apk" appended, and goes to the preferred applications folder.
                fileName = new File(name1).getName() + ".apk";
                File parentFile = new File(appsPath);

                if (!parentFile.isDirectory()) {
                    parentFile.mkdir();
                }
                String path = parentFile.getPath() + java.io.File.separator + fileName;
                f = new File(path);


                try {
                    f.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }


            } else if (type1.equals(Consts.documents) && !saveToOriginal) {
                fileName = sourcePath.substring(sourcePath.lastIndexOf("/") + 1);
                File parentFile = new File(docsPath);

                if (!parentFile.isDirectory()) {
                    parentFile.mkdir();
                }
                String path = parentFile.getPath() + java.io.File.separator + fileName;
                f = new File(path);


                try {
                    f.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {

                fileName = sourcePath.substring(sourcePath.lastIndexOf("/") + 1);
                File parentFile = null;
                if (saveToOriginal) {
                    // Directory part of the source path: "/storage/emulated/0/DCIM/a.jpg" gives
                    // "/storage/emulated/0/DCIM". With no slash, Math.max keeps the end index at
                    // 0, so the result is empty.
                    String parentDir = sourcePath.substring(0, Math.max(sourcePath.lastIndexOf("/"), 0));

                    // A source folder is recreated only when it lies under this device's external
                    // storage; any other folder is replaced by MyCloneSD.
                    if (isInside(Environment.getExternalStorageDirectory(), new File(parentDir))) {
                        parentFile = makeDir(parentDir);
                    } else {
                        parentFile = new File(Environment.getExternalStorageDirectory() + File.separator + "MyCloneSD");
                    }

                } else {
                    parentFile = new File(mediaPath);


                }
                if (!parentFile.isDirectory()) {
                    parentFile.mkdir();
                }
                String path = parentFile.getPath() + java.io.File.separator + fileName;
                f = new File(path);


                try {
                    f.createNewFile();
                } catch (IOException e) {

                    // Fall back to a shared folder when the target location cannot be written
                    String parentDir = Environment.getExternalStorageDirectory() + File.separator + "MyCloneSD";
                    File file = new File(parentDir);

                    if (!file.isDirectory()) {
                        file.mkdir();
                    }
                    String path1 = file.getPath() + java.io.File.separator + fileName;
                    f = new File(path1);

                    try {
                        f.createNewFile();
                    } catch (IOException ee) {

                    }


                    e.printStackTrace();
                }

            }
            long file_length = length1;
            // Name of the file in progress, kept in the instance field.
            this.name = fileName;
            try {
                // Waits for the sender's go-ahead. The sender writes it only after binding its
                // port-3030 listener, so the connect in receivedFile finds that listener.
                dis.readBoolean();
            } catch (IOException e) {
                e.printStackTrace();
            }


            try {
                // Blocks until this file is complete. A RuntimeException thrown here lands in the
                // catch below and stops the batch.
                receivedFile(file_length, f);
                // Effectively final copy of the type, so the posted Runnable can use it.
                String finalType2 = type1;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (finalType2.equals(Consts.contacts) || finalType2.equals(Consts.messages) || finalType2.equals(Consts.callLogs) || finalType2.equals(Consts.calendarData)) {
                            recieverActivity.writeCsv(finalType2);

                        }

                    }
                });

                    // Posted for every file type, after the CSV step above has been queued.
                    Handler handler1 = new Handler(Looper.getMainLooper());
                String finalType1 = type[j];
                    handler1.post(new Runnable() {
                        @Override
                        public void run() {
                            recieverActivity.updateReceivedOthersNb(finalType1);

                        }
                    });




            } catch (Exception e) {
                Log.e("FILE_RECV", e.toString());
                e.printStackTrace();
                String err = e.toString();
                // Keeps the text after the last colon: "java.lang.RuntimeException:
                // java.io.EOFException: a.jpg" becomes " a.jpg".
                err = err.substring(err.lastIndexOf(":") + 1);

                invokeTransCallback(err);
                // After a failure, the remaining files are not received.
                break;
            }

        }
        // Stops the progress poller whether or not full_read reached total_size, for example after
        // the break above.
        thread.interrupt();

    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. The
     * separator check keeps "/storage/emulated/0x" from counting as inside "/storage/emulated/0".
     * If resolving either path throws an IOException, the target counts as outside.
     */
    private static boolean isInside(File base, File target) {
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Creates the parent folders first by recursion, because File.mkdir makes only one level. A
     * directory whose last segment is "0" is neither created nor recursed into; for example,
     * "/storage/emulated/0" is returned unchanged.
     */
    private File makeDir(String dir) {
        File file1 = new File(dir);
        if (!file1.isDirectory() && !dir.substring(dir.lastIndexOf("/") + 1).equals("0")) {
            String parentDir1 = dir.substring(0, dir.lastIndexOf("/"));
            if (!parentDir1.substring(parentDir1.lastIndexOf("/")).equals("0")) {
                makeDir(parentDir1);
            }
            file1 = new File(dir);
            if (!file1.isDirectory()) {
                file1.mkdir();
            }

        }
        return file1;
    }

    /**
     * Opens a fresh connection to port 3030 for each file, with a 5 second connect timeout. It
     * copies bytes into f until the sender closes that socket, adding each chunk to full_read.
     */
    public void receivedFile(long file_size, File f) {
        int read;
        try {

            // File contents arrive over a separate connection on port 3030
            Socket socket3 = new Socket();
            socket3.connect(new InetSocketAddress(IP, 3030), 5000);
            DataInputStream dis3 = new DataInputStream(socket3.getInputStream());
            BufferedInputStream bis3 = new BufferedInputStream(dis3);
            // FileOutputStream truncates the empty file created in run() and writes over it.
            FileOutputStream fos3 = new FileOutputStream(f);


            byte[] buffer3 = new byte[flen];

            while ((read = bis3.read(buffer3, 0, flen)) != -1) {
                full_read += read;

                fos3.write(buffer3, 0, read);
            }
            fos3.flush();
            fos3.close();
            socket3.close();
            // A sender gone mid-file closes the connection as if the file had ended.
            if (f.length() != file_size)
                throw new EOFException(f.getName());


        } catch (IOException e) {
            // The caller reports a broken transfer through the TransferCallbacks.
            throw new RuntimeException(e);
        }


    }


    /**
     * Registered callbacks get transferInterupted with a short error text when connecting, reading
     * the header or receiving a file fails.
     */
    public void addTransCallback(TransferCallback tc) {
        transferCallbacks.add(tc);
    }

    void invokeTransCallback(String err) {
        // Told on the UI thread, where the caller adds its callbacks after the worker has started.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (TransferCallback tc : transferCallbacks) {
                    tc.transferInterupted(err);
                }
            }
        });
    }

}
