package Y;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): runs its actions one after
 * another.
 */
public class l_2 extends g_2 {

    private int index;

    @Override
    public boolean act(float delta) {
        if (index < actions.size() && actions.get(index).act(delta))
            index++;
        return index >= actions.size();
    }

    @Override
    public void restart() {
        super.restart();
        index = 0;
    }
}
