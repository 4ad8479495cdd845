/*
 * Touch handler that forwards move events to the sticker view's handleTouchMove. On touch up it
 * reports the end of a transform to the view's operation listener, if one is set. Touch down does
 * nothing.
 */
package unnamed;

import android.view.MotionEvent;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Sticker_item.NAV_StickerView;

public class StickerTouchHandler implements StickerTouchListener {
    @Override
    public void onTouchDown(NAV_StickerView s, MotionEvent e) {

    }

    @Override
    public void onTouchMove(NAV_StickerView s, MotionEvent e) {

        s.handleTouchMove(e);
    }

    @Override
    public void onTouchUp(NAV_StickerView s, MotionEvent e) {

        if (s.getOnStickerOperationListener() != null) {
            // Passes the view's current sticker at the moment of release, whatever it is, to the
            // listener.
            s.getOnStickerOperationListener().onStickerTransformEnd(s.getCurrentSticker());
        }
    }
}
