/*
 * Robolectric tests of the saved-creations screen. setUp resets, mounts external storage and
 * writes three small PNGs into the app-named folder, registering each with the media store, then
 * builds the activity so its first load lists them. Helpers click and drain the looper, answer the
 * latest dialog after checking its message, find a file's media-store row and unpack the share
 * chooser. assertListed checks the adapter's list, the count label, the grid's cell count and that
 * each listed file still exists.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;


import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_MyCreationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;


@RunWith(RobolectricTestRunner.class)
public class MyCreationsTest {
    NAV_MyCreationActivity screen;
    File dir;
    // Oldest to newest; the grid shows them newest first.
    File a, b, c;

    @Before
    public void setUp() throws Exception {
        TestKit.reset();
        ShadowEnvironment.setExternalStorageState("mounted");
        dir = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
        // Files are written with rising names in the order a, b, c; the expected grid order is c,
        // b, a.
        a = png("20240101_090000", Color.RED);
        b = png("20240102_090000", Color.GREEN);
        c = png("20240103_090000", Color.BLUE);
        // Built only after the files exist, since the first listing is checked without any reload.
        screen = Robolectric.buildActivity(NAV_MyCreationActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    // Writes a PNG as a save does and makes it known to the media store.
    File png(String name, int color) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            TestKit.photo(40, 40, color, Color.WHITE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // No callback is given; the row this scan adds is what row() and the preview's share look
        // up.
        MediaScannerConnection.scanFile(RuntimeEnvironment.getApplication(), new String[]{file.getPath()}, null, null);
        return file;
    }

    void click(View view) {
        view.performClick();
        // Handlers may post work such as dialog dismissal, so the looper is drained after every
        // click.
        ShadowLooper.idleMainLooper();
    }

    void click(int id) {
        click(screen.findViewById(id));
    }

    View cell(int position, int id) {
        return screen.grid.getChildAt(position).findViewById(id);
    }

    void answer(String message, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message is checked first, so a wrong dialog fails before its button is pressed.
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(button));
        assertFalse(dialog.isShowing());
    }

    Uri row(File file) {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Matches the _data column against the file path; null once the row is gone, which the
        // delete tests use to prove removal from the store.
        try (Cursor c = screen.getContentResolver().query(images, new String[]{"_id"}, "_data = ?", new String[]{file.getPath()}, null)) {
            return c.moveToFirst() ? ContentUris.withAppendedId(images, c.getLong(0)) : null;
        }
    }

    Uri sharedStream() {
        // Takes the next started activity, which must be a chooser wrapping a PNG ACTION_SEND;
        // only its stream URI is returned.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, inner.getAction());
        assertEquals("image/png", inner.getType());
        return inner.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    boolean shows(ImageView view, File file) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeFile(file.getPath()));
    }

    void assertListed(File... files) {
        // Order matters; the grid child count assumes every cell fits on screen at once.
        assertEquals(Arrays.asList(files), screen.adapter.items);
        assertEquals(String.valueOf(files.length), screen.countText.getText().toString());
        assertEquals(files.length, screen.grid.getChildCount());
        for (File file : files) {
            assertTrue(file.exists());
        }
    }

    @Test
    public void listsCreationsNewestFirstWithCountAndTitleReloads() throws Exception {
        assertListed(c, b, a);
        assertTrue(shows((ImageView) cell(0, R.id.iv_creation), c));
        assertTrue(shows((ImageView) cell(2, R.id.iv_creation), a));
        assertEquals(View.GONE, screen.emptyText.getVisibility());
        File d = png("20240104_090000", Color.BLACK);
        // The file added after start appears only once the title is tapped.
        click(R.id.tv_title);
        assertListed(d, c, b, a);
    }

    @Test
    public void cellOpensPreviewAndBothShareControlsSendTheImage() throws Exception {
        click(cell(1, R.id.iv_creation));
        assertEquals(View.VISIBLE, screen.previewLayout.getVisibility());
        assertTrue(shows(screen.previewImage, b));
        assertEquals(1, screen.pendingKey);
        assertEquals(b.getPath(), screen.pendingValue);
        click(R.id.iv_preview_share);
        // The preview's share sends the media-store URI found by b's path.
        assertEquals(row(b), sharedStream());
        click(cell(0, R.id.iv_share_item));
        // The cell's own share button sends a content URI that opens to c's pixels.
        Uri stream = sharedStream();
        assertEquals("content", stream.getScheme());
        Bitmap sent = BitmapFactory.decodeStream(screen.getContentResolver().openInputStream(stream));
        assertTrue(sent.sameAs(BitmapFactory.decodeFile(c.getPath())));
    }

    @Test
    public void deleteFromCellRemovesFileRowAndCell() {
        click(cell(1, R.id.iv_delete));
        answer("Are you sure to delete?", DialogInterface.BUTTON_POSITIVE);
        assertFalse(b.exists());
        assertNull(row(b));
        assertListed(c, a);
        // The cell now at position 1 deletes its own file.
        click(cell(1, R.id.iv_delete));
        answer("Are you sure to delete?", DialogInterface.BUTTON_POSITIVE);
        assertFalse(a.exists());
        assertListed(c);
    }

    @Test
    public void deleteFromPreviewRemovesFileAndClosesPreview() {
        click(cell(0, R.id.iv_creation));
        click(R.id.iv_preview_delete);
        answer("Are you sure to delete?", DialogInterface.BUTTON_POSITIVE);
        assertFalse(c.exists());
        assertNull(row(c));
        assertListed(b, a);
        assertEquals(View.GONE, screen.previewLayout.getVisibility());
        assertTrue(screen.store.isEmpty());
    }

    @Test
    public void deleteAllEmptiesFolderAndShowsEmptyText() {
        click(R.id.iv_delete_all);
        answer("Delete all creations?", DialogInterface.BUTTON_POSITIVE);
        // The folder itself stays; only its files go.
        assertEquals(0, dir.list().length);
        assertEquals("0", screen.countText.getText().toString());
        assertEquals(View.VISIBLE, screen.emptyText.getVisibility());
        assertEquals(View.GONE, screen.grid.getVisibility());
    }

    @Test
    public void noInEachDialogKeepsTheFiles() {
        click(cell(0, R.id.iv_delete));
        answer("Are you sure to delete?", DialogInterface.BUTTON_NEGATIVE);
        click(cell(0, R.id.iv_creation));
        click(R.id.iv_preview_delete);
        answer("Are you sure to delete?", DialogInterface.BUTTON_NEGATIVE);
        // Refusing the preview's delete keeps the preview open.
        assertEquals(View.VISIBLE, screen.previewLayout.getVisibility());
        click(R.id.iv_delete_all);
        answer("Delete all creations?", DialogInterface.BUTTON_NEGATIVE);
        assertListed(c, b, a);
    }

    @Test
    public void modeButtonsSetColumnsAndBackClosesPreviewFirst() {
        // Each pair is a button id and the column count it must set.
        int[][] modes = {{R.id.btn_mode1, 1}, {R.id.btn_mode2, 2}, {R.id.btn_mode3, 3}, {R.id.btn_mode7, 7}};
        for (int[] mode : modes) {
            click(mode[0]);
            assertEquals(mode[1], screen.grid.getNumColumns());
        }
        click(cell(0, R.id.iv_creation));
        // The first back only closes the open preview; a second back finishes.
        click(R.id.iv_back);
        assertEquals(View.GONE, screen.previewLayout.getVisibility());
        assertFalse(screen.isFinishing());
        click(R.id.iv_back);
        assertTrue(screen.isFinishing());
    }
}
