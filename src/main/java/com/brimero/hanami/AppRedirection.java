/*
 * Activity that sends the user either to the system live-wallpaper picker, preselecting
 * MainActivity's wallpaper component, or to the Settings screen. onCreate inflates the layout,
 * hides the progress bar and wires the two buttons. Each button path ends by finishing this
 * activity. The wallpaper path tries the direct preview intent first, falls back to the generic
 * chooser, and shows a toast naming the app when launching fails.
 */
package com.brimero.hanami;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import res.LayoutIds;
import res.StringIds;
import res.ViewIds;

public class AppRedirection extends Activity {

    private ProgressBar progressBar;
    private String appName;

    /**
     * Builds one intent and reuses it for the fallback, so the component extra set below travels
     * with both actions.
     */
    private void openWallpaperChooser() {
        Intent intent = new Intent();
        intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        // The component pairs MainActivity's Java package with its canonical class name, which
        // lets the preview intent point straight at this wallpaper.
        String packageName = MainActivity.class.getPackage().getName();
        String className = MainActivity.class.getCanonicalName();
        ComponentName componentName = new ComponentName(packageName, className);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName);
        try {

            // Request code 0 is not checked anywhere in this class, so the picker's result is
            // ignored.
            startActivityForResult(intent, 0);

        } catch (Exception e) {
            //handle live wallpaper preview activity not found
            try {
                //fallback to simple wallpaper chooser
                intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                startActivityForResult(intent, 0);
            } catch (Exception e2) {
                //no way to set live wallpaper handle this exception
                Toast.makeText(getApplicationContext(), "Please select '" + appName + "' manually!", Toast.LENGTH_LONG).show();
            }
            Toast.makeText(getApplicationContext(), "Please select '" + appName + "' manually!", Toast.LENGTH_LONG).show();
        }
        //return to home screen
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.appRedirection);

        // Read once here because the toasts in openWallpaperChooser build their message from it.
        appName = getString(StringIds.appName);

        progressBar = findViewById(ViewIds.progressBar);
        // The layout may lack the bar, so every use of progressBar is null-checked.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        Button btnSetWallpaper = findViewById(ViewIds.setWallpaperButton);
        btnSetWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWallpaperChooser();
            }
        });

        Button btnSetSettings = findViewById(ViewIds.settingsButton);
        btnSetSettings.setOnClickListener(v -> {
            if (progressBar != null) {
                // Made visible just before this activity finishes, as feedback while Settings
                // starts.
                progressBar.setVisibility(View.VISIBLE);
            }

            Intent intent = new Intent(getBaseContext(), Settings.class);
            // Needed because the intent is started from the base context rather than from the
            // activity itself.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return;
        });
    }

}
