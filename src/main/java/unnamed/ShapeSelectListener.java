/*
 * Click handler for one cell of the mask list: it finds which stored sticker is currently selected
 * on the sticker view, rebuilds that sticker's drawable with the mask and overlay chosen by this
 * cell's position, and swaps it into the view. The match is sought in normalStickers and then
 * flippedStickers, recording its index in the adapter's selectedPosition and its list in the
 * shared useFlippedList flag. Position 0 restores the plain sticker bitmap; other positions load
 * mask tables into the edit activity first. selectedPosition is reset to -1 at the end of every
 * click.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_EditActivity;

public class ShapeSelectListener implements View.OnClickListener {
    public final NAV_EditActivity.MaskAdapter maskAdapter;
    public final int position;

    public ShapeSelectListener(NAV_EditActivity.MaskAdapter maskAdapter, int position) {
        this.maskAdapter = maskAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Linear search by equals against the current sticker; the first match stops the loop and
        // records the normal list.
        int i = 0;
        while (i < StickerAssets.normalStickers.size()) {
            if (StickerAssets.normalStickers.get(i).getSticker().equals(NAV_EditActivity.stickerView.getCurrentSticker())) {
                Log.e("same", "sticker:::" + i);
                this.maskAdapter.selectedPosition = i;
                StickerAssets.useFlippedList = false;
                break;
            } else {
                ++i;
            }
        }
        // The flipped list is searched second, so a match here overrides one found above;
        // useFlippedList is only written when a sticker matches.
        for (int i2 = 0; i2 < StickerAssets.flippedStickers.size(); ++i2) {
            if (StickerAssets.flippedStickers.get(i2).getSticker().equals(NAV_EditActivity.stickerView.getCurrentSticker())) {
                Log.e("same", "sticker:::" + i2);
                this.maskAdapter.selectedPosition = i2;
                StickerAssets.useFlippedList = true;
                break;
            }
        }
        if (StickerAssets.useFlippedList) {
            // -1 means no stored sticker is current, so nothing is replaced.
            if (this.maskAdapter.selectedPosition != -1) {
                // With position 0 the drawable wraps the stored bitmap directly; no mask table is
                // read, and maskTable and shapeMode are left as they were.
                if (this.position == 0) {
                    try {
                        this.maskAdapter.overlayDrawable = new BitmapDrawable(this.maskAdapter.editActivity.getResources(), StickerAssets.flippedStickers.get(this.maskAdapter.selectedPosition).getBitmap());
                    } catch (OutOfMemoryError outOfMemoryError) {
                        // On out-of-memory the bitmap is retried at half size with filtering; for
                        // example 1081x1920 becomes 540x960 after integer division.
                        this.maskAdapter.overlayDrawable = new BitmapDrawable(this.maskAdapter.editActivity.getResources(), Bitmap.createScaledBitmap(StickerAssets.flippedStickers.get(this.maskAdapter.selectedPosition).getBitmap(), StickerAssets.flippedStickers.get(this.maskAdapter.selectedPosition).getBitmap().getWidth() / 2, StickerAssets.flippedStickers.get(this.maskAdapter.selectedPosition).getBitmap().getHeight() / 2, true));
                    }
                } else {
                    // maskMode 3 selects the alphabet tables and maskTable 100. Any other mode
                    // uses the shape and frame tables with maskTable 0. position must be in range
                    // for the chosen table.
                    if (this.maskAdapter.maskMode == 3) {
                        NAV_EditActivity.maskTable = 100;
                        this.maskAdapter.editActivity.maskBitmap = BitmapFactory.decodeResource(this.maskAdapter.editActivity.getResources(), StickerAssets.abcMaskResIds[this.position]);
                        this.maskAdapter.editActivity.overlayBitmap = BitmapFactory.decodeResource(this.maskAdapter.editActivity.getResources(), StickerAssets.abcResIds[this.position]);
                    }
                    else
                    {
                        NAV_EditActivity.maskTable = 0;
                        this.maskAdapter.editActivity.maskBitmap = BitmapFactory.decodeResource(this.maskAdapter.editActivity.getResources(), StickerAssets.shapeResIds[this.position]);
                        this.maskAdapter.editActivity.overlayBitmap = BitmapFactory.decodeResource(this.maskAdapter.editActivity.getResources(), StickerAssets.frameResIds[this.position]);
                    }
                    // shapeMode and the activity's mask and overlay bitmaps are all set before
                    // buildOverlayDrawableFor is called with the unmasked sticker bitmap.
                    NAV_EditActivity.shapeMode = position;
                    this.maskAdapter.overlayDrawable = NAV_EditActivity.buildOverlayDrawableFor(this.maskAdapter.editActivity, StickerAssets.flippedStickers.get(this.maskAdapter.selectedPosition).getBitmap());
                }
                // The replacement gets the new drawable, the sticker's unmasked source bitmap and
                // its list index.
                NAV_EditActivity.stickerView.replaceSticker(new DrawableSticker(this.maskAdapter.overlayDrawable), StickerAssets.flippedStickers.get(this.maskAdapter.selectedPosition).getBitmap(), this.maskAdapter.selectedPosition);
            }
            // Resetting to -1 leaves no stale match for the next click; the return keeps the
            // normal-list branch from running too.
            this.maskAdapter.selectedPosition = -1;
            return;
        }
        // Reached when useFlippedList is false; this branch repeats the steps above against
        // normalStickers.
        Log.e("match", "" + this.maskAdapter.selectedPosition);
        if (this.maskAdapter.selectedPosition != -1) {
            if (this.position == 0) {
                try {
                    this.maskAdapter.overlayDrawable = new BitmapDrawable(this.maskAdapter.editActivity.getResources(), StickerAssets.normalStickers.get(this.maskAdapter.selectedPosition).getBitmap());
                } catch (OutOfMemoryError outOfMemoryError) {
                    // Same half-size retry as the flipped branch.
                    this.maskAdapter.overlayDrawable = new BitmapDrawable(this.maskAdapter.editActivity.getResources(), Bitmap.createScaledBitmap(StickerAssets.normalStickers.get(this.maskAdapter.selectedPosition).getBitmap(), StickerAssets.normalStickers.get(this.maskAdapter.selectedPosition).getBitmap().getWidth() / 2, StickerAssets.normalStickers.get(this.maskAdapter.selectedPosition).getBitmap().getHeight() / 2, true));
                }
            } else {
                // Same table choice as the flipped branch: alphabet tables for mode 3, shape and
                // frame tables otherwise.
                if (this.maskAdapter.maskMode == 3) {
                    NAV_EditActivity.maskTable = 100;
                    this.maskAdapter.editActivity.maskBitmap = BitmapFactory.decodeResource(this.maskAdapter.editActivity.getResources(), StickerAssets.abcMaskResIds[this.position]);
                    this.maskAdapter.editActivity.overlayBitmap = BitmapFactory.decodeResource(this.maskAdapter.editActivity.getResources(), StickerAssets.abcResIds[this.position]);
                }
                else
                {
                    NAV_EditActivity.maskTable = 0;
                    this.maskAdapter.editActivity.maskBitmap = BitmapFactory.decodeResource(this.maskAdapter.editActivity.getResources(), StickerAssets.shapeResIds[this.position]);
                    this.maskAdapter.editActivity.overlayBitmap = BitmapFactory.decodeResource(this.maskAdapter.editActivity.getResources(), StickerAssets.frameResIds[this.position]);
                }
                NAV_EditActivity.shapeMode = this.position;
                this.maskAdapter.overlayDrawable = NAV_EditActivity.buildOverlayDrawableFor(this.maskAdapter.editActivity, StickerAssets.normalStickers.get(this.maskAdapter.selectedPosition).getBitmap());
            }
            // Index selectedPosition is into normalStickers here, matching the list the search
            // recorded.
            NAV_EditActivity.stickerView.replaceSticker(new DrawableSticker(this.maskAdapter.overlayDrawable), StickerAssets.normalStickers.get(this.maskAdapter.selectedPosition).getBitmap(), this.maskAdapter.selectedPosition);
        }
        // Runs whether or not a sticker matched.
        this.maskAdapter.selectedPosition = -1;
    }
}
