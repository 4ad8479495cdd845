// Stand-in for the ad service's interstitial, which cannot be had here. It counts as loaded once
// loadAd ran; show() opens nothing and at once tells the listener that the ad closed.
package unnamed;

import android.content.Context;

public class InterstitialAdHelper {
    public final Context context;
    public String adUnitId;
    public boolean loaded;
    public FullScreenAdCallback listener;

    public InterstitialAdHelper(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(FullScreenAdCallback listener) {
        this.listener = listener;
    }

    public void show() {
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
