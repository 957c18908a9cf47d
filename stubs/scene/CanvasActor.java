package scene;

import android.graphics.Canvas;

/**
 * Stand-in for the wallpaper engine's drawing (see README, "Stand-ins"): an actor that draws
 * itself on the frame's canvas, in its own coordinates; the stage has moved the canvas to it.
 */
public abstract class CanvasActor extends com.badlogic.gdx.scenes.scene2d.Actor {

    protected abstract void drawSelf(Canvas canvas, float alpha);
}
