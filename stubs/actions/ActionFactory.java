package actions;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): readable names of the action
 * factory Y.a_2, which holds the behaviour.
 */
public final class ActionFactory {

    private ActionFactory() {
    }

    public static X.a_2 repeat(int count, X.a_2 action) {
        return Y.a_2.h(count, action);
    }

    public static X.a_2 sequence(X.a_2 first, X.a_2 second) {
        return Y.a_2.l(first, second);
    }

    public static X.a_2 fadeTo(float alpha, float duration) {
        return Y.a_2.c(alpha, duration);
    }
}
