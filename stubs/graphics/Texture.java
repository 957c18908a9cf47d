package graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import core.FileHandle;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): an image decoded from an asset
 * into a bitmap.
 */
public class Texture {

    public enum TextureFilter {
        Linear
    }

    public final Bitmap bitmap;
    /** Whether scaled drawing smooths the pixels. */
    public boolean linear;

    public Texture(FileHandle file) {
        try (InputStream in = file.read()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new RuntimeException("Cannot read " + file.path, e);
        }
        if (bitmap == null)
            throw new RuntimeException("Not an image: " + file.path);
    }

    public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
        linear = minFilter == TextureFilter.Linear && magFilter == TextureFilter.Linear;
    }
}
