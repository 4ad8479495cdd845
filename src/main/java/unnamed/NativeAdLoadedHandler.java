/*
 * Installs a newly loaded native ad on the splash screen. It destroys any ad the splash was
 * holding, stores the new one, inflates the ad layout and fills it, then replaces whatever the
 * placeholder frame contained.
 */
package unnamed;

import android.widget.FrameLayout;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_Splash;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class NativeAdLoadedHandler implements NativeAd.OnNativeAdLoadedListener{
    public final NAV_Splash splash;

    public NativeAdLoadedHandler(NAV_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {

        // The previous ad is destroyed before its reference is overwritten; otherwise each reload
        // would leave the old ad unreleased.
        if (NAV_Splash.getNativeAd(splash) != null) {

            NAV_Splash.getNativeAd(splash).destroy();

        }

        NAV_Splash.setNativeAd(splash, unifiedNativeAd);
        FrameLayout frameLayout = splash.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) splash.getLayoutInflater().inflate(R.layout.nav_native_ad, null);
        NAV_Splash.populateNativeAdView(splash, unifiedNativeAd, unifiedNativeAdView);
        // Clearing the frame first keeps it holding a single ad view when several loads arrive.
        frameLayout.removeAllViews();
        frameLayout.addView(unifiedNativeAdView);

    }
}
