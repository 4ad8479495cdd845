/*
 * Hides the editor's overlays on any touch of the view it is attached to. It hides the opacity
 * panel, the mask and shape lists, the background panel, the close button and the speed dial. It
 * also turns off the static border and icon flags.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_EditActivity;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Sticker_item.NAV_StickerView;

public class HideOverlaysTouchListener implements View.OnTouchListener {
    public final NAV_EditActivity activity;
    public HideOverlaysTouchListener(NAV_EditActivity activity){
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        NAV_EditActivity.opacityLayout.setVisibility(View.GONE);
        NAV_StickerView.showBorder = false;
        NAV_StickerView.showIcons = false;
        NAV_EditActivity.opacityLayout.setVisibility(View.GONE);
        activity.maskRecycler.setVisibility(View.GONE);
        activity.shapeRecycler.setVisibility(View.GONE);
        activity.bgLayout.setVisibility(View.GONE);
        activity.closeLayout.setVisibility(View.GONE);
        activity.speedDialLayout.setVisibility(View.GONE);
        // A redraw is needed so stickers are painted again without the border and icons that were
        // just turned off.
        NAV_EditActivity.stickerView.invalidate();
        // Returning false leaves the event unconsumed, so the touched view still gets its own
        // touch handling after the overlays are hidden.
        return false;
    }
}
