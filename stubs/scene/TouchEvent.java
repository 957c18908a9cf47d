package scene;

import android.view.MotionEvent;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): a touch as the stage hands it to
 * its listeners, with the screen's event behind it.
 */
public class TouchEvent {

    public final MotionEvent motionEvent;

    TouchEvent(MotionEvent motionEvent) {
        this.motionEvent = motionEvent;
    }
}
