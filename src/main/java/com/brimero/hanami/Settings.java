/*
 * Settings screen that copies AppConfig.instanceCount into the shared GameSettings as appVersion,
 * then shows SettingsFragment in the settings container.
 */
package com.brimero.hanami;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import res.LayoutIds;
import res.ViewIds;

public class Settings extends AppCompatActivity {

     private GameSettings settingsStore = GameSettings.getInstance();

     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.settings);
        settingsStore.appVersion = AppConfig.instanceCount;

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(ViewIds.settingsContainer, new SettingsFragment())
                    .commit();
        }
    }

}
