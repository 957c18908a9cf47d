package actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): the readable names the particle
 * field gives the engine's actions.
 */
public final class ActionFactory {

    private ActionFactory() {
    }

    public static Action repeat(int count, Action action) {
        return Actions.repeat(count, action);
    }

    public static Action sequence(Action first, Action second) {
        return Actions.sequence(first, second);
    }

    public static Action fadeTo(float alpha, float duration) {
        return Actions.alpha(alpha, duration);
    }
}
