/*
 * Media-scanner callback that stores the Uri reported for a finished scan into the activity's
 * scannedUri field, overwriting any earlier value; the scanned path is not used.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_MyCreationActivity;

public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final NAV_MyCreationActivity activity;

    public ScanCompletedListener(NAV_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        this.activity.scannedUri = uri;
    }
}
