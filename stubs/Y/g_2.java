package Y;

import java.util.ArrayList;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): runs its actions side by side
 * and is done when all are.
 */
public class g_2 extends X.a_2 {

    protected final ArrayList<X.a_2> actions = new ArrayList<>();
    private final ArrayList<X.a_2> finished = new ArrayList<>();

    /** Adds an action. */
    public void h(X.a_2 action) {
        actions.add(action);
        if (actor != null)
            action.setActor(actor);
    }

    @Override
    public void setActor(X.b_2 actor) {
        super.setActor(actor);
        for (X.a_2 action : actions)
            action.setActor(actor);
    }

    @Override
    public boolean act(float delta) {
        for (X.a_2 action : actions) {
            if (!finished.contains(action) && action.act(delta))
                finished.add(action);
        }
        return finished.size() == actions.size();
    }

    @Override
    public void restart() {
        finished.clear();
        for (X.a_2 action : actions)
            action.restart();
    }
}
