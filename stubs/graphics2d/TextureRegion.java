package graphics2d;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import graphics.Texture;

/**
 * Stand-in for the wallpaper engine (see README, "Stand-ins"): a rectangle of a texture.
 */
public class TextureRegion {

    private final Texture texture;
    private final Rect bounds;
    private final Paint paint = new Paint();
    private final RectF target = new RectF();

    public TextureRegion(Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.bounds = new Rect(x, y, x + width, y + height);
    }

    public int getRegionWidth() {
        return bounds.width();
    }

    public int getRegionHeight() {
        return bounds.height();
    }

    /**
     * Draws the region stretched over 0,0 to width,height of the canvas, at the given alpha.
     */
    public void draw(Canvas canvas, float width, float height, float alpha) {
        paint.setFilterBitmap(texture.linear);
        paint.setAlpha(Math.round(Math.max(0, Math.min(1, alpha)) * 255));
        target.set(0, 0, width, height);
        canvas.drawBitmap(texture.bitmap, bounds, target, paint);
    }
}
