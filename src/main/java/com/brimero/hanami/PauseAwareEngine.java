/*
 * Wallpaper engine for MainActivity that logs PAUSE after the base engine's own pause handling.
 */
package com.brimero.hanami;

import wallpaper.LiveWallpaperBase;

class PauseAwareEngine extends LiveWallpaperBase.WallpaperEngine {
        final MainActivity activity;

        PauseAwareEngine(MainActivity activity)
        {
            // WallpaperEngine is an inner class, so its constructor needs the enclosing service
            // instance.
            activity.super();
            this.activity = activity;
        }

        @Override
        public void onPause() {
            super.onPause();
            activity.logger.log("PAUSE");
        }
    }
