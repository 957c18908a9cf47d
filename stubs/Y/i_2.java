package Y;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): runs an action a number of times,
 * or for ever when the count is -1.
 */
public class i_2 extends X.a_2 {

    private X.a_2 action;
    private int count;
    private int done;

    /** Sets the count; -1 repeats for ever. */
    public void j(int count) {
        this.count = count;
    }

    /** Sets the action to repeat. */
    public void i(X.a_2 action) {
        this.action = action;
        if (actor != null)
            action.setActor(actor);
    }

    @Override
    public void setActor(X.b_2 actor) {
        super.setActor(actor);
        action.setActor(actor);
    }

    @Override
    public boolean act(float delta) {
        if (done == count)
            return true;
        if (action.act(delta)) {
            if (count != -1)
                done++;
            action.restart();
        }
        return done == count;
    }

    @Override
    public void restart() {
        done = 0;
        action.restart();
    }
}
