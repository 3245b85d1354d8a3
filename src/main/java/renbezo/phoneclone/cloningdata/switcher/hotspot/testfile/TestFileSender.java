/*
 * Serves one file to a single receiver over TCP port 6584. The constructor binds the ServerSocket
 * and starts a thread. run accepts one connection, writes a header and then the file bytes, and
 * closes everything. The header order must match what TestFileReceiver reads: name, name again,
 * path, length. The port is released at the end, so a later instance can bind it again.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.testfile;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.FileToBeSent;

public class TestFileSender implements Runnable {

    ServerSocket serverSocket;
    InputStream inFromReceiver;
    OutputStream outToReceiver;
    /**
     * Must equal the port TestFileReceiver connects to.
     */
    int port = 6584;
    DataInputStream dis;
    DataOutputStream dos;
    Thread senderThread;
    List<FileToBeSent> sendingList;
    File file;
    Socket socket;

    public TestFileSender(Context context, File file) {
        this.file = file;
        try {
            // Binding happens in the constructor, so the port is held before the receiver
            // connects. If binding fails, no thread is started.
            serverSocket = new ServerSocket(port);
            senderThread = new Thread(this);
            senderThread.start();

        } catch (IOException e) {
            e.printStackTrace();
        }
        this.sendingList = sendingList;
    }

    @Override
    public void run() {

        try {
            // Blocks the thread until one receiver connects; no other connection is accepted.
            socket = serverSocket.accept();
            inFromReceiver = socket.getInputStream();
            outToReceiver = socket.getOutputStream();
        } catch (IOException e) {
            e.printStackTrace();
        }

        dos = new DataOutputStream(outToReceiver);
        dis = new DataInputStream(inFromReceiver);

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        try {
            // The receiver keeps the first string, skips the next two and compares the long with
            // the size of the file it wrote. For a 1000-byte /sdcard/a.jpg, the header is "a.jpg",
            // "a.jpg", "/sdcard/a.jpg", 1000.
            dos.writeUTF(file.getName());
            dos.writeUTF(file.getName());
            dos.writeUTF(file.getPath());
            dos.writeLong(file.length());

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The header was already written straight through dos, so it precedes the buffered body on
        // the wire.
        BufferedOutputStream bos = new BufferedOutputStream(dos);
        try {

            byte[] buffer = new byte[4096];
            int read = 0;
            while ((read = fis.read(buffer, 0, buffer.length)) != -1) {
                bos.write(buffer, 0, read);
            }

        } catch (Exception e) {

            try {
                e.printStackTrace();
            } catch (Exception e1) {

                e1.printStackTrace();
                return;
            }
        }

        try {
            // Closing the buffered stream flushes the last partial chunk and closes the socket's
            // output stream, which also closes the socket, so the receiver's read loop ends at -1.
            bos.close();
            fis.close();
            serverSocket.close();
        } catch (Exception e) {

            e.printStackTrace();
            return;
        } finally {
            // Also when a close above fails: no source file, or a receiver gone mid-file.
            try {
                serverSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
