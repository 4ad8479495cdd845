/*
 * Keeps an ordered list of stickers, each placed by its own matrix, and draws them in that order,
 * with a border and four corner icons around the selected one. A touch first checks the icons at
 * the selected sticker's corners, then the stickers from the top down: an icon touch hands the
 * gesture to that icon, a sticker touch drags it, and a miss is returned unhandled. The static
 * showBorder and showIcons flags and StickerAssets' two sticker lists are shared by every
 * instance. Flipping, deleting and replacing keep each stored bitmap pair in the list matching its
 * sticker's mirroring.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Sticker_item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CircleIconSticker;
import unnamed.Sticker;
import unnamed.StickerAssets;
import unnamed.StickerBitmapPair;
import unnamed.StickerDrawRunnable;
import unnamed.StickerRemoveListener;
import unnamed.StickerTouchHandler;
import unnamed.StickerTouchLogger;
import unnamed.UnitStickerEntry;

/**
 * The editor's canvas: draws the stickers in order, selects the topmost one under a finger, drags
 * it, and hands touches on the four corner icons to their listeners. Photo stickers keep their
 * source bitmap in StickerAssets.normalStickers, or flippedStickers while mirrored.
 */
public class NAV_StickerView extends FrameLayout {
    // Selection decorations; the editor's listeners switch them for every sticker view at once.
    public static boolean showBorder = true;
    public static boolean showIcons = true;

    /**
     * currentMode tells which gesture the current touch is in: none, dragging a sticker, or held
     * by an icon.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_DRAG = 1;
    public static final int MODE_ICON = 2;

    /**
     * Drawing order; the last entry is on top and wins hit tests.
     */
    public final List<Sticker> stickers = new ArrayList<>();
    /**
     * Filled by the constructor with one icon for each corner index from 0 to 3.
     */
    public final List<CircleIconSticker> icons = new ArrayList<>();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Dark circles, so the icons' white marks show.
    public final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The selected sticker's matrix at touch down; drags and zooms rebuild from it on each move,
     * so changes never compound.
     */
    public final Matrix downMatrix = new Matrix();
    /**
     * points holds the mapped corners that getStickerPoints returns; it is reused, so the returned
     * array changes on the next call.
     */
    public final float[] points = new float[8];
    public final float[] corners = new float[8];
    /**
     * The selected sticker's centre on the view, recorded at an icon touch and used as the pivot
     * for zoom and rotation.
     */
    public final PointF midPoint = new PointF();
    /**
     * The selected sticker; null when nothing is selected, which hides the border and icons.
     */
    public Sticker currentSticker;
    public CircleIconSticker currentIcon;
    public OnStickerOperationListener onStickerOperationListener;
    /**
     * locked stops all touch handling and hides the decorations; constrained keeps a dragged
     * sticker's centre inside the view.
     */
    public boolean locked;
    public boolean constrained;
    /**
     * Whether the current touch has moved; only a touch that never moved can count toward a double
     * tap.
     */
    public boolean dragged;
    public int currentMode = MODE_NONE;
    public float downX;
    public float downY;
    /**
     * Distance and angle from the sticker's centre to the icon finger at touch down, the baselines
     * for zoom and rotation.
     */
    public float oldDistance;
    public float oldRotation;
    /**
     * The previous tap's time and sticker, kept for double-tap detection.
     */
    public long lastUpTime;
    public Sticker lastUpSticker;

    public NAV_StickerView(Context context) {
        this(context, null);
    }

