/*
 * Sticker that renders a Drawable, taking its width and height from the drawable's intrinsic size
 * and drawing it through the sticker's matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {
    public Drawable drawable;

    public Rect drawableBounds;

    @Override
    public Sticker setAlpha(int alpha) {
        setAlpha2(alpha);
        return this;
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public int getWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving and restoring the canvas keeps the sticker's matrix from leaking into later
        // drawing on the same canvas.
        canvas.save();
        canvas.concat(getMatrix());
        this.drawable.setBounds(this.drawableBounds);
        this.drawable.draw(canvas);
        canvas.restore();
    }

    public DrawableSticker setAlpha2(int alpha) {
        this.drawable.setAlpha(alpha);
        return this;
    }

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // Bounds are captured once, here, from the intrinsic size. A drawable with no intrinsic
        // size reports -1, which gives a Rect of (0, 0, -1, -1) that never changes afterwards.
        this.drawableBounds = new Rect(0, 0, getWidth(), getHeight());
    }
}
