/*
 * Keeps up to fifteen sprites drifting vertically inside a bounded box, each built from region 32
 * of the first sprite sheet. spawn places them at random with a random scale, endless fade loop,
 * direction and wobble. drift, called once per frame, moves every sprite, offsets its body by the
 * parallax input and recycles sprites that leave the box. Each sprite's scale works both as a
 * speed term and as the strength of its parallax shift.
 */
package com.brimero.hanami;

import actions.ActionFactory;

import actors.SpriteBody;

import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;

import core.GdxApp;

import graphics2d.TextureRegion;

import res.Logger;

import scene.Actor;

public class SpriteField {

    private int maxSprites = 15; //verify that you also change Array declaration for sprites

    /**
     * Defaults that spawn replaces; setSideBounds can change the left and right values later.
     */
    private int leftBound = 380, rightBound = 1100;
    private int topBound = 0, bottomBound = 1480;

    GameSettings settings = GameSettings.getInstance();
    /**
     * The shared Logger doubles as the random number source for positions, scales and timings.
     */
    private Logger random = Logger.getInstance();
    private Sprite[] sprites = new Sprite[15];

    /**
     * The Sprite's own position is the drifting point, and spriteBody is a child offset from it,
     * so parallax never accumulates into the drift.
     */
    class Sprite extends Actor
    {
        SpriteBody spriteBody;
        /**
         * 0 makes y grow each frame, 1 makes it shrink; wobbleType 0 uses sine and 1 uses cosine.
         */
        int direction;
        int wobbleType;
        double amplitude;
        double phase;

        Sprite(float posX, float posY, TextureRegion textureRegion) {
            setPosition(posX, posY);
            spriteBody = new SpriteBody(0, 0, textureRegion);
            addActor(spriteBody);
        }


    }

    /**
     * A sprite leaves when it passes either side bound or the far edge in its direction of travel,
     * then reappears just outside the start edge at a random x; with bounds 380 and 1100, x is
     * drawn between 430 and 1050.
     */
    private void recycleSprite(Sprite s)
    {
        if (s.direction == 0)
            if (s.getX() > rightBound || s.getX() + s.getWidth() < leftBound || s.getY() > bottomBound)
                s.setPosition(random.randomInt(leftBound + 50, rightBound - 50), topBound - s.getHeight());

        if (s.direction == 1)
            if (s.getX() > rightBound || s.getX() + s.getWidth() < leftBound || (s.getY() + s.getHeight()) < topBound)
                s.setPosition(random.randomInt(leftBound + 50, rightBound - 50), bottomBound);
    }

    private void moveSprite(Sprite sprite, float moveX, float moveY)
    {
        float x = sprite.getX();
        float y = sprite.getY();

        // The step is delta × (scale + 30); scale 2 at a delta of 0.016 moves 0.512 units per
        // frame, about 32 per second.
        if (sprite.direction == 0)
            y += GdxApp.graphics.getDeltaTime() * (sprite.getScale() + 30.0f);

        if (sprite.direction == 1)
            y -= GdxApp.graphics.getDeltaTime() * (sprite.getScale() + 30.0f);

        // Phase advances by 1% of the same step, so faster sprites also wobble faster.
        sprite.phase += GdxApp.graphics.getDeltaTime() * (sprite.getScale() + 30.0f) * 0.01;
        // The sideways shift is a quarter of the step times amplitude times the sine or cosine of
        // the phase; amplitude 4 with a 0.512 step moves at most 0.512 sideways.
        if (sprite.wobbleType == 0)
            x += Math.sin(sprite.phase) * sprite.amplitude * GdxApp.graphics.getDeltaTime() * (sprite.getScale() + 30.0f) * 0.25;
        if (sprite.wobbleType == 1)
            x += Math.cos(sprite.phase) * sprite.amplitude * GdxApp.graphics.getDeltaTime() * (sprite.getScale() + 30.0f) * 0.25;

        sprite.setPosition(x, y);

        // Set absolutely each frame from the current input, so the offset follows the device tilt
        // and larger-scaled sprites shift further.
        sprite.spriteBody.setPosition(
                -moveX * sprite.getScale() * settings.horizontalSensitivity,
                moveY * sprite.getScale() * settings.verticalSensitivity);
    }

    void spawn(Actor field, int amount, float speedMin, float speedMax, int lBound, int rBound, int tBound, int bBound)
    {
        // Clamped to 15, the size of the sprites array. drift loops to this field's own limit.
        maxSprites = amount > 15 ? 15 : amount;
        leftBound = lBound;
        rightBound = rBound;
        topBound = tBound;
        bottomBound = bBound;

        for (int i = 0; i < maxSprites; i++) {

            // Start positions stay 50 units inside every bound.
            float posX = random.randomInt(lBound + 50, rBound - 50);
            float posY = random.randomInt(tBound + 50, bBound - 50);

            sprites[i] = new Sprite(posX, posY,  MainActivity.sprites0.get(32));
            field.addActor(sprites[i]);

            sprites[i].spriteBody.centerOrigin();
            // The random scale also sets the sprite's speed, through the scale + 30 term in
            // moveSprite.
            sprites[i].setScale(random.randomFloat(speedMin,speedMax)); //step
            // Random starting alpha, so the fade loops start out of step with each other.
            sprites[i].spriteBody.setColor(1, 1, 1, random.randomUnit());
            // endlessly fade out and back in
            sprites[i].spriteBody.addAction(ActionFactory.repeat(RepeatAction.FOREVER, ActionFactory.sequence(
                    ActionFactory.fadeTo(0, random.randomFloat(0.8f,1.5f)),
                    ActionFactory.fadeTo(1, random.randomFloat(0.8f,1.5f)))));
            // direction and wobbleType come from randomInt(0, 1), and movement rules exist only
            // for the values 0 and 1.
            sprites[i].direction = random.randomInt(0, 1);

            sprites[i].amplitude = random.randomFloat(1.0f,10.0f);
            // The starting phase falls between about 1.57 and 2.56, since 1.56 is added to a value
            // from 0.01 to 1.0.
            sprites[i].phase = 1.56f + random.randomFloat(1.0f,100.0f) * 0.01f;
            sprites[i].wobbleType = random.randomInt(0, 1);

        }

    }

    void drift(float moveX, float moveY)
    {
        // spawn must run first, or the entries are null.
        for (int i = 0; i < maxSprites; i++) {
            // Moves before recycling, so a sprite that crosses a bound this frame is placed back
            // at its start edge in the same frame.
            moveSprite(sprites[i],moveX,moveY);
            recycleSprite(sprites[i]);
        }

    }

    // The side bounds follow the visible window, from StageScene.resize().
    void setSideBounds(int lBound, int rBound)
    {
        // Only the side bounds change; the top and bottom bounds keep the values spawn set.
        leftBound = lBound;
        rightBound = rBound;
    }

}
