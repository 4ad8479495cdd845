package com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_EditActivity;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_Splash;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_TextActivity;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Sticker_item.NAV_StickerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import media.MediaProvider;

import unnamed.DrawableSticker;
import unnamed.StickerAssets;

/**
 * Shared steps of the tests. The app keeps its state in static fields, and Robolectric keeps
 * classes loaded between tests, so each test starts with reset().
 */
public class TestKit {
    public static void reset() {
        // FileProvider caches its roots statically, while each test has new directories.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        NAV_StickerView.showBorder = NAV_StickerView.showIcons = true;
        StickerAssets.useFlippedList = false;
        NAV_TextActivity.resultBitmap = null;
        // Robolectric's own media provider refuses the _data rows that the media scanner writes.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        StickerAssets.normalStickers.clear();
        StickerAssets.flippedStickers.clear();
        NAV_Splash.selectedBitmap = null;
        NAV_EditActivity.shapeMode = 0;
        NAV_EditActivity.maskTable = 0;
    }

    public static NAV_EditActivity editor() {
        reset();
        NAV_EditActivity editor = Robolectric.buildActivity(NAV_EditActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return editor;
    }

    // A photo of one colour with a differently coloured square in its top-left quarter.
    public static Bitmap photo(int width, int height, int color, int cornerColor) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(cornerColor);
        new Canvas(bitmap).drawRect(0, 0, width / 2f, height / 2f, paint);
        return bitmap;
    }

    // Adds a photo sticker as the crop result does (request 203).
    public static DrawableSticker addPhotoSticker(NAV_EditActivity editor, Bitmap bitmap) {
        DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(editor.getResources(), bitmap));
        NAV_EditActivity.stickerView.addSticker(sticker, bitmap);
        ShadowLooper.idleMainLooper();
        return sticker;
    }

    public static void click(View activityRoot, int id) {
        activityRoot.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    // Sends one touch event to the view, at view-relative coordinates.
    public static boolean touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        boolean handled = view.dispatchTouchEvent(event);
        event.recycle();
        return handled;
    }
}
