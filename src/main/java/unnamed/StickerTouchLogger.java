/*
 * Touch handler that acts only on release. It logs the event, lets the sticker view run
 * handleTouchUp and then invalidates so the result is redrawn.
 */
package unnamed;

import android.util.Log;
import android.view.MotionEvent;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Sticker_item.NAV_StickerView;

public class StickerTouchLogger implements StickerTouchListener {
    @Override
    public void onTouchDown(NAV_StickerView s, MotionEvent e) {

    }

    @Override
    public void onTouchMove(NAV_StickerView s, MotionEvent e) {

    }

    @Override
    public void onTouchUp(NAV_StickerView s, MotionEvent e) {
        Log.e("hello","onActionUp");
        s.handleTouchUp();
        // The redraw comes after handleTouchUp so the frame reflects whatever state that call
        // changed.
        s.invalidate();
    }
}
