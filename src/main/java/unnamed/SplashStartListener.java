/*
 * Click handler that passes each tap to the static NAV_Splash.handleStart, together with the
 * splash instance it was built with.
 */
package unnamed;

import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_Splash;

public class SplashStartListener implements View.OnClickListener {
    public final NAV_Splash splash;

    public SplashStartListener(NAV_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View v) {
        NAV_Splash.handleStart(splash);
    }
}
