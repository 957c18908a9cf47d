/*
 * Builds a tilting parallax scene from sprites placed on the numbered layer fields of
 * MainActivity, gives many of them endless scene2d actions (rotation sway, scale pulses, fades,
 * flashes and small moves), and shifts each layer every frame by an amount taken from a smoothed
 * tilt input. initScene fills the layers once the sprite lists and layers exist, resize updates
 * the side bounds of the three particle fields, and update runs per frame. The GameSettings
 * singleton is read on every update, so a changed sensitivity or axis flag takes effect on the
 * next frame. offsetX and offsetY are written by update and read again at its start by the
 * particle drift, so each frame's drift uses the previous frame's offsets.
 */
package com.brimero.hanami;

import core.GdxApp;

import res.Logger;

import actors.Sprite;
import actors.SpriteBody;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

/**
 * StageScene — builds the parallax scene layers and shifts them with the device tilt.
 */
public class StageScene {

    /**
     * Created lazily by getInstance, so offsets, smoothing state and particle fields persist for
     * the life of the process.
     */
    private static StageScene instance=null;
    private Logger logger = Logger.getInstance();
    /**
     * Only the fields are read here, never load or save, so values come from whatever last filled
     * the shared GameSettings instance.
     */
    private GameSettings settings=GameSettings.getInstance();

    /**
     * Smoothed tilt times facing; both start at 0, so the first frame's drift and layer shift are
     * zero.
     */
    float offsetX;
    float offsetY;
    /**
     * Running smoothed value fed back into lerp each frame; it carries over between frames and is
     * never reset.
     */
    float smoothX;
    /**
     * Recomputed from the setting on every update rather than cached.
     */
    float facing; // +1 or -1, depending on the invert-direction setting
    /**
     * Each field is spawned once in initScene into its layer and has its side bounds reset in
     * resize.
     */
    private SpriteField farLayer  = new SpriteField();  // particles on layer4
    private SpriteField midLayer  = new SpriteField();  // particles on layer7
    private SpriteField nearLayer = new SpriteField();  // particles on layer13
    private SpriteBody backdrop; // layer0 background

    float smoothY=0;

    /**
     * Private so that getInstance is the only way to obtain the scene.
     */
    private StageScene() {}


    // Builds a two-step sequence from the given values and repeats it forever.
    private Action createLine(float rotation0, float duration0, float rotation1, float duration1) {
        // The first rotateTo goes from the actor's current rotation (0 on the first pass) to
        // rotation0, and the second goes to rotation1; later loops start from rotation1. Example:
        // createLine(-3, 3.1, 0, 3.2) swings 0 to -3 degrees in 3.1 s and back in 3.2 s, a 6.3 s
        // cycle. A fresh action is built on each call because a scene2d action runs on one actor
        // at a time.
        SequenceAction sequenceAction = new SequenceAction();
        sequenceAction.addAction(Actions.rotateTo(rotation0, duration0, Interpolation.smooth));
        sequenceAction.addAction(Actions.rotateTo(rotation1, duration1, Interpolation.smooth));
        RepeatAction repeatForever = new RepeatAction();
        // FOREVER means the repeat never completes, so the sway stays attached for the life of the
        // actor.
        repeatForever.setCount(RepeatAction.FOREVER);
        repeatForever.setAction(sequenceAction);
        return repeatForever;
    }

    /**
     * Called after addBirdGroup, so these two sprites are added last to layer6 and drawn above its
     * earlier children.
     */
    private void addBorderSprites() {
        Actor actor = new SpriteBody(-44f, 155f, MainActivity.sprites1.get(0));
        MainActivity.layer6.addActor(actor);

        actor = new SpriteBody(452f, 408f, MainActivity.sprites0.get(0));
        MainActivity.layer6.addActor(actor);
    }

