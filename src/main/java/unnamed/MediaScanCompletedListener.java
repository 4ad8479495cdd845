package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_EditActivity;

public class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final NAV_EditActivity.SaveImageTask saveImageTask;

    public MediaScanCompletedListener(NAV_EditActivity.SaveImageTask saveImageTask) {
        this.saveImageTask = saveImageTask;
    }

    // The scan only makes the saved image known to galleries; the share screen scans it again for
    // its own URI.
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + " -> " + uri);
    }
}
