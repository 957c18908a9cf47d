/*
 * Gives SpriteBody a second name with the same two constructors, adding no state or drawing of its
 * own.
 */
package actors;

import graphics2d.TextureRegion;

/**
 * A sprite of the scene: a SpriteBody under the name the scene gives its detail sprites.
 */
public class Sprite extends SpriteBody {

    public Sprite(float x, float y, TextureRegion region) {
        super(x, y, region);
    }

    public Sprite(float x, float y, float width, float height, TextureRegion region) {
        super(x, y, width, height, region);
    }
}
