/*
 * Serves the selected files to a receiving device. The constructor binds a server socket on the
 * given port and starts a worker whose accept loop hands each connection to a FileSenderHandler on
 * a cached thread pool. A handler waits for the receiver's ready flag and writes a header of the
 * file count, names, paths, types and lengths. It then sends each file over its own connection on
 * port 3030, first writing a go-ahead flag on the control connection. A polling thread reports the
 * bytes sent to the SenderActivity every two seconds, and stopFileSender ends the pool and the
 * accept loop.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.datatransfer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SenderActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.FileToBeSent;

public class FileSender implements Runnable {
    String TAG = "FileSender";


    final String filen;


    ServerSocket sock;
    Thread worker;

    /**
     * Cached pool, so each accepted connection gets its own thread.
     */
    ExecutorService tpe;

    private static FileSender instance;

    /**
     * Returns the existing sender until stopFileSender clears it, so the port is bound once;
     * arguments passed to later calls are then ignored.
     */
    public static FileSender getInstance(Context context, String filen, int port) {
        if (instance == null)
            instance = new FileSender(context, filen, port);
        return instance;
    }
    Thread thread;
    SenderActivity senderActivity;

    /**
     * The context has to be a SenderActivity, or the cast throws. If binding the port fails, the
     * error is logged and no accept thread starts.
     */
    public FileSender(Context context, String filen, int port) {
        senderActivity = ((SenderActivity) context);
        this.filen = filen;
        tpe = Executors.newCachedThreadPool();
        try {
            sock = new ServerSocket(port);
            worker = new Thread(this);
            worker.start();

        } catch (IOException e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Checked by the accept loop before each accept.
     */
    AtomicBoolean running = new AtomicBoolean(true);

    /**
     * Clearing instance lets getInstance build a new sender. shutdownNow interrupts running
     * handlers. Closing the server socket makes the blocked accept throw; the loop then sees
     * running as false and exits.
     */
    public synchronized void stopFileSender() {
        instance = null;
        tpe.shutdownNow();
        running.set(false);
        try {
            sock.close();
        } catch (Exception e) {
            Log.e(TAG, "Could not stop file sender");
        }
    }


    class FileSenderHandler implements Runnable {
        Socket sock;
        /**
         * Bytes of this connection's files sent so far. It grows only after each whole file, so
         * progress moves in steps of one file.
         */
        volatile long all_read = 0;

        DataInputStream dis;
        DataOutputStream dos;
        FileInputStream fis;
        BufferedOutputStream bos;

        int c = 0;

        FileSenderHandler(Socket sock, String filen) {
            this.sock = sock;
            try {
                dis = new DataInputStream(this.sock.getInputStream());
                dos = new DataOutputStream(this.sock.getOutputStream());
            } catch (IOException e) {
                Log.e("FILE_SENDER_HANDLER", e.getMessage() + "\n" + e.getStackTrace());
            }
        }

        @Override
        public void run() {
            // Sends the entries marked as selected in SelectionActivity's shared list, in list
            // order.
            List<FileToBeSent> list = SelectionActivity.allList;
            List<FileToBeSent> fileListToBeSend = getSelectedFiles(list);


            try {

                // Waits for the receiver's ready flag. If the flag is false, nothing is sent and
                // the streams are closed below.
                if (dis.readBoolean()) {

                    int size = fileListToBeSend.size();


                    // The header order must match FileReceiver.run: the count, then name, path and
                    // type for every file, then every length.
                    dos.writeInt(size);
                    for (FileToBeSent fileToBeSent : fileListToBeSend) {
                        String path = fileToBeSent.getPath();
                        Log.d(TAG, "path is   ======= " + path);

                        dos.writeUTF(fileToBeSent.getName());
                        dos.writeUTF(path);
                        dos.writeUTF(fileToBeSent.getType());


                    }

                    // Example: files of 3000 and 5000 bytes give total_size 8000, the value the
                    // progress thread waits for.
                    total_size = 0;
                    for (FileToBeSent fileToBeSent : fileListToBeSend) {
                        String path = fileToBeSent.getPath();
                        // Lengths are taken now. If a file changes size before it is streamed, the
                        // receiver's length check fails with an EOFException.
                        Long length = new File(path).length();
                        Log.d(TAG, "length is   ======= " + length);

                        total_size += length;
                        dos.writeLong(length);


                    }

                    // Progress poller: every two seconds it posts all_read to updateProg on the UI
                    // thread. It ends when all_read reaches total_size or when the handler
                    // interrupts it.
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            while (!thread.isInterrupted()) {
                                try {
                                    Thread.sleep(2000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                    // Keeps the interrupt that ends the transfer, also when the byte counts do not match.
                                    thread.interrupt();


                                }
                                if (all_read == total_size) {
                                    thread.interrupt();
                                }
                                senderActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        senderActivity.updateProg(all_read);

                                    }
                                });

                            }
                        }


                    });


                    thread.start();
                    all_read = 0;

                    for (FileToBeSent fileToBeSent : fileListToBeSend) {


                        String path = fileToBeSent.getPath();
                        File file = new File(path);
                        // Posts the file name before streaming, so the activity shows the file in
                        // progress.
                        Handler handler = new Handler(Looper.getMainLooper());

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("UI thread", "I am the UI thread");
                                senderActivity.updateFileName(fileToBeSent.getName());


                            }
                        });


                        // Blocks until the whole file is written. A RuntimeException skips the
                        // remaining files through the catch below.
                        sendFile(file, 0);
                        String sentType = fileToBeSent.getType();
                        Handler handler1 = new Handler(Looper.getMainLooper());
                        handler1.post(new Runnable() {
                            @Override
                            public void run() {
                                senderActivity.sendType(sentType);


                            }
                        });


                    }
                    thread.interrupt();


                }
            } catch (Exception e) {
                // Any failure stops the poller; the streams and socket are closed afterwards in
                // either case.
                Log.e("FILE_SENDER_HANDLER", e.toString());
                if (thread != null)
                    thread.interrupt();
            }


            try {
                dis.close();
            } catch (IOException e) {
                Log.e("FILE_SENDER_HANDLER", e.toString());
            }

            try {
                dos.close();
            } catch (IOException e) {
                Log.e("FILE_SENDER_HANDLER", e.toString());
            }

            try {
                if (fis != null)
                    fis.close();
            } catch (IOException e) {
                Log.e("FILE_SENDER_HANDLER", e.toString());
            }

            try {
                sock.close();
            } catch (IOException e) {
                Log.e("FILE_SENDER_HANDLER", e.toString());
            }
        }


        /**
         * Binds port 3030 before writing the go-ahead flag the receiver waits for. It then streams
         * the file in 1 MiB chunks to the accepted connection and closes it, which the receiver
         * reads as end of file. The port is bound anew for each file.
         */
        void sendFile(File f, int counter) {

            ServerSocket socket3 = null;
            Socket sock3 = null;
            FileInputStream fis3 = null;
            try {
                // File contents go over a separate connection on port 3030
                socket3 = new ServerSocket(3030);
                // Written only after the bind, so the receiver's connect finds a listener.
                dos.writeBoolean(true);

                sock3 = socket3.accept();
                DataOutputStream dos3 = new DataOutputStream(sock3.getOutputStream());
                fis3 = new FileInputStream(f);
                byte[] buffer3 = new byte[flen];
                long full_read1 = 0;

                int read = 0;


                while ((read = fis3.read(buffer3, 0, flen)) != -1) {
                    full_read1 += read;

                    dos3.write(buffer3, 0, read);
                    try {
                        Thread.sleep(0, 1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }

                // Added once per file, after the whole file has been written.
                all_read += full_read1;
                socket3.close();
                fis3.close();
                dos3.close();


            } catch (IOException e) {
                // The caller stops the transfer, so the file is not reported as sent.
                throw new RuntimeException(e);
            } finally {
                // Also after a failure: frees port 3030 for the next file and ends the receiver's read.
                try {
                    if (socket3 != null)
                        socket3.close();
                    if (sock3 != null)
                        sock3.close();
                    if (fis3 != null)
                        fis3.close();
                } catch (IOException e) {
                    Log.e("FILE_SENDER_HANDLER", e.toString());
                }
            }


        }

    }

    @Override
    public void run() {


        // A failed accept is logged, and the loop tries again while running stays true.
        while (running.get()) {
            try {

                Log.d(TAG, "Listening");
                tpe.execute(new FileSenderHandler(sock.accept(), filen));

            } catch (IOException e) {
                Log.e(TAG, e.toString() + "Run 1");
            }
        }
        try {
            sock.close();
        } catch (IOException e) {
            Log.e(TAG, e.toString() + "Closing the socket");
        }
    }

    /**
     * Chunk size used by sendFile, 1 MiB.
     */
    int flen = 1048576;

    int gCounter = 0;
    /**
     * Header total for the current connection; each handler resets it before summing the lengths.
     */
    long total_size = 0;

    /**
     * Keeps only entries whose isSelected is true, in their original order. An empty or unselected
     * list gives an empty result and a header count of 0.
     */
    List<FileToBeSent> getSelectedFiles(List<FileToBeSent> dataList) {

        List<FileToBeSent> fileListToBeSend = new ArrayList<>();


        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isSelected()) {
                fileListToBeSend.add(dataList.get(i));

            }
        }
        return fileListToBeSend;
    }

}
