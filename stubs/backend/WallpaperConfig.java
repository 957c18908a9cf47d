package backend;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): what the wallpaper asks of the
 * engine.
 */
public class WallpaperConfig {

    public boolean useTouchEvents;
    public boolean useAccelerometer;
}
