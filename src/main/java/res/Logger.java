/*
 * Shared helpers held by one lazily created instance. getInstance builds it on the first call
 * under the class lock, so every caller uses the same Random. Messages go to the Android log at
 * info level under one fixed tag, and screen sizes come from the default display's real metrics.
 */
package res;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import java.util.Random;

/**
 * Logging, display size and the random numbers and interpolation the wallpaper uses.
 */
public class Logger {

    private static final String TAG = "LiveWallpaper";

    private static Logger instance;

    private final Random random = new Random();

    private Logger() {
    }

    public static synchronized Logger getInstance() {
        if (instance == null)
            instance = new Logger();

        return instance;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    /**
     * The display's width in pixels.
     */
    public int getScreenWidth(WindowManager windowManager) {
        return displayMetrics(windowManager).widthPixels;
    }

    /**
     * The display's height in pixels.
     */
    public int getScreenHeight(WindowManager windowManager) {
        return displayMetrics(windowManager).heightPixels;
    }

    private DisplayMetrics displayMetrics(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics give the full display size, without subtracting the system bars.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /**
     * A whole number from min to max, both included.
     */
    public int randomInt(int min, int max) {
        // With min 2 and max 5 this calls nextInt(4), which gives 0 to 3 and so 2 to 5. If max is
        // below min, the bound is zero or less and nextInt throws.
        return min + random.nextInt(max - min + 1);
    }

    public float randomFloat(float min, float max) {
        // nextFloat is below 1, so the result reaches min but never max.
        return min + random.nextFloat() * (max - min);
    }

    /**
     * A number from 0 to 1.
     */
    public float randomUnit() {
        return random.nextFloat();
    }

    /**
     * The value alpha of the way from from to to.
     */
    public float lerp(float from, float to, float alpha) {
        // For example, from 10 to 20 at alpha 0.25 gives 12.5. An alpha outside 0 to 1
        // extrapolates past the ends.
        return from + (to - from) * alpha;
    }
}
