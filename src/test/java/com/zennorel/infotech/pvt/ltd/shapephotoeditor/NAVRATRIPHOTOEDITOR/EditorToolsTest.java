/*
 * Robolectric tests of the editor's tools, driving the real activity with taps, raw touch events,
 * dialog picks and delivered activity results. Static helpers open the editor with a chosen
 * storage state, pick from the photo-source chooser, run the crop screen to its result, swipe a
 * strip and sample pixels. Each test then checks the visible effect on the background, the sticker
 * view or StickerAssets. Assertions that read StickerAssets.normalStickers by index 0 and 1 assume
 * the list is empty when a test starts.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR;

import static android.graphics.Color.BLUE;
import static android.graphics.Color.GREEN;
import static android.graphics.Color.RED;
import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.*;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Sticker_item.NAV_StickerView;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_View.NAV_HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import unnamed.StickerAssets;
import unnamed.UriConstants;

@RunWith(RobolectricTestRunner.class)
public class EditorToolsTest {
    /**
     * Storage state is set before the editor is built, because the unmounted case expects
     * tempPhotoFile to already point into the files dir straight after open.
     */
    static NAV_EditActivity open(boolean mounted) throws Exception {
        ShadowEnvironment.setExternalStorageState(mounted ? "mounted" : "removed");
        return TestKit.editor();
    }

    static void tap(Activity a, int id) {
        TestKit.click(a.getWindow().getDecorView(), id);
    }

    /**
     * Runs main-looper tasks due within ms of simulated time; idle(0) runs only what is already
     * due, such as posted clicks and dialog dismissals.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Opens the photo-source dialog from the gallery tool and picks an item by index: the tests
     * use 0 for the camera and 1 for the library, and 2 starts nothing, so null comes back.
     * getNextStartedActivityForResult removes the intent it returns, so each call sees only what
     * this pick started.
     */
    static IntentForResult chooser(NAV_EditActivity e, int item) {
        tap(e, R.id.gallary);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(d).clickOnItem(item);
        idle(0);
        assertFalse(d.isShowing());
        return shadowOf(e).getNextStartedActivityForResult();
    }

    /**
     * The try-with-resources closes the stream even though the caller opened it; quality 95 makes
     * JPEG lossy, which is why the camera test checks colours by ranges.
     */
    static void write(Bitmap b, Bitmap.CompressFormat f, OutputStream out) throws Exception {
        try (OutputStream o = out) {
            b.compress(f, 95, o);
        }
    }

    // Runs the crop screen the editor started, taps its Crop button and hands the answer back.
    static void crop(NAV_EditActivity e) {
        // The crop screen is expected under request code 203, and its intent is reused to build
        // the real CropImageActivity.
        IntentForResult r = shadowOf(e).getNextStartedActivityForResult();
        assertEquals(203, r.requestCode);
        CropImageActivity c = Robolectric.buildActivity(CropImageActivity.class, r.intent).setup().get();
        ((ViewGroup) ((ViewGroup) c.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        // The crop activity's own result code and intent are passed back unchanged, so a crop
        // error reaches the editor by the same path as a success.
        shadowOf(e).receiveResult(r.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        idle(0);
    }

    static Bitmap shot(View v) {
        // The view must already be laid out; createBitmap throws on a zero width or height.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    static NAV_StickerView sv() {
        return NAV_EditActivity.stickerView;
    }

    static void shown(int visibility, View v) {
        assertEquals(visibility, v.getVisibility());
    }

    static Bitmap bg(NAV_EditActivity e) {
        // Reads the bitmap inside the background's BitmapDrawable; a colour filter drawn over it
        // does not change this bitmap, so colour and filter checks draw the view with shot
        // instead.
        return ((BitmapDrawable) e.backgroundView.getDrawable()).getBitmap();
    }

    // A finger from x0 to x1 over ms milliseconds, then still as long again before it lifts.
    static void swipe(View v, float x0, float x1, long ms) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? ACTION_DOWN : i == 6 ? ACTION_UP : MotionEvent.ACTION_MOVE;
            // Position steps a fifth of the way per event and holds at x1 from i=5; for 250 to 100
            // the x values are 250, 220, 190, 160, 130, 100, 100.
            float x = x0 + (x1 - x0) * Math.min(i, 5) / 5;
            // Moves land at t + ms*i/5 and the lift gets a further ms, since i/6 is 1 only at i=6;
            // for ms=500 the times are t, t+100 to t+500, then t+1000, all at y=30.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + ms * Math.min(i, 5) / 5 + (i / 6) * ms, action, x, 30, 0));
        }
        idle(0);
    }

    /**
     * Returns the index of the one child whose card1 background is white, or -1 when none is; the
     * assert fails as soon as a second white card appears, so the highlight must be exclusive.
     */
    static int white(ViewGroup list) {
        int n = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((CardView) list.getChildAt(i).findViewById(R.id.card1)).getCardBackgroundColor().getDefaultColor() == Color.WHITE) {
                assertEquals(-1, n);
                n = i;
            }
        }
        return n;
    }

    // Pixels down the middle column that match neither colour of the default background (a disc).
    static int soft(Bitmap b) {
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            int r = Color.red(b.getPixel(b.getWidth() / 2, y));
            // An edge pixel counts only if its red channel differs by more than 8 from both the
            // corner and the centre pixel; blurring adds in-between values, so the count rises.
            if (Math.abs(r - Color.red(b.getPixel(0, 0))) > 8 && Math.abs(r - Color.red(b.getPixel(b.getWidth() / 2, b.getHeight() / 2))) > 8) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void cameraAndLibraryPhotosAreCroppedToSquareStickers() throws Exception {
        NAV_EditActivity e = open(true);
        IntentForResult cam = chooser(e, 0);
        assertEquals(3, cam.requestCode);
        assertEquals("android.media.action.IMAGE_CAPTURE", cam.intent.getAction());
        Uri out = cam.intent.getParcelableExtra("output");
        assertEquals("content", out.getScheme());
        // The test plays the camera by writing a 200 by 100 JPEG to the output content URI; the
        // asserts after it show those bytes landed in tempPhotoFile.
        write(TestKit.photo(200, 100, RED, BLUE), Bitmap.CompressFormat.JPEG, e.getContentResolver().openOutputStream(out));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg"), e.tempPhotoFile);
        assertTrue(e.tempPhotoFile.length() > 0);
        // -1 is Activity.RESULT_OK and the camera returns no data intent, so the editor must read
        // its own temp file and then start the crop screen.
        shadowOf(e).receiveResult(cam.intent, -1, null);
        crop(e);
        // A square crop of the 200 by 100 photo gives 100 by 100; (20,20) and (80,80) fall in the
        // two colour regions, checked by range for JPEG loss.
        Bitmap s = StickerAssets.normalStickers.get(0).getBitmap();
        assertEquals(100, s.getWidth());
        assertEquals(100, s.getHeight());
        assertTrue(Color.blue(s.getPixel(20, 20)) > 220 && Color.red(s.getPixel(20, 20)) < 30);
        assertTrue(Color.red(s.getPixel(80, 80)) > 220 && Color.blue(s.getPixel(80, 80)) < 30);
        assertEquals(100, sv().getCurrentSticker().getWidth());

        File picked = new File(e.getCacheDir(), "picked.png");
        // A 60 by 90 lossless PNG, so after the square crop to 60 the colours can be checked
        // exactly.
        write(TestKit.photo(60, 90, GREEN, RED), Bitmap.CompressFormat.PNG, new FileOutputStream(picked));
        IntentForResult pick = chooser(e, 1);
        assertEquals(1, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        shadowOf(e).receiveResult(pick.intent, -1, new Intent().setData(Uri.fromFile(picked)));
        crop(e);
        s = StickerAssets.normalStickers.get(1).getBitmap();
        assertEquals(60, s.getHeight());
        assertEquals(RED, s.getPixel(10, 10));
        assertEquals(GREEN, s.getPixel(50, 50));
        // Both stickers stay on the sticker view and the newer one becomes current.
        assertEquals(2, sv().stickers.size());
        assertEquals(60, sv().getCurrentSticker().getHeight());

        assertNull(chooser(e, 2));
    }

    @Test
    public void cameraWritesToFilesDirWhenStorageIsNotMounted() throws Exception {
        NAV_EditActivity e = open(false);
        assertEquals(new File(e.getFilesDir(), "temp_photo.jpg"), e.tempPhotoFile);
        IntentForResult cam = chooser(e, 0);
        // With storage removed the camera gets UriConstants.fallbackUri, and a photo written there
        // must still reach the crop, giving 50 from a 50 by 80 photo.
        assertEquals(UriConstants.fallbackUri, cam.intent.getParcelableExtra("output"));
        write(TestKit.photo(50, 80, RED, BLUE), Bitmap.CompressFormat.JPEG, e.getContentResolver().openOutputStream(UriConstants.fallbackUri));
        shadowOf(e).receiveResult(cam.intent, -1, null);
        crop(e);
        assertEquals(50, sv().getCurrentSticker().getHeight());
    }

    @Test
    public void cancelledCameraBadPickAndCropErrorAddNothing() throws Exception {
        NAV_EditActivity e = open(false);
        IntentForResult cam = chooser(e, 0);
        // Nothing is checked straight after the cancel; the empty lists at the end show it added
        // no sticker.
        shadowOf(e).receiveResult(cam.intent, Activity.RESULT_CANCELED, null);
        IntentForResult pick = chooser(e, 1);
        // A URI naming a file that does not exist must not start the crop screen, as the null
        // check after it proves.
        shadowOf(e).receiveResult(pick.intent, -1, new Intent().setData(Uri.fromFile(new File(e.getCacheDir(), "missing.png"))));
        assertNull(shadowOf(e).getNextStartedActivityForResult());
        File text = new File(e.getCacheDir(), "note.png");
        try (FileOutputStream o = new FileOutputStream(text)) {
            o.write("not an image".getBytes());
        }
        pick = chooser(e, 1);
        shadowOf(e).receiveResult(pick.intent, -1, new Intent().setData(Uri.fromFile(text)));
        // A text file does reach the crop screen; the error result it returns must add nothing to
        // either the sticker view or normalStickers.
        crop(e);
        assertTrue(sv().stickers.isEmpty());
        assertTrue(StickerAssets.normalStickers.isEmpty());
    }

    @Test
    public void backgroundStripScrollsFlingsAndTapSetsBackground() throws Exception {
        NAV_EditActivity e = open(false);
        tap(e, R.id.iv_backg);
        shown(VISIBLE, e.bgLayout);
        NAV_HorizontalListView list = e.bgList;
        assertEquals(12, list.getAdapter().getCount());
        // Every cell is taken to be as wide as the first, w pixels.
        int w = list.getChildAt(0).getWidth();
        // A slow 150px swipe leftward must scroll the strip by exactly 150px, which the tap
        // position below depends on.
        swipe(list, 250, 100, 500);
        idle(500);
        TestKit.touch(list, ACTION_DOWN, 40, 30);
        TestKit.touch(list, ACTION_UP, 40, 30);
        idle(0);
        // The tap at x=40 sits 40+150 px into the scrolled content, so dividing by w gives its
        // position; with w=100 that is 190/100, cell 1.
        int p = (40 + 150) / w;
        assertTrue(bg(e).sameAs(BitmapFactory.decodeResource(e.getResources(), StickerAssets.backgroundResIds[p])));
        // A 40ms swipe with 3s of looper time to settle must fling to the end, so the last child's
        // right edge meets the list's.
        swipe(list, 300, 100, 40);
        idle(3000);
        View last = list.getChildAt(list.getChildCount() - 1);
        assertEquals(list.getWidth(), last.getRight());
        TestKit.touch(list, ACTION_DOWN, last.getLeft() + 5, 30);
        TestKit.touch(list, ACTION_UP, last.getLeft() + 5, 30);
        idle(0);
        Bitmap twelfth = BitmapFactory.decodeResource(e.getResources(), StickerAssets.backgroundResIds[11]);
        assertTrue(bg(e).sameAs(twelfth));
        // Tapping also replaces defaultBackground, which the blur tests show is the unblurred
        // base.
        assertTrue(e.defaultBackground.sameAs(twelfth));
        assertEquals(list.getChildCount() - 1, white(list));
    }

    @Test
    public void colourTapPaintsBackgroundAndMovesTick() throws Exception {
        NAV_EditActivity e = open(false);
        tap(e, R.id.iv_color);
        shown(VISIBLE, e.colorGrid);
        // The colour box is clicked directly, so no looper work is needed before the click lands.
        e.colorGrid.getChildAt(3).findViewById(R.id.img_color_box).performClick();
        idle(0);
        // Drawing the view captures the colour however it is applied; the pixel must equal
        // colorPalette[3] exactly.
        assertEquals(StickerAssets.colorPalette[3], shot(e.backgroundView).getPixel(10, 10));
        // The tick moves to the tapped cell and is hidden on cell 0.
        shown(VISIBLE, e.colorGrid.getChildAt(3).findViewById(R.id.right));
        shown(GONE, e.colorGrid.getChildAt(0).findViewById(R.id.right));
    }

    @Test
    public void blurAndFilterRefuseAfterPlainColour() throws Exception {
        NAV_EditActivity e = open(false);
        tap(e, R.id.iv_color);
        e.colorGrid.getChildAt(1).findViewById(R.id.img_color_box).performClick();
        // Earlier toasts are cleared so the count of 2 covers only the filter and blur taps.
        ShadowToast.reset();
        tap(e, R.id.iv_filter);
        assertEquals("Set Background First", ShadowToast.getTextOfLatestToast());
        tap(e, R.id.iv_blur);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Set Background First", ShadowToast.getTextOfLatestToast());
        shown(GONE, e.effectLayout);
        shown(GONE, e.blurLayout);
    }

    @Test
    public void blurSeekBlursMoreWithProgressFromDefaultBackground() throws Exception {
        NAV_EditActivity e = open(false);
        tap(e, R.id.iv_blur);
        shown(VISIBLE, e.blurLayout);
        // sharp counts in-between pixels of the default background before any blur.
        int sharp = soft(shot(e.backgroundView));
        // No looper idle follows, so the blur must be applied inside the progress listener itself.
        e.blurSeekBar.setProgress(30);
        Bitmap b30 = bg(e);
        assertTrue(soft(shot(e.backgroundView)) > sharp + 10);
        e.blurSeekBar.setProgress(90);
        assertTrue(soft(bg(e)) > soft(b30));
        e.blurSeekBar.setProgress(30);
        // Returning to 30 reproduces the same bitmap, so blur is taken from the unchanged default
        // background each time rather than stacking.
        assertTrue(bg(e).sameAs(b30));
    }

    @Test
    public void blurRadiusStepsEveryTenProgress() throws Exception {
        NAV_EditActivity e = open(false);
        e.blurSeekBar.setProgress(9);
        // Progress 9 leaves the default background, 10 and 19 give one bitmap, 20 another: this
        // fits a radius of progress divided by ten.
        assertTrue(bg(e).sameAs(e.defaultBackground));
        e.blurSeekBar.setProgress(10);
        Bitmap b10 = bg(e);
        assertFalse(b10.sameAs(e.defaultBackground));
        e.blurSeekBar.setProgress(19);
        assertTrue(bg(e).sameAs(b10));
        e.blurSeekBar.setProgress(20);
        assertFalse(bg(e).sameAs(b10));
    }

    @Test
    public void filterStripShows19EffectsAndTapFiltersBackground() throws Exception {
        NAV_EditActivity e = open(false);
        tap(e, R.id.iv_filter);
        shown(VISIBLE, e.effectLayout);
        assertEquals(19, e.effectAdapter.getCount());
        Bitmap[] thumbs = new Bitmap[19];
        for (int i = 0; i < 19; i++) {
            // Each thumbnail comes straight from the adapter's getView, outside any list, so it is
            // laid out by hand at 32 by 32 to give shot a size.
            ImageView t = e.effectAdapter.getView(i, null, e.effectList).findViewById(R.id.effect_thumb);
            t.layout(0, 0, 32, 32);
            thumbs[i] = shot(t);
            for (int j = 0; j < i; j++) {
                // Every pair is compared, so no two of the 19 filters may look alike; the message
                // names the clashing pair.
                assertFalse(i + " = " + j, thumbs[i].sameAs(thumbs[j]));
            }
        }
        Bitmap before = shot(e.backgroundView);
        // The tap goes through touch events so the list's own tap handling selects position 2,
        // which assumes the strip has not scrolled.
        View cell = e.effectList.getChildAt(2);
        TestKit.touch(e.effectList, ACTION_DOWN, cell.getLeft() + 5, 30);
        TestKit.touch(e.effectList, ACTION_UP, cell.getLeft() + 5, 30);
        idle(0);
        assertEquals(2, white(e.effectList));
        ColorMatrix shown = new ColorMatrix();
        ((ColorMatrixColorFilter) e.backgroundView.getColorFilter()).getColorMatrix(shown);
        ColorMatrix thumb = new ColorMatrix();
        ((ColorMatrixColorFilter) ((ImageView) e.effectList.getChildAt(2).findViewById(R.id.effect_thumb)).getColorFilter()).getColorMatrix(thumb);
        // The background's colour matrix must equal the tapped thumbnail's with zero tolerance.
        assertArrayEquals(thumb.getArray(), shown.getArray(), 0f);
        assertFalse(shot(e.backgroundView).sameAs(before));
    }

    @Test
    public void textResultBecomesSticker() throws Exception {
        NAV_EditActivity e = open(false);
        // The text screen is never built here: its static resultBitmap is filled in advance and
        // the result carries no data, so the editor must take the sticker from that field.
        NAV_TextActivity.resultBitmap = TestKit.photo(120, 40, Color.MAGENTA, Color.MAGENTA);
        tap(e, R.id.iv_text);
        IntentForResult r = shadowOf(e).getNextStartedActivityForResult();
        assertEquals(105, r.requestCode);
        assertEquals(NAV_TextActivity.class.getName(), r.intent.getComponent().getClassName());
        shadowOf(e).receiveResult(r.intent, -1, null);
        idle(0);
        assertEquals(120, sv().getCurrentSticker().getWidth());
        assertEquals(40, sv().getCurrentSticker().getHeight());
        View v = sv();
        // The sticker must cover the view's centre once added.
        assertEquals(Color.MAGENTA, shot(v).getPixel(v.getWidth() / 2, v.getHeight() / 2));
    }

    @Test
    public void saveWritesFramePngThenAdThenShare() throws Exception {
        // AsyncTask work runs inline, so the file exists as soon as the save tap returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        NAV_EditActivity e = open(true);
        TestKit.addPhotoSticker(e, TestKit.photo(100, 100, RED, BLUE));
        tap(e, R.id.iv_save);
        File f = new File(StickerAssets.savedFilePath);
        assertEquals(f.getAbsolutePath(), StickerAssets.savedImagePath);
        // Saves go to a folder named after the app under external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), e.getString(R.string.app_name)), f.getParentFile());
        Bitmap png = BitmapFactory.decodeFile(f.getPath());
        assertEquals(e.mainFrame.getWidth(), png.getWidth());
        assertEquals(e.mainFrame.getHeight(), png.getHeight());
        // l and t are where a centred 100 by 100 sticker's top-left lands; for a 400 by 300 frame,
        // 150 and 100.
        int l = (png.getWidth() - 100) / 2, t = (png.getHeight() - 100) / 2;
        // No border or corner icon: the stickers were locked for the capture.
        assertEquals(BLUE, png.getPixel(l + 3, t + 3));
        assertEquals(RED, png.getPixel(l + 90, t + 90));
        // (1,1) lies outside the sticker, so it shows the background's own top-left pixel.
        assertEquals(bg(e).getPixel(0, 0), png.getPixel(1, 1));
        assertFalse(sv().locked);
        assertTrue(e.adDialog.isShowing());
        assertTrue(((ImageView) e.adDialog.findViewById(R.id.gifView)).getDrawable() != null);
        // Share must start after the dialog closes, later than 1900ms but by 2000ms of looper
        // time.
        idle(1900);
        assertNull(shadowOf(e).getNextStartedActivityForResult());
        idle(100);
        assertFalse(e.adDialog.isShowing());
        IntentForResult r = shadowOf(e).getNextStartedActivityForResult();
        assertEquals(1, r.requestCode);
        assertEquals(NAV_ShareActivity.class.getName(), r.intent.getComponent().getClassName());
        // A folder that cannot be made: the failure is told, and neither the ad nor share follows.
        assertTrue(f.delete() && f.getParentFile().delete() && f.getParentFile().createNewFile());
        tap(e, R.id.iv_save);
        // 2000ms is past the point where share would have started after a good save.
        idle(2000);
        assertEquals("Image Not Saved", ShadowToast.getTextOfLatestToast());
        assertFalse(e.adDialog.isShowing());
        assertNull(shadowOf(e).getNextStartedActivityForResult());
        // The lock is released on failure as well.
        assertFalse(sv().locked);
    }

    @Test
    public void closeButtonsAndFrameTouchHidePanels() throws Exception {
        NAV_EditActivity e = open(false);
        TestKit.addPhotoSticker(e, TestKit.photo(50, 50, RED, BLUE));
        // tools and panels are parallel arrays; each tool opens the panel at its index, and
        // close_lay must hide that panel and itself.
        int[] tools = {R.id.iv_backg, R.id.iv_blur, R.id.iv_filter, R.id.iv_shape, R.id.iv_shape2};
        View[] panels = {e.bgLayout, e.blurLayout, e.effectLayout, e.maskRecycler, e.shapeRecycler};
        for (int i = 0; i < tools.length; i++) {
            tap(e, tools[i]);
            shown(VISIBLE, panels[i]);
            tap(e, R.id.close_lay);
            shown(GONE, panels[i]);
            shown(GONE, e.closeLayout);
        }
        // Sticker and colour panels share close_lay1: the first tap closes only the sticker panel,
        // the second closes the colour grid and the sub close bar.
        tap(e, R.id.iv_sticker);
        tap(e, R.id.iv_color);
        tap(e, R.id.close_lay1);
        shown(GONE, e.stickLayout);
        shown(VISIBLE, e.colorGrid);
        tap(e, R.id.close_lay1);
        shown(GONE, e.colorGrid);
        shown(GONE, e.closeSubLayout);

        tap(e, R.id.iv_backg);
        View s = sv();
        // A tap at the centre, where the 50 by 50 sticker sits, opens the static opacityLayout.
        TestKit.touch(s, ACTION_DOWN, s.getWidth() / 2f, s.getHeight() / 2f);
        TestKit.touch(s, ACTION_UP, s.getWidth() / 2f, s.getHeight() / 2f);
        shown(VISIBLE, NAV_EditActivity.opacityLayout);
        // A DOWN alone on the frame corner, away from the sticker, hides the opacity controls and
        // open panel and turns off sticker border and icons.
        TestKit.touch(e.mainFrame, ACTION_DOWN, 5, 5);
        shown(GONE, NAV_EditActivity.opacityLayout);
        shown(GONE, e.bgLayout);
        shown(GONE, e.closeLayout);
        assertFalse(NAV_StickerView.showBorder || NAV_StickerView.showIcons);
    }
}
