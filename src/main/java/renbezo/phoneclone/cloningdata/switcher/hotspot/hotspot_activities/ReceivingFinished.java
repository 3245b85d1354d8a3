/*
 * Final receiving screen. It shows the install-apps button only when the numApps extra is above
 * zero, and a missing extra counts as zero. The Done button and Back both ask for confirmation
 * before returning to HotspotMainActivity.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import renbezo.phoneclone.cloningdata.switcher.R;

public class ReceivingFinished extends AppCompatActivity {
    RelativeLayout btnInstallApps;
    AlertDialog dialog;
    int numApps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Logs the current method's name, taken from the top stack frame of a new Exception.
        Log.d("Activityy  "+getClass().getSimpleName(),new Exception().getStackTrace()[0].getMethodName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done_receiver);
        numApps = getIntent().getIntExtra("numApps",0);
        btnInstallApps = findViewById(R.id.install_app);
        if (numApps > 0){
            btnInstallApps.setVisibility(View.VISIBLE);
        }else{
            btnInstallApps.setVisibility(View.GONE);
        }
    }

    public void doneButton(View view) {
        goToStart();
    }

    @Override
    public void onBackPressed() {
        Log.d("Activityy  "+getClass().getSimpleName(),new Exception().getStackTrace()[0].getMethodName());
        goToStart();
    }
    public void installApps(View view){
        // Opens Installation, which lists the received APK files.
        Intent i = new Intent(this,Installation.class);
        startActivity(i);
    }
    public void goToStart(){
        // Builds a yes/no dialog from exit_layout. The button listeners read the dialog field,
        // which is assigned before show(), so it is set by the time either button is tapped. Yes
        // starts HotspotMainActivity with CLEAR_TOP, which removes the activities above it when it
        // is already in the back stack.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = getLayoutInflater().inflate(R.layout.exit_layout,null);
        TextView tvText = v.findViewById(R.id.d_text);
        tvText.setText(R.string.go_to_start);
        builder.setView(v);
        Button no = v.findViewById(R.id.no);
        Button yes = v.findViewById(R.id.yes);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(ReceivingFinished.this, HotspotMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        try {
            dialog=builder.create();

            dialog.show();
        }catch (Exception e){e.printStackTrace();}
    }

}
