/*
 * Click listener that ignores the tapped view and calls handleAction with the fixed code 6 on the
 * held activity on every tap.
 */
package unnamed;

import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_MyCreationActivity;

public class CreationTabClickListener implements View.OnClickListener {
    public final NAV_MyCreationActivity activity;

    public CreationTabClickListener(NAV_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.handleAction(6);
    }
}
