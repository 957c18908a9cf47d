/*
 * Checks the scene that the wallpaper service builds on a 1080 by 2400 surface. Each test saves
 * sensitivities 4 and 2 with ratio 1, then starts a fresh host. The tests cover sheet parsing, the
 * number of actors per layer, the parallax shift driven by hand through update, the animated and
 * particle actors over looper time, and particle bounds after a resize. MainActivity's static
 * layers and the GameSettings singleton are read and changed directly.
 */
package com.brimero.hanami;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import core.GdxApp;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The scene as the wallpaper service builds and runs it, on a 1080 by 2400 phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi", shadows = WallpaperHost.ShadowEngine.class)
public class WallpaperSceneTest {

    /**
     * A singleton, so changes made here are what the scene reads.
     */
    private final GameSettings settings = GameSettings.getInstance();
    private WallpaperHost host;

    @Before
    public void start() {
        WallpaperHost.saveSettings(4, 2, 1f);
        host = new WallpaperHost(1080, 2400);
    }

    @Test
    public void sheetsGiveRowsOfFourAndARowMaySpanLines() {
        PageLoader sheet = new PageLoader();
        sheet.loadFromAssets(host.service, "material1.txt");

        // The first line names the image and has no '='; the last row is split over two lines.
        assertEquals(12, sheet.size());
        PageLoader.PageRow row = sheet.getRow(11);
        assertEquals(48, row.first);
        assertEquals(32, row.second);
        assertEquals(64, row.third);
        assertEquals(64, row.fourth);
        assertEquals(16, sheet.getRow(1).first);

        // A missing sheet adds no rows.
        sheet.loadFromAssets(host.service, "material9.txt");
        assertEquals(12, sheet.size());
    }

    @Test
    public void sceneFillsEachLayer() {
        // Expected child counts for layer0 to layer19, in the order layers() returns them.
        int[] children = {1, 1, 2, 0, 15, 4, 11, 10, 1, 1, 1, 1, 1, 8, 1, 1, 0, 0, 1, 0};
        Group[] layers = layers();
        for (int i = 0; i < layers.length; i++)
            assertEquals("layer" + i, children[i], layers[i].getChildren().size);
    }

    @Test
    public void parallaxFollowsTheSmoothedTiltAndTheSettings() {
        // The engine is hidden so its own frames stop, and only the update calls below move the
        // layers.
        host.engine.onVisibilityChanged(false);
        update(1.5f, 1f, 0.1f);
        // Shift equals smoothed tilt times a per-layer factor times the sensitivity. For layer1
        // that is 1.5 × 8 × 4 = 48 and 1 × 8 × 2 = 16; layer17 moves the other way.
        assertShift(MainActivity.layer1, 1.5f * 8 * 4, 1f * 8 * 2);
        assertShift(MainActivity.layer17, -1.5f * 15 * 4, -1f * 4 * 2);
        assertShift(MainActivity.layer0, 1.5f * 15 * 4, 1f * 15 * 2);

        // Half the way to the new tilt in 0.05 s.
        update(3.5f, 1f, 0.05f);
        assertShift(MainActivity.layer2, 2.5f * 4, 1f * 2);

        // Unlimited, layer0 would move 20 × 15 × 4 = 1200 and -20 × 15 × 2 = -600. The test
        // expects it held at 680 and -300, and at -300 and 300 in landscape.
        update(20f, -20f, 0.1f);
        assertShift(MainActivity.layer0, 680, -300);
        MainActivity.isLandscape = true;
        update(-20f, 20f, 0.1f);
        assertShift(MainActivity.layer0, -300, 300);

        // With invertAxis, x takes the y tilt and y takes the x tilt: 2 × 4 and 1 × 2.
        // invertAxisDirection then flips both signs.
        settings.invertAxis = true;
        update(1f, 2f, 0.1f);
        assertShift(MainActivity.layer2, 2f * 4, 1f * 2);
        settings.invertAxisDirection = true;
        update(1f, 2f, 0.1f);
        assertShift(MainActivity.layer2, -2f * 4, -1f * 2);

        // With both sensitivities at zero, the test expects the earlier shift to stay rather than
        // fall to zero.
        settings.horizontalSensitivity = 0;
        settings.verticalSensitivity = 0;
        update(5f, 5f, 0.1f);
        assertShift(MainActivity.layer2, -2f * 4, -1f * 2);
    }

