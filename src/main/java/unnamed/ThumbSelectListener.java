/*
 * Click handler for one cell of the shape-thumbnail list: it finds the current sticker in the
 * stored lists, rebuilds its drawable with the shp mask for this cell's position, and swaps it
 * into the sticker view. It follows the same search, branch and reset steps as
 * ShapeSelectListener, but writes the adapter's maskedDrawable and uses buildMaskedDrawableFor
 * instead of the overlay builder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_EditActivity;

public class ThumbSelectListener implements View.OnClickListener {
    public final NAV_EditActivity.ShapeAdapter shapeAdapter;
    public final int position;

    public ThumbSelectListener(NAV_EditActivity.ShapeAdapter shapeAdapter, int position) {
        this.shapeAdapter = shapeAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // alpha is set to 100 on every tap, before any match is known, even when nothing gets
        // replaced.
        StickerAssets.alpha = 100;
        int i = 0;
        // First match by equals in normalStickers records its index and clears useFlippedList.
        while (i < StickerAssets.normalStickers.size()) {
            if (StickerAssets.normalStickers.get(i).getSticker().equals(NAV_EditActivity.stickerView.getCurrentSticker())) {
                Log.e("same", "sticker:::" + i);
                this.shapeAdapter.selectedPosition = i;
                StickerAssets.useFlippedList = false;
                break;
            } else {
                ++i;
            }
        }
        // A match in flippedStickers overrides the one above; with no match in either list,
        // selectedPosition and useFlippedList keep their prior values.
        for (int i2 = 0; i2 < StickerAssets.flippedStickers.size(); ++i2) {
            if (StickerAssets.flippedStickers.get(i2).getSticker().equals(NAV_EditActivity.stickerView.getCurrentSticker())) {
                Log.e("same", "sticker:::" + i2);
                this.shapeAdapter.selectedPosition = i2;
                StickerAssets.useFlippedList = true;
                break;
            }
        }
        if (StickerAssets.useFlippedList) {
            // -1 means no stored sticker matched, and the sticker view is left unchanged.
            if (this.shapeAdapter.selectedPosition != -1) {
                // Position 0 shows the sticker's unmasked bitmap.
                if (this.position == 0) {
                    try {
                        this.shapeAdapter.maskedDrawable = new BitmapDrawable(this.shapeAdapter.editActivity.getResources(), StickerAssets.flippedStickers.get(this.shapeAdapter.selectedPosition).getBitmap());
                    } catch (OutOfMemoryError outOfMemoryError) {
                        // Out-of-memory retry at half width and height; a 1200x900 bitmap becomes
                        // 600x450.
                        this.shapeAdapter.maskedDrawable = new BitmapDrawable(this.shapeAdapter.editActivity.getResources(), Bitmap.createScaledBitmap(StickerAssets.flippedStickers.get(this.shapeAdapter.selectedPosition).getBitmap(), StickerAssets.flippedStickers.get(this.shapeAdapter.selectedPosition).getBitmap().getWidth() / 2, StickerAssets.flippedStickers.get(this.shapeAdapter.selectedPosition).getBitmap().getHeight() / 2, true));
                    }
                } else {
                    // Unlike ShapeSelectListener, maskTable is always 0 here and only maskBitmap
                    // is replaced, so overlayBitmap keeps its last value. position must be below
                    // 18.
                    NAV_EditActivity.maskTable = 0;
                    this.shapeAdapter.editActivity.maskBitmap = BitmapFactory.decodeResource(this.shapeAdapter.editActivity.getResources(), StickerAssets.shpResIds[this.position]);
                    NAV_EditActivity.shapeMode = position;
                    // The masked drawable is built from the unmasked source bitmap after
                    // maskBitmap and shapeMode are updated.
                    this.shapeAdapter.maskedDrawable = NAV_EditActivity.buildMaskedDrawableFor(this.shapeAdapter.editActivity, StickerAssets.flippedStickers.get(this.shapeAdapter.selectedPosition).getBitmap());
                }
                // Same replacement call as ShapeSelectListener, with the new drawable, the source
                // bitmap and the flipped-list index.
                NAV_EditActivity.stickerView.replaceSticker(new DrawableSticker(this.shapeAdapter.maskedDrawable), StickerAssets.flippedStickers.get(this.shapeAdapter.selectedPosition).getBitmap(), this.shapeAdapter.selectedPosition);
            }
            // Reset so the next click starts without a stale match; return skips the normal-list
            // branch.
            this.shapeAdapter.selectedPosition = -1;
            return;
        }
        // Normal-list branch, the same steps applied to normalStickers.
        Log.e("match", "" + this.shapeAdapter.selectedPosition);
        if (this.shapeAdapter.selectedPosition != -1) {
            if (this.position == 0) {
                try {
                    this.shapeAdapter.maskedDrawable = new BitmapDrawable(this.shapeAdapter.editActivity.getResources(), StickerAssets.normalStickers.get(this.shapeAdapter.selectedPosition).getBitmap());
                } catch (OutOfMemoryError outOfMemoryError) {
                    // Same half-size fallback as above.
                    this.shapeAdapter.maskedDrawable = new BitmapDrawable(this.shapeAdapter.editActivity.getResources(), Bitmap.createScaledBitmap(StickerAssets.normalStickers.get(this.shapeAdapter.selectedPosition).getBitmap(), StickerAssets.normalStickers.get(this.shapeAdapter.selectedPosition).getBitmap().getWidth() / 2, StickerAssets.normalStickers.get(this.shapeAdapter.selectedPosition).getBitmap().getHeight() / 2, true));
                }
            } else {
                {
                    // Same mask load as the flipped branch, indexing shpResIds with this cell's
                    // position.
                    NAV_EditActivity.maskTable = 0;
                    this.shapeAdapter.editActivity.maskBitmap = BitmapFactory.decodeResource(this.shapeAdapter.editActivity.getResources(), StickerAssets.shpResIds[this.position]);
                    NAV_EditActivity.shapeMode = this.position;
                    this.shapeAdapter.maskedDrawable = NAV_EditActivity.buildMaskedDrawableFor(this.shapeAdapter.editActivity, StickerAssets.normalStickers.get(this.shapeAdapter.selectedPosition).getBitmap());
                }
            }
            // selectedPosition indexes normalStickers here, the list the search recorded.
            NAV_EditActivity.stickerView.replaceSticker(new DrawableSticker(this.shapeAdapter.maskedDrawable), StickerAssets.normalStickers.get(this.shapeAdapter.selectedPosition).getBitmap(), this.shapeAdapter.selectedPosition);
        }
        // Runs whether or not a sticker matched.
        this.shapeAdapter.selectedPosition = -1;
    }
}