    private void addLeftStalks() {
        // layer14 moves with the tilt at factor 8, one of the largest shifts, so this sprite moves
        // furthest.
        Actor stalkGroup = new Sprite(420f, 32f, 387f, 386f, MainActivity.sprites1.get(1));
        MainActivity.layer14.addActor(stalkGroup);

        // Alpha actions tween from the current alpha; one loop is 1+3+2+2+5+2 = 15 s.
        Action fadeSequence = Actions.sequence(
                Actions.alpha(0.15f, 1.0f),
                Actions.delay(3f),
                Actions.alpha(1.0f, 2.0f),
                Actions.alpha(0.15f, 2f),
                Actions.delay(5f),
                Actions.alpha(1.0f, 2f)
        );

        // Actions attached to the same actor all run each frame, so the 15 s fade and the 12 s bob
        // below run side by side and slowly drift out of phase.
        stalkGroup.addAction(Actions.repeat(RepeatAction.FOREVER, fadeSequence));

        // moveBy is relative and the two steps cancel (-50 then +50), so the actor returns to its
        // start each 12 s loop and never drifts away.
        Action verticalSequence = Actions.sequence(
                Actions.moveBy(0f, -50f, 6f, Interpolation.sine),
                Actions.moveBy(0f, 50f, 6f, Interpolation.sine)
        );

        stalkGroup.addAction(Actions.repeat(RepeatAction.FOREVER, verticalSequence));
    }

    private void addRightStalks() {
        Actor stalkGroup = new Sprite(198f, 826f, 392f, 386f, MainActivity.sprites1.get(2));
        MainActivity.layer15.addActor(stalkGroup);

        // One fade loop lasts 1+2+1+3+2+1+2+5 = 17 s.
        Action fadeSequence = Actions.sequence(
                Actions.alpha(0.2f, 1.0f),
                Actions.delay(2f),
                Actions.alpha(1.0f, 1.0f),
                Actions.delay(3f),
                Actions.alpha(0.3f, 2.0f),
                Actions.delay(1f),
                Actions.alpha(1.0f, 2f),
                Actions.delay(5f)
        );

        stalkGroup.addAction(Actions.repeat(RepeatAction.FOREVER, fadeSequence));

        Action verticalSequence = Actions.sequence(
                Actions.moveBy(0f, -50f, 6f, Interpolation.sine),
                Actions.moveBy(0f, 50f, 6f, Interpolation.sine)
        );

        stalkGroup.addAction(Actions.repeat(RepeatAction.FOREVER, verticalSequence));

        // +50 over 10 s then -50 over 6 s nets zero over a 16 s loop; with the 17 s fade and 12 s
        // bob this gives three independent cycles.
        Action horizontalSequence = Actions.sequence(
                Actions.moveBy(50f, 0f, 10f, Interpolation.sine),
                Actions.moveBy(-50f, 0f, 6f, Interpolation.sine)
        );

        stalkGroup.addAction(Actions.repeat(RepeatAction.FOREVER, horizontalSequence));
    }

    private void addHillGroup() {
        // Nested groups compose transforms: the outer group sways about its pivot and the inner
        // one adds its own sway about a second pivot, so sprites in the inner group get both
        // rotations.
        Group mainHillContainer = new Group();
        MainActivity.layer2.addActor(mainHillContainer);
        // Group origins are pivot points in local coordinates; the group has no size, so the
        // origin can lie anywhere.
        mainHillContainer.setOrigin(150f, 1500f);
        mainHillContainer.addAction(createLine(-3.0f, 3.1f, 0.0f, 3.2f));

        Group hillActionGroup = new Group();
        mainHillContainer.addActor(hillActionGroup);
        hillActionGroup.setOrigin(847f, 1000f);
        // Starts at rotation 0, so the first half-cycle goes 0 to -2 degrees, after which it
        // swings between 1 and -2.
        hillActionGroup.addAction(createLine(-2.0f, 3.1f, 1.0f, 3.2f));

        Actor actor;

        actor = new SpriteBody(564f, 612f, MainActivity.sprites0.get(7));
        hillActionGroup.addActor(actor);

        actor = new SpriteBody(731f, 750f, MainActivity.sprites0.get(8));
        hillActionGroup.addActor(actor);

        actor = new Sprite(549f, 612f, 177f, 162f, MainActivity.sprites0.get(2));
        hillActionGroup.addActor(actor);

        // Added to the outer container only, so these sprites follow the outer sway but not the
        // inner one.
        actor = new SpriteBody(356f, 775f, 729f, 612f, MainActivity.sprites1.get(5));
        mainHillContainer.addActor(actor);

        actor = new SpriteBody(124f, 1370f, MainActivity.sprites2.get(1));
        mainHillContainer.addActor(actor);

        actor = new Sprite(707f, 1014f, 79f, 154f, MainActivity.sprites0.get(5));
        mainHillContainer.addActor(actor);
        actor = new Sprite(891f, 1225f, 181f, 129f, MainActivity.sprites1.get(11));
        mainHillContainer.addActor(actor);

        actor = new Sprite(352f, 1084f, 39f, 59f, MainActivity.sprites0.get(6));
        mainHillContainer.addActor(actor);
    }

