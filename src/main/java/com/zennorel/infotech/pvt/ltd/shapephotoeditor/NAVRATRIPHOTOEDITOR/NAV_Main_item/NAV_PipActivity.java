/*
 * Places the editor's current sticker bitmap inside a shape mask with a matching frame drawn over
 * it, and offers other shapes and letters in two horizontal lists. The starting mask and frame
 * come from NAV_EditActivity's static maskTable and shapeMode, so both must be set before this
 * activity starts. Touches on the mask layout move or pinch-scale the photo view. Done draws the
 * mask layout into a new bitmap, stores it in the static resultBitmap and finishes with RESULT_OK.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_View.NAV_MaskableFrameLayout;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.R;

import unnamed.BaseActivity;
import unnamed.ColorRecyclerAdapter;
import unnamed.ImageListAdapter;
import unnamed.PipEffectListener;
import unnamed.PipMaskListener;
import unnamed.StickerAssets;

/**
 * Picture in shape: NAV_EditActivity.stickerBitmap inside a mask, with the frame over it. One
 * finger moves the photo, two zoom it; Done hands the masked picture back in resultBitmap.
 */
public class NAV_PipActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Static, so the caller can read it after the result arrives; it keeps the last Done's picture
     * until the next Done replaces it.
     */
    public static Bitmap resultBitmap;
    public NAV_MaskableFrameLayout maskLayout;
    public ImageView photoView;
    public ImageView frameView;
    /**
     * The finger position at the last event; it is updated on every one-finger move, so each step
     * adds only the change since the previous event.
     */
    public float lastX;
    public float lastY;
    /**
     * Finger spacing and photo scale when the second finger went down; a spacing of 0 turns pinch
     * scaling off.
     */
    public float startDistance;
    public float startScale;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nav_activity_pip);
        maskLayout = findViewById(R.id.pip_mask);
        photoView = findViewById(R.id.pip_photo);
        frameView = findViewById(R.id.pip_frame);
        photoView.setImageBitmap(NAV_EditActivity.stickerBitmap);
        // Opens at the shape the editor chose: maskTable 100 means a letter.
        boolean letters = NAV_EditActivity.maskTable == 100;
        // shapeMode indexes whichever table was chosen, so it must be in range for that table or
        // the lookup throws.
        maskLayout.setMask((letters ? StickerAssets.abcMaskResIds : StickerAssets.shapeResIds)[NAV_EditActivity.shapeMode]);
        frameView.setBackgroundResource((letters ? StickerAssets.abcResIds : StickerAssets.frameResIds)[NAV_EditActivity.shapeMode]);
        maskLayout.setOnTouchListener(this);
        findViewById(R.id.pip_done).setOnClickListener(this);

        ImageListAdapter shapes = new ImageListAdapter(this, StickerAssets.thumbShapeResIds, StickerAssets.shpResIds);
        shapes.setClickListener(new PipMaskListener(this));
        showList(R.id.pip_shapes, shapes);
        ColorRecyclerAdapter abc = new ColorRecyclerAdapter(this, StickerAssets.abcMaskResIdsTrimmed, StickerAssets.abcResIdsTrimmed);
        abc.setListener(new PipEffectListener(this));
        showList(R.id.pip_letters, abc);
    }

    public void showList(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = findViewById(id);
        // A horizontal list that is not reversed.
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    public static View getBackgroundView(NAV_PipActivity activity) {
        return activity.frameView;
    }

    public static NAV_MaskableFrameLayout getMaskLayout(NAV_PipActivity activity) {
        return activity.maskLayout;
    }

    public static ImageView getPhotoView(NAV_PipActivity activity) {
        return activity.photoView;
    }

    // Done: the mask layout, drawn as it shows, is the result.
    @Override
    public void onClick(View v) {
        // The size is the layout's current size, so Done needs a laid-out view; a zero width or
        // height makes createBitmap throw.
        resultBitmap = Bitmap.createBitmap(maskLayout.getWidth(), maskLayout.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the layout with its children, so the photo's current position and scale,
        // the mask and the frame are all in the result.
        maskLayout.draw(new Canvas(resultBitmap));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = spacing(event);
                startScale = photoView.getScaleX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2 && startDistance > 0) {
                    // The scale is relative to the gesture's start: fingers 100 px apart at the
                    // start and 150 px apart now give startScale × 1.5, so small errors do not
                    // build up across moves.
                    float scale = startScale * spacing(event) / startDistance;
                    photoView.setScaleX(scale);
                    photoView.setScaleY(scale);
                } else if (event.getPointerCount() == 1) {
                    // The event coordinates are relative to the mask layout, which stays still, so
                    // the difference from the last event is the finger's own movement.
                    photoView.setX(photoView.getX() + event.getX() - lastX);
                    photoView.setY(photoView.getY() + event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                // Redraws the mask layout so the masked photo follows.
                maskLayout.invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left down carries on moving from where it is.
                startDistance = 0;
                // If pointer 0 lifts, pointer 1 stays down; otherwise pointer 0 stays; with two
                // fingers that is the one still touching.
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stay);
                lastY = event.getY(stay);
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming to this listener.
        return true;
    }

    public static float spacing(MotionEvent event) {
        // Only the first two pointers are measured.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
