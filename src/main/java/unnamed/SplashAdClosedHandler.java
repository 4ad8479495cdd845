/*
 * When the splash screen's interstitial ad is closed, this requests the next interstitial and then
 * opens the creations screen.
 */
package unnamed;

import android.content.Intent;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_MyCreationActivity;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_Splash;

public class SplashAdClosedHandler extends FullScreenAdCallback {
    public final NAV_Splash splash;

    public SplashAdClosedHandler(NAV_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // Loading again right away gives the same interstitial object a fresh ad for its next
        // show.
        this.splash.interstitialAd.loadAd(new AdRequest.AdRequestBuilder().build());
        this.splash.startActivity(new Intent(this.splash.getApplicationContext(), NAV_MyCreationActivity.class));
    }
}
