/*
 * Click handler that passes each tap to the static NAV_ShareActivity.onShareClick, together with
 * the activity it was built with.
 */
package unnamed;

import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_ShareActivity;

public class ShareClickListener implements View.OnClickListener {
    public final NAV_ShareActivity activity;

    public ShareClickListener(NAV_ShareActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NAV_ShareActivity.onShareClick(activity);
    }
}
