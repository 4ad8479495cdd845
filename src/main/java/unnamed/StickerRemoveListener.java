/*
 * Touch handler that ignores press and drag; on release it removes the touched sticker view from
 * the edit screen's shared sticker list and then deletes it.
 */
package unnamed;

import android.view.MotionEvent;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_EditActivity;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Sticker_item.NAV_StickerView;

public class StickerRemoveListener implements StickerTouchListener
{

    @Override
    public void onTouchDown(NAV_StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onTouchMove(NAV_StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onTouchUp(NAV_StickerView stickerView, MotionEvent event) {
        // The view is removed from the list before delete runs, so the list no longer refers to it
        // at that point.
        NAV_EditActivity.stickerItems.remove(stickerView);
        stickerView.delete();
    }
}
