/*
 * Drives the Settings activity's preference fragment under Robolectric. Each preference change
 * must reach the GameSettings singleton at once, and pausing must write the values to the
 * preferences file that GameSettings.load reads. The store, FAQ and about preferences open dialogs
 * whose buttons dismiss them; only the store's OK also starts a view intent. The email preference
 * starts a chooser, or shows a toast when nothing resolves it.
 */
package com.brimero.hanami;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SeekBarPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import res.StringIds;
import res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The controller is kept so the test can pause and resume this same activity. The fields
     * initialise in order, so the fragment is looked up by its container id only after setup has
     * attached it.
     */
    private final ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
    private final Settings activity = controller.get();
    private final SettingsFragment fragment = (SettingsFragment)
            activity.getSupportFragmentManager().findFragmentById(ViewIds.settingsContainer);

    /**
     * Returns whatever dialog was shown last. A caller must know its click opens one, or it gets
     * an older dialog or null.
     */
    private Dialog click(String key) {
        ((Preference) fragment.findPreference(key)).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void changesReachGameSettingsAtOnceAndPausingSavesThemForTheWallpaper() {
        GameSettings settings = GameSettings.getInstance();
        ((SeekBarPreference) fragment.findPreference("pref_seekbar1")).setValue(7);
        ((SeekBarPreference) fragment.findPreference("pref_seekbar2")).setValue(5);
        ((ListPreference) fragment.findPreference("lp_screen_size_ratio")).setValue("0.7");
        ((CheckBoxPreference) fragment.findPreference("pref_checkbox_invertAxis")).setChecked(true);
        assertEquals(7, settings.horizontalSensitivity);
        assertEquals(5, settings.verticalSensitivity);
        assertEquals(0.7f, settings.screenRatio, 0f);
        assertTrue(settings.invertAxis);

        controller.pause();
        // The in-memory values are cleared, so the asserts below pass only if load reads back what
        // the pause wrote.
        settings.horizontalSensitivity = settings.verticalSensitivity = 0;
        settings.screenRatio = 1f;
        settings.invertAxis = false;
        settings.load(activity.getSharedPreferences(activity.getString(StringIds.preferencesName), Context.MODE_PRIVATE));

        assertEquals(7, settings.horizontalSensitivity);
        assertEquals(5, settings.verticalSensitivity);
        assertEquals(0.7f, settings.screenRatio, 0f);
        assertTrue(settings.invertAxis);

        // Back from a pause that kept the view, changes reach GameSettings again.
        controller.resume();
        ((SeekBarPreference) fragment.findPreference("pref_seekbar1")).setValue(3);
        assertEquals(3, settings.horizontalSensitivity);
    }

    @Test
    public void storeDialogOkOpensTheStoreAndCancelOnlyCloses() {
        // The first OK consumes the started view intent. That is why the null check after Cancel
        // proves Cancel started nothing.
        Dialog dialog = click("pref_main_ad");
        dialog.findViewById(R.id.store_ok_button).performClick();
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.store_url), intent.getDataString());

        dialog = click("pref_main_ad");
        dialog.findViewById(R.id.store_cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void faqAndAboutDialogsCloseOnOk() {
        // The about title is built from the app name resource, not fixed text.
        assertEquals("About " + activity.getString(R.string.app_name),
                ((Preference) fragment.findPreference("aboutapofiss")).getTitle().toString());
        Dialog dialog = click("faq_pref");
        dialog.findViewById(R.id.faq_ok_button).performClick();
        assertFalse(dialog.isShowing());
        dialog = click("aboutapofiss");
        dialog.findViewById(R.id.about_ok_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emailOpensAChooserOrSaysThereIsNoClient() {
        // The email intent is wrapped in a chooser, so the SENDTO intent is read from the
        // chooser's EXTRA_INTENT.
        click("send_email_to_dev_key");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:dev@mail.example", email.getDataString());

        // Once activity checking is on, the chooser no longer resolves, so the same click falls
        // back to the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click("send_email_to_dev_key");
        assertEquals("There is no email client installed!", ShadowToast.getTextOfLatestToast());
    }
}