    private void addGroundSprite() {
        Actor legLayer = new SpriteBody(71f, 1119f, 514f, 666f, MainActivity.sprites1.get(6));
        MainActivity.layer9.addActor(legLayer);

        // Uses the height passed to the constructor (666), so the pivot is (0, 666), the top-left
        // corner in y-up coordinates.
        legLayer.setOrigin(0f, legLayer.getHeight());
        // Rotates to -5.5 degrees in 2.5 s and back to 0 in 3.8 s.
        legLayer.addAction(createLine(-5.5f, 2.5f, 0.0f, 3.8f));
    }

    private void addSwayingPlant() {

        Actor actor = new SpriteBody(98f, 984f, 878f, 786f, MainActivity.sprites1.get(7));
        MainActivity.layer1.addActor(actor);

        // The pivot y of 1500 lies above the sprite's 786 height, so the sway sweeps a wide arc
        // rather than rocking about the sprite itself.
        actor.setOrigin(100f, 1500f);
        actor.addAction(createLine(-4.0f, 3.5f, 1.0f, 3.7f));
    }

    private void addLowerHills() {

        Group mainHillContainer = new Group();
        // This container is set up exactly like the outer one in addHillGroup(): same layer, same
        // origin and same createLine arguments.
        MainActivity.layer2.addActor(mainHillContainer);
        mainHillContainer.setOrigin(150f, 1500f);
        mainHillContainer.addAction(createLine(-3.0f, 3.1f, 0.0f, 3.2f));

        Group hillActionGroup = new Group();
        mainHillContainer.addActor(hillActionGroup);
        // Differs from the inner group in addHillGroup: pivot (830, 1200) and a swing between -3
        // and 2 degrees.
        hillActionGroup.setOrigin(830f, 1200f);
        hillActionGroup.addAction(createLine(-3.0f, 3.1f, 2.0f, 3.2f));

        Actor actor;

        actor = new SpriteBody(698f, 790f, MainActivity.sprites1.get(3));
        hillActionGroup.addActor(actor);

        actor = new Sprite(687f, 781f, 241f, 218f, MainActivity.sprites0.get(3));
        hillActionGroup.addActor(actor);
    }

    private void addCloudGroup() {
        // The outer and inner groups share the pivot (150, 1500) and identical durations, and
        // start in the same frame, so their angles add in step: -3 plus -4 gives -7 degrees at one
        // end, 0 plus 1 gives 1 at the other.
        Group cloudGroup = new Group();
        MainActivity.layer8.addActor(cloudGroup);
        cloudGroup.setOrigin(150f, 1500f);
        cloudGroup.addAction(createLine(-3.0f, 3.1f, 0.0f, 3.2f));

        Group cloudActionGroup = new Group();
        cloudGroup.addActor(cloudActionGroup);
        cloudActionGroup.setOrigin(150f, 1500f);
        cloudActionGroup.addAction(createLine(-4.0f, 3.1f, 1.0f, 3.2f));

        Actor actor;
        actor = new SpriteBody(555f, 1212f, MainActivity.sprites1.get(4));
        cloudActionGroup.addActor(actor);

        actor = new Sprite(552f, 1216f, 250f, 227f, MainActivity.sprites0.get(4));
        cloudActionGroup.addActor(actor);
    }

