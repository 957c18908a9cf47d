/*
 * Two runnable demonstrations that print rather than assert. start builds the launcher activity
 * and prints its visible view tree with any texts. wallpaper runs the live wallpaper through
 * WallpaperHost for a second, tilts it, runs another second, and prints the parallax and the layer
 * shift. It then sends a touch, prints where it landed on the stage, and writes the last frame to
 * a PNG.
 */
package com.brimero.hanami;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app on Robolectric as the home screen does, and prints what it shows.
 * Run with: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        Activity launcher = Robolectric.buildActivity(AppRedirection.class).setup().get();
        System.out.println("Launcher screen of " + launcher.getTitle() + ":");
        print(launcher.findViewById(android.R.id.content), "  ");
    }

    /**
     * The qualifiers give a 1080 by 2400 pixel screen, since 360 by 800 dp at xxhdpi's factor of 3
     * matches the host's surface. Native graphics lets the bitmap hold real pixels, and the
     * shadowed engine answers isPreview from ShadowEngine.preview.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp-xxhdpi", shadows = WallpaperHost.ShadowEngine.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wallpaper() throws IOException {
        WallpaperHost host = new WallpaperHost(1080, 2400);
        System.out.println("Wallpaper service started; surface 1080x2400 created, sized and visible");
        host.run(1000);
        host.tilt(3, -2);
        host.run(1000);
        System.out.println("Tilt 3,-2: parallax " + MainActivity.parallaxX + "," + MainActivity.parallaxY
                + ", layer1 shifted to " + MainActivity.layer1.getX() + "," + MainActivity.layer1.getY());
        host.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 540, 1200, 0));
        System.out.println("Touch at 540,1200 on the screen: " + MainActivity.touchAction + " at "
                + MainActivity.touchX + "," + MainActivity.touchY + " on the stage");
        host.run(20);
        // The path is relative to the working directory. If target is missing, opening the stream
        // throws and the IOException fails the test.
        File png = new File("target/wallpaper-frame.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            host.frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Last frame written to " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // Skips GONE and INVISIBLE views alike, together with their whole subtrees.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only TextViews, which include buttons, get their text printed in quotes.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
