package X;

import android.graphics.Canvas;

import java.util.ArrayList;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): the base actor. It has a position,
 * size, origin, scale, rotation, colour and actions; its y axis grows downward, as on Android's
 * canvas. Subclasses draw in the actor's own coordinates.
 */
public class b_2 {

    protected float x, y, width, height;
    protected float originX, originY;
    protected float scaleX = 1, scaleY = 1;
    public float rotation;
    /** r, g, b, a, each 0..1. */
    public final float[] color = {1, 1, 1, 1};
    private final ArrayList<a_2> actions = new ArrayList<>();

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void moveBy(float dx, float dy) {
        x += dx;
        y += dy;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getScale() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScale(float scale) {
        setScale(scale, scale);
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setColor(float r, float g, float b, float a) {
        color[0] = r;
        color[1] = g;
        color[2] = b;
        color[3] = a;
    }

    public void addAction(a_2 action) {
        action.setActor(this);
        actions.add(action);
    }

    /**
     * Runs the actions; finished ones are removed.
     */
    public void act(float delta) {
        for (int i = 0; i < actions.size(); i++) {
            if (actions.get(i).act(delta))
                actions.remove(i--);
        }
    }

    /**
     * Draws the actor: the canvas is moved to its position, then rotated and scaled about its
     * origin.
     */
    public void draw(Canvas canvas, float parentAlpha) {
        canvas.save();
        canvas.translate(x + originX, y + originY);
        canvas.rotate(rotation);
        canvas.scale(scaleX, scaleY);
        canvas.translate(-originX, -originY);
        drawSelf(canvas, parentAlpha * color[3]);
        canvas.restore();
    }

    /**
     * Draws in the actor's own coordinates; the base actor shows nothing.
     */
    protected void drawSelf(Canvas canvas, float alpha) {
    }

    /** Sets the origin that rotation and scale turn about. */
    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }
}
