/*
 * Drives the editor's save button and checks the share screen it opens. saveAndShare sets up
 * mounted storage and runs AsyncTasks inline, then presses save and advances the main looper. It
 * then builds the share activity from the intent the editor started for a result. The tests check
 * the saved file's folder and the displayed image. They also check the chooser both share controls
 * send, and the back control.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_EditActivity;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.time.Duration;

import unnamed.StickerAssets;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    // Saves through the editor and opens the share screen it starts.
    static NAV_ShareActivity saveAndShare() {
        ShadowEnvironment.setExternalStorageState("mounted");
        // With Runnable::run as executor, work the save hands to an AsyncTask runs inline on this
        // thread, so it is done before the looper is advanced.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        NAV_EditActivity editor = TestKit.editor();
        TestKit.click(editor.getWindow().getDecorView(), R.id.iv_save);
        // The main looper is paused, so posted and delayed work up to three seconds of fake time
        // runs only here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The share screen must have been started for a result; if nothing was started this is
        // null and the test fails here.
        Intent next = shadowOf(editor).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(NAV_ShareActivity.class, next).setup().get();
    }

    @Test
    public void saveOpensShareWhoseControlsSendTheScannedUri() {
        NAV_ShareActivity share = saveAndShare();
        File saved = new File(StickerAssets.savedFilePath);
        // The file's parent directory must be named after the app_name string.
        assertEquals(share.getString(R.string.app_name), saved.getParentFile().getName());
        assertTrue(((BitmapDrawable) share.imageView.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeFile(saved.getPath())));
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri expected;
        // Finds the media-store row the scan wrote for this path; TestKit.reset, reached through
        // TestKit.editor, installs the media provider that accepts _data rows.
        try (Cursor row = share.getContentResolver().query(images, new String[]{"_id"}, "_data = ?", new String[]{saved.getPath()}, null)) {
            assertTrue(row.moveToFirst());
            // The expected URI is the images collection URI with the row's _id appended, e.g. id 7
            // gives .../images/media/7.
            expected = ContentUris.withAppendedId(images, row.getLong(0));
        }
        // The share icon and the share button must each send the same chooser.
        for (int id : new int[]{R.id.iv_share, R.id.btn_share}) {
            TestKit.click(share.getWindow().getDecorView(), id);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // chooser its own click started.
            Intent chooser = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, inner.getAction());
            assertEquals("image/png", inner.getType());
            assertEquals(expected, inner.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void backClosesTheShareScreen() {
        NAV_ShareActivity share = saveAndShare();
        TestKit.click(share.getWindow().getDecorView(), R.id.iv_back);
        assertTrue(share.isFinishing());
    }
}
