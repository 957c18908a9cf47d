package graphics;

import android.graphics.Color;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): named colours.
 */
public final class Palette {

    /** Dark orange, readable on the wallpaper's white clear colour. */
    public static final int labelColor = Color.rgb(178, 71, 0);

    private Palette() {
    }
}
