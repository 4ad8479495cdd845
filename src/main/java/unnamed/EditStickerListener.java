/*
 * Listens to sticker view events and ties them to the editor's panels. Touch down, drag start and
 * drag end turn on the static border and icon flags, show the opacity panel and redraw. When
 * shapeMode is nonzero, each of these events looks up the view's current sticker in
 * StickerAssets.normalStickers and then in flippedStickers. A match records the list index in
 * stickerIndex and sets actionCode to 10 for the normal list or 20 for the flipped list. Adding a
 * sticker, and no other event here, also opens the PIP editor for a match.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_EditActivity;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Sticker_item.NAV_StickerView;

public class EditStickerListener implements NAV_StickerView.OnStickerOperationListener {
    public final NAV_EditActivity activity;
    public EditStickerListener(NAV_EditActivity activity){
        this.activity = activity;
    }
    @Override
    public void onStickerAdded(Sticker sticker) {
        // Matches the view's current sticker, not the added argument. shapeMode 0 skips everything,
        // so the editor is not opened.
        if (NAV_EditActivity.shapeMode != 0) {
            // Comparison uses equals against getSticker() of each StickerBitmapPair. The break
            // exits only this loop, so the flipped loop below still runs.
            for (int i = 0; i < StickerAssets.normalStickers.size(); i++) {
                if (StickerAssets.normalStickers.get(i).getSticker().equals(NAV_EditActivity.stickerView.getCurrentSticker())) {
                    Log.e("same", "sticker:::" + i);
                    activity.stickerIndex = i;
                    activity.actionCode = 10;
                    activity.openPipEditor(activity);
                    activity.speedDialLayout.setVisibility(View.VISIBLE);

                    break;
                }
            }
            // If a sticker is found in both lists, this loop runs last and overwrites stickerIndex
            // with its flipped index and actionCode with 20. In that case openPipEditor is called
            // twice.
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

    @Override
    public void onStickerRemoved(Sticker sticker) {
        // The removed sticker itself is passed to setCurrentItem, so the activity is updated with
        // the sticker that just left the view.
        NAV_EditActivity.setCurrentItem(activity,sticker);
    }

    @Override
    public void onStickerDoubleTap(Sticker sticker) {

    }

    @Override
    public void onStickerFlipped(Sticker sticker) {

    }

    @Override
    public void onStickerZoomed(Sticker sticker) {

    }

    @Override
    public void onStickerTransformEnd(Sticker sticker) {

    }

    @Override
    public void onStickerTouchDown(Sticker sticker) {
        // These flags are static on NAV_StickerView, so turning them on affects every sticker
        // view. HideOverlaysTouchListener turns them off again.
        NAV_StickerView.showBorder = true;
        NAV_StickerView.showIcons = true;
        NAV_EditActivity.opacityLayout.setVisibility(View.VISIBLE);
        // Invalidating here makes the view redraw with the border and icons now enabled.
        NAV_EditActivity.stickerView.invalidate();

        NAV_EditActivity.setCurrentItem(activity,sticker);
        // The speed dial is hidden first and shown again only on a match. A sticker that is in
        // neither list, or any sticker while shapeMode is 0, leaves the speed dial hidden.
        activity.speedDialLayout.setVisibility(View.GONE);
        if (NAV_EditActivity.shapeMode != 0) {
            for (int i = 0; i < StickerAssets.normalStickers.size(); i++) {
                // Unlike onStickerAdded, a match here only records the index and action code and
                // shows the speed dial. The PIP editor is not opened.
                if (StickerAssets.normalStickers.get(i).getSticker().equals(NAV_EditActivity.stickerView.getCurrentSticker())) {
                    Log.e("same", "sticker:::" + i);
                    activity.stickerIndex = i;
                    activity.actionCode = 10;
                    activity.speedDialLayout.setVisibility(View.VISIBLE);

                    break;
                }
            }
            for (int i = 0; i < StickerAssets.flippedStickers.size(); i++) {
                if (StickerAssets.flippedStickers.get(i).getSticker().equals(NAV_EditActivity.stickerView.getCurrentSticker())) {
                    Log.e("same", "sticker:::" + i);
                    activity.stickerIndex = i;
                    activity.actionCode = 20;
                    activity.speedDialLayout.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

    }

    @Override
    public void onStickerDragStart(Sticker sticker) {
        NAV_StickerView.showBorder = true;
        NAV_StickerView.showIcons = true;
        NAV_EditActivity.opacityLayout.setVisibility(View.VISIBLE);

        // The same hide-then-match sequence as touch down. The redraw comes after the lookup, at
        // the end of the method.
        activity.speedDialLayout.setVisibility(View.GONE);
        if (NAV_EditActivity.shapeMode != 0) {
            for (int i = 0; i < StickerAssets.normalStickers.size(); i++) {
                if (StickerAssets.normalStickers.get(i).getSticker().equals(NAV_EditActivity.stickerView.getCurrentSticker())) {
                    Log.e("same", "sticker:::" + i);
                    activity.stickerIndex = i;
                    activity.actionCode = 10;
                    activity.speedDialLayout.setVisibility(View.VISIBLE);
                    break;
                }
            }
            for (int i = 0; i < StickerAssets.flippedStickers.size(); i++) {
                if (StickerAssets.flippedStickers.get(i).getSticker().equals(NAV_EditActivity.stickerView.getCurrentSticker())) {
                    Log.e("same", "sticker:::" + i);
                    activity.stickerIndex = i;
                    activity.actionCode = 20;
                    activity.speedDialLayout.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        NAV_EditActivity.stickerView.invalidate();
    }

    @Override
    public void onStickerDragEnd(Sticker sticker) {
        NAV_StickerView.showBorder = true;
        NAV_StickerView.showIcons = true;

        // On drag end the opacity panel is shown only after the lookup, just before the redraw.
        // Drag start shows it before the lookup.
        activity.speedDialLayout.setVisibility(View.GONE);
        if (NAV_EditActivity.shapeMode != 0) {
            for (int i = 0; i < StickerAssets.normalStickers.size(); i++) {
                if (StickerAssets.normalStickers.get(i).getSticker().equals(NAV_EditActivity.stickerView.getCurrentSticker())) {
                    Log.e("same", "sticker:::" + i);
                    activity.stickerIndex = i;
                    activity.actionCode = 10;
                    activity.speedDialLayout.setVisibility(View.VISIBLE);
                    break;
                }
            }
            for (int i = 0; i < StickerAssets.flippedStickers.size(); i++) {
                if (StickerAssets.flippedStickers.get(i).getSticker().equals(NAV_EditActivity.stickerView.getCurrentSticker())) {
                    Log.e("same", "sticker:::" + i);
                    activity.stickerIndex = i;
                    activity.actionCode = 20;
                    activity.speedDialLayout.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        NAV_EditActivity.opacityLayout.setVisibility(View.VISIBLE);
        NAV_EditActivity.stickerView.invalidate();
    }
}
