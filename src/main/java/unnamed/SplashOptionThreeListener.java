/*
 * Click handler that records action 3 on the splash screen, then either requests permissions or
 * opens the selected action directly.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_Splash;

public class SplashOptionThreeListener implements View.OnClickListener {
    public final NAV_Splash splash;

    public SplashOptionThreeListener(NAV_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View v) {
        splash.selectedAction = 3;
        // selectedAction is stored before the check, so it is already set whichever branch runs;
        // the permission check applies only above API 21.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && !NAV_Splash.hasPermissions(splash)) {
            NAV_Splash.askPermissions(splash);
        } else {
            NAV_Splash.openSelected(splash);
        }
    }
}
