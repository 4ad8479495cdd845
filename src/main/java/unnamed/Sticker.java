/*
 * Abstract base for an item drawn on the sticker view. It holds a transform Matrix and horizontal
 * and vertical flip flags. Subclasses give the size, drawable, alpha and drawing. The base class
 * uses the size, the flags and the matrix to work out corner points, the center, the rotation
 * angle and hit tests. The float arrays are scratch buffers reused on every call, so a result must
 * be read before the next call on the same sticker.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class Sticker {
    public final float[] matrixValues = new float[9];
    /**
     * The 10-slot arrays hold up to five x,y pairs, but fillCornerPoints writes only the first
     * eight values.
     */
    public final float[] mappedPoints = new float[10];
    public final float[] touchPoint = new float[2];
    public final float[] cornerPoints = new float[10];
    public final float[] tempPoints = new float[10];
    public final RectF bounds = new RectF();
    public final Matrix matrix = new Matrix();
    public boolean flippedHorizontally;
    public boolean flippedVertically;

    public abstract void draw(Canvas c);

    public abstract Sticker setAlpha(int alpha);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    public Sticker setFlippedHorizontally(boolean flippedHorizontally) {
        this.flippedHorizontally = flippedHorizontally;
        return this;
    }

    public Sticker setFlippedVertically(boolean flippedVertically) {
        this.flippedVertically = flippedVertically;
        return this;
    }

    public Matrix getMatrix() {
        return this.matrix;
    }

    public boolean isFlippedHorizontally() {
        return this.flippedHorizontally;
    }

    public boolean isFlippedVertically() {
        return this.flippedVertically;
    }

    public void mapPoints(float[] dst, float[] src) {
        this.matrix.mapPoints(dst, src);
    }

    public Sticker setMatrix(Matrix matrix) {
        // The matrix is copied into the sticker's own Matrix, so later changes to the argument do
        // not move the sticker.
        this.matrix.set(matrix);
        return this;
    }

    public void getCenter(PointF pointF) {
        // This is the center in the sticker's own unmapped coordinates. A width of 101 and a
        // height of 50 give (50.5, 25).
        pointF.set(getWidth() / 2.0f, getHeight() / 2.0f);
    }

    /**
     * Writes the four corners as x,y pairs in the order top-left, top-right, bottom-left,
     * bottom-right of the unflipped shape. A horizontal flip swaps x between 0 and width, and a
     * vertical flip swaps y. A 100 by 50 sticker flipped horizontally gives (100,0), (0,0),
     * (100,50), (0,50).
     */
    public void fillCornerPoints(float[] dst) {
        if (!this.flippedHorizontally) {
            if (!this.flippedVertically) {
                dst[0] = 0.0f;
                dst[1] = 0.0f;
                dst[2] = getWidth();
                dst[3] = 0.0f;
                dst[4] = 0.0f;
                dst[5] = getHeight();
                dst[6] = getWidth();
                dst[7] = getHeight();
                return;
            }
            dst[0] = 0.0f;
            dst[1] = getHeight();
            dst[2] = getWidth();
            dst[3] = getHeight();
            dst[4] = 0.0f;
            dst[5] = 0.0f;
            dst[6] = getWidth();
            dst[7] = 0.0f;
        } else if (!this.flippedVertically) {
            dst[0] = getWidth();
            dst[1] = 0.0f;
            dst[2] = 0.0f;
            dst[3] = 0.0f;
            dst[4] = getWidth();
            dst[5] = getHeight();
            dst[6] = 0.0f;
            dst[7] = getHeight();
        } else {
            dst[0] = getWidth();
            dst[1] = getHeight();
            dst[2] = 0.0f;
            dst[3] = getHeight();
            dst[4] = getWidth();
            dst[5] = 0.0f;
            dst[6] = 0.0f;
            dst[7] = 0.0f;
        }
    }

    public void mapCenterPoint(PointF center, float[] point, float[] temp) {
        getCenter(center);
        temp[0] = center.x;
        temp[1] = center.y;
        // The local center is mapped through the matrix, so center ends up in view coordinates.
        // point and temp are overwritten as scratch.
        mapPoints(point, temp);
        center.set(point[0], point[1]);
    }

    public float getCurrentRotation() {
        return getRotation(this.matrix);
    }

    /**
     * Reads Android's MSCALE_X (index 0) and MSKEW_X (index 1). A rotation by 90 degrees stores 0
     * and -1 there, so atan2(-1, 0) gives -90, and the negation returns 90. A uniform positive
     * scale multiplies both values and leaves the angle unchanged.
     */
    public float getRotation(Matrix matrix) {

        float y = getMatrixValue(matrix, 1);
        float x = getMatrixValue(matrix, 0);

        double radians = Math.atan2(y, x);

        return (float) -Math.toDegrees(radians);
    }

    public float getMatrixValue(Matrix matrix, int valueIndex) {
        matrix.getValues(this.matrixValues);
        return this.matrixValues[valueIndex];
    }

    /**
     * Undoes the sticker's rotation on both the mapped corners and the touch point. The test then
     * becomes a plain axis-aligned rectangle check. The rotation is undone around the origin, but
     * both sides are rotated the same way, so the containment result is kept.
     */
    public boolean containsPoint(float[] touchPoint) {
        Matrix undoMatrix = new Matrix();
        undoMatrix.setRotate(-getCurrentRotation());

        fillCornerPoints(this.cornerPoints);
        mapPoints(this.tempPoints, this.cornerPoints);

        undoMatrix.mapPoints(this.mappedPoints, this.tempPoints);
        undoMatrix.mapPoints(this.touchPoint, touchPoint);

        BoundsUtils.computeBounds(this.bounds, this.mappedPoints);

        return this.bounds.contains(this.touchPoint[0], this.touchPoint[1]);
    }
}
