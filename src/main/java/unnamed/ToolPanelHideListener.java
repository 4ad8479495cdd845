/*
 * Closes one editor tool panel per click. It checks, in fixed order, the background layout, the
 * blur layout, the effect layout, the mask list and the shape list, and hides the first one that
 * is visible with the exit animation. Each branch also hides closeLayout, so later panels that are
 * still open need another way to be closed.
 */
package unnamed;

import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_EditActivity;

public class ToolPanelHideListener implements View.OnClickListener{
    public final NAV_EditActivity activity;
    public ToolPanelHideListener(NAV_EditActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if(activity.bgLayout.getVisibility() ==View.VISIBLE ) {

            // In this branch and the mask and shape branches, the animation starts before
            // visibility is set to GONE. The blur and effect branches do it the other way round.
            activity.bgLayout.startAnimation(activity.popupExitAnimation);
            activity.bgLayout.setVisibility(View.GONE);
            activity.closeLayout.setVisibility(View.GONE);
        }
        else if(activity.blurLayout.getVisibility() ==View.VISIBLE){
            activity.blurLayout.setVisibility(View.GONE);
            activity.blurLayout.startAnimation(activity.popupExitAnimation);
            activity.closeLayout.setVisibility(View.GONE);
        }
        else if(NAV_EditActivity.getEffectLayout(activity).getVisibility() == View.VISIBLE){
            // The effect layout is fetched through the static getEffectLayout accessor on each use
            // instead of being read as a field.
            NAV_EditActivity.getEffectLayout(activity).setVisibility(View.GONE);
            NAV_EditActivity.getEffectLayout(activity).startAnimation(activity.popupExitAnimation);
            activity.closeLayout.setVisibility(View.GONE);
        }
        else if(activity.maskRecycler.getVisibility() ==View.VISIBLE) {

            activity.maskRecycler.startAnimation(activity.popupExitAnimation);
            activity.maskRecycler.setVisibility(View.GONE);
            activity.closeLayout.setVisibility(View.GONE);
        }
        else if(activity.shapeRecycler.getVisibility() ==View.VISIBLE) {

            activity.shapeRecycler.startAnimation(activity.popupExitAnimation);
            activity.shapeRecycler.setVisibility(View.GONE);
            activity.closeLayout.setVisibility(View.GONE);
        }

    }
}
