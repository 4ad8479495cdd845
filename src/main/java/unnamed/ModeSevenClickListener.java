/*
 * Click handler that switches the creations activity to mode 7 through selectMode; every tap
 * passes the same fixed value.
 */
package unnamed;

import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_MyCreationActivity;

public class ModeSevenClickListener implements View.OnClickListener {
    public final NAV_MyCreationActivity activity;

    public ModeSevenClickListener(NAV_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectMode(7);
    }
}
