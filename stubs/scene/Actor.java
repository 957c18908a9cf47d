package scene;

import android.graphics.Canvas;

import java.util.ArrayList;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): the group, an actor holding
 * children that act and draw in its coordinates, in the order they were added.
 */
public class Actor extends X.b_2 {

    private final ArrayList<X.b_2> children = new ArrayList<>();

    public void addActor(X.b_2 child) {
        children.add(child);
    }

    public ArrayList<X.b_2> getChildren() {
        return children;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (X.b_2 child : children)
            child.act(delta);
    }

    @Override
    protected void drawSelf(Canvas canvas, float alpha) {
        for (X.b_2 child : children)
            child.draw(canvas, alpha);
    }
}
