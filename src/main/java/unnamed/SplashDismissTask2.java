/*
 * Runnable that closes the splash screen's loading dialog and then shows its interstitial ad, in
 * that order.
 */
package unnamed;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_Splash;

public class SplashDismissTask2 implements Runnable{
    public final NAV_Splash splash;

    public SplashDismissTask2(NAV_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        this.splash.loadingDialog.dismiss();
        splash.interstitialAd.show();
    }
}