    private void addSunAndClouds() {
        // scaleTo(1.0, 1.065) stretches only vertically about (1000, 305); one pulse is 1.8+1.5 =
        // 3.3 s, and every child of the group is scaled with it.
        Group containerGroup = new Group();
        MainActivity.layer6.addActor(containerGroup);
        containerGroup.setOrigin(1000f, 305f);
        containerGroup.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                Actions.scaleTo(1.0f, 1.065f, 1.8f, Interpolation.smooth),
                Actions.scaleTo(1.0f, 1.000f, 1.5f, Interpolation.smooth)
        )));

        // Added straight to layer6 rather than the container, so this sprite does not pulse.
        MainActivity.layer6.addActor(new SpriteBody(1034f, 318f, MainActivity.sprites0.get(14)));

        Actor actor;

        containerGroup.addActor(new SpriteBody(867f, 302f, MainActivity.sprites0.get(9)));

        Group swingGroup = new Group();
        MainActivity.layer6.addActor(swingGroup);
        // rotateTo without an interpolation tweens linearly; the loop is 2.8+0.5+1+3.7+0.35+3 =
        // 11.35 s, and since targets are absolute each loop starts from -0.9 toward -1.7 without a
        // jump.
        swingGroup.setOrigin(940f, 462f);

        actor = new SpriteBody(796f, 447f, MainActivity.sprites0.get(12));
        swingGroup.addActor(actor);

        Action swingSequence = Actions.sequence(
            Actions.rotateTo(-1.7f, 2.8f),
            Actions.rotateTo(1.46f, 0.5f),
            Actions.rotateTo(3.68f, 1.0f),
            Actions.rotateTo(3.03f, 3.7f),
            Actions.rotateTo(-2.5f, 0.35f),
            Actions.rotateTo(-0.9f, 3.0f)
        );

        swingGroup.addAction(Actions.repeat(RepeatAction.FOREVER, swingSequence));

        actor = new SpriteBody(834f, 546f, MainActivity.sprites0.get(34));
        swingGroup.addActor(actor);
        // moveTo targets are absolute positions in swingGroup's coordinates; the loop is
        // 0.1+1.7+1.2+0.4+1.5+0.4+2.8+0.4+6.0 = 14.5 s, and absolute targets keep the sprite from
        // drifting across loops.
        actor.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                Actions.delay(0.1f),
                Actions.moveTo(827f, 540f, 1.7f, Interpolation.smooth),
                Actions.delay(1.2f),
                Actions.moveTo(834f, 546f, 0.4f, Interpolation.smooth),
                Actions.delay(1.5f),
                Actions.moveTo(825f, 536f, 0.4f, Interpolation.smooth),
                Actions.delay(2.8f),
                Actions.moveTo(835f, 546f, 0.4f, Interpolation.smooth),
                Actions.delay(6.0f)
        )));
        actor = new Sprite(854f, 554f, MainActivity.sprites0.get(35));
        swingGroup.addActor(actor);

        actor = new SpriteBody(814f, 517f, MainActivity.sprites0.get(11));
        swingGroup.addActor(actor);
        // The alpha given to setColor starts at 0 here. The sequence below then sets it to 1 and 0
        // in turn. The same pattern is used in addTopCloudGroup and addBirdGroup.
        actor.setColor(1f, 1f, 1f, 0f);
        // alpha with no duration applies at once, so the sprite shows for 0.2 s in each
        // 2.8+0.2+4.0 = 7.0 s loop.
        actor.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                Actions.delay(2.8f),
                Actions.alpha(1f),
                Actions.delay(0.2f),
                Actions.alpha(0f),
                Actions.delay(4.0f)
        )));

        // Added to containerGroup, so it pulses with the sun group, while the sprite below rides
        // the swing.
        actor = new Sprite(996f, 365f, 99f, 100f, MainActivity.sprites0.get(10));
        containerGroup.addActor(actor);

        actor = new Sprite(883f, 650f, 201f, 82f, MainActivity.sprites0.get(13));
        swingGroup.addActor(actor);
    }

    private void addTopCloudGroup() {
        // The first group holds a single sprite pulsing on its own; the variable is then reused
        // for a second group on the same layer.
        Group groupActor = new Group();
        MainActivity.layer5.addActor(groupActor);

        Actor actor = new SpriteBody(594f, 316f, MainActivity.sprites0.get(15));
        groupActor.addActor(actor);
        // The origin depends on the width, so it can only be set after construction; x at half
        // width and y at 0 give a bottom-centre pivot, and the 1.6+2.0 = 3.6 s pulse grows upward.
        actor.setOrigin(actor.getWidth()/2, 0);
        actor.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                Actions.scaleTo(1.0f, 1.03f, 1.6f, Interpolation.smooth),
                Actions.scaleTo(1.0f, 1.000f, 2.0f, Interpolation.smooth)
        )));

        groupActor = new Group();
        MainActivity.layer5.addActor(groupActor);

        groupActor.setOrigin(832f, 425f);

        // Every rotateTo here is linear except the last; one loop is 3+0.8+2+1.25+3+1.3+1.5+0.5 =
        // 13.35 s.
        Action sequenceAction = Actions.sequence(
                Actions.delay(3f),
                Actions.rotateTo(2f, 0.8f),
                Actions.delay(2f),
                Actions.rotateTo(0f, 1.25f),
                Actions.delay(3f),
                Actions.rotateTo(-2.5f, 1.3f),
                Actions.delay(1.5f),
                Actions.rotateTo(0f, 0.5f, Interpolation.smooth)
        );

        groupActor.addAction(Actions.repeat(RepeatAction.FOREVER, sequenceAction));
        actor = new SpriteBody(572f, 312f, MainActivity.sprites0.get(18));
        groupActor.addActor(actor);
        actor = new SpriteBody(615f, 380f, MainActivity.sprites0.get(19));
        groupActor.addActor(actor);
        // Raises sprite 19 from its constructed y of 380 to 390 and back; loop 1+3.2+2+2.8 = 9 s.
        sequenceAction = Actions.sequence(
                Actions.delay(1f),
                Actions.moveTo(615f, 390f, 3.2f, Interpolation.smooth),
                Actions.delay(2f),
                Actions.moveTo(615f, 380f, 2.8f, Interpolation.smooth)
        );

        actor.addAction(Actions.repeat(RepeatAction.FOREVER, sequenceAction));

        actor = new Sprite(632f, 395f, MainActivity.sprites0.get(16));
        groupActor.addActor(actor);
        actor = new SpriteBody(599f, 368f, MainActivity.sprites0.get(17));
        groupActor.addActor(actor);
        // Starts invisible for the flash below: 0.2 s visible per 4.7+0.2+3.5 = 8.4 s loop.
        actor.setColor(1, 1, 1, 0);

        sequenceAction = Actions.sequence(
                Actions.delay(4.7f),
                Actions.alpha(1),
                Actions.delay(0.2f),
                Actions.alpha(0),
                Actions.delay(3.5f)
        );

        actor.addAction(Actions.repeat(RepeatAction.FOREVER, sequenceAction));

        actor = new Sprite(568f, 335f, 274f, 233f, MainActivity.sprites0.get(20));
        groupActor.addActor(actor);
    }

    private void addBirdGroup() {
        Group groupActor = new Group();
        MainActivity.layer6.addActor(groupActor);
        // Vertical pulse about (300, 280) with a 1.8+1.3 = 3.1 s loop.
        groupActor.setOrigin(300f, 280f);
        groupActor.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                Actions.scaleTo(1.0f, 1.065f, 1.8f, Interpolation.smooth),
                Actions.scaleTo(1.0f, 1.000f, 1.3f, Interpolation.smooth)
        )));

        Actor actor;
        actor = new SpriteBody(465f, 280f, MainActivity.sprites0.get(27));
        MainActivity.layer6.addActor(actor);
        // Origin (0, 0) pivots at the sprite's bottom-left corner; the tilt to 7 degrees and back
        // repeats every 1.7+1+0.8+7.5 = 11 s.
        actor.setOrigin(0, 0);
        actor.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                Actions.delay(1.7f),
                Actions.rotateTo(7f, 1f, Interpolation.smooth),
                Actions.rotateTo(0f, 0.8f, Interpolation.smooth),
                Actions.delay(7.5f)
        )));

        actor = new SpriteBody(29f, 236f, MainActivity.sprites0.get(28));
        MainActivity.layer6.addActor(actor);

        actor = new SpriteBody(107f, 248f, MainActivity.sprites0.get(21));
        groupActor.addActor(actor);

        groupActor = new Group();
        MainActivity.layer6.addActor(groupActor);
        groupActor.setOrigin(1064f, 467f);
        actor = new SpriteBody(339f, 251f, MainActivity.sprites0.get(33));
        groupActor.addActor(actor);

        actor = new SpriteBody(453f, 339f, MainActivity.sprites0.get(26));
        groupActor.addActor(actor);

        // Absolute targets around (453, 339), the constructed position; one loop is
        // 1+0.4+1.2+0.4+2.2+3.2+1.8+1.6 = 11.8 s.
        Action sequenceAction = Actions.sequence(
                Actions.delay(1f),
                Actions.moveTo(453f, 333f, 0.4f, Interpolation.smooth),
                Actions.delay(1.2f),
                Actions.moveTo(453f, 339f, 0.4f, Interpolation.smooth),
                Actions.moveTo(456f, 335f, 2.2f, Interpolation.smooth),
                Actions.moveTo(455f, 339f, 3.2f, Interpolation.smooth),
                Actions.moveTo(451f, 335f, 1.8f, Interpolation.smooth),
                Actions.moveTo(453f, 339f, 1.6f, Interpolation.smooth)
        );

        actor.addAction(Actions.repeat(RepeatAction.FOREVER, sequenceAction));

        actor = new SpriteBody(471f, 332f, MainActivity.sprites0.get(23));
        groupActor.addActor(actor);

        actor = new SpriteBody(437f, 310f, MainActivity.sprites0.get(36));
        groupActor.addActor(actor);
        // Flashes for 0.2 s in each 1.2+0.2+5.3 = 6.7 s loop.
        actor.setColor(1, 1, 1, 0);
        sequenceAction = Actions.sequence(
                Actions.delay(1.2f),
                Actions.alpha(1),
                Actions.delay(0.2f),
                Actions.alpha(0),
                Actions.delay(5.3f)
        );

        actor.addAction(Actions.repeat(RepeatAction.FOREVER, sequenceAction));

        actor = new SpriteBody(376f, 248f, MainActivity.sprites0.get(25));
        MainActivity.layer6.addActor(actor);
        actor.setOrigin(0, 0);
        // Same 11 s period as the tilt above (2.7+1+0.8+6.5) but started one second later, so the
        // two sprites always tilt one second apart.
        actor.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                Actions.delay(2.7f),
                Actions.rotateTo(7f, 1f, Interpolation.smooth),
                Actions.rotateTo(0f, 0.8f, Interpolation.smooth),
                Actions.delay(6.5f)
        )));

        actor = new Sprite(123f, 444f, 219f, 72f, MainActivity.sprites0.get(22));
        groupActor.addActor(actor);

        actor = new Sprite(338f, 333f, 231f, 188f, MainActivity.sprites0.get(24));
        groupActor.addActor(actor);
    }

    private void addFloatingBanner() {
        Group bannerGroup = new Group();
        MainActivity.layer12.addActor(bannerGroup);

        // moveTo sets the group's own position, which starts at (0, 0): a quick dip to -60, an
        // easing to -35, an overshoot to 5, then a 10 s settle back to 0, so every 19.8 s loop
        // ends where it began.
        Action moveSequence = Actions.sequence(
            Actions.delay(2.8f),
            Actions.moveTo(0f, -60f, 0.4f, Interpolation.smooth),
            Actions.moveTo(0f, -35f, 6f, Interpolation.smooth),
            Actions.moveTo(0f, 5f, 0.6f, Interpolation.smooth),
            Actions.moveTo(0f, 0f, 10f, Interpolation.smooth)
        );

        bannerGroup.addAction(Actions.repeat(RepeatAction.FOREVER, moveSequence));
        // Placed at y -216 inside the group, so its on-screen height is that plus the group's
        // current offset.
        Actor actor = new SpriteBody(630f, -216f, MainActivity.sprites0.get(30));
        bannerGroup.addActor(actor);

        actor = new Sprite(665f, 145f, 306f, 149f, MainActivity.sprites0.get(31));
        bannerGroup.addActor(actor);
    }

    // --- Public API ---

    public static synchronized StageScene getInstance() {
        // synchronized so that two threads making the first call together still share one
        // instance.
        if (instance==null) {
            instance= new StageScene();
        }
        return instance;
    }

    /**
     * Every call adds a full new set of actors and respawns the fields, so repeated calls
     * duplicate the scene. Within a layer, children are drawn in the order added, which is why
     * this sequence of add calls sets the stacking.
     */
    public void initScene () {
        // background, oversized so the parallax shift never exposes an edge
        backdrop = new SpriteBody(-300f, -500f, 2080f, 2480f, MainActivity.sprites2.get(0));
        // Added to layer0, which update moves with clamped limits instead of a plain factor.
        MainActivity.layer0.addActor(backdrop);
        addSwayingPlant();

        addHillGroup();

        addLowerHills();

        // farLayer lives in layer4, which update shifts along with the tilt at factor 1.5.
        farLayer.spawn(MainActivity.layer4, 15, 0.3f, 0.5f, 380, 1100, 600, 1480);
        // These two large sprites go into layer5 before addTopCloudGroup, so they are drawn
        // beneath its groups.
        MainActivity.layer5.addActor(new SpriteBody(-300f, -300f, 2080f, 807f, MainActivity.sprites1.get(10)));

        MainActivity.layer5.addActor(new SpriteBody(47f, 8f, 1655f, 396f, MainActivity.sprites1.get(8)));

        addTopCloudGroup();

        addSunAndClouds();

        // Added before addBirdGroup and addBorderSprites, so it sits below them within layer6.
        MainActivity.layer6.addActor(new SpriteBody(749f, 292f, MainActivity.sprites0.get(1)));
        addBirdGroup();
        addBorderSprites();

        midLayer.spawn(MainActivity.layer7, 10, 0.5f, 0.9f, 380, 1100, 400, 1480);

        addCloudGroup();

        addGroundSprite();
        // Both sprites are placed once; update shifts layer11 at factor -2 and layer10 at -3.5.
        MainActivity.layer11.addActor(new SpriteBody(362f, 484f, 732f, 779f, MainActivity.sprites2.get(2)));
        MainActivity.layer10.addActor(new SpriteBody(916f,  181f, MainActivity.sprites1.get(9)));

        addFloatingBanner();

        nearLayer.spawn(MainActivity.layer13, 8, 1.2f, 1.5f, 380, 1100, 0, 1480);

        addLeftStalks();
        addRightStalks();

        // update never repositions layer18, so this sprite stays fixed while the other layers
        // move.
        MainActivity.layer18.addActor(new Sprite(574f, 112f, 819f, 734f, MainActivity.sprites2.get(3)));
    }

    /**
     * Points the particle fields' side bounds at the visible window: it starts at offsetX in the
     * 1480 wide scene and ends as far from the far edge.
     */
    public void resize() {
        // MainActivity.offsetX is a separate int from this class's float offsetX; with 100 the
        // bounds are 100 and 1380.
        int left = MainActivity.offsetX, right = 1480 - MainActivity.offsetX;
        farLayer.setSideBounds(left, right);
        midLayer.setSideBounds(left, right);
        nearLayer.setSideBounds(left, right);
    }

    public void onPause() {
        
    }

    public void onResume() {
       
    }
    
    /**
     * Drift runs before this frame's offsets are computed, so it uses last frame's values.
     * farLayer moves opposite to and faster than midLayer and nearLayer, which get identical
     * amounts.
     */
    public void update() {
        // particle layers drift with the current parallax offset
        farLayer.drift(-offsetX * 10f, -offsetY * 6f);
        midLayer.drift(offsetX * 5f, offsetY * 2f);
        nearLayer.drift(offsetX * 5f, offsetY * 2f);

        // no parallax when both sensitivities are zero
        if(settings.horizontalSensitivity== 0 && settings.verticalSensitivity== 0) return;

        // smooth the tilt input; invertAxis swaps the two inputs
        if(!settings.invertAxis) {
            // The third argument is frame time times 10; at 60 fps that is about 0.167 per frame.
            smoothX = logger.lerp(smoothX, MainActivity.parallaxX, GdxApp.graphics.getDeltaTime()*10f);
            smoothY = logger.lerp(smoothY, MainActivity.parallaxY, GdxApp.graphics.getDeltaTime()*10f);
        } else {
            // With invertAxis the X smoothing follows parallaxY and the Y smoothing follows
            // parallaxX.
            smoothX = logger.lerp(smoothX, MainActivity.parallaxY, GdxApp.graphics.getDeltaTime()*10f);
            smoothY = logger.lerp(smoothY, MainActivity.parallaxX, GdxApp.graphics.getDeltaTime()*10f);
        }

        facing = settings.invertAxisDirection ? -1.0f : 1.0f;

        // Example: smoothX 0.2 with invertAxisDirection set gives offsetX -0.2.
        offsetX=smoothX * facing;
        offsetY=smoothY * facing;

        // background shift, clamped so the oversized image keeps covering the screen
        float bgX = 0;
        float bgY = 0;
        // Portrait allows ±680 horizontally, landscape only ±300; vertical is ±300 in both.
        // Example: offsetX 3 with sensitivity 4 gives 3*15*4 = 180, within range; offsetX 15 gives
        // 900, clamped to 680 in portrait.
        if(!MainActivity.isLandscape) {
            bgX = offsetX * 15.0f * settings.horizontalSensitivity;
            if(bgX>680) bgX=680;
            if(bgX<-680) bgX=-680;
            bgY = offsetY * 15.0f * settings.verticalSensitivity;
            if(bgY > 300f)  bgY = 300f;
            if(bgY < -300f) bgY = -300f;
        } else {
            bgX = offsetX * 15.0f * settings.horizontalSensitivity;
            if(bgX>300f) bgX=300f;
            if(bgX<-300f) bgX=-300f;
            bgY = offsetY * 15.0f * settings.verticalSensitivity;
            if(bgY > 300f)  bgY = 300f;
            if(bgY < -300f) bgY = -300f;
        }
        // Positions the whole layer, so every actor added to layer0 moves, not just the backdrop.
        MainActivity.layer0.setPosition(bgX, bgY);

        // Positive factors move a layer with the tilt and negative ones against it; larger
        // magnitudes move faster. Example: offsetX 0.5 and sensitivity 4 put layer1 at x 16 and
        // layer6 at x -2.4.
        MainActivity.layer1.setPosition(offsetX*8f*settings.horizontalSensitivity, offsetY*8f*settings.verticalSensitivity);
        MainActivity.layer2.setPosition(offsetX*1.0f*settings.horizontalSensitivity, offsetY*1.0f*settings.verticalSensitivity);
        MainActivity.layer3.setPosition(offsetX*3.0f*settings.horizontalSensitivity, offsetY*2.0f*settings.verticalSensitivity);
        MainActivity.layer4.setPosition(offsetX*1.5f*settings.horizontalSensitivity, offsetY*1.5f*settings.verticalSensitivity);

        MainActivity.layer5.setPosition(-offsetX*0.7f*settings.horizontalSensitivity, -offsetY*0.7f*settings.verticalSensitivity);
        MainActivity.layer6.setPosition(-offsetX*1.2f*settings.horizontalSensitivity, -offsetY*1.2f*settings.verticalSensitivity);
        MainActivity.layer7.setPosition(-offsetX*1.0f*settings.horizontalSensitivity, -offsetY*1.0f*settings.verticalSensitivity);
        MainActivity.layer8.setPosition(-offsetX*1.5f*settings.horizontalSensitivity, -offsetY*1.5f*settings.verticalSensitivity);
        MainActivity.layer9.setPosition(-offsetX*3.5f*settings.horizontalSensitivity, -offsetY*3.5f*settings.verticalSensitivity);
        MainActivity.layer11.setPosition(-offsetX*2.0f*settings.horizontalSensitivity, -offsetY*2.0f*settings.verticalSensitivity);
        MainActivity.layer10.setPosition(-offsetX*3.5f*settings.horizontalSensitivity, -offsetY*3.5f*settings.verticalSensitivity);
        // The X factor of 8 against Y 1 makes this layer slide far more sideways than up or down;
        // layer17 below does the same at 15 against 4.
        MainActivity.layer12.setPosition(-offsetX*8.0f*settings.horizontalSensitivity, -offsetY*1.0f*settings.verticalSensitivity);
        MainActivity.layer13.setPosition(offsetX*1.0f*settings.horizontalSensitivity, offsetY*1.0f*settings.verticalSensitivity);
        MainActivity.layer14.setPosition(offsetX*8.0f*settings.horizontalSensitivity, offsetY*8.0f*settings.verticalSensitivity);
        MainActivity.layer15.setPosition(-offsetX*2.0f*settings.horizontalSensitivity, -offsetY*2.0f*settings.verticalSensitivity);
        MainActivity.layer16.setPosition(-offsetX*0.5f*settings.horizontalSensitivity, -offsetY*0.5f*settings.verticalSensitivity);
        MainActivity.layer17.setPosition(-offsetX*15.0f*settings.horizontalSensitivity, -offsetY*4.0f*settings.verticalSensitivity);
    }
}
