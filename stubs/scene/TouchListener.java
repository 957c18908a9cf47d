package scene;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): hears the stage's touches, in
 * stage coordinates. touchDown returns whether it took the touch.
 */
public abstract class TouchListener {

    public boolean touchDown(TouchEvent event, float x, float y, int pointer, int button) {
        return false;
    }

    public void touchDragged(TouchEvent event, float x, float y, int pointer) {
    }

    public void touchUp(TouchEvent event, float x, float y, int pointer, int button) {
    }
}
