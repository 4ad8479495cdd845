/*
 * Dialog button handler for the creations screen. Positive stores the activity's pending value
 * under its pending key, converted to a string, and then notifies the activity. Negative only
 * closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_MyCreationActivity;

public class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final NAV_MyCreationActivity activity;

    public ConfirmDeleteListener(NAV_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // The value is stored before onPendingSaved runs, so the activity already sees it
                // when notified.
                activity.store.put(String.valueOf(activity.pendingKey), activity.pendingValue);
                activity.onPendingSaved();
                dialog.dismiss();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
        }
    }
}
