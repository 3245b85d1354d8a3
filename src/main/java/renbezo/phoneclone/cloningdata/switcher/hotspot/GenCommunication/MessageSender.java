package renbezo.phoneclone.cloningdata.switcher.hotspot.GenCommunication;

import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.SelectionActivity;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_models.SelectedFiles;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.Consts;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.HelperClass;
import renbezo.phoneclone.cloningdata.switcher.hotspot.listeners.MessageRecieverConnectionListener;
import renbezo.phoneclone.cloningdata.switcher.hotspot.listeners.TransferRate;
import renbezo.phoneclone.cloningdata.switcher.hotspot.testfile.TestFileSender;

/**
 * Message channel on the sending phone. It listens on Consts.MESSAGE_PORT for the receiving phone,
 * which first sends its device name. Every message to it is writeUTF(tag), writeLong(size),
 * writeInt(count): the tag is a Consts category for a size announcement, or one of the control tags
 * below. Messages are written in call order on one thread; those made while no receiver is
 * connected are dropped, since a connecting receiver is sent all sizes again.
 */
public class MessageSender implements Runnable {
    static final String START_TRANSFER = "startTransfer";
    static final String RATE_TEST = "rateTest";

    private static MessageSender instance;
    String TAG = "MessageSender";
    volatile ServerSocket serverSocket;
    volatile Socket socket;
    volatile DataOutputStream dos;
    volatile String recieverName;
    volatile boolean running = true;
    ExecutorService writer = Executors.newSingleThreadExecutor();
    MessageRecieverConnectionListener connectionListener;
    List<TransferRate> transferRateListeners = new CopyOnWriteArrayList<>();

    public static synchronized MessageSender getInstance() {
        if (instance == null) {
            instance = new MessageSender();
        }
        return instance;
    }

    MessageSender() {
        new Thread(this).start();
    }

    @Override
    public void run() {
        try {
            serverSocket = new ServerSocket(Consts.MESSAGE_PORT);
        } catch (IOException e) {
            Log.e(TAG, e.toString());
            return;
        }
        // One receiver at a time; after it goes away the next one is accepted.
        while (running) {
            try (Socket s = serverSocket.accept()) {
                DataInputStream dis = new DataInputStream(s.getInputStream());
                String name = dis.readUTF();
                socket = s;
                dos = new DataOutputStream(s.getOutputStream());
                recieverName = name;
                Log.d(TAG, "Connected to " + name);
                MessageRecieverConnectionListener listener = connectionListener;
                if (listener != null) {
                    listener.onMessageRecieverConnected(name);
                }
                // The 1 MB test file waits on TestFileSender's port; the receiver times its
                // download and answers with the rate in MB/s, the only thing it sends after its name.
                new TestFileSender(null, HelperClass.getOneMBFile());
                send(RATE_TEST, 0, 0);
                while (true) {
                    float rate = dis.readFloat();
                    for (TransferRate transferRate : transferRateListeners) {
                        transferRate.onTransferRateAvailable(rate);
                    }
                }
            } catch (IOException e) {
                Log.d(TAG, e.toString());
            }
            dos = null;
            if (recieverName != null) {
                recieverName = null;
                MessageRecieverConnectionListener listener = connectionListener;
                if (listener != null) {
                    listener.onMessageRecieverDisconnected();
                }
            }
        }
        try {
            serverSocket.close();
        } catch (IOException e) {
            Log.e(TAG, e.toString());
        }
    }

    void send(String tag, long size, int num) {
        writer.execute(new Runnable() {
            @Override
            public void run() {
                DataOutputStream out = dos;
                if (out == null) {
                    return;
                }
                try {
                    out.writeUTF(tag);
                    out.writeLong(size);
                    out.writeInt(num);
                    out.flush();
                } catch (IOException e) {
                    Log.e(TAG, e.toString());
                }
            }
        });
    }

