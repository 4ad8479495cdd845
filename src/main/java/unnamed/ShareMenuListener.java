/*
 * Ad callback for the save task: when the full-screen ad closes it runs the base handling, reloads
 * the edit activity's interstitial, then opens the share screen.
 */
package unnamed;

import android.content.Intent;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_EditActivity;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_ShareActivity;

public class ShareMenuListener extends FullScreenAdCallback {
    public final NAV_EditActivity.SaveImageTask saveImageTask;

    public ShareMenuListener(NAV_EditActivity.SaveImageTask saveImageTask) {
        this.saveImageTask = saveImageTask;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.saveImageTask.editActivity.interstitialAd.loadAd(new AdRequest.AdRequestBuilder().build());
        // Request code 1 marks this launch when the result comes back to the edit activity.
        this.saveImageTask.editActivity.startActivityForResult(new Intent(this.saveImageTask.editActivity, NAV_ShareActivity.class), 1);
    }
}
