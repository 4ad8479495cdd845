package com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import unnamed.MaskLayoutListener;

/**
 * Shows its children only where the mask drawable is opaque: the children are drawn into a layer
 * that the mask, stretched over the whole layout, then cuts with DST_IN.
 */
public class NAV_MaskableFrameLayout extends FrameLayout {
    public Drawable maskSource;
    public Bitmap mask;
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public NAV_MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    // Before the layout has a size the mask cannot be drawn, so MaskLayoutListener builds it after
    // the first layout pass.
    public void setMask(int resId) {
        maskSource = getResources().getDrawable(resId);
        if (getWidth() > 0 && getHeight() > 0) {
            applyMask(this, createMask(this, maskSource));
        } else {
            getViewTreeObserver().addOnGlobalLayoutListener(new MaskLayoutListener(this, getViewTreeObserver()));
        }
    }

    public static Drawable getMaskSource(NAV_MaskableFrameLayout layout) {
        return layout.maskSource;
    }

    // The mask drawable drawn at the layout's size; null when there is no drawable or no size yet.
    public static Bitmap createMask(NAV_MaskableFrameLayout layout, Drawable drawable) {
        if (drawable == null || layout.getWidth() <= 0 || layout.getHeight() <= 0) {
            log(layout, "No mask made: no drawable or no size");
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, layout.getWidth(), layout.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void applyMask(NAV_MaskableFrameLayout layout, Bitmap mask) {
        layout.mask = mask;
        layout.invalidate();
    }

    public static void log(NAV_MaskableFrameLayout layout, String message) {
        Log.d("MaskableFrameLayout", message);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (mask == null) {
            super.dispatchDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        canvas.drawBitmap(mask, 0, 0, maskPaint);
        canvas.restoreToCount(layer);
    }
}
