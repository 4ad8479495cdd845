/*
 * Click handler that sends any tap on its view to the share activity's onBackPressed, so an
 * on-screen button acts like the Back key.
 */
package unnamed;

import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_ShareActivity;

public class BackClickListener implements View.OnClickListener {

    public final NAV_ShareActivity activity;

    public BackClickListener(NAV_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
