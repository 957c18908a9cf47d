/*
 * Shows the preference screen built from an XML resource and keeps the shared GameSettings object
 * in step with it. While the fragment is listening, every stored change is copied into the
 * matching GameSettings field. Pausing stops the listening, saves GameSettings and pauses
 * StageScene. Creating the view sets both seek bars from GameSettings and gives each extra
 * preference a click handler. Depending on the preference, the handler opens the store, FAQ or
 * about dialog, or starts an email chooser.
 */
package com.brimero.hanami;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;

public class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    private SeekBarPreference seekBar1;
    private SeekBarPreference seekBar2;

    /**
     * Comes from GameSettings.getInstance(), so values written here are visible to everything else
     * that reads that instance.
     */
    private GameSettings settings = GameSettings.getInstance();

    @Override
    public void onPause() {
        super.onPause();

        // Removes the listener added in onCreateView and onResume, so changes made while paused no
        // longer reach GameSettings.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        // Runs on every pause, so leaving the screen saves whatever was changed while the listener
        // was active.
        GameSettings.getInstance().save(getPreferenceManager(), getString(R.string.prefs_name));
        StageScene.getInstance().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers again after a pause that kept the view, e.g. on return from the store page.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);
    }



    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The checks are independent, so exactly the field tied to the changed key is updated. The
        // fallback values apply only when the key has no stored value.
        if (key.equals("pref_seekbar1")){
            settings.horizontalSensitivity = sharedPreferences.getInt("pref_seekbar1", 4);
        }

        if (key.equals("pref_seekbar2")){
            settings.verticalSensitivity = sharedPreferences.getInt("pref_seekbar2", 2);
        }

        if (key.equals("lp_screen_size_ratio")){
            // The ratio is stored as text and parsed here, so "1" becomes 1.0f, and text that is
            // not a number throws a NumberFormatException.
            settings.screenRatio = Float.parseFloat(sharedPreferences.getString("lp_screen_size_ratio", "1"));
        }

        if (key.equals("pref_checkbox_invertAxis")){
            settings.invertAxis = sharedPreferences.getBoolean("pref_checkbox_invertAxis", false);
        }

        if (key.equals("pref_checkbox_invertAxisDirection")){
            settings.invertAxisDirection = sharedPreferences.getBoolean("pref_checkbox_invertAxisDirection", false);
        }

        if (key.equals("pref_checkbox_60hz")){
            settings.use60Hz = sharedPreferences.getBoolean("pref_checkbox_60hz", true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        if (root != null) {
            // When super returns null, no background is set and null is returned.
            root.setBackgroundColor(Color.BLACK);
        }


        // This runs on every view creation, and onResume registers again; onPause unregisters.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        seekBar1 = findPreference("pref_seekbar1");
        // Both keys must exist in R.xml.preferences, since findPreference's result is used without
        // a null check. The bars show the values held in GameSettings rather than waiting for a
        // change.
        seekBar1.setValue(settings.horizontalSensitivity);
        seekBar2 = findPreference("pref_seekbar2");
        seekBar2.setValue(settings.verticalSensitivity);

        final Preference mainAdPref = findPreference("pref_main_ad");
        if (mainAdPref != null) {
            mainAdPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // The dialog takes its context from the fragment's root view.
                    final Dialog dialog = new Dialog(root.getContext());
                    dialog.setContentView(R.layout.store_dialog);
                    dialog.setTitle("Examplesoft app store");
                    dialog.setCancelable(true);

                    Button ok_button = dialog.findViewById(R.id.store_ok_button);
                    ok_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closes the dialog first, then opens the store address from
                            // R.string.store_url with an ACTION_VIEW intent.
                            dialog.dismiss();

                            String urlAString = getString(R.string.store_url);
                            Uri uri = Uri.parse(urlAString);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    });

                    Button cancel_button = dialog.findViewById(R.id.store_cancel_button);
                    cancel_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                    return true;
                }
            });
        }

        Preference faqPref = findPreference("faq_pref");
        // The dialog is built from root's context, so this handler is set only when both the
        // preference and root exist.
        if (faqPref != null && root != null) {
            // Titles set in code here replace whatever the XML gives these preferences.
            faqPref.setTitle("F.A.Q.");
            faqPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    final Dialog dialog = new Dialog(root.getContext());
                    dialog.setContentView(R.layout.faq_dialog);
                    dialog.setTitle("F.A.Q.");
                    dialog.setCancelable(true);

                    Button ok_button = dialog.findViewById(R.id.faq_ok_button);
                    ok_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                    return true;
                }
            });
        }


        Preference aboutPref = findPreference("aboutapofiss");
        if (aboutPref != null && root != null) {
            // The title is built from the app_name string, so it follows any renaming of the app.
            aboutPref.setTitle("About " + getResources().getString(R.string.app_name));
            aboutPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    final Dialog dialog = new Dialog(root.getContext());
                    dialog.setContentView(R.layout.about_dialog);
                    dialog.setTitle("About");
                    dialog.setCancelable(true);

                    Button ok_button = dialog.findViewById(R.id.about_ok_button);
                    ok_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                    return true;
                }
            });
        }

        Preference send_email_to_dev_key = findPreference("send_email_to_dev_key");
        if (send_email_to_dev_key != null && root != null) {
            send_email_to_dev_key.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // ACTION_SENDTO with a mailto: address lets only email-capable apps handle the
                    // intent, and the chooser lets the user pick among them.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    String mailto = "dev@mail.example";
                    emailIntent.setData(Uri.parse("mailto:" + mailto));

                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                        return true;
                    }
                    catch (ActivityNotFoundException ex) {
                        // Having no email app shows a toast instead of failing; both branches
                        // return true, so the click counts as handled either way.
                        Toast.makeText(root.getContext(), "There is no email client installed!", Toast.LENGTH_LONG).show();
                        return true;
                    }
                }
            });
        }

        // Can be null if super returned no view; the preference handlers that need it are then
        // left unset.
        return root;
    }
}
