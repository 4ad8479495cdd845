/*
 * Dialog button handler that calls the creations activity's onConfirmed on Positive and only
 * dismisses on Negative. Any other button, such as Neutral, matches no case and leaves the dialog
 * open.
 */
package unnamed;

import android.content.DialogInterface;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_MyCreationActivity;

public class ConfirmListener implements DialogInterface.OnClickListener {
    public final NAV_MyCreationActivity activity;

    public ConfirmListener(NAV_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.onConfirmed();
                dialog.dismiss();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
        }
    }
}
