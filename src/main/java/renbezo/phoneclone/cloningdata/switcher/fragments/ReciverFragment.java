/*
 * Gets the sender's address in one of two ways and then downloads everything offered there. The QR
 * path navigates to the scanner, whose text comes back through this screen's back-stack
 * SavedStateHandle and is picked up in onViewCreated. The typed path comes from a dialog. Both end
 * in receiveFiles, which reads the stream on a worker thread and, once every file has arrived,
 * opens WifiFilesReceiver on the UI thread with the folder path.
 */
package renbezo.phoneclone.cloningdata.switcher.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.activity.WifiFilesReceiver;

/**
 * The Wi-Fi receive screen: the sender's address comes from its QR code (ScanQRCodeFragment) or is
 * typed in; then every file it offers is fetched into one folder, which WifiFilesReceiver lists.
 */
public class ReciverFragment extends BaseFragment {

    String TAG = "ReciverFragment";
    View root;
    NavController navController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_reciver, container, false);
        // Set here because onViewCreated, which runs after onCreateView, and the click listeners
        // all use this field.
        navController = NavHostFragment.findNavController(this);

        root.findViewById(R.id.scan_qr_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navController.navigate(R.id.action_reciverFragment_to_scanQRCodeFragment);
            }
        });
        root.findViewById(R.id.enter_url_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                urlDialog();
            }
        });
        root.findViewById(R.id.back_btn_selection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navController.popBackStack();
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ScanQRCodeFragment leaves the text it read under "ip" before it pops back to here.
        final SavedStateHandle savedStateHandle = navController.getBackStackEntry(R.id.reciverFragment).getSavedStateHandle();
        // Observed with the view's lifecycle, so a value left while the scanner was in front is
        // delivered once this view is active again.
        savedStateHandle.<String>getLiveData("ip").observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String ip) {
                if (ip != null) {
                    // The key is removed before the download starts, so a recreated view does not
                    // receive the same address again and fetch the files twice.
                    savedStateHandle.remove("ip");
                    receiveFiles(ip);
                }
            }
        });
    }

    private void urlDialog() {
        final Dialog dialog = new Dialog(requireActivity(), R.style.dialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.enter_url_dailog);
        // The window's own background is made transparent, so only the dialog layout's shapes are
        // drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final EditText urlEditText = dialog.findViewById(R.id.url_edit_text);

        dialog.findViewById(R.id.url_dailog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only text keeps the dialog open with a hint, so the user can
                // try again.
                String ip = urlEditText.getText().toString().trim();
                if (ip.isEmpty()) {
                    Toast.makeText(getContext(), "Please Enter Url", Toast.LENGTH_SHORT).show();
                } else {
                    // Dismissed first; receiveFiles returns at once because the download runs on
                    // its own thread.
                    dialog.dismiss();
                    receiveFiles(ip);
                }
            }
        });
        dialog.findViewById(R.id.url_dailog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Reads what SendDataFragment writes: the count, then per file its name, its length and its
     * bytes, each file into the MyCloneWifi folder.
     */
    private void receiveFiles(final String ip) {
        // Taken on the UI thread before the worker starts, since the worker needs the activity
        // after this method returns in order to post the last step.
        final Activity activity = requireActivity();
        final File folder = new File(Environment.getExternalStorageDirectory(), "MyCloneWifi");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    folder.mkdirs();
                    // Connecting blocks until the sender answers, which is why the whole exchange
                    // runs off the main thread.
                    Socket socket = new Socket(ip, SendDataFragment.PORT);
                    DataInputStream dis = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                    // Reads in the same order SendDataFragment.sendFiles writes: an int count,
                    // then for each file writeUTF name, writeLong length and exactly that many raw
                    // bytes.
                    int count = dis.readInt();
                    byte[] buffer = new byte[8192];
                    for (int i = 0; i < count; i++) {
                        // A file whose name already exists in the folder is overwritten, because
                        // FileOutputStream truncates it.
                        File file = new File(folder, dis.readUTF());
                        long length = dis.readLong();
                        FileOutputStream fos = new FileOutputStream(file);
                        while (length > 0) {
                            // Asks for no more than the bytes left in this file, so the read never
                            // consumes the next file's name; a 10000-byte file is read as 8192
                            // bytes, then 1808.
                            int read = dis.read(buffer, 0, (int) Math.min(buffer.length, length));
                            // -1 means the stream ended before the announced length; the
                            // EOFException jumps to the catch, leaving this file partial and
                            // skipping the rest.
                            if (read == -1)
                                throw new EOFException();
                            fos.write(buffer, 0, read);
                            length -= read;
                        }
                        fos.close();
                        Log.d(TAG, "received " + file.getName());
                    }
                    socket.close();
                    // Reached only after every announced file was read in full; starting the
                    // activity is posted to the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(activity, WifiFilesReceiver.class);
                            intent.putExtra("path", folder.getAbsolutePath());
                            activity.startActivity(intent);
                        }
                    });
                } catch (IOException e) {
                    // Any connect, read or write failure ends the worker here with only a log
                    // entry, and WifiFilesReceiver is not opened.
                    Log.e(TAG, e.toString());
                }
            }
        }).start();
    }
}
