/*
 * Plays the system's part for the live wallpaper under Robolectric. Construction builds
 * MainActivity as a service, asks it for an engine, and walks that engine through create, surface
 * created, surface changed and visible, in that order. The engine is given a holder whose canvases
 * all draw into one bitmap. Tests then call tilt to push accelerometer events, run to advance the
 * main looper, and resize to report a new surface size. Frame rates the engine requests and paints
 * it draws text with are collected in lists for asserts. saveSettings writes the preferences file
 * before a host is built.
 */
package com.brimero.hanami;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the system's part for the wallpaper under Robolectric, as the wallpaper picker would:
 * creates the service and its engine, gives the engine a surface of its own that draws into a
 * bitmap (Robolectric's surface has no canvas), and drives visibility, frames and the
 * accelerometer.
 */
class WallpaperHost {

    /** Stands in for the preview flag, which needs the system's attach. */
    @Implements(WallpaperService.Engine.class)
    public static class ShadowEngine {
        /**
         * The flag is static, so it is shared by every engine in the run. Tests set it before
         * building a host and reset it afterwards.
         */
        static boolean preview;

        @Implementation
        protected boolean isPreview() {
            return preview;
        }
    }

    final MainActivity service = Robolectric.setupService(MainActivity.class);
    final WallpaperService.Engine engine = service.onCreateEngine();
    final Bitmap frame;
    final List<Float> frameRates = new ArrayList<>();
    final List<Paint> texts = new ArrayList<>();
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final SensorManager sensors = (SensorManager) service.getSystemService(android.content.Context.SENSOR_SERVICE);
    final SurfaceHolder holder = new SurfaceHolder() {
        // Records each requested frame rate instead of passing it on. The list therefore shows
        // exactly what the engine asked for.
        final Surface surface = new Surface() {
            @Override
            public void setFrameRate(float frameRate, int compatibility) {
                frameRates.add(frameRate);
            }
        };
        // Callback, type, size, format and keep-screen requests are all accepted and ignored.
        public void addCallback(Callback callback) { }
        public void removeCallback(Callback callback) { }
        public boolean isCreating() { return false; }
        public void setType(int type) { }
        public void setFixedSize(int width, int height) { }
        public void setSizeFromLayout() { }
        public void setFormat(int format) { }
        public void setKeepScreenOn(boolean screenOn) { }
        // The dirty rectangle is ignored, and the whole bitmap is always handed out.
        public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        // Nothing to post, because drawing already went straight into frame.
        public void unlockCanvasAndPost(Canvas canvas) { }
        // Reads frame, which the constructor assigns before the engine first sees the holder.
        public Rect getSurfaceFrame() { return new Rect(0, 0, frame.getWidth(), frame.getHeight()); }
        public Surface getSurface() { return surface; }

        // Each lock wraps the same bitmap in a new Canvas, so nothing is cleared between frames.
        // drawText records the paint before drawing.
        public Canvas lockCanvas() {
            return new Canvas(frame) {
                @Override
                public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                    texts.add(paint);
                    super.drawText(text, start, end, x, y, paint);
                }
            };
        }
    };

    /** A surface of this size, created, sized and shown, with an accelerometer present. */
    WallpaperHost(int width, int height) {
        // The accelerometer is registered before the engine's callbacks run, so it is present
        // whenever the engine looks for it.
        shadowOf(sensors).addSensor(accelerometer);
        // Must be assigned before onCreate, because the holder's methods read frame.
        frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        resize(width, height);
        engine.onVisibilityChanged(true);
    }

    void resize(int width, int height) {
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
    }

    void tilt(float x, float y) {
        // z is fixed at 9.8, about standard gravity, so only x and y carry the tilt.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[] {x, y, 9.8f}).setTimestamp(System.nanoTime()).build());
    }

    /** Runs the frames of this many milliseconds. */
    void run(long millis) {
        // Advances the main looper's clock by this span and runs everything that falls due,
        // including the engine's posted frames.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * commit writes synchronously, so the values are stored before the next host's engine loads
     * them.
     */
    static void saveSettings(int horizontal, int vertical, float ratio) {
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(RuntimeEnvironment.getApplication().getString(R.string.prefs_name),
                        android.content.Context.MODE_PRIVATE);
        prefs.edit().putInt("mHortSensitivity", horizontal).putInt("mVertSensitivity", vertical)
                .putFloat("mScreenRatio", ratio).putBoolean("mInvertAxis", false)
                .putBoolean("mInvertAxisDirection", false).putBoolean("m60hz", true).commit();
    }
}
