/*
 * Checks the launcher activity's buttons under Robolectric. The set-wallpaper button starts the
 * live-wallpaper preview for this package's MainActivity, or falls back to the system chooser with
 * a toast when the preview intent cannot resolve. The settings button shows the progress bar and
 * starts Settings. Every path must finish the activity. The field initialiser runs for each test
 * instance, so each test gets a freshly built and set-up activity.
 */
package com.brimero.hanami;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class AppRedirectionTest {

    private final Activity activity = Robolectric.buildActivity(AppRedirection.class).setup().get();

    @Test
    public void setWallpaperOpensThePreviewOfThisWallpaperAndCloses() {
        activity.findViewById(ViewIds.setWallpaperButton).performClick();

        // The preview is launched for a result, so its intent is read from the queue of activities
        // started for a result.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        assertEquals(new ComponentName("com.brimero.hanami", "com.brimero.hanami.MainActivity"),
                intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutThePreviewTheChooserOpensAndTheUserIsToldToPick() {
        // With activity checking on, starting an intent that no activity resolves throws. Only the
        // chooser intent is registered below, so the preview launch fails and the fallback runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "Chooser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER), chooser);

        activity.findViewById(ViewIds.setWallpaperButton).performClick();

        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertEquals("Please select 'Hanami' manually!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsShowsTheProgressBarOpensSettingsAndCloses() {
        View progressBar = activity.findViewById(ViewIds.progressBar);
        // The bar starts hidden, so the later VISIBLE check proves that the click showed it.
        assertEquals(View.GONE, progressBar.getVisibility());

        activity.findViewById(ViewIds.settingsButton).performClick();

        assertEquals(View.VISIBLE, progressBar.getVisibility());
        // Settings is started with a plain start, not for a result, so it is read from the
        // ordinary started-activity queue.
        assertEquals(Settings.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
