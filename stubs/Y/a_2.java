package Y;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): the action factory. Timed actions
 * read their actor's start value when they first run and reach their target after their
 * duration, through their interpolation (linear when none).
 */
public final class a_2 {

    private a_2() {
    }

    /** An action over a duration: begin() reads the start, update(p) sets the value at p. */
    private abstract static class Timed extends X.a_2 {
        private final float duration;
        private final U.c_2 interpolation;
        private float time;
        private boolean began;

        Timed(float duration, U.c_2 interpolation) {
            this.duration = duration;
            this.interpolation = interpolation;
        }

        @Override
        public boolean act(float delta) {
            if (!began) {
                began = true;
                begin();
            }
            time += delta;
            boolean complete = time >= duration;
            float p = complete ? 1 : time / duration;
            update(interpolation == null ? p : interpolation.apply(p));
            return complete;
        }

        @Override
        public void restart() {
            time = 0;
            began = false;
        }

        void begin() {
        }

        abstract void update(float p);
    }

    /** Sets the alpha at once. */
    public static X.a_2 b(float alpha) {
        return c(alpha, 0);
    }

    /** Fades the alpha to a value over a duration. */
    public static X.a_2 c(final float alpha, float duration) {
        return new Timed(duration, null) {
            float start;

            @Override
            void begin() {
                start = actor.color[3];
            }

            @Override
            void update(float p) {
                actor.color[3] = start + (alpha - start) * p;
            }
        };
    }

    /** Waits. */
    public static X.a_2 e(float duration) {
        return new Timed(duration, null) {
            @Override
            void update(float p) {
            }
        };
    }

    /** Moves by an amount. */
    public static X.a_2 f(final float dx, final float dy, float duration, U.c_2 interpolation) {
        return new Timed(duration, interpolation) {
            float last;

            @Override
            void begin() {
                last = 0;
            }

            @Override
            void update(float p) {
                actor.moveBy(dx * (p - last), dy * (p - last));
                last = p;
            }
        };
    }

    /** Moves to a position. */
    public static X.a_2 g(final float x, final float y, float duration, U.c_2 interpolation) {
        return new Timed(duration, interpolation) {
            float startX, startY;

            @Override
            void begin() {
                startX = actor.getX();
                startY = actor.getY();
            }

            @Override
            void update(float p) {
                actor.setPosition(startX + (x - startX) * p, startY + (y - startY) * p);
            }
        };
    }

    /** Repeats an action count times, or for ever with -1. */
    public static X.a_2 h(int count, X.a_2 action) {
        i_2 repeat = new i_2();
        repeat.j(count);
        repeat.i(action);
        return repeat;
    }

    /** Rotates to an angle in degrees. */
    public static X.a_2 i(float rotation, float duration) {
        return j(rotation, duration, null);
    }

    /** Rotates to an angle in degrees through an interpolation. */
    public static X.a_2 j(final float rotation, float duration, U.c_2 interpolation) {
        return new Timed(duration, interpolation) {
            float start;

            @Override
            void begin() {
                start = actor.rotation;
            }

            @Override
            void update(float p) {
                actor.rotation = start + (rotation - start) * p;
            }
        };
    }

    /** Scales to a size. */
    public static X.a_2 k(final float scaleX, final float scaleY, float duration, U.c_2 interpolation) {
        return new Timed(duration, interpolation) {
            float startX, startY;

            @Override
            void begin() {
                startX = actor.getScale();
                startY = actor.getScaleY();
            }

            @Override
            void update(float p) {
                actor.setScale(startX + (scaleX - startX) * p, startY + (scaleY - startY) * p);
            }
        };
    }

    public static X.a_2 l(X.a_2 a, X.a_2 b) {
        return o(a, b);
    }

    public static X.a_2 m(X.a_2 a, X.a_2 b, X.a_2 c, X.a_2 d) {
        return o(a, b, c, d);
    }

    public static X.a_2 n(X.a_2 a, X.a_2 b, X.a_2 c, X.a_2 d, X.a_2 e) {
        return o(a, b, c, d, e);
    }

    /** Runs the actions one after another. */
    public static X.a_2 o(X.a_2... actions) {
        l_2 sequence = new l_2();
        for (X.a_2 action : actions)
            sequence.h(action);
        return sequence;
    }
}
