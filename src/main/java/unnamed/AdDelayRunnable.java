package unnamed;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_EditActivity;

public class AdDelayRunnable implements Runnable {
    public final NAV_EditActivity.SaveImageTask saveImageTask;

    public AdDelayRunnable(NAV_EditActivity.SaveImageTask saveImageTask) {
        this.saveImageTask = saveImageTask;
    }

    // Closes the ad dialog and shows the interstitial; ShareMenuListener opens the share screen
    // when the ad closes.
    @Override
    public void run() {
        saveImageTask.editActivity.adDialog.dismiss();
        saveImageTask.editActivity.interstitialAd.show();
    }
}
