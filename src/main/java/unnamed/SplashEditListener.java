/*
 * Interstitial ad callback for the splash screen that, once the ad is closed, requests the next ad
 * and then opens the edit screen.
 */
package unnamed;

import android.content.Intent;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_EditActivity;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_Splash;

public class SplashEditListener extends FullScreenAdCallback {
    public final NAV_Splash splash;

    public SplashEditListener(NAV_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // A new request is made right after closing, so the next show has an ad to display.
        splash.interstitialAd.loadAd(new AdRequest.AdRequestBuilder().build());
        splash.startActivity(new Intent(splash, NAV_EditActivity.class));
    }
}
