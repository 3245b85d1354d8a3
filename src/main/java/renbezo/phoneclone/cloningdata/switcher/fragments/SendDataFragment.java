/*
 * Serves the chosen files to any phone that connects and shows the address to reach it.
 * onCreateView reads the list from the arguments, draws the address as a QR code and opens a
 * ServerSocket on PORT. Its accept loop runs on its own thread and serves each accepted socket in
 * turn with sendFiles. onDestroyView closes the server socket, which makes accept throw and ends
 * that loop.
 */
package renbezo.phoneclone.cloningdata.switcher.fragments;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.navigation.fragment.NavHostFragment;

import com.google.zxing.WriterException;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_utils.HelperClass;
import renbezo.phoneclone.cloningdata.switcher.model.SelectedFilesToSend;

/**
 * Offers the files handed in under "filesToSends" to a receiver on the same network and shows
 * this phone's address as a QR code. Every receiver that connects on PORT gets the count, then
 * per file its name, its length and its bytes.
 */
public class SendDataFragment extends BaseFragment {

    /**
     * ReciverFragment connects on this same constant, so both sides change together.
     */
    static final int PORT = 7070;
    String TAG = "SendDataFragment";

    View root;
    ImageView qrCodeImage;
    ArrayList<SelectedFilesToSend> filesToSends;
    ServerSocket serverSocket;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.send_data_fragment, container, false);
        qrCodeImage = root.findViewById(R.id.generated_qr_code);
        // Navigation to this screen must pass the list under "filesToSends"; sendFiles reads its
        // size and entries for every receiver.
        filesToSends = (ArrayList<SelectedFilesToSend>) getArguments().getSerializable("filesToSends");

        showAddress();
        root.findViewById(R.id.repersh_ip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recomputes the address, for instance after the phone joined another network.
                showAddress();
            }
        });
        root.findViewById(R.id.back_btn_selection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavHostFragment.findNavController(SendDataFragment.this).popBackStack();
            }
        });

        try {
            // If the port is already bound, the IOException is only logged and no server runs,
            // although the QR code is still shown.
            serverSocket = new ServerSocket(PORT);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (true) {
                            // Receivers are served one after another on this thread; a second one
                            // waits in the backlog until the first transfer ends.
                            sendFiles(serverSocket.accept());
                        }
                    } catch (IOException e) {
                        // Closing the server socket in onDestroyView makes accept throw, so this
                        // is the normal way the thread ends.
                        Log.d(TAG, "server stopped: " + e);
                    }
                }
            }).start();
        } catch (IOException e) {
            Log.e(TAG, e.toString());
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        try {
            // Null when binding failed in onCreateView.
            if (serverSocket != null)
                serverSocket.close();
        } catch (IOException e) {
            Log.e(TAG, e.toString());
        }
        super.onDestroyView();
    }

    private void showAddress() {
        try {
            qrCodeImage.setImageBitmap(HelperClass.TextToImageEncode(requireContext(), getIpAddress(requireContext())));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    void sendFiles(Socket socket) {
        try {
            DataOutputStream dos = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            // Same order ReciverFragment.receiveFiles reads: count first, then name, length and
            // bytes per file.
            dos.writeInt(filesToSends.size());
            byte[] buffer = new byte[8192];
            for (SelectedFilesToSend selectedFilesToSend : filesToSends) {
                File file = new File(selectedFilesToSend.getFilePath());
                String name = file.getName();
                // An installed app's file is base.apk, so an app goes by its package name
                if (selectedFilesToSend.getAppsPackage() != null)
                    name = selectedFilesToSend.getFileName() + ".apk";
                dos.writeUTF(name);
                // The receiver reads exactly this many bytes, so the file must keep this size
                // while it streams.
                dos.writeLong(file.length());
                FileInputStream fis = new FileInputStream(file);
                int read;
                while ((read = fis.read(buffer)) != -1) {
                    dos.write(buffer, 0, read);
                }
                fis.close();
            }
            // The BufferedOutputStream can still hold up to 8192 bytes; without this flush,
            // closing the socket would drop the tail of the last file.
            dos.flush();
            socket.close();
        } catch (IOException e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * The Wi-Fi address, else the first IPv4 address of any interface that is not loopback (as on
     * a phone that hosts the hotspot), else 127.0.0.1.
     */
    static String getIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        if (ip != 0)
            return Formatter.formatIpAddress(ip);
        try {
            // Interfaces and addresses are checked in enumeration order, and the first IPv4
            // address that is not loopback wins.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address)
                        return address.getHostAddress();
                }
            }
        } catch (Exception e) {
            Log.e("SendDataFragment", e.toString());
        }
        // Loopback is only this phone's own address, so a QR code with it cannot lead another
        // phone here.
        return "127.0.0.1";
    }
}
