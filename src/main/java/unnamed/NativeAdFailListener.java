/*
 * Ad callback for the splash screen that overrides only load failure, showing a short toast with
 * the numeric error code through the application context.
 */
package unnamed;

import android.widget.Toast;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_Splash;

public class NativeAdFailListener extends FullScreenAdCallback {

    public final NAV_Splash splash;

    public NativeAdFailListener(NAV_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Toast.makeText(splash.getApplicationContext(), "Failed to load native ad: " + errorCode, Toast.LENGTH_SHORT).show();
    }
}
