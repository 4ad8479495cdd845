/*
 * Shared static state for the editor: parallel tables of drawable resource ids for shapes, frames,
 * alphabet masks, backgrounds and thumbnails, a colour palette, the lists of placed stickers, and
 * values passed between screens. Nothing is instance state, so every screen and listener reads and
 * writes the same fields. The select listeners index shapeResIds, frameResIds, shpResIds,
 * abcResIds and abcMaskResIds by the tapped position, so tables that are used together must keep
 * the same length and order. scaleToScreen is the only method and shrinks a bitmap to fit the
 * display.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.R;

import java.util.ArrayList;
import java.util.List;

public class StickerAssets {
    /**
     * The 26 alphabet overlays without the leading nav_none entry, so index k here is index k+1 of
     * abcResIds.
     */
    public static int[] abcResIdsTrimmed = {
            R.drawable.nav_abc_1,
            R.drawable.nav_abc_2,
            R.drawable.nav_abc_3,
            R.drawable.nav_abc_4,
            R.drawable.nav_abc_5,
            R.drawable.nav_abc_6,
            R.drawable.nav_abc_7,
            R.drawable.nav_abc_8,
            R.drawable.nav_abc_9,
            R.drawable.nav_abc_10,
            R.drawable.nav_abc_11,
            R.drawable.nav_abc_12,
            R.drawable.nav_abc_13,
            R.drawable.nav_abc_14,
            R.drawable.nav_abc_15,
            R.drawable.nav_abc_16,
            R.drawable.nav_abc_17,
            R.drawable.nav_abc_18,
            R.drawable.nav_abc_19,
            R.drawable.nav_abc_20,
            R.drawable.nav_abc_21,
            R.drawable.nav_abc_22,
            R.drawable.nav_abc_23,
            R.drawable.nav_abc_24,
            R.drawable.nav_abc_25,
            R.drawable.nav_abc_26,
    };


    /**
     * The 26 alphabet masks without the leading nav_none entry; index k pairs with index k of
     * abcResIdsTrimmed and index k+1 of abcMaskResIds.
     */
    public static int[] abcMaskResIdsTrimmed = {
            R.drawable.nav_abc_m1,
            R.drawable.nav_abc_m2,
            R.drawable.nav_abc_m3,
            R.drawable.nav_abc_m4,
            R.drawable.nav_abc_m5,
            R.drawable.nav_abc_m6,
            R.drawable.nav_abc_m7,
            R.drawable.nav_abc_m8,
            R.drawable.nav_abc_m9,
            R.drawable.nav_abc_m10,
            R.drawable.nav_abc_m11,
            R.drawable.nav_abc_m12,
            R.drawable.nav_abc_m13,
            R.drawable.nav_abc_m14,
            R.drawable.nav_abc_m15,
            R.drawable.nav_abc_m16,
            R.drawable.nav_abc_m17,
            R.drawable.nav_abc_m18,
            R.drawable.nav_abc_m19,
            R.drawable.nav_abc_m20,
            R.drawable.nav_abc_m21,
            R.drawable.nav_abc_m22,
            R.drawable.nav_abc_m23,
            R.drawable.nav_abc_m24,
            R.drawable.nav_abc_m25,
            R.drawable.nav_abc_m26,
    };

    /**
     * Static Context holder; it stays null until assigned.
     */
    public static Context appContext;

    // Wide bitmaps are fitted to the screen width; otherwise tall bitmaps are fitted to the screen height
    public static Bitmap scaleToScreen(Activity activity, Bitmap src) {
        // A null bitmap is returned as null without touching the display.
        if(src != null)
        {
            // Screen size in pixels from the default display; all scaling below is against these
            // two values.
            int width = activity.getWindowManager().getDefaultDisplay().getWidth();
            int height = activity.getWindowManager().getDefaultDisplay().getHeight();

            int bmpHeight = src.getHeight();
            int bmpWidth = src.getWidth();

            // FastScale stays true only when the width did not need fitting, so at most one of the
            // two resize blocks runs.
            boolean FastScale = true;
            if(bmpWidth > width)
            {
                FastScale = false;
                // Worked case on a 1080x1920 screen: a 2160x3000 bitmap gets height 1080*3000/2160
                // = 1500, which fits, so it becomes 1080x1500; integer division truncates.
                int ScaledHeight = (width*bmpHeight)/bmpWidth;
                int ScaledWidth = width;
                // Still too tall, it is fitted to the screen height instead, keeping the aspect
                // ratio.
                if(ScaledHeight>height)
                {
                    ScaledHeight = height;
                    // Example: 3000x8000 first gives height 2880, over 1920, so it becomes
                    // 1920*3000/8000 = 720 wide by 1920 tall.
                    ScaledWidth = (height*bmpWidth)/bmpHeight;
                }
                try {
                    // If scaling throws, the trace is printed and the original bitmap is returned
                    // unchanged.
                    src = Bitmap.createScaledBitmap(src,ScaledWidth,ScaledHeight,true);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
            // Only a bitmap no wider than the screen but taller than it reaches here; on a
            // 1080x1920 screen, 800x4000 becomes 1920*800/4000 = 384 wide by 1920 tall.
            if(FastScale && bmpHeight > height){
                int ScaledWidth = (height*bmpWidth)/bmpHeight;
                if(ScaledWidth>width)
                {
                    ScaledWidth = width;
                }
                try {
                    src = Bitmap.createScaledBitmap(src,ScaledWidth,height,true);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        // A bitmap that already fits is returned as the same object, not a copy.
        return src;
    }

    /**
     * Shared background bitmap; one field for the whole process, so setting it replaces the value
     * every reader sees.
     */
    public static Bitmap backgroundBitmap;
    /**
     * The last saved creation: the same absolute path, set by SaveImageTask and read by the share
     * screen.
     */
    public static String savedImagePath;
    public static String savedFilePath;
    public static String stickerTextA;
    public static String stickerTextB;

    /**
     * Stickers placed on the sticker view, each paired with its unmasked source bitmap; the select
     * listeners find the current sticker here by equals and use its index as selectedPosition.
     */
    public static List<StickerBitmapPair> normalStickers  = new ArrayList<>();
    /**
     * Same pairing for flipped stickers; when the current sticker appears in both lists, the
     * listeners use this one.
     */
    public static List<StickerBitmapPair> flippedStickers = new ArrayList<>();

    /**
     * Colour choices as signed ARGB ints, so -1 is opaque white (0xFFFFFFFF) and the last entry,
     * -16777216, is opaque black (0xFF000000).
     */
    public static final int[] colorPalette = {
            -1, -1057075, -3323318, -3381658, -4432552, -44215, -172461, -164754, -148300,
            -37302, -24439, -1409443, -4954291, -5936817, -35528, -32951, -2255755, -32189, -23436, -6323856, -3304075,
            -1061448, -2717095, -2184568, -350356, -12373, -17016, -140875, -23741, -1057851, -18861, -1587561,
            -7702179, -333899, -12472, -206475, -140435, -202621, -989039, -1250626, -4540308, -131980, -103, -3808380,
            -5051299, -7886485, -5708640, -14293475, -8978566, -9323400, -9589119, -6298945, -14898056, -13583729,
            -12202334, -12865393, -14888030, -15237011, -15368072, -14692661, -8856606, -8921625, -12498356, -15098179,
            -14898743, -6631701, -15054730, -15108910, -13931324, -14715394, -3813146, -5195834, -10651957, -6115888,
            -6841686, -5394986, -9214275, -9157944, -8891991, -6454854, -7180626, -3300130, -7384931, -3971899, -295171,
            -232195, -7453307, -57906, -46896, -1660713, -4176753, -9547424, -2276206, -48220, -629585, -215851,
            -568428, -21812, -1890965, -1171379, -46740, -1075030, -234363, -251833, -25686, -3456684, -1184275,
            -2369582, -3291710, -6975092, -14474461, -16777216,
    };

    /**
     * Shared value set to 100 by ThumbSelectListener on every tap; it starts at 0.
     */
    public static int alpha = 0;

    public static int pipList = 0;

    /**
     * True when the last sticker match was in flippedStickers; the select listeners only write it
     * when a sticker matches, and read it to pick the list.
     */
    public static boolean useFlippedList = false;

    /**
     * 26 entries: nav_none then shapes 1 to 25, paired index for index with frameResIds, so valid
     * non-zero positions are 1 to 25. Index 0 is never decoded by ShapeSelectListener because
     * position 0 takes the unmasked branch.
     */
    public static int[] shapeResIds = {
            R.drawable.nav_none,
            R.drawable.nav_shape1,
            R.drawable.nav_shape2,
            R.drawable.nav_shape3,
            R.drawable.nav_shape4,
            R.drawable.nav_shape5,
            R.drawable.nav_shape6,
            R.drawable.nav_shape7,
            R.drawable.nav_shape8,
            R.drawable.nav_shape9,
            R.drawable.nav_shape10,
            R.drawable.nav_shape11,
            R.drawable.nav_shape12,
            R.drawable.nav_shape13,
            R.drawable.nav_shape14,
            R.drawable.nav_shape15,
            R.drawable.nav_shape16,
            R.drawable.nav_shape17,
            R.drawable.nav_shape18,
            R.drawable.nav_shape19,
            R.drawable.nav_shape20,
            R.drawable.nav_shape21,
            R.drawable.nav_shape22,
            R.drawable.nav_shape23,
            R.drawable.nav_shape24,
            R.drawable.nav_shape25
    };

    /**
     * Frame overlays matching shapeResIds by index; ShapeSelectListener decodes both for the same
     * position into maskBitmap and overlayBitmap.
     */
    public static int[] frameResIds = {
            R.drawable.nav_none,
            R.drawable.nav_frame_1,
            R.drawable.nav_frame_2,
            R.drawable.nav_frame_3,
            R.drawable.nav_frame_4,
            R.drawable.nav_frame_5,
            R.drawable.nav_frame_6,
            R.drawable.nav_frame_7,
            R.drawable.nav_frame_8,
            R.drawable.nav_frame_9,
            R.drawable.nav_frame_10,
            R.drawable.nav_frame_11,
            R.drawable.nav_frame_12,
            R.drawable.nav_frame_13,
            R.drawable.nav_frame_14,
            R.drawable.nav_frame_15,
            R.drawable.nav_frame_16,
            R.drawable.nav_frame_17,
            R.drawable.nav_frame_18,
            R.drawable.nav_frame_19,
            R.drawable.nav_frame_20,
            R.drawable.nav_frame_21,
            R.drawable.nav_frame_22,
            R.drawable.nav_frame_23,
            R.drawable.nav_frame_24,
            R.drawable.nav_frame_25,
    };

    /**
     * 18 entries, nav_none then shp 1 to 17, decoded by ThumbSelectListener as the mask for
     * positions 1 and up.
     */
    public static int[] shpResIds = {
            R.drawable.nav_none,
            R.drawable.nav_shp_1,
            R.drawable.nav_shp_2,
            R.drawable.nav_shp_3,
            R.drawable.nav_shp_4,
            R.drawable.nav_shp_5,
            R.drawable.nav_shp_6,
            R.drawable.nav_shp_7,
            R.drawable.nav_shp_8,
            R.drawable.nav_shp_9,
            R.drawable.nav_shp_10,
            R.drawable.nav_shp_11,
            R.drawable.nav_shp_12,
            R.drawable.nav_shp_13,
            R.drawable.nav_shp_14,
            R.drawable.nav_shp_15,
            R.drawable.nav_shp_16,
            R.drawable.nav_shp_17,
    };

    /**
     * Same length and order as shpResIds, with nav_none at index 0 and thumbnail 1 to 17 after it.
     */
    public static int[] thumbShapeResIds = {
            R.drawable.nav_none,
            R.drawable.nav_thumb_shape_1,
            R.drawable.nav_thumb_shape_2,
            R.drawable.nav_thumb_shape_3,
            R.drawable.nav_thumb_shape_4,
            R.drawable.nav_thumb_shape_5,
            R.drawable.nav_thumb_shape_6,
            R.drawable.nav_thumb_shape_7,
            R.drawable.nav_thumb_shape_8,
            R.drawable.nav_thumb_shape_9,
            R.drawable.nav_thumb_shape_10,
            R.drawable.nav_thumb_shape_11,
            R.drawable.nav_thumb_shape_12,
            R.drawable.nav_thumb_shape_13,
            R.drawable.nav_thumb_shape_14,
            R.drawable.nav_thumb_shape_15,
            R.drawable.nav_thumb_shape_16,
            R.drawable.nav_thumb_shape_17,
    };

    /**
     * 12 backgrounds with no nav_none entry, so index 0 is the first real background.
     */
    public static int[] backgroundResIds = {
            R.drawable.nav_bg1,
            R.drawable.nav_bg2,
            R.drawable.nav_bg3,
            R.drawable.nav_bg4,
            R.drawable.nav_bg5,
            R.drawable.nav_bg6,
            R.drawable.nav_bg7,
            R.drawable.nav_bg8,
            R.drawable.nav_bg9,
            R.drawable.nav_bg10,
            R.drawable.nav_bg11,
            R.drawable.nav_bg12,
    };

    /**
     * 12 thumbnails, the same count and numbering as backgroundResIds.
     */
    public static int[] thumbResIds = {R.drawable.nav_thum1,
            R.drawable.nav_thum2,
            R.drawable.nav_thum3,
            R.drawable.nav_thum4,
            R.drawable.nav_thum5,
            R.drawable.nav_thum6,
            R.drawable.nav_thum7,
            R.drawable.nav_thum8,
            R.drawable.nav_thum9,
            R.drawable.nav_thum10,
            R.drawable.nav_thum11,
            R.drawable.nav_thum12,
    };

    /**
     * 27 entries: nav_none, then the 26 alphabet masks; in mask mode 3 ShapeSelectListener decodes
     * abcMaskResIds[position] into maskBitmap.
     */
    public static int[] abcMaskResIds = {
            R.drawable.nav_none,
            R.drawable.nav_abc_m1,
            R.drawable.nav_abc_m2,
            R.drawable.nav_abc_m3,
            R.drawable.nav_abc_m4,
            R.drawable.nav_abc_m5,
            R.drawable.nav_abc_m6,
            R.drawable.nav_abc_m7,
            R.drawable.nav_abc_m8,
            R.drawable.nav_abc_m9,
            R.drawable.nav_abc_m10,
            R.drawable.nav_abc_m11,
            R.drawable.nav_abc_m12,
            R.drawable.nav_abc_m13,
            R.drawable.nav_abc_m14,
            R.drawable.nav_abc_m15,
            R.drawable.nav_abc_m16,
            R.drawable.nav_abc_m17,
            R.drawable.nav_abc_m18,
            R.drawable.nav_abc_m19,
            R.drawable.nav_abc_m20,
            R.drawable.nav_abc_m21,
            R.drawable.nav_abc_m22,
            R.drawable.nav_abc_m23,
            R.drawable.nav_abc_m24,
            R.drawable.nav_abc_m25,
            R.drawable.nav_abc_m26,
    };


    /**
     * Paired by index with abcMaskResIds. Used in place of shapeResIds and frameResIds when
     * maskMode is 3, which allows positions up to 26 rather than 25.
     */
    public static int[] abcResIds ={
            R.drawable.nav_none,
            R.drawable.nav_abc_1,
            R.drawable.nav_abc_2,
            R.drawable.nav_abc_3,
            R.drawable.nav_abc_4,
            R.drawable.nav_abc_5,
            R.drawable.nav_abc_6,
            R.drawable.nav_abc_7,
            R.drawable.nav_abc_8,
            R.drawable.nav_abc_9,
            R.drawable.nav_abc_10,
            R.drawable.nav_abc_11,
            R.drawable.nav_abc_12,
            R.drawable.nav_abc_13,
            R.drawable.nav_abc_14,
            R.drawable.nav_abc_15,
            R.drawable.nav_abc_16,
            R.drawable.nav_abc_17,
            R.drawable.nav_abc_18,
            R.drawable.nav_abc_19,
            R.drawable.nav_abc_20,
            R.drawable.nav_abc_21,
            R.drawable.nav_abc_22,
            R.drawable.nav_abc_23,
            R.drawable.nav_abc_24,
            R.drawable.nav_abc_25,
            R.drawable.nav_abc_26,
    };
};
