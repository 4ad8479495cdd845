// Stand-in of the host's media scanner, for tests and the start only: Robolectric's never calls
// back. Each existing file becomes a row of the media-store stand-in (MediaProvider) once, and the
// listener gets that row's content URI; null when the file is unknown and gone, or no store answers.
package media;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

@Implements(MediaScannerConnection.class)
public class ShadowMediaScanner {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        ContentResolver resolver = context.getContentResolver();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        for (String path : paths) {
            Uri uri = null;
            Cursor c = resolver.query(images, new String[]{"_id"}, "_data = ?", new String[]{path}, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    uri = ContentUris.withAppendedId(images, c.getLong(0));
                } else if (new File(path).isFile()) {
                    ContentValues values = new ContentValues();
                    values.put("_data", path);
                    uri = resolver.insert(images, values);
                }
                c.close();
            }
            if (callback != null) {
                callback.onScanCompleted(path, uri);
            }
        }
    }
}