    /**
     * A listener set while a receiver is connected is told about it at once.
     */
    public void setConnectionListener(MessageRecieverConnectionListener listener) {
        connectionListener = listener;
        String name = recieverName;
        if (name != null) {
            listener.onMessageRecieverConnected(name);
        }
    }

    public void addTranferRateListener(TransferRate transferRate) {
        transferRateListeners.add(transferRate);
    }

    public void removeTranferRateListener(TransferRate transferRate) {
        transferRateListeners.remove(transferRate);
    }

    public void sendContactsSize(long size, int num) {
        send(Consts.contacts, size, num);
    }

    public void sendMessagesSize(long size, int num) {
        send(Consts.messages, size, num);
    }

    public void sendCallLogsSize(long size, int num) {
        send(Consts.callLogs, size, num);
    }

    public void sendCalenderSize(long size, int num) {
        send(Consts.calendarData, size, num);
    }

    public void sendVideosSize(long size, int num) {
        send(Consts.videos, size, num);
    }

    public void sendAudiosSize(long size, int num) {
        send(Consts.audios, size, num);
    }

    public void sendImagesSize(long size, int num) {
        send(Consts.pictures, size, num);
    }

    public void sendDocsSize(long size, int num) {
        send(Consts.documents, size, num);
    }

    public void sendAppsSize(long size, int num) {
        send(Consts.applications, size, num);
    }

    /**
     * Sends every loaded list with the figures the single calls use: entries for the CSV lists,
     * selected files for the others. Lists not assigned or not loaded yet are skipped.
     */
    public void sendAllSizes() {
        if (isLoaded(SelectionActivity.contactsFiles)) {
            sendContactsSize(SelectionActivity.contactsFiles.getSize(), SelectionActivity.contactsFiles.getNumberOfEntries());
        }
        if (isLoaded(SelectionActivity.messagesFiles)) {
            sendMessagesSize(SelectionActivity.messagesFiles.getSize(), SelectionActivity.messagesFiles.getNumberOfEntries());
        }
        if (isLoaded(SelectionActivity.callLogsFiles)) {
            sendCallLogsSize(SelectionActivity.callLogsFiles.getSize(), SelectionActivity.callLogsFiles.getNumberOfEntries());
        }
        if (isLoaded(SelectionActivity.calendarsFiles)) {
            sendCalenderSize(SelectionActivity.calendarsFiles.getSize(), SelectionActivity.calendarsFiles.getNumberOfEntries());
        }
        if (isLoaded(SelectionActivity.videoFiles)) {
            sendVideosSize(SelectionActivity.videoFiles.getSize(), SelectionActivity.videoFiles.getNumOfSelecFile());
        }
        if (isLoaded(SelectionActivity.audioFiles)) {
            sendAudiosSize(SelectionActivity.audioFiles.getSize(), SelectionActivity.audioFiles.getNumOfSelecFile());
        }
        if (isLoaded(SelectionActivity.imageFiles)) {
            sendImagesSize(SelectionActivity.imageFiles.getSize(), SelectionActivity.imageFiles.getNumOfSelecFile());
        }
        if (isLoaded(SelectionActivity.docFiles)) {
            sendDocsSize(SelectionActivity.docFiles.getSize(), SelectionActivity.docFiles.getNumOfSelecFile());
        }
        if (isLoaded(SelectionActivity.appFiles)) {
            sendAppsSize(SelectionActivity.appFiles.getSize(), SelectionActivity.appFiles.getNumOfSelecFile());
        }
    }

    static boolean isLoaded(SelectedFiles files) {
        return files != null && files.isReady();
    }

    /**
     * Tells the receiver to start its FileReceiver; FileSender must be listening already.
     */
    public void sendStartTransfer() {
        send(START_TRANSFER, 0, 0);
    }

    /**
     * Frees the port and drops the receiver; the next getInstance starts a new channel.
     */
    public void close() {
        synchronized (MessageSender.class) {
            if (instance == this) {
                instance = null;
            }
        }
        running = false;
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            Log.e(TAG, e.toString());
        }
    }
}
