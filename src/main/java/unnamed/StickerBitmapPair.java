package unnamed;

import android.graphics.Bitmap;

/**
 * Pairs a sticker with a bitmap. The StickerAssets lists hold these, and listeners match the
 * view's current sticker through getSticker().
 */
public class StickerBitmapPair {
    public Sticker sticker;
    public Bitmap bitmap;
    public StickerBitmapPair(Sticker sticker, Bitmap bitmap) {
        this.sticker = sticker;
        this.bitmap = bitmap;
    }
    public Bitmap getBitmap() {
        return bitmap;
    }
    public Sticker getSticker() {
        return sticker;
    }
}
