/*
 * Closes whichever bottom panel is open when clicked. The sticker layout is checked first and then
 * the color grid, so one click closes at most one panel. Both branches also hide closeSubLayout.
 */
package unnamed;

import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_EditActivity;

public class BottomPanelHideListener implements View.OnClickListener {
    public final NAV_EditActivity activity;
    public BottomPanelHideListener(NAV_EditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.stickLayout.getVisibility() == View.VISIBLE) {
            activity.stickLayout.startAnimation(activity.popupExitAnimation);
            activity.stickLayout.setVisibility(View.GONE);
            activity.closeSubLayout.setVisibility(View.GONE);
        }
        else if(activity.colorGrid.getVisibility() == View.VISIBLE){

            // Here visibility is set to GONE before the exit animation starts, which is the
            // reverse of the sticker layout branch.
            activity.colorGrid.setVisibility(View.GONE);
            activity.colorGrid.startAnimation(activity.popupExitAnimation);
            activity.closeSubLayout.setVisibility(View.GONE);

        }
    }
}
