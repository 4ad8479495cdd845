/*
 * Runnable that first dismisses the splash screen's loading dialog and then shows its interstitial
 * ad; both fields must be set.
 */
package unnamed;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_Splash;

public class SplashDismissTask implements Runnable {
    public final NAV_Splash splash;

    public SplashDismissTask(NAV_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        splash.loadingDialog.dismiss();
        splash.interstitialAd.show();
    }
}
