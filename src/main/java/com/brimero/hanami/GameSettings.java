package com.brimero.hanami;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * GameSettings — user-configurable tilt sensitivity and axis preferences.
 */
public class GameSettings {
    /**
     * Created lazily by getInstance(). The constructor is private, so only that method creates it.
     */
    private static GameSettings instance = null;

    int appVersion = 1;
    // horizontal tilt sensitivity, multiplied into the parallax shift
    int horizontalSensitivity = 4;
    // vertical tilt sensitivity, multiplied into the parallax shift
    int verticalSensitivity = 2;
    float screenRatio = 1.0f;
    // when true, the X and Y tilt inputs are swapped
    boolean invertAxis = false;
    // when true, reverse the sign of the mapped axes
    boolean invertAxisDirection = false;
    boolean use60Hz = true;

    private GameSettings() {
    }

    public static synchronized GameSettings getInstance() {
        if (instance==null) {
            instance=new GameSettings();
        }
        return instance;
    }

    /**
     * Restores all persisted settings from SharedPreferences.
     */
    public void load(SharedPreferences preference) {
        // Each current field value is the default, so a missing key leaves that field unchanged.
        // Keys must match the ones written in save().
        appVersion = preference.getInt("mCurAppVersion", appVersion);
        horizontalSensitivity = preference.getInt("mHortSensitivity", horizontalSensitivity);
        verticalSensitivity = preference.getInt("mVertSensitivity", verticalSensitivity);
        screenRatio = preference.getFloat("mScreenRatio", screenRatio);
        invertAxis = preference.getBoolean("mInvertAxis", invertAxis);
        invertAxisDirection = preference.getBoolean("mInvertAxisDirection", invertAxisDirection);
        use60Hz = preference.getBoolean("m60hz", use60Hz);
    }

    /**
     * Persists all settings to SharedPreferences.
     */
    public void save(PreferenceManager preference, String p_sName) {
        // choose preferences
        preference.setSharedPreferencesName(p_sName);

        // save preferences
        SharedPreferences.Editor editor = preference.getSharedPreferences().edit();

        editor.putInt("mCurAppVersion", appVersion);
        editor.putInt("mHortSensitivity", horizontalSensitivity);
        editor.putInt("mVertSensitivity", verticalSensitivity);
        editor.putFloat("mScreenRatio", screenRatio);
        editor.putBoolean("mInvertAxis", invertAxis);
        editor.putBoolean("mInvertAxisDirection", invertAxisDirection);
        editor.putBoolean("m60hz", use60Hz);
        editor.apply();
    }
}
