/*
 * Base touch handler for stickers: press and drag are ignored, and on release the subclass's
 * action code is passed to the sticker view through applyAction.
 */
package unnamed;

import android.view.MotionEvent;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Sticker_item.NAV_StickerView;

public abstract class AbstractStickerTouchListener implements StickerTouchListener {
    public abstract int getActionCode();

    @Override
    public void onTouchDown(NAV_StickerView view, MotionEvent event) {
    }

    @Override
    public void onTouchMove(NAV_StickerView view, MotionEvent event) {
    }

    @Override
    public void onTouchUp(NAV_StickerView view, MotionEvent event) {
        view.applyAction(getActionCode());
    }
}
