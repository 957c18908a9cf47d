package scene;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): the group under the name the
 * wallpaper gives its layers, with the one scale it reads.
 */
public class Actor extends Group {

    public float getScale() {
        return getScaleX();
    }
}
