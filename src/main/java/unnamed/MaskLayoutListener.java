/*
 * One-shot global layout listener that builds and applies the mask for a maskable frame layout
 * once layout has run, then unregisters itself.
 */
package unnamed;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_View.NAV_MaskableFrameLayout;

public class MaskLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NAV_MaskableFrameLayout maskLayout;
    public final ViewTreeObserver treeObserver;

    public MaskLayoutListener(NAV_MaskableFrameLayout maskLayout, ViewTreeObserver treeObserver) {
        this.maskLayout = maskLayout;
        this.treeObserver = treeObserver;
    }

    @Override
    public void onGlobalLayout() {

        // The observer saved at registration may no longer be alive, so a dead one is replaced by
        // the view's current observer before the listener is removed.
        ViewTreeObserver obs = treeObserver;
        if (!obs.isAlive()) {
            obs = maskLayout.getViewTreeObserver();
        }
        if (obs != null) {
            // removeOnGlobalLayoutListener exists from API 16 on; older releases only offer
            // removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                obs.removeOnGlobalLayoutListener(this);
            } else obs.removeGlobalOnLayoutListener(this);
        } else {
            // With no usable observer the listener stays registered and may run again on a later
            // layout pass.
            NAV_MaskableFrameLayout.log(maskLayout, "GlobalLayoutListener not removed as ViewTreeObserver is not valid");
        }

        // Build the mask from the layout's source and apply it
        NAV_MaskableFrameLayout.applyMask(maskLayout, NAV_MaskableFrameLayout.createMask(maskLayout, NAV_MaskableFrameLayout.getMaskSource(maskLayout)));
    }
}
