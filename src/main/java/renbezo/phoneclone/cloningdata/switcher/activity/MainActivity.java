/*
 * Entry screen: inflates activity_main and, each time it is created, turns the app-wide default
 * night mode off so the light theme is used.
 */
package renbezo.phoneclone.cloningdata.switcher.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.NavController;

import renbezo.phoneclone.cloningdata.switcher.R;

public class MainActivity extends  AppCompatActivity {
    NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // This is a process-wide setting, so it holds for every AppCompat activity and not only
        // this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

    }
    }
