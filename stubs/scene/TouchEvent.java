package scene;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): a touch as the stage hands it to
 * its listeners; the listeners read only its place, which comes beside it.
 */
public class TouchEvent {

    TouchEvent() {
    }
}
