package core;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): what the wallpaper service tells
 * the app's listener.
 */
public interface InputListener {

    void onStart();

    void onStop();

    void onResume();

    void onResize(int width, int height);

    void onSurfaceCreated();

    void onRenderFrame();
}
