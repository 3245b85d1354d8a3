/*
 * Hosts an embedded ZXing barcode scanner whose CaptureManager, built in onCreate, receives the
 * activity's lifecycle and key events. The starting intent is changed to turn the beep off before
 * the manager reads it. Decoding starts at once. A scan result delivered to onActivityResult is
 * returned under "MESSAGE" with result code 2. Back also returns code 2, but with no message.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import renbezo.phoneclone.cloningdata.switcher.R;

public class ScannerActivity extends AppCompatActivity {

    private DecoratedBarcodeView barcodeScannerView;
    private CaptureManager capture;
    String ssid=null;
    String pass=null;

    int resumeCount=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner1);

        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner);

        // onResume, onPause, onDestroy and onSaveInstanceState all call capture without a null
        // check, so it must exist before the first of them runs.
        capture = new CaptureManager(ScannerActivity.this, barcodeScannerView);

        Intent starterIntent = getIntent();
        // The extra goes onto the intent before initializeFromIntent reads it, so the manager
        // picks up the beep as disabled.
        starterIntent.putExtra("BEEP_ENABLED", false);
        capture.initializeFromIntent(starterIntent, savedInstanceState);

        // Decoding is requested here, so scanning begins as soon as the camera view is resumed.
        capture.decode();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            super.onActivityResult(requestCode, resultCode, data);
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);

            String contents = result.getContents();

            // A null result (no scan) leaves the scanner open. Because back uses the same code 2,
            // the caller can tell a scan apart only by whether MESSAGE is present.
            if (contents != null) {
                Intent intent = new Intent();
                intent.putExtra("MESSAGE", contents);
                setResult(2, intent);
                finish();
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        resumeCount++;
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The empty intent gives the caller code 2 with no MESSAGE extra.
        Intent intent = new Intent();
        setResult(2, intent);
        finish();
        super.onBackPressed();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets each key first; the activity's default handling runs only for keys
        // the view does not consume.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }


}
