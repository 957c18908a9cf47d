package X;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): the action base class. An action
 * changes the actor it is attached to a little on each act() and says when it is done.
 */
public abstract class a_2 {

    protected b_2 actor;

    public void setActor(b_2 actor) {
        this.actor = actor;
    }

    /**
     * Advances the action by delta seconds; returns true once it has finished.
     */
    public abstract boolean act(float delta);

    /**
     * Makes the action run again from its start (used by repeat).
     */
    public abstract void restart();
}
