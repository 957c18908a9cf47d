package viewport;

import graphics.ScreenTools;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): gives the camera its first size
 * and centres it on that area.
 */
public class Viewport {

    public final ScreenTools camera;

    public Viewport(float width, float height, ScreenTools camera) {
        this.camera = camera;
        camera.viewportWidth = width;
        camera.viewportHeight = height;
        camera.position.set(width / 2, height / 2);
        camera.update();
    }
}
