package backend;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): the wallpaper host's events.
 */
public interface WallpaperEventHandler {

    void onOffsetChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset);

    void onIconDropped(int x, int y);

    void onPreviewChanged(boolean isPreview);
}
