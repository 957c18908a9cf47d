package graphics2d;

import android.graphics.Typeface;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): a typeface at a pixel size.
 */
public class BitmapFont {

    public final Typeface typeface;
    public final int size;

    public BitmapFont(Typeface typeface, int size) {
        this.typeface = typeface;
        this.size = size;
    }
}
