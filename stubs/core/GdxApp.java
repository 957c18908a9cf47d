package core;

import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;

import com.badlogic.gdx.graphics.GL20;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): the engine's services, set by
 * wallpaper.LiveWallpaperBase when the wallpaper is initialized. Rendering is on Android's
 * Canvas, not on a GPU.
 */
public final class GdxApp {

    public static InputDevice input;
    public static Files files;
    public static GL gl;
    public static Graphics graphics;

    private GdxApp() {
    }

    /** The app's assets. */
    public static final class Files {
        private final AssetManager assets;

        public Files(AssetManager assets) {
            this.assets = assets;
        }

        public FileHandle internal(String path) {
            return new FileHandle(assets, path);
        }
    }

    /** Clears the canvas of the frame being drawn. */
    public static final class GL {
        /** The canvas of the frame being drawn; null between frames. */
        public Canvas canvas;
        private int clearColor = Color.BLACK;

        public void glClearColor(float r, float g, float b, float a) {
            clearColor = Color.argb(a, r, g, b);
        }

        /** Clears the colour buffer, the only buffer a canvas has. */
        public void glClear(int mask) {
            if (canvas != null && (mask & GL20.GL_COLOR_BUFFER_BIT) != 0)
                canvas.drawColor(clearColor);
        }
    }

    /** The frame clock and the surface size. */
    public static final class Graphics {
        public int width, height;
        private long last = -1;
        private float deltaTime;

        /** Starts a frame: the delta time becomes the seconds since the previous frame. */
        public void frame() {
            long now = SystemClock.uptimeMillis();
            deltaTime = last < 0 ? 0 : (now - last) / 1000f;
            last = now;
        }

        /** Forgets the previous frame, so the time spent hidden does not count. */
        public void reset() {
            last = -1;
        }

        public float getDeltaTime() {
            return deltaTime;
        }
    }
}
