package com.badlogic.gdx.graphics.g2d.freetype;

import android.graphics.Typeface;

import core.FileHandle;

import graphics2d.BitmapFont;

/**
 * Stand-in for the wallpaper engine's font generator (see README, "Stand-ins"): loads a
 * TrueType asset through Android's Typeface and makes fonts of it at a size.
 */
public class FreeTypeFontGenerator {

    public static class FreeTypeFontParameter {
        public int size = 16;
    }

    private Typeface typeface;

    public FreeTypeFontGenerator(FileHandle file) {
        typeface = Typeface.createFromAsset(file.assets, file.path);
    }

    /**
     * libGDX rasterizes the glyphs into texture pages here; this stub only pairs the typeface with
     * the size.
     */
    public BitmapFont generateFont(FreeTypeFontParameter parameter) {
        return new BitmapFont(typeface, parameter.size);
    }

    /** The fonts made keep the typeface; the generator makes no more. */
    public void dispose() {
        typeface = null;
    }
}
