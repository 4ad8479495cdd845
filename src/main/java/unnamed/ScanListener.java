/*
 * Media scan completion callback bound to the creations activity; its onScanCompleted body is
 * empty, so the scanned path and URI are not used.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_MyCreationActivity;

public class ScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final NAV_MyCreationActivity activity;

    public ScanListener(NAV_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
