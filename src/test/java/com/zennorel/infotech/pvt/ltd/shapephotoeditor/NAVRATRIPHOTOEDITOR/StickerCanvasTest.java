/*
 * Exercises the editor's sticker canvas through real touches and tool clicks. The cases cover the
 * clip-art grid, photo stickers, dragging, corner zoom, opacity, double tap, and the frame, letter
 * and shape masks. They also cover the flip and delete icons and hit tests after rotation. They
 * follow the normalStickers and flippedStickers lists, which pair each photo sticker with its
 * source bitmap. open builds a fresh editor and wraps the canvas listener in a proxy, so tests can
 * assert which callbacks fired and in what order. Photos are added at the canvas centre (cx, cy),
 * so corner and icon positions follow from their size.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.StickerAssets.flippedStickers;
import static unnamed.StickerAssets.normalStickers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_EditActivity;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_Splash;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Sticker_item.NAV_StickerView;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Sticker_item.NAV_StickerView.OnStickerOperationListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.DrawableSticker;
import unnamed.Sticker;
import unnamed.StickerAssets;

@RunWith(RobolectricTestRunner.class)
public class StickerCanvasTest {
    /**
     * Fill and corner colours of test photos: red body with a blue square in the top-left quarter.
     */
    static final int RED = 0xFFFF0000, BLUE = 0xFF0000FF;
    NAV_EditActivity e;
    NAV_StickerView v;
    View frame;
    /**
     * Centre of the canvas, where added stickers are centred.
     */
    float cx, cy;
    /**
     * Listener method names in call order, filled by the proxy installed in open.
     */
    final List<String> calls = new ArrayList<>();

    // The editor; canvas callbacks are recorded, then handed on to the editor's own listener.
    void open() {
        e = TestKit.editor();
        v = NAV_EditActivity.stickerView;
        frame = e.findViewById(R.id.farme_main);
        cx = v.getWidth() / 2f;
        cy = v.getHeight() / 2f;
        // The editor's own listener is kept and every call is forwarded to it, so recording does
        // not change the editor's behaviour.
        OnStickerOperationListener real = v.getOnStickerOperationListener();
        v.setStickerListener((OnStickerOperationListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{OnStickerOperationListener.class}, (p, m, a) -> {
                    calls.add(m.getName());
                    return m.invoke(real, a);
                }));
    }

    DrawableSticker photo(int w, int h) {
        return TestKit.addPhotoSticker(e, TestKit.photo(w, h, RED, BLUE));
    }

    // Touches go to the editor's frame, as a finger's would.
    boolean touch(int action, float x, float y) {
        return TestKit.touch(frame, action, x, y);
    }

    void tap(float x, float y) {
        touch(ACTION_DOWN, x, y);
        touch(ACTION_UP, x, y);
    }

    void drag(float x, float y, float toX, float toY) {
        touch(ACTION_DOWN, x, y);
        touch(ACTION_MOVE, toX, toY);
        touch(ACTION_UP, toX, toY);
    }

    void tool(int id) {
        TestKit.click(frame.getRootView(), id);
    }

    // On-screen corners: top-left, top-right, bottom-left, bottom-right.
    float[] at(Sticker s) {
        // Eight floats as x,y pairs; indexes 6 and 7 are the bottom-right corner. The copy keeps a
        // saved value stable across later touches.
        return v.getStickerPoints(s).clone();
    }

    ImageView cell(int recyclerId, int position) {
        RecyclerView r = e.findViewById(recyclerId);
        // Scrolls and idles so the holder at this position is laid out and bound; otherwise
        // findViewHolderForAdapterPosition returns null.
        r.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return r.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivpip_tiny);
    }

    Bitmap current() {
        return ((BitmapDrawable) v.getCurrentSticker().getDrawable()).getBitmap();
    }

    Bitmap screen() {
        // Draws the canvas into an ARGB bitmap of the view's size, so tests can read what is on
        // screen.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    @Test
    public void stickerGridAddsClipArt() {
        open();
        tool(R.id.iv_sticker);
        GridView grid = e.findViewById(R.id.gridStickerList);
        // The grid lists 25 clip-art items; item 3 shows nav_stick4.
        assertEquals(25, grid.getCount());
        Bitmap art = BitmapFactory.decodeResource(e.getResources(), R.drawable.nav_stick4);
        View item = grid.getChildAt(3);
        assertTrue(((BitmapDrawable) ((ImageView) item.findViewById(R.id.img_editing)).getDrawable()).getBitmap().sameAs(art));
        grid.performItemClick(item, 3, 3);
        assertEquals(1, v.stickers.size());
        assertEquals(art.getPixel(48, 48), screen().getPixel((int) cx, (int) cy));
        // Clip art gets no bitmap pair, unlike photo stickers.
        assertTrue(normalStickers.isEmpty());
        tool(R.id.close_lay1);
        assertEquals(View.GONE, e.stickLayout.getVisibility());
    }

    @Test
    public void photoFromHomeIsAddedCentredAfterFirstLayout() {
        TestKit.reset();
        // After setup and the first layout, the 200 by 100 photo is placed with its top-left at
        // the centre minus half its size.
        NAV_Splash.selectedBitmap = TestKit.photo(200, 100, RED, BLUE);
        Robolectric.buildActivity(NAV_EditActivity.class).setup();
        ShadowLooper.idleMainLooper();
        v = NAV_EditActivity.stickerView;
        assertEquals(1, v.stickers.size());
        assertArrayEquals(new float[]{v.getWidth() / 2f - 100, v.getHeight() / 2f - 50}, Arrays.copyOf(at(v.getCurrentSticker()), 2), 0.01f);
    }

    @Test
    public void canvasSelectsDragsZoomsAndSetsOpacity() {
        open();
        DrawableSticker s = photo(200, 100);
        // The opacity bar stays hidden until a sticker is touched.
        assertEquals(View.GONE, NAV_EditActivity.opacityLayout.getVisibility());
        drag(cx, cy, cx + 30, cy + 20);
        assertEquals(View.VISIBLE, NAV_EditActivity.opacityLayout.getVisibility());
        // A drag with one move fires exactly these four callbacks after the add.
        assertEquals(List.of("onStickerAdded", "onStickerTouchDown", "onStickerDragStart", "onStickerDragEnd"), calls);
        float[] p = at(s);
        // The sticker's top-left moves from (cx-100, cy-50) by the drag's (30, 20).
        assertEquals(cx - 70, p[0], 0.01);
        assertEquals(cy - 30, p[1], 0.01);
        ((SeekBar) e.findViewById(R.id.seek)).setProgress(100);
        // Seek progress becomes the drawable's alpha unchanged.
        assertEquals(100, s.getDrawable().getAlpha());
        // Three rapid taps yield one double tap, so the third tap does not pair with the second.
        // After a 500 ms pause the fourth tap is not joined to them.
        for (int i = 0; i < 3; i++) tap(cx, cy);
        shadowOf(e.getMainLooper()).idleFor(Duration.ofMillis(500));
        tap(cx, cy);
        assertEquals(1, Collections.frequency(calls, "onStickerDoubleTap"));
        // Dragging the bottom-right corner away from the centre (mx, my) by its own offset doubles
        // its distance, so the sticker is scaled by two: 200 by 100 becomes 400 by 200.
        float mx = cx + 30, my = cy + 20;
        drag(p[6], p[7], 2 * p[6] - mx, 2 * p[7] - my);
        p = at(s);
        assertEquals(400, p[6] - p[0], 0.01);
        assertEquals(200, p[7] - p[1], 0.01);
        assertTrue(calls.containsAll(List.of("onStickerZoomed", "onStickerTransformEnd")));
        drag(mx, my, mx + 1000, my);
        // A drag far to the right stops with the sticker's centre, the mean of opposite corners,
        // at the canvas's right edge.
        assertEquals(v.getWidth(), (at(s)[0] + at(s)[6]) / 2, 0.01);
        v.setLocked(true);
        // A locked canvas does not take the touch, even on a sticker.
        assertFalse(touch(ACTION_DOWN, v.getWidth() - 20, my));
    }

    @Test
    public void frameCellReshapesPhotoInPlaceAndNoneRestoresIt() {
        open();
        tool(R.id.iv_shape);
        // With no sticker selected the shape tool only shows this toast and leaves the mask list
        // hidden.
        assertEquals("Select Sticker First", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, e.maskRecycler.getVisibility());
        DrawableSticker s = photo(200, 200);
        Bitmap photo = normalStickers.get(0).getBitmap();
        float[] before = at(s);
        tool(R.id.iv_shape);
        cell(R.id.recyclerview, 6).performClick();
        // The frame cell swaps in a new sticker at exactly the old corners, cut with transparent
        // edges and drawn with the frame's colour.
        assertNotSame(s, v.getCurrentSticker());
        assertArrayEquals(before, at(v.getCurrentSticker()), 0.01f);
        assertEquals(0, Color.alpha(current().getPixel(0, 0)));
        assertEquals(0xFF8ADF1F, current().getPixel(17, 100));
        assertEquals(RED, current().getPixel(150, 150));
        // The pair now points at the new sticker but keeps the untouched source bitmap, so cell 0
        // can bring back the original pixels.
        assertSame(v.getCurrentSticker(), normalStickers.get(0).getSticker());
        assertSame(photo, normalStickers.get(0).getBitmap());
        cell(R.id.recyclerview, 0).performClick();
        assertTrue(current().sameAs(photo));
    }

    @Test
    public void letterCellCutsPhotoToTheLetter() {
        open();
        photo(200, 200);
        tool(R.id.iv_abc);
        cell(R.id.recyclerview, 5).performClick();
        // Letter cell 5 records table 100 and mode 5. The cut leaves (50,50) in the blue quarter
        // transparent, while the red body stays.
        assertEquals(100, NAV_EditActivity.maskTable);
        assertEquals(5, NAV_EditActivity.shapeMode);
        assertEquals(0, Color.alpha(current().getPixel(50, 50)));
        assertEquals(RED, current().getPixel(100, 100));
    }

    @Test
    public void thumbnailMasksPhotoAndNoneRestoresIt() {
        open();
        tool(R.id.iv_shape2);
        assertEquals("Select Sticker First", ShadowToast.getTextOfLatestToast());
        photo(200, 200);
        Bitmap photo = normalStickers.get(0).getBitmap();
        tool(R.id.iv_shape2);
        // A shape thumbnail cuts the photo the same way, and cell 0 restores the source bitmap.
        cell(R.id.recyclerview2, 3).performClick();
        assertEquals(0, Color.alpha(current().getPixel(50, 50)));
        assertEquals(RED, current().getPixel(100, 100));
        cell(R.id.recyclerview2, 0).performClick();
        assertTrue(current().sameAs(photo));
    }

    @Test
    public void hitTestsFollowFlipAndRotation() {
        open();
        DrawableSticker s = photo(200, 100);
        // The first tap selects; the second lands on the 200 by 100 sticker's top-right corner,
        // the flip icon.
        tap(cx, cy);
        tap(cx + 100, cy - 50);
        assertTrue(s.isFlippedHorizontally());
        Bitmap shot = screen();
        // Flipped, the blue square now shows at the right and red at the left.
        assertEquals(BLUE, shot.getPixel((int) cx + 50, (int) cy - 25));
        assertEquals(RED, shot.getPixel((int) cx - 50, (int) cy - 25));
        Bitmap delete = BitmapFactory.decodeResource(e.getResources(), R.drawable.nav_sticker_delete);
        // The delete icon is drawn at the top-left corner.
        assertEquals(delete.getPixel(16, 16), shot.getPixel((int) cx - 100, (int) cy - 50));
        // The flip icon stays at the mirrored sticker's top-right corner, where delete would be if
        // the corners were not swapped.
        tap(cx + 100, cy - 50);
        assertFalse(s.isFlippedHorizontally());
        assertEquals(1, v.stickers.size());
        // Dragging the bottom-right handle from offset (100, 50) to (-50, 100) keeps the same
        // length and turns the sticker by 90 degrees, from about 26.6 to 116.6.
        drag(cx + 100, cy + 50, cx - 50, cy + 100);
        assertEquals(90, s.getCurrentRotation(), 0.01);
        // Rotated, the sticker spans 100 wide and 200 tall. A touch 80 to the right misses,
        // returns false and hides the icons; one 80 below hits.
        assertFalse(touch(ACTION_DOWN, cx + 80, cy));
        assertFalse(NAV_StickerView.showIcons);
        assertTrue(touch(ACTION_DOWN, cx, cy + 80));
        assertTrue(NAV_StickerView.showIcons);
    }

    @Test
    public void storedPairsFollowFlipReplaceAndDelete() {
        open();
        DrawableSticker a = photo(200, 100);
        DrawableSticker b = photo(100, 100);
        Bitmap pa = normalStickers.get(0).getBitmap(), pb = normalStickers.get(1).getBitmap();
        // b is on top, so the centre tap selects it, and (cx+50, cy-50) is its flip icon. Flipping
        // moves b's pair from normalStickers to flippedStickers.
        tap(cx, cy);
        tap(cx + 50, cy - 50);
        assertEquals(List.of(a), stickersOf(normalStickers));
        assertEquals(List.of(b), stickersOf(flippedStickers));
        tool(R.id.iv_shape);
        cell(R.id.recyclerview, 2).performClick();
        // A frame cell on the flipped b gives a new sticker that stays flipped. It takes b's place
        // in the canvas list and in the flipped pair, with b's bitmap kept.
        Sticker b2 = v.getCurrentSticker();
        assertTrue(b2.isFlippedHorizontally());
        assertEquals(List.of(a, b2), v.stickers);
        assertEquals(List.of(b2), stickersOf(flippedStickers));
        assertSame(pb, flippedStickers.get(0).getBitmap());
        // Unflipping moves the pair back, appended after a's.
        tap(cx + 50, cy - 50);
        assertEquals(List.of(a, b2), stickersOf(normalStickers));
        assertTrue(flippedStickers.isEmpty());
        // At cx-80 only the wider a is hit; the frame cell then replaces a in its pair at index 0,
        // keeping pa.
        tap(cx - 80, cy);
        cell(R.id.recyclerview, 1).performClick();
        Sticker a2 = v.getCurrentSticker();
        assertEquals(List.of(a2, b2), stickersOf(normalStickers));
        assertSame(pa, normalStickers.get(0).getBitmap());
        // The top-left delete icon removes a2 from the canvas and its pair from the list.
        tap(cx - 100, cy - 50);
        assertEquals(List.of(b2), v.stickers);
        assertEquals(List.of(b2), stickersOf(normalStickers));
        tool(R.id.iv_sticker);
        ((GridView) e.findViewById(R.id.gridStickerList)).performItemClick(null, 0, 0);
        Sticker art = v.getCurrentSticker();
        tool(R.id.iv_shape2);
        // A shape mask on clip art leaves the same sticker in place.
        cell(R.id.recyclerview2, 3).performClick();
        assertSame(art, v.getCurrentSticker());
        // Deleting the clip art at its top-left icon leaves the photo lists as they were.
        tap(cx - 48, cy - 48);
        assertEquals(List.of(b2), v.stickers);
        assertEquals(List.of(b2), stickersOf(normalStickers));
        assertTrue(calls.containsAll(List.of("onStickerFlipped", "onStickerRemoved")));
    }

    /**
     * Keeps the pairs' order, so lists compare position by position.
     */
    static List<Sticker> stickersOf(List<unnamed.StickerBitmapPair> pairs) {
        List<Sticker> out = new ArrayList<>();
        pairs.forEach(pair -> out.add(pair.getSticker()));
        return out;
    }

    @Test
    public void mendedItemCountsListEveryEntry() {
        open();
        photo(200, 200);
        tool(R.id.iv_abc);
        // Item counts must equal the resource arrays, so every letter and shape entry can be
        // shown.
        assertEquals(StickerAssets.abcMaskResIds.length, e.maskRecycler.getAdapter().getItemCount());
        // Binding position 26 of the letters and the first 18 shapes must each yield an image.
        assertNotNull(cell(R.id.recyclerview, 26).getDrawable());
        tool(R.id.iv_shape2);
        assertEquals(StickerAssets.thumbShapeResIds.length, e.shapeRecycler.getAdapter().getItemCount());
        for (int i = 0; i < 18; i++) assertNotNull(cell(R.id.recyclerview2, i).getDrawable());
    }
}
