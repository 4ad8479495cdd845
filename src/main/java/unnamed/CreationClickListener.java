/*
 * Click handler that passes each tap to the static NAV_MyCreationActivity.handleClick, together
 * with the activity it was built with, so the static method acts on that instance.
 */
package unnamed;

import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_MyCreationActivity;

public class CreationClickListener implements View.OnClickListener {
    public final NAV_MyCreationActivity activity;

    public CreationClickListener(NAV_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NAV_MyCreationActivity.handleClick(activity);
    }
}