    public NAV_StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; this turns it on so the stickers are painted.
        setWillNotDraw(false);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStrokeWidth(2f);
        iconPaint.setColor(0xFF424242);
        // Corners in the order of fillCornerPoints: top-left, top-right, bottom-left, bottom-right.
        addIcon(R.drawable.nav_sticker_delete, 0, new StickerRemoveListener());
        addIcon(R.drawable.nav_sticker_flip, 1, new UnitStickerEntry());
        addIcon(R.drawable.nav_sticker_done, 2, new StickerTouchLogger());
        addIcon(R.drawable.nav_sticker_zoom, 3, new StickerTouchHandler());
    }

    public void addIcon(int resId, int corner, unnamed.StickerTouchListener listener) {
        CircleIconSticker icon = new CircleIconSticker(getResources().getDrawable(resId), corner);
        icon.setTouchListener(listener);
        // The list order is the order findIcon tests the icons in.
        icons.add(icon);
    }

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerRemoved(Sticker sticker);

        void onStickerDoubleTap(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerZoomed(Sticker sticker);

        void onStickerTransformEnd(Sticker sticker);

        void onStickerTouchDown(Sticker sticker);

        void onStickerDragStart(Sticker sticker);

        void onStickerDragEnd(Sticker sticker);
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public void setStickerListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    // The sticker's four corners on the view, in fillCornerPoints order.
    public float[] getStickerPoints(Sticker sticker) {
        sticker.fillCornerPoints(corners);
        // Maps the sticker's own corner coordinates through its matrix into view coordinates,
        // stored as x,y pairs.
        sticker.mapPoints(points, corners);
        return points;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // The stickers are drawn even when locked; only the selection decorations are skipped.
        if (currentSticker == null || locked) {
            return;
        }
        float[] p = getStickerPoints(currentSticker);
        if (showBorder) {
            // The edges run top-left to top-right, top-left to bottom-left, top-right to
            // bottom-right and bottom-right to bottom-left.
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
            canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
            canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
            canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint);
        }
        if (showIcons) {
            for (CircleIconSticker icon : icons) {
                // Corner index n reads x at 2n and y at 2n+1; the zoom icon at 3 sits at p[6],
                // p[7], the bottom-right corner.
                placeIcon(icon, p[icon.getPosition() * 2], p[icon.getPosition() * 2 + 1]);
                icon.drawCircle(canvas, iconPaint);
            }
        }
    }

    public void placeIcon(CircleIconSticker icon, float x, float y) {
        icon.setCenterX(x);
        icon.setCenterY(y);
        // Translates the icon's image so it is centred on the corner.
        icon.getMatrix().setTranslate(x - icon.getWidth() / 2f, y - icon.getHeight() / 2f);
    }

    // Icons are hit-tested at the corners of the current sticker, as they are drawn.
    public CircleIconSticker findIcon(float x, float y) {
        // No icon can be hit when nothing is selected or icons are hidden, matching what is drawn.
        if (currentSticker == null || !showIcons) {
            return null;
        }
        float[] p = getStickerPoints(currentSticker);
        for (CircleIconSticker icon : icons) {
            // Positions are worked out again here because the sticker may have moved since the
            // last draw.
            placeIcon(icon, p[icon.getPosition() * 2], p[icon.getPosition() * 2 + 1]);
            float dx = x - icon.getCenterX();
            float dy = y - icon.getCenterY();
            // Compares squared distances: with a radius of 30, a touch 20 px right and 20 px below
            // the centre gives 800 ≤ 900 and hits.
            if (dx * dx + dy * dy <= icon.getRadius() * icon.getRadius()) {
                return icon;
            }
        }
        return null;
    }

    // The last drawn sticker is on top, so the search runs from the end.
    public Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            // A new array is made for each sticker, since containsPoint takes an array.
            if (stickers.get(i).containsPoint(new float[]{x, y})) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // Returning false while locked lets the parent receive the touches.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return handleTouchDown(event);
            case MotionEvent.ACTION_MOVE:
                if (currentMode == MODE_ICON) {
                    // The icon handles the whole move; the view does not drag in this mode.
                    currentIcon.onTouchMove(this, event);
                } else if (currentMode == MODE_DRAG) {
                    handleDrag(event);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (currentMode == MODE_ICON) {
                    currentIcon.onTouchUp(this, event);
                } else {
                    checkDoubleTap(event);
                }
                // Runs after the up handling so the mode and icon are still set while that
                // handling runs.
                handleTouchUp();
                invalidate();
                return true;
            default:
                // Other actions, such as a second finger, are consumed without effect.
                return true;
        }
    }

    // A touch outside every sticker and icon is left to the parent, which hides the overlays.
    public boolean handleTouchDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        dragged = false;
        currentIcon = findIcon(downX, downY);
        if (currentIcon != null) {
            currentMode = MODE_ICON;
            // The two arrays are scratch buffers for the mapping.
            currentSticker.mapCenterPoint(midPoint, new float[2], new float[2]);
            oldDistance = distance(midPoint.x, midPoint.y, downX, downY);
            oldRotation = rotation(midPoint.x, midPoint.y, downX, downY);
            // Recorded before the icon sees the touch, so a zoom from this icon starts from the
            // matrix at touch down.
            downMatrix.set(currentSticker.getMatrix());
            currentIcon.onTouchDown(this, event);
            return true;
        }
        Sticker touched = findSticker(downX, downY);
        if (touched == null) {
            currentMode = MODE_NONE;
            return false;
        }
        // A touched sticker becomes the selection even before it moves.
        currentSticker = touched;
        currentMode = MODE_DRAG;
        downMatrix.set(touched.getMatrix());
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerTouchDown(touched);
        }
        invalidate();
        return true;
    }

    public void handleDrag(MotionEvent event) {
        // Offsets are from the down point, not the last event, and are applied to the down matrix.
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        // The drag-start callback fires once, on the first move.
        if (!dragged) {
            dragged = true;
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerDragStart(currentSticker);
            }
        }
        Matrix moved = new Matrix(downMatrix);
        moved.postTranslate(dx, dy);
        currentSticker.setMatrix(moved);
        if (constrained) {
            currentSticker.mapCenterPoint(midPoint, new float[2], new float[2]);
            // Clamps the centre into the view: with a width of 1080 and a centre at x 1200, cx is
            // 1080 and the sticker shifts 120 px left.
            float cx = Math.max(0, Math.min(getWidth(), midPoint.x));
            float cy = Math.max(0, Math.min(getHeight(), midPoint.y));
            currentSticker.getMatrix().postTranslate(cx - midPoint.x, cy - midPoint.y);
        }
    }

    // Zooms and rotates the current sticker around its centre, following the zoom icon's finger.
    public void handleTouchMove(MotionEvent event) {
        // A zero start distance, from touching exactly on the centre, would divide by zero, so the
        // move is skipped.
        if (currentSticker == null || oldDistance == 0) {
            return;
        }
        // Ratio of the current to the starting distance from the centre: a finger that started 100
        // px out and is now 200 px out doubles the size.
        float scale = distance(midPoint.x, midPoint.y, event.getX(), event.getY()) / oldDistance;
        // Rotation follows the change of angle around the centre, in degrees.
        float angle = rotation(midPoint.x, midPoint.y, event.getX(), event.getY()) - oldRotation;
        Matrix moved = new Matrix(downMatrix);
        // Scale and rotation both pivot on the centre, so the centre stays where it is.
        moved.postScale(scale, scale, midPoint.x, midPoint.y);
        moved.postRotate(angle, midPoint.x, midPoint.y);
        currentSticker.setMatrix(moved);
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerZoomed(currentSticker);
        }
    }

    // Ends the gesture; a drag reports its end here.
    public void handleTouchUp() {
        // Only a drag that actually moved reports an end.
        if (currentMode == MODE_DRAG && dragged && onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDragEnd(currentSticker);
        }
        currentMode = MODE_NONE;
        currentIcon = null;
    }

    public void checkDoubleTap(MotionEvent event) {
        // Only a tap on a sticker that did not move counts.
        if (currentMode != MODE_DRAG || dragged) {
            return;
        }
        // A second tap on the same sticker within the platform's double-tap timeout of the first
        // up is a double tap.
        if (currentSticker == lastUpSticker && event.getEventTime() - lastUpTime <= ViewConfiguration.getDoubleTapTimeout()) {
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerDoubleTap(currentSticker);
            }
            // Reset so a third tap starts a new pair instead of firing again.
            lastUpSticker = null;
            return;
        }
        lastUpSticker = currentSticker;
        lastUpTime = event.getEventTime();
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static float rotation(float x1, float y1, float x2, float y2) {
        // Angle in degrees from -180 to 180, with y pointing down as on screen.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    // Action 1 mirrors the current sticker and moves its stored pair between the two lists.
    public void applyAction(int action) {
        // Any other action, or no selection, does nothing.
        if (action != 1 || currentSticker == null) {
            return;
        }
        Sticker sticker = currentSticker;
        // Scaling x by -1 about the sticker's centre in its own coordinates mirrors it in place,
        // before its existing transform.
        sticker.getMatrix().preScale(-1f, 1f, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
        sticker.setFlippedHorizontally(!sticker.isFlippedHorizontally());
        List<StickerBitmapPair> from = listHolding(sticker);
        if (from != null) {
            // The pair keeps its sticker and bitmap; only its list changes, and it goes to the end
            // of the other list.
            StickerBitmapPair pair = from.remove(indexIn(from, sticker));
            (from == StickerAssets.normalStickers ? StickerAssets.flippedStickers : StickerAssets.normalStickers).add(pair);
        }
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerFlipped(sticker);
        }
        invalidate();
    }

    public static int indexIn(List<StickerBitmapPair> list, Sticker sticker) {
        for (int i = 0; i < list.size(); i++) {
            // Matches by equals on the stored sticker; the first match wins.
            if (list.get(i).getSticker().equals(sticker)) {
                return i;
            }
        }
        return -1;
    }

    // The stored list that holds this sticker's pair, or null for a sticker added without a bitmap.
    public static List<StickerBitmapPair> listHolding(Sticker sticker) {
        // normalStickers is checked first, so a sticker found in both lists is treated as
        // unmirrored.
        if (indexIn(StickerAssets.normalStickers, sticker) != -1) {
            return StickerAssets.normalStickers;
        }
        return indexIn(StickerAssets.flippedStickers, sticker) != -1 ? StickerAssets.flippedStickers : null;
    }

    public void delete() {
        Sticker sticker = currentSticker;
        if (sticker == null) {
            return;
        }
        // The lookup below uses the static lists, not this drawing list.
        stickers.remove(sticker);
        List<StickerBitmapPair> list = listHolding(sticker);
        if (list != null) {
            list.remove(indexIn(list, sticker));
        }
        // Nothing is selected afterwards, so the decorations disappear.
        currentSticker = null;
        currentMode = MODE_NONE;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerRemoved(sticker);
        }
        invalidate();
    }

    public void addSticker(Sticker sticker) {
        // Centring needs the view's size, so before the first layout the add waits for it.
        if (isLaidOut()) {
            // Appended at the end, so it is drawn on top.
            addStickerAt(sticker, stickers.size());
        } else {
            // The posted task is given the sticker and -1, the on-top index of addStickerAt.
            post(new StickerDrawRunnable(this, sticker, -1));
        }
    }

    // A photo sticker: its source bitmap is kept for the shape tools and the picture-in-shape editor.
    public void addSticker(Sticker sticker, Bitmap bitmap) {
        // The pair is stored at once, even when the add itself waits for layout.
        StickerAssets.normalStickers.add(new StickerBitmapPair(sticker, bitmap));
        addSticker(sticker);
    }

    public void addSticker(Sticker sticker, Bitmap bitmap, int index) {
        // The index is a slot in the stored list, not a drawing position; this goes through
        // replaceSticker, so it needs a selected sticker.
        replaceSticker(sticker, bitmap, index);
    }

    /**
     * Puts the sticker at drawing position index (-1: on top), centred and shrunk to fit the view,
     * and selects it.
     */
    public void addStickerAt(Sticker sticker, int index) {
        // Shrinks but never enlarges: a 2000x1000 sticker in a 1000x1500 view gets min(1, 0.5,
        // 1.5) = 0.5.
        float scale = Math.min(1f, Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()));
        Matrix matrix = new Matrix();
        // Centres first, then scales about the view's centre, so the sticker stays centred.
        matrix.postTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        sticker.setMatrix(matrix);
        // A negative index means the end of the list, drawn on top.
        stickers.add(index < 0 ? stickers.size() : index, sticker);
        currentSticker = sticker;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    /**
     * Puts the sticker in place of the current one, at the same place, size and mirroring, and
     * stores the pair at index of the list that held the current sticker.
     */
    public void replaceSticker(Sticker sticker, Bitmap bitmap, int index) {
        Sticker old = currentSticker;
        if (old == null) {
            return;
        }
        // Starts from the old matrix and pre-scales by the size ratio so the new sticker covers
        // the same area: replacing a 400x400 sticker with an 800x200 one scales x by 0.5 and y by
        // 2.
        Matrix matrix = new Matrix(old.getMatrix());
        matrix.preScale((float) old.getWidth() / sticker.getWidth(), (float) old.getHeight() / sticker.getHeight());
        sticker.setMatrix(matrix);
        // Only the flag is copied here; the mirroring itself is already in the copied matrix.
        sticker.setFlippedHorizontally(old.isFlippedHorizontally());
        // Takes the old sticker's drawing position, so its stacking order is kept.
        stickers.set(stickers.indexOf(old), sticker);
        List<StickerBitmapPair> list = listHolding(old);
        if (list != null) {
            // Overwrites the pair at the caller's index in the old sticker's list; that index must
            // be the old sticker's slot for the list to stay matched.
            list.set(index, new StickerBitmapPair(sticker, bitmap));
        }
        currentSticker = sticker;
        invalidate();
    }
}
