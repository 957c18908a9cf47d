package graphics;

import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): the camera. It shows
 * viewportWidth by viewportHeight of the stage around position; update() makes the projection
 * from them.
 */
public class ScreenTools {

    public final PointF position = new PointF();
    public float viewportWidth, viewportHeight;
    /** Stage coordinates to the unit square of the screen, as of the last update(). */
    public final Matrix projection = new Matrix();

    public void update() {
        projection.setTranslate(viewportWidth / 2 - position.x, viewportHeight / 2 - position.y);
        projection.postScale(1 / viewportWidth, 1 / viewportHeight);
    }
}
