// Stand-in for the ad service's listener, which cannot be had here: every callback does nothing
// unless a subclass says otherwise.
package unnamed;

public abstract class FullScreenAdCallback {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
