package wallpaper;

import android.app.WallpaperManager;
import android.graphics.Canvas;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import backend.AndroidInput;
import backend.WallpaperConfig;
import backend.WallpaperEventHandler;

import core.GdxApp;
import core.InputListener;

/**
 * Stand-in for the wallpaper engine's Android backend (see README, "Stand-ins"). It joins the
 * host's WallpaperService.Engine to the app's listener: the first surface creates the scene, the
 * surface's size resizes it, and while visible a frame is drawn on the surface's canvas about
 * every 16 ms. Touches, offsets, the icon drop command and the preview state are handed on.
 */
public abstract class LiveWallpaperBase extends WallpaperService {

    private static final long FRAME_MILLIS = 16;

    private InputListener listener;
    private WallpaperConfig config;
    private AndroidInput input;
    private boolean surfaceCreated;
    private WallpaperEngine currentEngine;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        onInit();
    }

    /** Called once when the service is created; the wallpaper calls initialize() here. */
    public void onInit() {
    }

    /** Sets up the engine's services and starts the listener. */
    public void initialize(InputListener listener, WallpaperConfig config) {
        this.listener = listener;
        this.config = config;
        input = new AndroidInput((SensorManager) getSystemService(SENSOR_SERVICE), config.useAccelerometer);
        GdxApp.input = input;
        GdxApp.files = new GdxApp.Files(getAssets());
        GdxApp.gl = new GdxApp.GL();
        GdxApp.graphics = new GdxApp.Graphics();
        listener.onStart();
    }

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    @Override
    public void onDestroy() {
        if (currentEngine != null)
            currentEngine.stopFrames();
        input.pause();
        listener.onStop();
        super.onDestroy();
    }

    /** The holder of the surface the current engine draws on. */
    public SurfaceHolder getSurfaceHolder() {
        return currentEngine == null ? null : currentEngine.holder;
    }

    public WindowManager getWindowManager() {
        return (WindowManager) getSystemService(WINDOW_SERVICE);
    }

    public class WallpaperEngine extends Engine {

        private SurfaceHolder holder;
        private boolean visible;
        /**
         * Frames run on the main looper and draw with Canvas, whereas the libGDX Android backend
         * renders on its own GL thread; the next frame is posted only after renderFrame returns,
         * so a slow frame pushes the following ones back.
         */
        private final Runnable frame = new Runnable() {
            @Override
            public void run() {
                renderFrame();
                handler.postDelayed(this, FRAME_MILLIS);
            }
        };

        public WallpaperEngine() {
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            setTouchEventsEnabled(config.useTouchEvents);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            super.onSurfaceCreated(surfaceHolder);
            holder = surfaceHolder;
            currentEngine = this;
            if (!surfaceCreated) {
                surfaceCreated = true;
                listener.onSurfaceCreated();
            }
            if (listener instanceof WallpaperEventHandler)
                ((WallpaperEventHandler) listener).onPreviewChanged(isPreview());
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            super.onSurfaceChanged(surfaceHolder, format, width, height);
            holder = surfaceHolder;
            currentEngine = this;
            GdxApp.graphics.width = width;
            GdxApp.graphics.height = height;
            listener.onResize(width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible == this.visible)
                return;
            this.visible = visible;
            if (visible) {
                currentEngine = this;
                input.resume();
                listener.onResume();
                GdxApp.graphics.reset();
                handler.post(frame);
            } else {
                onPause();
            }
        }

        /** The wallpaper is hidden: frames and the accelerometer stop. */
        public void onPause() {
            // Unlike libGDX, whose wallpaper service calls the application listener's pause() when
            // hidden, this stub tells the listener nothing here.
            stopFrames();
            input.pause();
        }

        private void stopFrames() {
            handler.removeCallbacks(frame);
        }

        private void renderFrame() {
            GdxApp.graphics.frame();
            Canvas canvas = holder == null ? null : holder.lockCanvas();
            if (canvas == null)
                return;
            GdxApp.gl.canvas = canvas;
            try {
                listener.onRenderFrame();
            } finally {
                GdxApp.gl.canvas = null;
                holder.unlockCanvasAndPost(canvas);
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            if (config.useTouchEvents)
                input.touch(event);
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            if (listener instanceof WallpaperEventHandler)
                ((WallpaperEventHandler) listener).onOffsetChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
        }

        @Override
        public Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested) {
            if (WallpaperManager.COMMAND_DROP.equals(action) && listener instanceof WallpaperEventHandler)
                ((WallpaperEventHandler) listener).onIconDropped(x, y);
            return null;
        }

        @Override
        public void onDestroy() {
            stopFrames();
            if (currentEngine == this)
                currentEngine = null;
            super.onDestroy();
        }
    }
}
