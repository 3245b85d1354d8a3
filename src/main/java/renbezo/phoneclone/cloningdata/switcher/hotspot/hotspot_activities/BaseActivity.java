/*
 * Base activity for ad-showing screens. onCreate calls LiveAds.getLiveAds with the package name,
 * and the helper methods wrap calls into the Ads library, each inside a try/catch so a failure is
 * only logged. It also holds one shared ProgressDialog that subclasses show and dismiss.
 */
package renbezo.phoneclone.cloningdata.switcher.hotspot.hotspot_activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.allnetworkads.Ads;
import com.example.allnetworkads.admob.ENUMS;
import com.example.allnetworkads.adslib.LiveAds;

import renbezo.phoneclone.cloningdata.switcher.R;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Replaced by each showDialogProgress call. dismissDialog reads it, so showDialogProgress has
     * to run first.
     */
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            LiveAds.getLiveAds(this, getPackageName());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void adOnBack() {
        try {
            Ads.adOnBack(this, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAdmobInters() {
        try {
            Ads.loadInter(this, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If showing the ad throws, the catch still navigates: it starts the intent directly and
     * finishes this activity when isFinish is true, so the user moves on without the ad.
     */
    public void redirectActivityWithAds(Intent intent, boolean isFinish) {

        try {
            Ads.showInter(this, this, intent, isFinish);
        } catch (Exception e) {
            startActivity(intent);
            e.printStackTrace();
            if (isFinish) {
                finish();
            }
        }
    }

    public void refreshAd() {
        try {
            // Passes the app name and package name with the ENUMS size and colour constants; a
            // failure is only logged.
            Ads.loadNative(this,
                    this,
                    null,
                    getString(R.string.app_name),
                    getPackageName(),
                    ENUMS.LARGE_ADS,
                    ENUMS.WHITE,
                    false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public void showEmptyADs() {
        try {
            Ads.showInterEmpty(this, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showDialogProgress() {
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so only dismissDialog closes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        progressDialog.show();
    }

    public void dismissDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
