/*
 * Contract for per-phase touch handling on the sticker view. Each of the three callbacks receives
 * the view and the MotionEvent for one phase.
 */
package unnamed;

import android.view.MotionEvent;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Sticker_item.NAV_StickerView;

public interface StickerTouchListener {
    void onTouchDown(NAV_StickerView s, MotionEvent e);

    void onTouchMove(NAV_StickerView s, MotionEvent e);

    void onTouchUp(NAV_StickerView s, MotionEvent e);
}