    @Test
    public void actorsAnimateAndParticlesMoveAndRestart() {
        // Picks actors by their position in each layer, so reordering what the scene adds breaks
        // these lookups.
        Group hills = (Group) MainActivity.layer2.getChildren().get(0);
        Group clouds = (Group) MainActivity.layer5.getChildren().get(3);
        Actor blinking = clouds.getChildren().get(3);
        Actor moving = MainActivity.layer12.getChildren().get(0);
        Actor[] particles = MainActivity.layer4.getChildren().toArray(Actor.class);
        // All particles start from one known point, so their movement can be measured.
        for (Actor particle : particles)
            particle.setPosition(700, 1000);

        host.run(1000);
        assertNotEquals(0, hills.getRotation(), 0.01f);
        // Every particle of the field falls or rises, and wobbles.
        for (Actor each : particles) {
            SpriteField.Sprite particle = (SpriteField.Sprite) each;
            // A particle whose direction is 0 must have moved to a larger y, and any other
            // direction to a smaller one.
            assertEquals(particle.direction == 0, particle.getY() > 1000);
            assertNotEquals(700, particle.getX(), 0.01f);
        }

        float brightest = blinking.getColor().a;
        // Alpha is sampled every 50 ms for 5 s. The blinking cloud must reach full opacity at some
        // point in that window.
        for (int i = 0; i < 100; i++) {
            host.run(50);
            brightest = Math.max(brightest, blinking.getColor().a);
        }
        assertEquals(1f, brightest, 0);
        assertNotEquals(0, moving.getY(), 0.01f);

        SpriteField.Sprite particle = (SpriteField.Sprite) particles[0];
        // Past its far bound, a particle starts again at the field's near edge (600 for layer4).
        particle.setPosition(700, particle.direction == 0 ? 1600 : 400);
        host.run(20);
        assertEquals(particle.direction == 0 ? 600 : 1480, particle.getY(), 1);
        // The restart x must lie within the portrait side bounds of 430 to 1050, give or take 3.
        assertTrue(particle.getX() >= 430 - 3 && particle.getX() <= 1050 + 3);
    }

    @Test
    public void resizeMovesTheParticlesSideBoundsToTheVisibleWindow() {
        // In portrait a particle placed at x 200 is pulled inside 430. After a landscape resize
        // the same position is kept, so the side bounds follow the visible window.
        SpriteField.Sprite particle = (SpriteField.Sprite) MainActivity.layer7.getChildren().get(0);
        particle.setPosition(200, 900);
        host.run(20);
        assertTrue(particle.getX() >= 430 - 3);

        host.resize(2400, 1080);
        particle.setPosition(200, 900);
        host.run(20);
        assertEquals(200, particle.getX(), 3);
    }

    /** One update with this tilt, the given seconds after the last. */
    private void update(float tiltX, float tiltY, float seconds) {
        // The looper run between the two frame calls puts the given seconds between them. The
        // parallax statics are then set directly, and the scene is updated once.
        GdxApp.graphics.frame();
        host.run((long) (seconds * 1000));
        GdxApp.graphics.frame();
        MainActivity.parallaxX = tiltX;
        MainActivity.parallaxY = tiltY;
        StageScene.getInstance().update();
    }

    private static void assertShift(Actor layer, float x, float y) {
        assertEquals(x, layer.getX(), 0.01f);
        assertEquals(y, layer.getY(), 0.01f);
    }

    private static Group[] layers() {
        return new Group[] {MainActivity.layer0, MainActivity.layer1, MainActivity.layer2, MainActivity.layer3,
                MainActivity.layer4, MainActivity.layer5, MainActivity.layer6, MainActivity.layer7, MainActivity.layer8,
                MainActivity.layer9, MainActivity.layer10, MainActivity.layer11, MainActivity.layer12,
                MainActivity.layer13, MainActivity.layer14, MainActivity.layer15, MainActivity.layer16,
                MainActivity.layer17, MainActivity.layer18, MainActivity.layer19};
    }
}
