/*
 * Robolectric tests of the text-sticker screen, driven as a user would drive it. start builds
 * NAV_TextActivity into the field text, enter fills in and confirms the entry dialog, and tap and
 * cell press tool buttons and grid cells. The tests cover the round trip from the editor, the
 * trimming of the painted text, and the refusals while the text is empty. After the screen
 * finishes, results are read from the statics NAV_TextActivity.resultBitmap and
 * NAV_EditActivity.stickerView.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_EditActivity;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_TextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.DrawableSticker;

@RunWith(RobolectricTestRunner.class)
public class TextScreenTest {
    NAV_TextActivity text;

    /**
     * The intent may be null, as in the last two tests. Idling the main looper runs the posted
     * work, such as showing the entry dialog, before any test asserts on it.
     */
    void start(Intent intent) {
        text = Robolectric.buildActivity(NAV_TextActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
    }

    // Types into the entry dialog that is showing and accepts it.
    Dialog enter(String word) {
        // The dialog is returned so the caller can check whether accepting closed it. Accepted
        // text closes it, while empty text leaves it open with an error.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.etForEnterText)).setText(word);
        dialog.findViewById(R.id.ivDoneForEnterText).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    void tap(int id) {
        TestKit.click(text.getWindow().getDecorView(), id);
    }

    // Taps cell `at` of a grid, as a finger does.
    void cell(int grid, int at) {
        GridView g = text.findViewById(grid);
        // The position and the id are both `at`. getChildAt indexes only laid-out children, so
        // this hits position `at` only while the grid shows its first cell.
        g.performItemClick(g.getChildAt(at), at, at);
    }

    @Test
    public void textFromEditorComesBackAsTrimmedSticker() {
        NAV_EditActivity editor = TestKit.editor();
        TestKit.click(editor.getWindow().getDecorView(), R.id.iv_text);
        // The same intent launches the text screen here and later routes its result back to the
        // editor.
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        start(intent);
        assertFalse(enter("Hi").isShowing());
        assertEquals("Hi", text.textView.getText().toString());
        Typeface before = text.textView.getTypeface();
        tap(R.id.ivFont);
        // The font grid must hold exactly two entries. assertNotSame checks that picking the
        // second one sets a different Typeface object.
        assertEquals(2, ((GridView) text.findViewById(R.id.gvFontList)).getCount());
        cell(R.id.gvFontList, 1);
        assertNotSame(before, text.textView.getTypeface());
        tap(R.id.ivInnerTexture);
        cell(R.id.hlvTexture, 1);
        tap(R.id.ivDone);
        assertTrue(text.isFinishing());

        // -1 is Activity.RESULT_OK and the data is null. The editor must therefore take the bitmap
        // from the static resultBitmap, which is still readable after the screen has finished.
        shadowOf(editor).receiveResult(intent, -1, null);
        ShadowLooper.idleMainLooper();
        Bitmap result = NAV_TextActivity.resultBitmap;
        DrawableSticker sticker = (DrawableSticker) NAV_EditActivity.stickerView.getCurrentSticker();
        assertEquals(result.getWidth(), sticker.getWidth());
        assertEquals(result.getHeight(), sticker.getHeight());
        // The trimmed bitmap must be strictly smaller than the text view on both axes.
        assertTrue(result.getWidth() < text.textView.getWidth() && result.getHeight() < text.textView.getHeight());
        // The text is painted with the red and yellow texture, not its white colour.
        int textured = 0;
        // Every pixel is checked: none may be white, and more than ten must exactly match one of
        // the two texture colours.
        for (int x = 0; x < result.getWidth(); x++) {
            for (int y = 0; y < result.getHeight(); y++) {
                int p = result.getPixel(x, y);
                assertNotEquals(Color.WHITE, p);
                if (p == Color.rgb(220, 40, 40) || p == Color.rgb(250, 200, 40)) textured++;
            }
        }
        assertTrue(textured > 10);
    }

    @Test
    public void trimmedTextHugsItsOpaquePixels() {
        start(null);
        enter("Wq");
        View v = text.textView;
        Bitmap whole = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(whole));
        // The sentinels start at 9999 and -1, so the first opaque pixel replaces them. For
        // example, opaque pixels spanning x 3 to 7 give an expected width of 7 - 3 + 1 = 5.
        int left = 9999, top = 9999, right = -1, bottom = -1;
        for (int x = 0; x < whole.getWidth(); x++) {
            for (int y = 0; y < whole.getHeight(); y++) {
                if (whole.getPixel(x, y) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // trimBitmap must reproduce exactly that bounding box of the view's own drawing. sameAs
        // compares both the pixels and the bitmap config.
        Bitmap trimmed = text.trimBitmap();
        assertEquals(right - left + 1, trimmed.getWidth());
        assertEquals(bottom - top + 1, trimmed.getHeight());
        assertTrue(trimmed.sameAs(Bitmap.createBitmap(whole, left, top, trimmed.getWidth(), trimmed.getHeight())));
    }

    @Test
    public void everyToolRefusesWhileTextIsEmpty() {
        start(null);
        // Accepting empty text keeps the dialog open and sets the error on the field.
        Dialog dialog = enter("");
        assertTrue(dialog.isShowing());
        assertEquals("Please Add Text First", ((EditText) dialog.findViewById(R.id.etForEnterText)).getError().toString());
        for (int id : new int[]{R.id.ivFont, R.id.ivTextColor, R.id.ivInnerTexture, R.id.ivShadow, R.id.ivShadowColor, R.id.ivDone}) {
            // The toast state is reset before each tap, so the latest toast can only come from
            // that tap.
            ShadowToast.reset();
            tap(id);
            assertEquals("Please Add Text First", ShadowToast.getTextOfLatestToast());
        }
        // None of the tool panels opened while the text was empty.
        for (int id : new int[]{R.id.gvFontList, R.id.grid_colors, R.id.hlvTexture, R.id.llShadowContainer}) {
            assertEquals(View.GONE, text.findViewById(id).getVisibility());
        }
        assertFalse(text.isFinishing());
        // Spaces pass the entry check but paint nothing, and size 0 leaves no view to draw: Done
        // hands back no bitmap.
        enter("   ");
        assertNull(text.trimBitmap());
        tap(R.id.ivClearText);
        enter("Hi");
        ((SeekBar) text.findViewById(R.id.sbSize)).setProgress(0);
        ShadowLooper.idleMainLooper();
        tap(R.id.ivDone);
        // Unlike empty text, Done with real text at size 0 is accepted and closes the screen.
        assertTrue(text.isFinishing());
        assertNull(NAV_TextActivity.resultBitmap);
    }
}
