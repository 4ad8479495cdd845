/*
 * Click listener that ignores the tapped view and calls onBackPressed on the held activity, making
 * the view act like the back key.
 */
package unnamed;

import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_MyCreationActivity;

public class BackPressClickListener implements View.OnClickListener {
    public final NAV_MyCreationActivity activity;

    public BackPressClickListener(NAV_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
