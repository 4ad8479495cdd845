package unnamed;

import android.graphics.RectF;

public class BoundsUtils {
    /**
     * Sets bounds to the smallest rectangle holding the four x,y pairs in points[0..7].
     */
    public static void computeBounds(RectF bounds, float[] points) {
        bounds.set(points[0], points[1], points[0], points[1]);
        for (int i = 2; i < 8; i += 2) {
            bounds.union(points[i], points[i + 1]);
        }
    }
}
