/*
 * Robolectric tests of the picture-in-shape flow. The editor sends a photo sticker and a chosen
 * shape to NAV_PipActivity, the photo is dragged under a mask, and the masked image returns to
 * replace the sticker. Other tests check NAV_MaskableFrameLayout alone, the opening mask and frame
 * picked from the editor's static fields, and the refusals when no shape or no suitable sticker is
 * chosen. Helpers tap a recycler item, draw a view, drag from (100,100) by an offset, and render a
 * drawable at the mask's size.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_EditActivity;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_PipActivity;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_View.NAV_MaskableFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.DrawableSticker;
import unnamed.StickerAssets;

@RunWith(RobolectricTestRunner.class)
public class PipTest {
    static void tapItem(Activity a, int list, int at, int image) {
        // Draining first lets the recycler lay out and bind; findViewHolderForAdapterPosition
        // returns null for a position that is not laid out.
        ShadowLooper.idleMainLooper();
        RecyclerView r = a.findViewById(list);
        r.findViewHolderForAdapterPosition(at).itemView.findViewById(image).performClick();
        ShadowLooper.idleMainLooper();
    }

    static Bitmap draw(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    static void drag(View v, float dx, float dy) {
        TestKit.touch(v, MotionEvent.ACTION_DOWN, 100, 100);
        TestKit.touch(v, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy);
        TestKit.touch(v, MotionEvent.ACTION_UP, 100 + dx, 100 + dy);
    }

    @Test
    public void photoEditedInShapeReplacesTheSticker() {
        NAV_EditActivity editor = TestKit.editor();
        View root = editor.getWindow().getDecorView();
        Bitmap photo = TestKit.photo(200, 200, Color.BLUE, Color.RED);
        TestKit.addPhotoSticker(editor, photo);
        TestKit.click(root, R.id.iv_shape);
        // Choosing shape item 1 is what lets speedDial start the pip screen, as the refusal test
        // shows.
        tapItem(editor, R.id.recyclerview, 1, R.id.ivpip_tiny);
        TestKit.click(root, R.id.speedDial);
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The editor's started intent builds the pip activity directly and later keys
        // receiveResult.
        NAV_PipActivity pip = Robolectric.buildActivity(NAV_PipActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The red top-left quarter, 120px wide once cropped to the 240px shape, moves 40px on.
        drag(pip.maskLayout, 40, 40);
        TestKit.click(pip.getWindow().getDecorView(), R.id.pip_done);
        assertTrue(pip.isFinishing());
        // No data intent goes back, so the editor must read the image from
        // NAV_PipActivity.resultBitmap.
        assertEquals(Activity.RESULT_OK, shadowOf(pip).getResultCode());

        shadowOf(editor).receiveResult(intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        DrawableSticker sticker = (DrawableSticker) NAV_EditActivity.stickerView.getCurrentSticker();
        Bitmap shown = ((BitmapDrawable) sticker.getDrawable()).getBitmap();
        // Same object, not just equal pixels.
        assertSame(NAV_PipActivity.resultBitmap, shown);
        // Clear outside the square mask (about 36..203), the moved photo inside it.
        assertEquals(0, shown.getPixel(20, 120));
        assertEquals(0, shown.getPixel(220, 220));
        assertEquals(Color.RED, shown.getPixel(60, 60));
        assertEquals(Color.RED, shown.getPixel(150, 150));
        assertEquals(Color.BLUE, shown.getPixel(190, 190));
        // The normalStickers entry now points to the new sticker yet still holds the original,
        // unmasked photo.
        assertSame(sticker, StickerAssets.normalStickers.get(0).getSticker());
        assertSame(photo, StickerAssets.normalStickers.get(0).getBitmap());
    }

    @Test
    public void maskHidesChildrenWhereItIsClear() {
        // A bare Activity hosts the layout, so masking is tested with no editor state.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        NAV_MaskableFrameLayout mask = new NAV_MaskableFrameLayout(a, null);
        View child = new View(a);
        child.setBackgroundColor(Color.RED);
        mask.addView(child);
        // A diamond reaching (64, 12), set before the layout has a size.
        mask.setMask(R.drawable.nav_shp_2);
        // The layout gets its 128 by 128 size only after the mask was set, so the mask must still
        // apply once the size is known.
        a.setContentView(mask, new ViewGroup.LayoutParams(128, 128));
        ShadowLooper.idleMainLooper();
        Bitmap shot = draw(mask);
        assertEquals(0, shot.getPixel(2, 2));
        assertEquals(Color.RED, shot.getPixel(64, 64));
        assertEquals(Color.RED, shot.getPixel(64, 14));
        // A square from 19 to 108, once laid out.
        mask.setMask(R.drawable.nav_shp_1);
        shot = draw(mask);
        // (64,14) is inside the diamond but above the square, so it turns clear when the mask
        // changes on a laid-out layout.
        assertEquals(0, shot.getPixel(64, 14));
        assertEquals(Color.RED, shot.getPixel(64, 64));
    }

    static Bitmap render(NAV_PipActivity pip, int id) {
        // Draws the drawable stretched to the mask layout's size, the form the layout's mask
        // bitmap is compared against.
        Bitmap b = Bitmap.createBitmap(pip.maskLayout.getWidth(), pip.maskLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Drawable d = pip.getResources().getDrawable(id);
        d.setBounds(0, 0, b.getWidth(), b.getHeight());
        d.draw(new Canvas(b));
        return b;
    }

    static void assertShape(NAV_PipActivity pip, int maskId, int frameId) {
        assertTrue(pip.maskLayout.mask.sameAs(render(pip, maskId)));
        // The frame must be the resource bitmap as decoded, unscaled.
        Bitmap frame = ((BitmapDrawable) pip.frameView.getBackground()).getBitmap();
        assertTrue(frame.sameAs(BitmapFactory.decodeResource(pip.getResources(), frameId)));
    }

    @Test
    public void opensAtChosenLetterAndListsPassOneBasedPositions() {
        TestKit.reset();
        NAV_EditActivity.stickerBitmap = TestKit.photo(100, 100, Color.BLUE, Color.RED);
        NAV_EditActivity.maskTable = 100;
        NAV_EditActivity.shapeMode = 3;
        // Built with no intent, so it reads the editor statics set just above; with shapeMode 3 it
        // opens on entry 3 of the letter masks and frames.
        NAV_PipActivity pip = Robolectric.buildActivity(NAV_PipActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertShape(pip, StickerAssets.abcMaskResIds[3], StickerAssets.abcResIds[3]);
        drag(pip.maskLayout, 30, 0);
        // The drag moves the photo view by exactly the 30px offset.
        assertEquals(30f, pip.photoView.getX(), 0.01f);
        // Item 2 of the shape list changes the mask only, and puts the photo back.
        tapItem(pip, R.id.pip_shapes, 2, R.id.imageView1);
        assertShape(pip, StickerAssets.shpResIds[2], StickerAssets.abcResIds[3]);
        assertEquals(0f, pip.photoView.getX(), 0.01f);
        tapItem(pip, R.id.pip_letters, 1, R.id.imageView1);
        // The letters list uses the trimmed arrays and changes both mask and frame.
        assertShape(pip, StickerAssets.abcMaskResIdsTrimmed[1], StickerAssets.abcResIdsTrimmed[1]);
    }

    @Test
    public void pictureInShapeRefusedWithoutAShape() {
        NAV_EditActivity editor = TestKit.editor();
        TestKit.addPhotoSticker(editor, TestKit.photo(100, 100, Color.BLUE, Color.RED));
        TestKit.click(editor.getWindow().getDecorView(), R.id.speedDial);
        // With no shape chosen, speedDial starts nothing.
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
        editor.openPipEditor(editor);
        assertEquals("Select Shape First", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
        // Once a shape is chosen, a sticker in neither list, such as text, is refused too.
        NAV_EditActivity.stickerView.addSticker(new DrawableSticker(new BitmapDrawable(editor.getResources(), TestKit.photo(50, 50, Color.RED, Color.RED))));
        NAV_EditActivity.shapeMode = 1;
        // actionCode 10 and 20 both end in the same refusal.
        for (int code : new int[]{10, 20}) {
            ShadowToast.reset();
            editor.actionCode = code;
            editor.openPipEditor(editor);
            assertEquals("Select Sticker", ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
    }
}
