/*
 * Click handler for the splash screen's exit dialog: the positive button closes the dialog and
 * then runs the splash's exit-confirmed step, and the negative button only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_Splash;

public class SplashExitDialogListener implements DialogInterface.OnClickListener{
    public final NAV_Splash splash;

    public SplashExitDialogListener(NAV_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Any other button, such as neutral, leaves the dialog open.
        if (which == DialogInterface.BUTTON_POSITIVE) {

            // Dismissing first means the dialog is gone before onExitConfirmed runs, whatever that
            // step does to the activity.
            dialog.dismiss();
            NAV_Splash.onExitConfirmed(splash);

        } else if (which == DialogInterface.BUTTON_NEGATIVE) {

            dialog.dismiss();

        }
    }
}
