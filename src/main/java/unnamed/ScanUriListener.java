/*
 * Media scan completion callback that records the content URI reported for a scanned file in the
 * share activity's scannedUri field.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_ShareActivity;

public class ScanUriListener implements MediaScannerConnection.OnScanCompletedListener {

    public final NAV_ShareActivity activity;

    public ScanUriListener(NAV_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The field is set only when the scan has finished, so reads before that see its earlier
        // value.
        activity.scannedUri = uri;

    }
}
