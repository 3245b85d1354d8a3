/*
 * Keeps one process-wide message connection on the receiving phone. The constructor starts run on
 * a new thread, which connects, sends Build.MODEL, then loops reading tag, size and count triples.
 * Rate-test tags are answered on that same thread with a float rate. All other tags are posted to
 * the activity's UI thread, and show routes them to the matching update method. close clears the
 * singleton and closes the socket, so the blocked read ends with an IOException.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.GenCommunication;

import android.os.Build;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.RecieverActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.Consts;
import renbezo.phoneclone.cloningdata.switcher.hotspot.listeners.TransferRate;
import renbezo.phoneclone.cloningdata.switcher.hotspot.testfile.TestFileReceiver;

/**
 * Message channel on the receiving phone: connects to MessageSender on the sender's address,
 * retrying until it listens, sends this device's name, and hands each message to RecieverActivity
 * on the UI thread. The rate probe runs on this channel's own thread.
 */
public class MessageReciever implements Runnable {
    /**
     * Read and replaced only under the class lock, in getInstance and close.
     */
    private static MessageReciever instance;
    String TAG = "MessageReciever";
    RecieverActivity activity;
    InetAddress senderIp;
    /**
     * Written by the channel thread and read by close on another thread, hence volatile.
     */
    volatile Socket socket;
    volatile boolean running = true;
    List<TransferRate> transferRateListeners = new CopyOnWriteArrayList<>();

    /**
     * Later calls return the existing channel and ignore their arguments, so a new activity or
     * address takes effect only after close.
     */
    public static synchronized MessageReciever getInstance(RecieverActivity activity, InetAddress senderIp) {
        if (instance == null) {
            instance = new MessageReciever(activity, senderIp);
        }
        return instance;
    }

    MessageReciever(RecieverActivity activity, InetAddress senderIp) {
        this.activity = activity;
        this.senderIp = senderIp;
        new Thread(this).start();
    }

    @Override
    public void run() {
        // Both phones open their screens at the same moment, so the sender may not listen yet.
        Socket s = null;
        // Retries once a second until a connection succeeds or close sets running to false.
        while (running && s == null) {
            try {
                s = new Socket(senderIp, Consts.MESSAGE_PORT);
            } catch (Exception e) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    // An interrupt ends the thread without connecting.
                    return;
                }
            }
        }
        // s is still null only when close stopped the retries.
        if (s == null) {
            return;
        }
        // Published before the running check, so either close sees this socket and closes it, or
        // the check below sees close already ran and closes it here.
        socket = s;
        try {
            if (!running) {
                s.close();
                return;
            }
            DataInputStream dis = new DataInputStream(s.getInputStream());
            DataOutputStream dos = new DataOutputStream(s.getOutputStream());
            // MessageSender reads this first string as the receiver's name before it sends
            // anything.
            dos.writeUTF(Build.MODEL);
            // The loop ends only through an IOException, for example after close or when the
            // sender goes away.
            while (true) {
                String tag = dis.readUTF();
                long size = dis.readLong();
                int num = dis.readInt();
                // The rate test runs on this thread, so further messages are not read until the
                // download has been timed.
                if (tag.equals(MessageSender.RATE_TEST)) {
                    float rate = measureRate();
                    // On a failed download nothing is written back, and the sender keeps waiting
                    // in its readFloat.
                    if (rate > 0) {
                        for (TransferRate transferRate : transferRateListeners) {
                            transferRate.onTransferRateAvailable(rate);
                        }
                        dos.writeFloat(rate);
                    }
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            show(tag, size, num);
                        }
                    });
                }
            }
        } catch (IOException e) {
            Log.d(TAG, e.toString());
        }
    }

    /**
     * Downloads the sender's test file and returns MB per second, or 0 when nothing arrived.
     */
    float measureRate() {
        long start = System.nanoTime();
        TestFileReceiver testFileReceiver = new TestFileReceiver(activity, senderIp);
        float seconds = (System.nanoTime() - start) / 1000000000f;
        if (!testFileReceiver.isFileReceived) {
            return 0;
        }
        // Bytes are turned into MB and divided by the elapsed seconds; 1048576 bytes in 0.5 s
        // gives 2.0.
        return testFileReceiver.outputFile.length() / (1024f * 1024f) / seconds;
    }

    /**
     * Runs on the UI thread; a tag that matches none of these is ignored.
     */
    void show(String tag, long size, int num) {
        if (tag.equals(Consts.contacts)) {
            activity.updateContactsSize(size, num);
        } else if (tag.equals(Consts.messages)) {
            activity.updateMessagesSize(size, num);
        } else if (tag.equals(Consts.callLogs)) {
            activity.updateCallLogsSize(size, num);
        } else if (tag.equals(Consts.calendarData)) {
            activity.updateCalenderSize(size, num);
        } else if (tag.equals(Consts.videos)) {
            activity.updateVideosSize(size, num);
        } else if (tag.equals(Consts.audios)) {
            activity.updateAudiosSize(size, num);
        } else if (tag.equals(Consts.pictures)) {
            activity.updateImagesSize(size, num);
        } else if (tag.equals(Consts.documents)) {
            activity.updateDocxSize(size, num);
        } else if (tag.equals(Consts.applications)) {
            activity.updateAppsSize(size, num);
        } else if (tag.equals(MessageSender.START_TRANSFER)) {
            activity.makeFileReciever();
        }
    }

    /**
     * The copy-on-write list lets the channel thread iterate while the UI thread adds listeners.
     */
    public void addTranferRateListener(TransferRate transferRate) {
        transferRateListeners.add(transferRate);
    }

    /**
     * Disconnects and lets the next getInstance start afresh for its own activity.
     */
    public void close() {
        synchronized (MessageReciever.class) {
            if (instance == this) {
                instance = null;
            }
        }
        // Clearing running stops the connect retries, and closing the socket breaks the blocked
        // readUTF.
        running = false;
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            Log.e(TAG, e.toString());
        }
    }
}
