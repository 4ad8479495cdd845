package unnamed;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Sticker_item.NAV_StickerView;

/**
 * Wraps a deferred call to stickerView.addStickerAt(sticker, index). All three values are final
 * and fixed at construction, so whatever runs this adds exactly that sticker at that index.
 */
public class StickerDrawRunnable implements Runnable {
    public final int index;
    public final Sticker sticker;
    public final NAV_StickerView stickerView;
    public StickerDrawRunnable(NAV_StickerView view, Sticker sticker, int index) {
        this.stickerView = view;
        this.sticker = sticker;
        this.index = index;
    }
    @Override
    public void run() {
        stickerView.addStickerAt(sticker, index);
    }
}
