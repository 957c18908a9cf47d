package U;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): an interpolation, turning the
 * elapsed part of an action (0..1) into the part of its change to show.
 */
public abstract class c_2 {

    public abstract float apply(float a);

    /** Smoothstep: eases in and out. */
    public static final c_2 b = new c_2() {
        @Override
        public float apply(float a) {
            return a * a * (3 - 2 * a);
        }
    };

    /** Half a cosine wave: eases in and out. */
    public static final c_2 e = new c_2() {
        @Override
        public float apply(float a) {
            return (1 - (float) Math.cos(a * Math.PI)) / 2;
        }
    };
}
