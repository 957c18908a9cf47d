/*
 * Live wallpaper service that renders a layered 2D scene through the project's GDX-style backend.
 * onInit registers WallpaperListener with touch and accelerometer input. onSurfaceCreated loads
 * settings, builds the Stage, loads three textures and cuts each one into regions listed in a
 * matching text sheet, then adds twenty empty layer actors and hands the scene to StageScene.
 * onResize picks a virtual width and height from the orientation and saved screen ratio and
 * recentres the camera. onRenderFrame draws and acts the stage, turns accelerometer readings into
 * parallax values and lets StageScene update; shared state lives in static fields that other
 * classes such as SpriteField read.
 */
package com.brimero.hanami;

import wallpaper.LiveWallpaperBase;

import core.GdxApp;
import core.InputListener;
import core.InputDevice.SensorType;

import backend.WallpaperConfig;
import backend.WallpaperEventHandler;

import graphics.Palette;
import graphics.ScreenTools;
import graphics.Texture;

import graphics2d.BitmapFont;
import graphics2d.TextureRegion;

import res.Logger;
import res.StringIds;

import scene.Actor;
import scene.Stage;
import scene.TouchEvent;
import scene.TouchListener;

import ui.Label;

import viewport.Viewport;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class MainActivity extends LiveWallpaperBase {

    /**
     * The Stage in onSurfaceCreated is built with these values, which hold the defaults only until
     * onResize overwrites them; being static, they also carry over to a service created again.
     */
    static int screenWidth = 720;
    static int screenHeight = 1480;
    static boolean isLandscape = false;
    /**
     * Set to "down", "move" or "up" by the stage's touch listener and cleared at the end of each
     * frame, so it reports only touches seen since the previous frame.
     */
    static String touchAction = "";
    /**
     * Set by onResize: 0 and 380 in landscape, 380 and 0 in portrait.
     */
    static int offsetX, offsetY;
    public static float touchX = 0;
    public static float touchY = 0;
    public static boolean touchEnabled = false;
    static Texture texture0;
    static Texture texture1;
    static Texture texture2;
    /**
     * While false, the label is never created, which is why onResize null-checks it.
     */
    public static boolean useFont = false;
    /**
     * Recomputed each frame from the accelerometer, with the axes swapped in landscape.
     */
    public static float parallaxX, parallaxY;
    /**
     * Created and added to the stage in onSurfaceCreated; nothing is assigned before that.
     */
    static Actor layer0, layer1, layer2, layer3, layer4, layer5, layer6, layer7, layer8, layer9, layer10, layer11, layer12, layer13, layer14, layer15, layer16, layer17, layer18, layer19;
    static ArrayList<TextureRegion> sprites0 = new ArrayList<>();
    static ArrayList<TextureRegion> sprites1 = new ArrayList<>();
    static ArrayList<TextureRegion> sprites2 = new ArrayList<>();
    private final String materialName0 = "material0";
    private final String materialName1 = "material1";
    private final String materialName2 = "material2";
    private Stage stage;
    private Label label;
    private Surface surface;
    private WindowManager windowManager;
    /**
     * Unused in this class, and the onInit local of the same name shadows it.
     */
    private AppConfig config = AppConfig.getInstance();
    Logger logger = Logger.getInstance();
    private GameSettings prefs = GameSettings.getInstance();
    private StageScene wallpaperHelper = StageScene.getInstance();
    /**
     * One loader per sprite sheet; each is filled from the text file that matches its texture.
     */
    private PageLoader sheet0 = new PageLoader();
    private PageLoader sheet1 = new PageLoader();
    private PageLoader sheet2 = new PageLoader();

    @Override
    public void onInit() {
        super.onInit();

        // This local WallpaperConfig shadows the AppConfig field named config.
        final WallpaperConfig config = new WallpaperConfig();
        config.useTouchEvents = true;
        config.useAccelerometer = true;

        initialize(new WallpaperListener(), config);
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        // The engine it returns only adds a PAUSE log entry to the base engine's pause handling.
        return new PauseAwareEngine(this);
    }

    private class WallpaperListener implements WallpaperEventHandler, InputListener {

        private NumberFormat formatter = new DecimalFormat("##.###");

        @Override
        public void onStart() { }


        @Override
        public void onStop() { }

        @Override
        public void onOffsetChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            Log.i("LiveWallpaper test", //
                    "offsetChange(" + //
                            "xOffset:" + xOffset + //
                            " yOffset:" + yOffset + //
                            " xOffsetSteep:" + xOffsetStep + //
                            " yOffsetStep:" + yOffsetStep + //
                            " xPixelOffset:" + xPixelOffset + //
                            " yPixelOffset:" + yPixelOffset + //
                            ")");
        }

        @Override
        public void onIconDropped(int x, int y) {
            Log.i("LiveWallpaper test", "iconDropped (" + x + ", " + y + ")");
        }

        @Override
        public void onResume() {
            logger.log("RESUME");
            // Resumes the scene that onSurfaceCreated paused right after building it.
            wallpaperHelper.onResume();
        }

        @Override
        public void onPreviewChanged(boolean isPreview) {
            Log.i("LiveWallpaper test", "previewStateChange(" + //
                    "isPreview:" + isPreview + //
                    ")");
        }

        /**
         * Reads stage and windowManager, so onSurfaceCreated must run before the first resize.
         */
        @Override
        public void onResize(int width, int height) {
            logger.log(" <<< resize >>>");

            surface = getSurfaceHolder().getSurface();

            // Surface.setFrameRate exists only from API 30 (R), hence the version check.
            if (surface != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (prefs.use60Hz)
                    surface.setFrameRate(60, Surface.FRAME_RATE_COMPATIBILITY_DEFAULT);
            }

            float screenWidthTemp, screenHeightTemp, ratio;

            // Wider than tall counts as landscape; a square surface takes the portrait branch.
            if (width > height) {

                logger.log(" <<< LandScape >>>");

                screenWidthTemp = logger.getScreenWidth(windowManager);
                screenHeightTemp = logger.getScreenHeight(windowManager);
                ratio = screenWidthTemp / screenHeightTemp;
                isLandscape = true;
                screenHeight = 720;
                // When the saved ratio equals 0.7f the device ratio is used; for example a
                // reported 2160 by 1080 screen gives ratio 2.0 and width 720 × 2.0 = 1440, while a
                // saved ratio of 0.8 gives 1480 × 0.8 = 1184.
                screenWidth = (prefs.screenRatio == 0.7f ? (int) (screenHeight * ratio) : (int) (1480 * prefs.screenRatio));
                offsetX = 0;
                offsetY = 380;

                if (label != null)
                    label.setPosition(20,800);

            } else {
                logger.log(" <<< Portrait >>>");

                screenWidthTemp = logger.getScreenWidth(windowManager);
                screenHeightTemp = logger.getScreenHeight(windowManager);
                ratio = screenHeightTemp / screenWidthTemp;
                isLandscape = false;
                screenWidth = 720;
                // Mirrors the landscape rule on the other axis; a reported 1080 by 2160 screen
                // gives 720 × 2.0 = 1440, and a saved ratio of 1.0 gives 1480.
                screenHeight = (prefs.screenRatio == 0.7f ? (int) (screenWidth * ratio) : (int) (1480 * prefs.screenRatio));
                offsetX = 380;
                offsetY = 0;

                if (label != null)
                    label.setPosition(420,1200);
            }

            logger.log("Screen screenWidth " + screenWidthTemp);
            logger.log("Screen screenHeight " + screenHeightTemp);
            logger.log("Screen Ratio " + ratio);

            //resize and center stage
            stage.getCamera().position.x = 740;
            // The camera centre stays at 740 on both axes, half of 1480, so a 720-wide portrait
            // view shows x from 380 to 1100, matching offsetX and SpriteField's default side
            // bounds; landscape does the same on y.
            stage.getCamera().position.y = 740;
            stage.getCamera().viewportWidth = screenWidth;
            stage.getCamera().viewportHeight = screenHeight;
            // Must follow the position and viewport changes, or the camera keeps its old
            // projection.
            stage.getCamera().update();


            // Called last, once the static sizes, offsets and camera hold their new values.
            wallpaperHelper.resize();
        }

        @Override
        public void onSurfaceCreated() {

            // Stored for onResize, which passes it to the logger's screen-size queries.
            windowManager = getWindowManager();

            // Loaded before anything reads GameSettings, such as the frame-rate and ratio checks
            // in onResize.
            GameSettings.getInstance().load(getSharedPreferences(getString(StringIds.preferencesName), MODE_PRIVATE));

            // The result is only logged; onRenderFrame reads the accelerometer either way.
            boolean acc = GdxApp.input.isPeripheralAvailable(SensorType.Accelerometer);
            logger.log(acc ? "Accelometer is available" : "Accelometer is NOT available");
            // Uses whatever static size is current; onResize sets the real viewport afterwards.
            stage = new Stage(new Viewport(screenWidth, screenHeight, new ScreenTools()));

            stage.addListener(new TouchListener() {
                @Override
                public boolean touchDown(final TouchEvent event, final float x, final float y, final int pointer, final int button) {
                    touchX = x;
                    touchY = y;
                    touchAction = "down";
                    Logger.getInstance().log("touchX " + touchX);
                    Logger.getInstance().log("touchY " + touchY);
                    Logger.getInstance().log("-----------------");
                    return true;
                }

                @Override
                public void touchDragged(final TouchEvent event, final float x, final float y, final int pointer) {
                    touchAction = "move";
                    touchX = x;
                    touchY = y;
                    Logger.getInstance().log("touchX " + touchX);
                    Logger.getInstance().log("touchY " + touchY);
                }

                @Override
                public void touchUp(final TouchEvent event, final float x, final float y, final int pointer, final int button) {
                    // Only the action changes, so touchX and touchY keep the last down or drag
                    // position.
                    touchAction = "up";
                }
            });

            texture0 = new Texture(GdxApp.files.internal(materialName0 + ".png"));
            // Linear filtering in both directions smooths the textures when they are scaled.
            texture0.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

            texture1 = new Texture(GdxApp.files.internal(materialName1 + ".png"));
            texture1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

            texture2 = new Texture(GdxApp.files.internal(materialName2 + ".png"));
            texture2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

            //sprite sheet 0

            sheet0.loadFromAssets(MainActivity.this, materialName0 + ".txt");

            // Each row gives a region's x, y, width and height within texture0. List index equals
            // row order, so SpriteField's sprites0.get(32) needs at least 33 rows. The lists are
            // static: a service created again replaces the regions of the earlier textures.
            sprites0.clear();
            for (int i = 0; i < sheet0.size(); i++)
            {
                PageLoader.PageRow row = sheet0.getRow(i);

                sprites0.add(new TextureRegion(texture0, row.first, row.second, row.third, row.fourth));
            }

            //sprite sheet 1

            sheet1.loadFromAssets(MainActivity.this, materialName1 + ".txt");

            sprites1.clear();
            // Same row layout as sheet 0, cut from texture1 instead.
            for (int i = 0; i < sheet1.size(); i++)
            {
                PageLoader.PageRow row = sheet1.getRow(i);

                sprites1.add(new TextureRegion(texture1, row.first, row.second, row.third, row.fourth));
            }

            //sprite sheet 2

            sheet2.loadFromAssets(MainActivity.this, materialName2 + ".txt");

            sprites2.clear();
            // Same again for texture2.
            for (int i = 0; i < sheet2.size(); i++) {
                PageLoader.PageRow row = sheet2.getRow(i);

                sprites2.add(new TextureRegion(texture2, row.first, row.second, row.third, row.fourth));
            }

            // Each layer is a bare Actor; the scene built later by StageScene fills them.
            stage.addActor((layer0 = new Actor()));
            stage.addActor((layer1 = new Actor()));
            stage.addActor((layer2 = new Actor()));
            stage.addActor((layer3 = new Actor()));
            stage.addActor((layer4 = new Actor()));
            stage.addActor((layer5 = new Actor()));
            stage.addActor((layer6 = new Actor()));
            stage.addActor((layer7 = new Actor()));
            stage.addActor((layer8 = new Actor()));
            stage.addActor((layer9 = new Actor()));
            // layer11 and layer13 are added ahead of layer10 and layer12, so the stage's child
            // order differs from the numbering there.
            stage.addActor((layer11 = new Actor()));
            stage.addActor((layer10 = new Actor()));
            stage.addActor((layer13 = new Actor()));
            stage.addActor((layer12 = new Actor()));
            stage.addActor((layer14 = new Actor()));
            stage.addActor((layer15 = new Actor()));
            stage.addActor((layer16 = new Actor()));
            stage.addActor((layer17 = new Actor()));
            stage.addActor((layer18 = new Actor()));
            stage.addActor((layer19 = new Actor()));

            wallpaperHelper.initScene();
            // The scene starts paused and is only resumed through the listener's onResume.
            wallpaperHelper.onPause();

            if (useFont) {
                //fonts
                FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(GdxApp.files.internal("fonts/FredokaOne-Regular.ttf"));
                FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
                parameter.size = 12;
                BitmapFont font = fontGenerator.generateFont(parameter); // font size 12 pixels
                fontGenerator.dispose(); // don't forget to dispose to avoid memory leaks!

                label = new Label("", new Label.LabelStyle(font, Palette.labelColor));

                stage.addActor(label);
                // onResize moves it again for each orientation, to 420, 1200 or 20, 800.
                label.setPosition(400, 1200);
                label.setFontScale(1.5f);
            }

            // Set last, after the touch listener and every actor are in place.
            GdxApp.input.setInputProcessor(stage);
        }

        @Override
        public void onRenderFrame() {

            // Clears to opaque white before each frame is drawn.
            GdxApp.gl.glClearColor(1, 1, 1, 1);
            // clear the color buffer
            GdxApp.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

            // Drawing comes before act, so changes from this frame's actions first appear on the
            // next frame.
            stage.draw();

            stage.act(GdxApp.graphics.getDeltaTime());

            // In portrait the readings pass straight through; in landscape x takes the negated y
            // reading, so an accelerometer y of 3 gives parallaxX −3, and y takes the x reading.
            parallaxX = (!isLandscape ? GdxApp.input.getAccelerometerX() : -GdxApp.input.getAccelerometerY());
            parallaxY = (!isLandscape ? GdxApp.input.getAccelerometerY() : GdxApp.input.getAccelerometerX());

            // Runs after the parallax values are set, so the update uses this frame's readings.
            wallpaperHelper.update();

            // Cleared after the update, so each touch action is seen in one update only.
            touchAction = "";
        }

    }

}
