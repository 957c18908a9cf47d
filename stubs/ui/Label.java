package ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import graphics2d.BitmapFont;

import scene.CanvasActor;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): a line of text in a font and
 * colour; its position is the text's top left.
 */
public class Label extends CanvasActor {

    public static class LabelStyle {
        public final BitmapFont font;
        public final int fontColor;

        public LabelStyle(BitmapFont font, int fontColor) {
            this.font = font;
            this.fontColor = fontColor;
        }
    }

    private final CharSequence text;
    private final LabelStyle style;
    private float fontScale = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Label(CharSequence text, LabelStyle style) {
        this.text = text;
        this.style = style;
    }

    public void setFontScale(float fontScale) {
        this.fontScale = fontScale;
    }

    private float getTextSize() {
        return style.font.size * fontScale;
    }

    /**
     * Draws one line, its baseline one text size from the origin along y; unlike the libGDX Label,
     * no wrapping or alignment is applied.
     */
    @Override
    protected void drawSelf(Canvas canvas, float alpha) {
        paint.setTypeface(style.font.typeface);
        paint.setTextSize(getTextSize());
        paint.setColor(style.fontColor);
        paint.setAlpha(Math.round(Color.alpha(style.fontColor) * Math.max(0, Math.min(1, alpha))));
        canvas.drawText(text, 0, text.length(), 0, getTextSize(), paint);
    }
}
