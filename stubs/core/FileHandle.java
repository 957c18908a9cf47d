package core;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): an asset of the app, by path.
 */
public class FileHandle {

    public final AssetManager assets;
    public final String path;

    FileHandle(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    public InputStream read() {
        try {
            return assets.open(path);
        } catch (IOException e) {
            throw new RuntimeException("Cannot read asset " + path, e);
        }
    }
}
