/*
 * Lets the user pick how to send, either by hotspot or by Wi-Fi. Each choice opens a confirmation
 * dialog, whose OK button launches HotspotMainActivity for hotspot or navigates to mainFragment
 * for Wi-Fi. On Android 11 and later, the screen checks for all-files access. If access is
 * missing, it shows a non-cancelable dialog that opens the system settings screen. The result
 * returns through onActivityResult with request code 2296, which shows the dialog again as long as
 * access is still missing.
 */
package renbezo.phoneclone.cloningdata.switcher.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import renbezo.phoneclone.cloningdata.switcher.R;
import renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities.HotspotMainActivity;

public class SelectionSendingType extends BaseFragment {


    View view;

    NavController navController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering with this fragment as lifecycle owner keeps the callback active only while
        // the fragment is started. Back then closes every activity in the task instead of popping
        // the navigation stack.
        OnBackPressedCallback onBackPressed = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                requireActivity().finishAffinity();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressed);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_selection_sending_type, container, false);
        navController = NavHostFragment.findNavController(this);

        view.findViewById(R.id.btn_hotspot_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogWifi("hotspot");
            }
        });

        view.findViewById(R.id.btn_wifi_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogWifi("wifi");
            }
        });

        // The API level guard matters because checkPermission always returns false below Android
        // 11. Without it, the dialog would appear on every older device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!checkPermission()) {
                storageAndroid11Dialog();
            }
        }

        return view;
    }


    private void storageAndroid11Dialog() {
        final DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog has only a positive button. Permission is checked again at click
                // time, so the settings screen only opens if access is still missing.
                if (which == DialogInterface.BUTTON_POSITIVE) {

                    if (checkPermission()) {
                        Log.d("TAG", "onClick: ");
                    } else {
                        requestPermission();
                    }

                    dialog.dismiss();
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // setCancelable(false) means the dialog can only be closed through OK, which leads to the
        // permission request.
        builder.setMessage("Due to google policy change you need to enable all storage access permission to fetch all files from internal storage. Click OK to accept the permission fetch all files and send data from old phone to new phone easily!")
                .setCancelable(false)
                .setPositiveButton("OK", dialogClickListener)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2296 is the request code used in requestPermission. Each return from settings without
        // access granted shows the dialog again, so the user keeps being asked until access is
        // granted.
        if (requestCode == 2296) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    // perform action when allow permission success
                    Log.d("TAG", "onActivityResult: ");
                } else {
                    storageAndroid11Dialog();
                }
            }
        }
    }

    /**
     * Below Android 11 this returns false. Both callers only act on the result behind their own
     * API level checks.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            return false;
        }
    }

    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            try {
                // This first tries the settings page for this app alone, addressed by a "package:"
                // URI. If launching it throws, for example when no activity handles that action,
                // the catch opens the general all-files access screen with the same request code.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse(String.format("package:%s", requireActivity().getPackageName())));
                startActivityForResult(intent, 2296);
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivityForResult(intent, 2296);
            }
        }
    }

    private void selectedType() {
    }

    /**
     * Both send types share one layout. Hotspot swaps the icon and heading, while Wi-Fi keeps the
     * layout's defaults. Because the dialog is not cancelable, only its two buttons close it.
     */
    private void dialogWifi(String type) {
        final Dialog dialog = new Dialog(requireActivity(), R.style.dialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.wi_fi_dailog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView btn_wifi_cancel = dialog.findViewById(R.id.btn_dailog_cancel);
        TextView btn_wifi_ok = dialog.findViewById(R.id.btn_dailog_ok);
        ImageView b_dailog_icon = dialog.findViewById(R.id.dailog_icon);
        TextView b_dailog_headText = dialog.findViewById(R.id.dailog_head_text);
        dialog.setCancelable(false);
        if (type.equals("hotspot")) {
            b_dailog_icon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.throughhotsopt_btn));
            b_dailog_headText.setText("HotSpot");

        }


        btn_wifi_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener checks the same type again to decide the action. Hotspot starts a
                // separate activity, Wi-Fi moves within this navigation graph, and in either case
                // the dialog is dismissed afterwards.
                if (type.equals("hotspot")) {
                    startActivity(new Intent(requireContext(), HotspotMainActivity.class));
                } else {
                    navController.navigate(R.id.action_selectionSendingType_to_mainFragment);
                }
                dialog.dismiss();
            }
        });
        btn_wifi_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
