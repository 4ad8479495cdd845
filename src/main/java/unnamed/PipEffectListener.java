/*
 * Item-tap handler for the picture-in-picture screen that swaps both the background and the mask
 * to the pair at the same index, then resets the photo's scale, rotation and position.
 */
package unnamed;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_PipActivity;

public class PipEffectListener implements ColorRecyclerAdapter.ColorItemClickListener {
    public final NAV_PipActivity activity;

    public PipEffectListener(NAV_PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, int id) {
        // Positions are treated as one-based, so position 1 selects index 0 of both arrays; the
        // two arrays must stay in matching order.
        NAV_PipActivity.getBackgroundView(activity).setBackgroundResource(StickerAssets.abcResIdsTrimmed[(position - 1)]);
        NAV_PipActivity.getMaskLayout(activity).setMask(StickerAssets.abcMaskResIdsTrimmed[(position - 1)]);
        NAV_PipActivity.getPhotoView(activity).setScaleX(1.0f);
        NAV_PipActivity.getPhotoView(activity).setScaleY(1.0f);
        NAV_PipActivity.getPhotoView(activity).setRotation(0.0f);
        NAV_PipActivity.getPhotoView(activity).setX(0.0f);
        NAV_PipActivity.getPhotoView(activity).setY(0.0f);
    }
}
