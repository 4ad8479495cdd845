/*
 * Opens the PIP editor for the view's current sticker when clicked. It searches
 * StickerAssets.normalStickers and then flippedStickers for a pair whose sticker equals it. A
 * match records stickerIndex, sets actionCode to 10 for normal or 20 for flipped, shows the speed
 * dial and calls openPipEditor.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_EditActivity;

public class StickerSelectClickListener implements View.OnClickListener {
    public final NAV_EditActivity activity;
    public StickerSelectClickListener (NAV_EditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With shapeMode 0 a click does nothing. Otherwise the current sticker is looked up in both
        // lists.
        if(NAV_EditActivity.shapeMode !=0){
            for (int i = 0; i < StickerAssets.normalStickers.size(); i++) {
                if (StickerAssets.normalStickers.get(i).getSticker().equals(NAV_EditActivity.stickerView.getCurrentSticker())) {
                    Log.e("same", "sticker:::" + i);
                    activity.stickerIndex = i;
                    activity.actionCode = 10;
                    // In the normal branch the editor opens before the speed dial is shown. The
                    // flipped branch does it in the reverse order.
                    activity.openPipEditor(activity);
                    activity.speedDialLayout.setVisibility(View.VISIBLE);

                    break;
                }
            }
            // This loop runs even when the first one matched. A sticker present in both lists ends
            // with the flipped index, actionCode 20 and a second openPipEditor call.
            for (int i = 0; i < StickerAssets.flippedStickers.size(); i++) {
                if (StickerAssets.flippedStickers.get(i).getSticker().equals(NAV_EditActivity.stickerView.getCurrentSticker())) {
                    Log.e("same", "sticker:::" + i);
                    activity.stickerIndex = i;
                    activity.actionCode = 20;
                    activity.speedDialLayout.setVisibility(View.VISIBLE);
                    activity.openPipEditor(activity);
                    break;
                }
            }
        }
    }
}
