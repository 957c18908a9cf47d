/*
 * Draws one texture region stretched over the actor's bounds. drawSelf passes the canvas and alpha
 * it receives to the region, together with the actor's current width and height, so resizing the
 * actor rescales the drawing.
 */
package actors;

import android.graphics.Canvas;

import com.badlogic.gdx.utils.Align;

import graphics2d.TextureRegion;

import scene.CanvasActor;

/**
 * An actor that draws a texture region over its size.
 */
public class SpriteBody extends CanvasActor {

    private final TextureRegion region;

    /**
     * Takes the region's own size.
     */
    public SpriteBody(float x, float y, TextureRegion region) {
        // A 64 by 32 region, for example, gives a 64 by 32 actor placed at x, y.
        this(x, y, region.getRegionWidth(), region.getRegionHeight(), region);
    }

    public SpriteBody(float x, float y, float width, float height, TextureRegion region) {
        this.region = region;
        setBounds(x, y, width, height);
    }

    /**
     * Rotation and scale turn about the middle.
     */
    public void centerOrigin() {
        setOrigin(Align.center);
    }

    @Override
    protected void drawSelf(Canvas canvas, float alpha) {
        region.draw(canvas, getWidth(), getHeight(), alpha);
    }
}
