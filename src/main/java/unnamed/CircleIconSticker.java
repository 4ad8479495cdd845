/*
 * Drawable sticker drawn as a circular icon around a stored center and radius. It forwards each of
 * the three touch callbacks to an optional delegate listener, so the icon's behaviour can be
 * swapped by calling setTouchListener. The position value is set once in the constructor and read
 * back through getPosition.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Sticker_item.NAV_StickerView;

public class CircleIconSticker extends DrawableSticker implements StickerTouchListener {
    public float borderWidth = 10.0f;

    public float centerX;

    public float centerY;

    public int position = 0;

    public float radius = 30.0f;

    public StickerTouchListener touchListener;

    /**
     * Fills a circle of the current radius around the stored center with the caller's paint, then
     * draws the drawable on top. The drawable is drawn through the sticker's matrix, but the
     * circle is drawn before that matrix is applied, so the circle is not moved or scaled by it.
     */
    public void drawCircle(Canvas canvas, Paint paint) {
        canvas.drawCircle(this.centerX, this.centerY, this.radius, paint);
        super.draw(canvas);
    }

    public int getPosition() {
        return this.position;
    }

    public float getCenterX() {
        return this.centerX;
    }

    public float getCenterY() {
        return this.centerY;
    }

    public float getRadius() {
        return this.radius;
    }

    public void setTouchListener(StickerTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public CircleIconSticker(Drawable drawable, int position) {
        super(drawable);
        this.position = position;
    }

    /**
     * Each touch callback does nothing until setTouchListener supplies a delegate; with a null
     * delegate the event is simply dropped.
     */
    @Override
    public void onTouchMove(NAV_StickerView stickerView, MotionEvent motionEvent) {
        if (this.touchListener != null) {
            this.touchListener.onTouchMove(stickerView, motionEvent);
        }
    }

    @Override
    public void onTouchDown(NAV_StickerView stickerView, MotionEvent motionEvent) {
        if (this.touchListener != null) {
            this.touchListener.onTouchDown(stickerView, motionEvent);
        }
    }

    @Override
    public void onTouchUp(NAV_StickerView stickerView, MotionEvent motionEvent) {
        if (this.touchListener != null) {
            this.touchListener.onTouchUp(stickerView, motionEvent);
        }
    }
}
