/*
 * Runs the wallpaper service through WallpaperHost on a 1080 by 2400 phone and checks the whole
 * path. It covers settings loaded at start, sheets and layers built, every pixel drawn, tilt
 * turned into parallax, and orientation fitting the camera and frame rate. It also checks touches
 * mapped to stage coordinates, lifecycle events logged, and the font label drawn. Each test first
 * saves sensitivities 4 and 2 with ratio 1; a test may overwrite them before building its own
 * host.
 */
package com.brimero.hanami;

import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTypeface;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The wallpaper service as the host runs it, on a 1080 by 2400 phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi", shadows = WallpaperHost.ShadowEngine.class)
public class WallpaperServiceTest {

    @Before
    public void settings() {
        WallpaperHost.saveSettings(4, 2, 1f);
    }

    @After
    public void noFont() {
        // useFont is static and outlives a test, so it is reset after each one.
        MainActivity.useFont = false;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startLoadsSettingsBuildsTheSceneAndDrawsFrames() {
        WallpaperHost.saveSettings(3, 5, 0.7f);
        WallpaperHost host = new WallpaperHost(1080, 2400);

        assertEquals(3, GameSettings.getInstance().horizontalSensitivity);
        assertEquals(5, GameSettings.getInstance().verticalSensitivity);
        assertEquals(128, MainActivity.texture2.bitmap.getWidth());
        assertTrue(MainActivity.sprites0.size() >= 37 && MainActivity.sprites2.size() >= 4);
        for (scene.Actor layer : new scene.Actor[] {MainActivity.layer0, MainActivity.layer19})
            assertNotNull(layer);
        assertEquals(1, MainActivity.layer0.getChildren().size);

        // Magenta fills the bitmap first, so any pixel the second of frames never drew still shows
        // it.
        host.frame.eraseColor(Color.MAGENTA);
        Actor plant = MainActivity.layer1.getChildren().get(0);
        host.run(1000);

        // Every pixel is drawn; the sky band of sheet 1 covers the top, and each sheet shows.
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        // Samples every 20 pixels, a grid of 54 by 120.
        for (int x = 0; x < 1080; x += 20)
            for (int y = 0; y < 2400; y += 20)
                colours.add(host.frame.getPixel(x, y));
        assertFalse(colours.contains(Color.MAGENTA));
        assertTrue(colours.containsAll(List.of(Color.rgb(230, 120, 40), Color.rgb(60, 150, 70), Color.rgb(90, 150, 220))));
        assertEquals(Color.rgb(60, 150, 70), host.frame.getPixel(5, 5));
        assertNotEquals(0f, plant.getRotation(), 0.01f);
    }

    @Test
    public void aServiceCreatedAgainReplacesTheSheetRegions() {
        // A second service built in the same run must replace the sheet rows, not add to them.
        new WallpaperHost(1080, 2400);
        int rows = MainActivity.sprites0.size();
        new WallpaperHost(1080, 2400);
        assertEquals(rows, MainActivity.sprites0.size());
    }

    @Test
    public void tiltBecomesParallaxAndShiftsTheScene() {
        WallpaperHost host = new WallpaperHost(1080, 2400);
        host.tilt(2, 3);
        host.run(500);
        assertEquals(2f, MainActivity.parallaxX, 0);
        assertEquals(3f, MainActivity.parallaxY, 0);
        assertTrue(MainActivity.layer1.getX() > 0 && MainActivity.layer1.getY() > 0);

        // After turning to landscape, tilt 2, 3 must read as parallax -3, 2.
        host.resize(2400, 1080);
        host.run(100);
        assertEquals(-3f, MainActivity.parallaxX, 0);
        assertEquals(2f, MainActivity.parallaxY, 0);
    }

    @Test
    public void resizeFitsTheCameraToEachOrientation() {
        WallpaperHost.saveSettings(4, 2, 0.7f);
        WallpaperHost host = new WallpaperHost(1080, 2400);
        assertEquals(720, MainActivity.screenWidth);
        assertEquals(1600, MainActivity.screenHeight);
        // The saved settings ask for 60 Hz, so exactly one rate of 60 is requested.
        assertEquals(List.of(60f), host.frameRates);

        GameSettings.getInstance().screenRatio = 0.8f;
        GameSettings.getInstance().use60Hz = false;
        host.resize(1080, 2400);
        assertEquals(1184, MainActivity.screenHeight);
        // With use60Hz off, the resize requests no further rate.
        assertEquals(1, host.frameRates.size());

        GameSettings.getInstance().screenRatio = 1f;
        host.resize(2400, 1080);
        assertTrue(MainActivity.isLandscape);
        assertEquals(1480, MainActivity.screenWidth);
        assertEquals(720, MainActivity.screenHeight);

        // A touch in the middle of the screen lands on the camera's centre.
        host.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1200, 540, 0));
        assertEquals(740f, MainActivity.touchX, 0.01f);
        assertEquals(740f, MainActivity.touchY, 0.01f);
    }

    @Test
    public void touchesArriveInStageCoordinatesForOneFrame() {
        WallpaperHost host = new WallpaperHost(1080, 2400);
        host.run(100);
        host.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The camera shows 380..1100 across and 0..1480 down.
        assertEquals(380f, MainActivity.touchX, 0.01f);
        assertEquals(0f, MainActivity.touchY, 0.01f);
        assertEquals("down", MainActivity.touchAction);

        host.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1080, 1200, 0));
        assertEquals(1100f, MainActivity.touchX, 0.01f);
        assertEquals(740f, MainActivity.touchY, 0.01f);
        assertEquals("move", MainActivity.touchAction);

        host.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1080, 1200, 0));
        assertEquals("up", MainActivity.touchAction);
        // After one more frame the action is cleared to an empty string.
        host.run(20);
        assertEquals("", MainActivity.touchAction);
    }

    @Test
    public void lifecycleAndHostEventsReachTheListener() {
        // Preview is reported true only while the host is built, so the preview message is logged
        // once.
        WallpaperHost.ShadowEngine.preview = true;
        WallpaperHost host = new WallpaperHost(1080, 2400);
        WallpaperHost.ShadowEngine.preview = false;
        host.engine.onVisibilityChanged(false);
        host.run(100);
        // Rotation is read after invisibility has taken effect. It must stay unchanged through the
        // next 500 ms.
        float stopped = MainActivity.layer1.getChildren().get(0).getRotation();
        host.run(500);
        assertEquals(stopped, MainActivity.layer1.getChildren().get(0).getRotation(), 0);

        host.engine.onVisibilityChanged(true);
        host.engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, -270, 0);
        host.engine.onCommand("android.home.drop", 120, 340, 0, null, false);

        // The first RESUME comes from the host's initial visibility, PAUSE from hiding the engine,
        // and the second RESUME from showing it again.
        assertEquals(List.of(
                "previewStateChange(isPreview:true)",
                "RESUME",
                "PAUSE",
                "RESUME",
                "offsetChange(xOffset:0.5 yOffset:0.0 xOffsetSteep:0.25 yOffsetStep:0.0 xPixelOffset:-270 yPixelOffset:0)",
                "iconDropped (120, 340)"), messages());
    }

    @Test
    public void fontLabelIsMadeFromTheAssetAndDrawn() {
        MainActivity.useFont = true;
        WallpaperHost host = new WallpaperHost(1080, 2400);
        host.run(50);

        assertFalse(host.texts.isEmpty());
        android.graphics.Paint paint = host.texts.get(0);
        // The shadow's family name holds the asset path the typeface was made from.
        assertEquals(18f, paint.getTextSize(), 0);
        assertEquals("fonts/FredokaOne-Regular.ttf",
                ((ShadowTypeface) Shadow.extract(paint.getTypeface())).getFontDescription().getFamilyName());
    }

    private static List<String> messages() {
        List<String> messages = new ArrayList<>();
        // Keeps only info messages with the test tag, plus PAUSE and RESUME under any tag, in
        // logged order.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type == Log.INFO && (item.tag.equals("LiveWallpaper test")
                    || item.msg.equals("PAUSE") || item.msg.equals("RESUME")))
                messages.add(item.msg);
        }
        return messages;
    }
}
