package unnamed;

import android.graphics.Bitmap;

/**
 * A box blur of the given radius, run twice per axis so edges fall off smoothly. The source bitmap
 * is never changed, so each call starts from the unblurred image.
 */
public class BlurHelper {
    public final Bitmap source;
    public int radius;

    public BlurHelper(Bitmap source) {
        this.source = source;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    // Radius 0 gives the source back as it is.
    public Bitmap blur() {
        if (radius <= 0) {
            return source;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        int[] scratch = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, scratch, w, h, 1, w);
            boxBlur(scratch, pixels, h, w, w, 1);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    // Averages each run of 2 * radius + 1 pixels along lines of the given length; step moves along
    // a line and lineStep from one line to the next. Edge pixels are repeated past the border.
    public void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        int size = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int[] sum = new int[4];
            for (int i = -radius; i <= radius; i++) {
                add(sum, in[base + clamp(i, length) * step], 1);
            }
            for (int i = 0; i < length; i++) {
                out[base + i * step] = ((sum[0] / size) << 24) | ((sum[1] / size) << 16) | ((sum[2] / size) << 8) | (sum[3] / size);
                add(sum, in[base + clamp(i + radius + 1, length) * step], 1);
                add(sum, in[base + clamp(i - radius, length) * step], -1);
            }
        }
    }

    public static int clamp(int i, int length) {
        return Math.max(0, Math.min(length - 1, i));
    }

    public static void add(int[] sum, int color, int sign) {
        sum[0] += sign * (color >>> 24);
        sum[1] += sign * ((color >> 16) & 0xFF);
        sum[2] += sign * ((color >> 8) & 0xFF);
        sum[3] += sign * (color & 0xFF);
    }
}
