// Stand-in for the ad service's native ad, which cannot be had here: load hands a blank ad to the
// loaded listener at once; the failure listener is never called.
package unnamed;

import android.content.Context;

public class NativeAd {
    public boolean destroyed;

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static void load(Context context, String adUnitId, OnNativeAdLoadedListener loaded, FullScreenAdCallback failed) {
        loaded.onNativeAdLoaded(new NativeAd());
    }

    public void destroy() {
        destroyed = true;
    }
}
