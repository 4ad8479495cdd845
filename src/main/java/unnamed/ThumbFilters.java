/*
 * Builds a fresh ColorMatrix for an effect number and sets it on an ImageView as a
 * ColorMatrixColorFilter. Because setColorFilter replaces any earlier filter, effects never stack,
 * and the effect number alone decides the look.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The 19 colour effects of the filter strip, each a colour matrix set on an ImageView as its
 * colour filter. The same effect number shows on a thumbnail and on the editor background.
 */
public class ThumbFilters {
    public static ColorMatrix effect(int index) {
        ColorMatrix m = new ColorMatrix();
        // Any index outside 1..18, negative ones included, falls through to default and keeps the
        // identity matrix, so the image shows unchanged.
        switch (index) {
            case 1: m.setSaturation(0f); break; // grey
            case 2: m.set(new float[]{.393f, .769f, .189f, 0, 0, .349f, .686f, .168f, 0, 0, .272f, .534f, .131f, 0, 0, 0, 0, 0, 1, 0}); break; // sepia
            // Each colour channel becomes 255 minus itself, for example a red of 200 becomes 55,
            // while alpha is kept.
            case 3: m.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}); break; // negative
            case 4: m.setScale(1.2f, 1f, .8f, 1f); break; // warm
            case 5: m.setScale(.8f, 1f, 1.25f, 1f); break; // cool
            case 6: m.set(new float[]{1.5f, 0, 0, 0, -64, 0, 1.5f, 0, 0, -64, 0, 0, 1.5f, 0, -64, 0, 0, 0, 1, 0}); break; // contrast
            // Adds 50 to R, G and B, so a grey of 100 becomes 150; results above 255 are clipped
            // to 255.
            case 7: m.set(new float[]{1, 0, 0, 0, 50, 0, 1, 0, 0, 50, 0, 0, 1, 0, 50, 0, 0, 0, 1, 0}); break; // bright
            case 8: m.setScale(.6f, .6f, .6f, 1f); break; // dark
            case 9: m.setSaturation(.5f); break; // muted
            case 10: m.setSaturation(2f); break; // vivid
            case 11: m.set(new float[]{.6f, .3f, .1f, 0, 30, .2f, .6f, .1f, 0, 20, .2f, .3f, .4f, 0, 10, 0, 0, 0, 1, 0}); break; // vintage
            case 12: m.set(new float[]{1.44f, -.17f, -.03f, 0, 0, -.1f, 1.3f, -.02f, 0, 0, -.05f, -.1f, 1.12f, 0, 0, 0, 0, 0, 1, 0}); break; // polaroid
            case 13: m.setScale(.8f, 1.2f, .8f, 1f); break; // green
            case 14: m.setScale(1.1f, .75f, 1.2f, 1f); break; // purple
            // Every colour channel becomes .9 times R+G+B, minus 200. A mid grey of 128 gives
            // .9*384-200 = 145.6 and black gives 0, so the result is always grey.
            case 15: m.set(new float[]{.9f, .9f, .9f, 0, -200, .9f, .9f, .9f, 0, -200, .9f, .9f, .9f, 0, -200, 0, 0, 0, 1, 0}); break; // black and white
            case 16: m.set(new float[]{0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0}); break; // red and blue swapped
            case 17: m.set(new float[]{.7f, 0, 0, 0, 60, 0, .7f, 0, 0, 60, 0, 0, .7f, 0, 60, 0, 0, 0, 1, 0}); break; // faded
            case 18: m.set(new float[]{.3f, .6f, .1f, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0}); break; // red mono
            default: break; // 0: the picture as it is
        }
        return m;
    }

    public static void apply(ImageView imageView, int index) {
        imageView.setColorFilter(new ColorMatrixColorFilter(effect(index)));
    }

    /**
     * The wrapper names count from one, so applyFirstEffect sets effect 0, the picture as it is,
     * and applyNineteenthEffect sets effect 18.
     */
    public static void applyFirstEffect(ImageView v) { apply(v, 0); }
    public static void applySecondEffect(ImageView v) { apply(v, 1); }
    public static void applyThirdEffect(ImageView v) { apply(v, 2); }
    public static void applyFourthEffect(ImageView v) { apply(v, 3); }
    public static void applyFifthEffect(ImageView v) { apply(v, 4); }
    public static void applySixthEffect(ImageView v) { apply(v, 5); }
    public static void applySeventhEffect(ImageView v) { apply(v, 6); }
    public static void applyEighthEffect(ImageView v) { apply(v, 7); }
    public static void applyNinthEffect(ImageView v) { apply(v, 8); }
    public static void applyTenthEffect(ImageView v) { apply(v, 9); }
    public static void applyEleventhEffect(ImageView v) { apply(v, 10); }
    public static void applyTwelfthEffect(ImageView v) { apply(v, 11); }
    public static void applyThirteenthEffect(ImageView v) { apply(v, 12); }
    public static void applyFourteenthEffect(ImageView v) { apply(v, 13); }
    public static void applyFifteenthEffect(ImageView v) { apply(v, 14); }
    public static void applySixteenthEffect(ImageView v) { apply(v, 15); }
    public static void applySeventeenthEffect(ImageView v) { apply(v, 16); }
    public static void applyEighteenthEffect(ImageView v) { apply(v, 17); }
    public static void applyNineteenthEffect(ImageView v) { apply(v, 18); }
}
