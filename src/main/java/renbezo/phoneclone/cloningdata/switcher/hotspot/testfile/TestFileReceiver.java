package renbezo.phoneclone.cloningdata.switcher.hotspot.testfile;

import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.RecieverActivity;

/**
 * Connects to the sender on port 6584 and writes the single incoming file to the root of external
 * storage.
 */
public class TestFileReceiver implements Runnable {

    public File outputFile;
    Socket receiverSocket;
    InputStream inFromSender;
    OutputStream outToSender;
    DataInputStream dis;
    DataOutputStream dos;
    int port = 6584;
    Thread receiverThread;
    public boolean isFileReceived = false;
    InetAddress ip;
    RecieverActivity clientActivity;

    public TestFileReceiver(RecieverActivity activity, InetAddress ip) {
        this.ip = ip;
        this.clientActivity = activity;
        try {
            receiverSocket = new Socket(ip, port);
            receiverThread = new Thread(this);
            // Calling run() directly performs the whole transfer on the calling thread. The
            // constructor returns only after the file has been written or the transfer has failed.
            receiverThread.run();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void run() {
        try {
            inFromSender = receiverSocket.getInputStream();
            outToSender = receiverSocket.getOutputStream();
        } catch (IOException e) {
            e.printStackTrace();
        }

        dos = new DataOutputStream(outToSender);
        dis = new DataInputStream(inFromSender);

        FileOutputStream fos = null;
        String fileName = null;
        long length = -1;
        try {
            // The header order must match TestFileSender: the name as UTF, the name again, the
            // path as UTF, then the length as a long.
            fileName = dis.readUTF();

            // Remaining header: name and path, not used here, and size
            dis.readUTF();
            dis.readUTF();
            length = dis.readLong();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Keep only the last path segment so the sender cannot write outside the storage directory
        String safeName = new File(String.valueOf(fileName)).getName();
        outputFile = new File(Environment.getExternalStorageDirectory()+ File.separator+safeName);

        try {
            outputFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            fos = new FileOutputStream(outputFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Nothing can be written: hang up, so that the sender stops and frees its port.
            try {
                receiverSocket.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            return;
        }

        byte[] buffer = new byte[4096];
        int read = 0;
        // The length from the header does not bound the read. The file ends only when the sender
        // closes its side and read returns -1.
        BufferedInputStream bufferedInputStream = new BufferedInputStream(dis);

        try {
            while ( ( read = bufferedInputStream.read( buffer, 0, buffer.length ) ) != -1 ) {
                fos.write( buffer, 0, read );
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            fos.close();
            receiverSocket.close();
            // This is set only if both the file and the socket close without error and the file
            // holds the length from the header: a broken connection ends the read like a whole file.
            isFileReceived = outputFile.length() == length;
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
