/*
 * Runnable that removes one saved image from the device media store by its file path and then
 * drops the matching row from the creations adapter. It queries external images for the _ID whose
 * DATA column equals the path and deletes that id's content URI. It then removes the list entry at
 * the captured position, refreshes the adapter and reports the new count to the activity,
 * signalling an empty list when none remain.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_MyCreationActivity;

public class DeleteMediaTask implements Runnable {
    public final NAV_MyCreationActivity.CreationAdapter owner;
    public final String path;
    public final int position;

    public DeleteMediaTask(NAV_MyCreationActivity.CreationAdapter owner, String path, int position) {
        this.owner = owner;
        this.path = path;
        this.position = position;
    }

    @Override
    public void run() {
        String[] projection = new String[]{MediaStore.Images.Media._ID};

        // Match on the file path
        String selection = MediaStore.Images.Media.DATA + " = ?";
        String[] selectionArgs = new String[]{path};
        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = owner.context.getContentResolver();

        try (Cursor c = contentResolver.query(
                queryUri,
                projection,
                selection,
                selectionArgs,
                null
        )) {

            // If no media row matches the path, nothing is deleted and the list is left unchanged.
            if (c.moveToFirst()) {
                // Delete the matching media row by its id
                long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                contentResolver.delete(deleteUri, null, null);
                // position was fixed when the task was created, so it must still point to the same
                // entry in items when run() executes.
                owner.items.remove(position);
                owner.refresh();
                ((NAV_MyCreationActivity) owner.context).updateCount(owner.items.size());
                if (owner.items.size() == 0)
                    ((NAV_MyCreationActivity) owner.context).onListEmpty();
            }
        }
    }
}
