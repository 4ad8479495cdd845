/*
 * Tap handler for the picture-in-picture screen that changes only the mask to a shape resource and
 * leaves the background as it is.
 */
package unnamed;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_PipActivity;

public class PipMaskListener implements ImageListAdapter.OnItemClickListener {
    public final NAV_PipActivity activity;

    public PipMaskListener(NAV_PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, int id) {

        // Position 1 picks shpResIds[0]; the photo is then reset to unit scale, zero rotation and
        // the origin for the new shape.
        NAV_PipActivity.getMaskLayout(activity).setMask(StickerAssets.shpResIds[(position - 1)]);
        NAV_PipActivity.getPhotoView(activity).setScaleX(1.0f);
        NAV_PipActivity.getPhotoView(activity).setScaleY(1.0f);
        NAV_PipActivity.getPhotoView(activity).setRotation(0.0f);
        NAV_PipActivity.getPhotoView(activity).setX(0.0f);
        NAV_PipActivity.getPhotoView(activity).setY(0.0f);
    }
}
