package scene;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.SnapshotArray;

import core.GdxApp;

import graphics.ScreenTools;

import viewport.Viewport;

import java.util.ArrayList;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): the stage holds the actors, acts
 * and draws them through its camera onto the frame's canvas, and turns touches from screen
 * pixels into stage coordinates for its listeners.
 */
public class Stage {

    private final Viewport viewport;
    private final Group root = new Group();
    private final ArrayList<TouchListener> listeners = new ArrayList<>();

    public Stage(Viewport viewport) {
        this.viewport = viewport;
    }

    public ScreenTools getCamera() {
        return viewport.camera;
    }

    public void addActor(Actor actor) {
        root.addActor(actor);
    }

    public void addListener(TouchListener listener) {
        listeners.add(listener);
    }

    public void act(float delta) {
        root.act(delta);
    }

    /** Draws every actor onto the canvas of the frame being drawn. */
    public void draw() {
        Canvas canvas = GdxApp.gl.canvas;
        if (canvas == null)
            return;
        canvas.save();
        canvas.concat(toScreen(canvas.getWidth(), canvas.getHeight()));
        draw(root, canvas, 1);
        canvas.restore();
    }

    /**
     * Draws an actor: the canvas is moved to its position, then rotated and scaled about its
     * origin; a group draws its children in the order they were added.
     */
    private static void draw(Actor actor, Canvas canvas, float parentAlpha) {
        canvas.save();
        canvas.translate(actor.getX() + actor.getOriginX(), actor.getY() + actor.getOriginY());
        canvas.rotate(actor.getRotation());
        canvas.scale(actor.getScaleX(), actor.getScaleY());
        canvas.translate(-actor.getOriginX(), -actor.getOriginY());
        float alpha = parentAlpha * actor.getColor().a;
        if (actor instanceof Group) {
            SnapshotArray<Actor> children = ((Group) actor).getChildren();
            for (int i = 0; i < children.size; i++)
                draw(children.get(i), canvas, alpha);
        } else if (actor instanceof CanvasActor) {
            ((CanvasActor) actor).drawSelf(canvas, alpha);
        }
        canvas.restore();
    }

    /** Stage coordinates to the pixels of a screen of this size. */
    private Matrix toScreen(int width, int height) {
        Matrix matrix = new Matrix(getCamera().projection);
        matrix.postScale(width, height);
        return matrix;
    }

    /** Hands a touch on the screen to the listeners, in stage coordinates. */
    public void touch(MotionEvent event) {
        Matrix toStage = new Matrix();
        toScreen(GdxApp.graphics.width, GdxApp.graphics.height).invert(toStage);
        float[] point = {event.getX(), event.getY()};
        toStage.mapPoints(point);
        TouchEvent touch = new TouchEvent();
        int pointer = event.getPointerId(event.getActionIndex());
        for (TouchListener listener : listeners) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    listener.touchDown(touch, point[0], point[1], pointer, 0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    listener.touchDragged(touch, point[0], point[1], pointer);
                    break;
                case MotionEvent.ACTION_UP:
                    listener.touchUp(touch, point[0], point[1], pointer, 0);
                    break;
            }
        }
    }
}
