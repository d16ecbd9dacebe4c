/*
 * Holds a table of 19 colour matrices indexed by effect number and sets the chosen one on an
 * ImageView as a ColorMatrixColorFilter, so the view's bitmap itself is left unchanged. Entry 0 is
 * null and clears the filter instead. Three entries come from saturation, and the rest are literal
 * matrices. Two sets of thin wrappers, one used for thumbnails and one for the preview image, both
 * end in apply with a fixed index.
 */
package unnamed;

import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The 19 colour effects of the effect bar, by position. Effect 0 is the original picture; the
 * others are 4x5 colour matrices (row-major, offsets in 0..255 units) set as the view's filter.
 */
public class EffectFilters {

    /**
     * Each non-null entry keeps the alpha row as identity. Output channels are clamped to 0..255,
     * so entry 3 turns a red of 200 into 55, and entry 11 (2v - 128) turns 100 into 72, while 200
     * would give 272 and clamps to 255. An index outside 0..18 throws
     * ArrayIndexOutOfBoundsException in apply.
     */
    public static final float[][] MATRICES = {
            // 0 original
            null,
            // 1 grayscale
            saturation(0f),
            // 2 sepia
            {0.393f, 0.769f, 0.189f, 0, 0,
                    0.349f, 0.686f, 0.168f, 0, 0,
                    0.272f, 0.534f, 0.131f, 0, 0,
                    0, 0, 0, 1, 0},
            // 3 invert
            {-1, 0, 0, 0, 255,
                    0, -1, 0, 0, 255,
                    0, 0, -1, 0, 255,
                    0, 0, 0, 1, 0},
            // 4 saturation boost
            saturation(2f),
            // 5 desaturate
            saturation(0.4f),
            // 6 warm
            {1.1f, 0, 0, 0, 20,
                    0, 0.85f, 0, 0, 0,
                    0, 0, 0.7f, 0, 40,
                    0, 0, 0, 1, 0},
            // 7 cool
            {0.75f, 0, 0, 0, 0,
                    0, 0.95f, 0, 0, 10,
                    0, 0, 1.2f, 0, 60,
                    0, 0, 0, 1, 0},
            // 8 red tint
            {1, 0, 0, 0, 60,
                    0, 0.5f, 0, 0, 0,
                    0, 0, 0.5f, 0, 0,
                    0, 0, 0, 1, 0},
            // 9 green tint
            {0.5f, 0, 0, 0, 0,
                    0, 1, 0, 0, 60,
                    0, 0, 0.5f, 0, 0,
                    0, 0, 0, 1, 0},
            // 10 blue tint
            {0.5f, 0, 0, 0, 0,
                    0, 0.5f, 0, 0, 0,
                    0, 0, 1, 0, 100,
                    0, 0, 0, 1, 0},
            // 11 high contrast
            {2, 0, 0, 0, -128,
                    0, 2, 0, 0, -128,
                    0, 0, 2, 0, -128,
                    0, 0, 0, 1, 0},
            // 12 brightened
            {1, 0, 0, 0, 70,
                    0, 1, 0, 0, 70,
                    0, 0, 1, 0, 70,
                    0, 0, 0, 1, 0},
            // 13 darkened
            {0.55f, 0, 0, 0, 0,
                    0, 0.55f, 0, 0, 0,
                    0, 0, 0.55f, 0, 0,
                    0, 0, 0, 1, 0},
            // 14 vintage (faded, yellowed)
            {0.6f, 0.3f, 0.1f, 0, 30,
                    0.2f, 0.6f, 0.1f, 0, 25,
                    0.2f, 0.2f, 0.4f, 0, 10,
                    0, 0, 0, 1, 0},
            // 15 channel swap: red <- blue, green <- red, blue <- green
            {0, 0, 1, 0, 0,
                    1, 0, 0, 0, 0,
                    0, 1, 0, 0, 0,
                    0, 0, 0, 1, 0},
            // 16 channel swap: red <- green, green <- blue, blue <- red
            {0, 1, 0, 0, 0,
                    0, 0, 1, 0, 0,
                    1, 0, 0, 0, 0,
                    0, 0, 0, 1, 0},
            // 17 polaroid-like
            {1.438f, -0.062f, -0.062f, 0, -8,
                    -0.122f, 1.378f, -0.122f, 0, 13,
                    -0.016f, -0.016f, 1.483f, 0, -5,
                    0, 0, 0, 1, 0},
            // 18 channel swap: red <-> blue
            {0, 0, 1, 0, 0,
                    0, 1, 0, 0, 0,
                    1, 0, 0, 0, 0,
                    0, 0, 0, 1, 0},
    };

    /** Saturation matrix around the usual luminance weights; 0 gives grey, 1 leaves it. */
    public static float[] saturation(float s) {
        // Each row's weights plus s sum to 1, so a grey pixel stays grey for any s. At s = 0 every
        // channel becomes 0.213 R + 0.715 G + 0.072 B; at s = 2 the red diagonal is 0.213 x (1 -
        // 2) + 2 = 1.787, and the off-diagonal terms turn negative, pushing colours apart.
        float r = 0.213f * (1 - s), g = 0.715f * (1 - s), b = 0.072f * (1 - s);
        return new float[]{r + s, g, b, 0, 0,
                r, g + s, b, 0, 0,
                r, g, b + s, 0, 0,
                0, 0, 0, 1, 0};
    }

    /** Sets effect n on the view; effect 0 clears the filter. */
    public static void apply(ImageView imageView, int n) {
        // Clearing, rather than setting an identity matrix, leaves the view with no filter at all.
        if (MATRICES[n] == null) {
            imageView.clearColorFilter();
        } else {
            // A new filter object is made on each call.
            imageView.setColorFilter(new ColorMatrixColorFilter(MATRICES[n]));
        }
    }

    // Thumbnails (EffectAdapter).
    public static void applyFirstEffect(ImageView imageView) { apply(imageView, 0); }
    /**
     * Thumbnail wrappers pass their ordinal minus one: the second applies index 1 (grayscale), and
     * the nineteenth applies index 18.
     */
    public static void applySecondEffect(ImageView imageView) { apply(imageView, 1); }
    public static void applyThirdEffect(ImageView imageView) { apply(imageView, 2); }
    public static void applyFourthEffect(ImageView imageView) { apply(imageView, 3); }
    public static void applyFifthEffect(ImageView imageView) { apply(imageView, 4); }
    public static void applySixthEffect(ImageView imageView) { apply(imageView, 5); }
    public static void applySeventhEffect(ImageView imageView) { apply(imageView, 6); }
    public static void applyEighthEffect(ImageView imageView) { apply(imageView, 7); }
    public static void applyNinthEffect(ImageView imageView) { apply(imageView, 8); }
    public static void applyTenthEffect(ImageView imageView) { apply(imageView, 9); }
    public static void applyEleventhEffect(ImageView imageView) { apply(imageView, 10); }
    public static void applyTwelfthEffect(ImageView imageView) { apply(imageView, 11); }
    public static void applyThirteenthEffect(ImageView imageView) { apply(imageView, 12); }
    public static void applyFourteenthEffect(ImageView imageView) { apply(imageView, 13); }
    public static void applyFifteenthEffect(ImageView imageView) { apply(imageView, 14); }
    public static void applySixteenthEffect(ImageView imageView) { apply(imageView, 15); }
    public static void applySeventeenthEffect(ImageView imageView) { apply(imageView, 16); }
    public static void applyEighteenthEffect(ImageView imageView) { apply(imageView, 17); }
    public static void applyNineteenthEffect(ImageView imageView) { apply(imageView, 18); }

    // Preview image (FilterClickListener).
    public static void applyEffect0(ImageView imageView) { apply(imageView, 0); }
    /**
     * Preview wrappers pass their number as is, so applyEffect1 and applySecondEffect set the same
     * filter.
     */
    public static void applyEffect1(ImageView imageView) { apply(imageView, 1); }
    public static void applyEffect2(ImageView imageView) { apply(imageView, 2); }
    public static void applyEffect3(ImageView imageView) { apply(imageView, 3); }
    public static void applyEffect4(ImageView imageView) { apply(imageView, 4); }
    public static void applyEffect5(ImageView imageView) { apply(imageView, 5); }
    public static void applyEffect6(ImageView imageView) { apply(imageView, 6); }
    public static void applyEffect7(ImageView imageView) { apply(imageView, 7); }
    public static void applyEffect8(ImageView imageView) { apply(imageView, 8); }
    public static void applyEffect9(ImageView imageView) { apply(imageView, 9); }
    public static void applyEffect10(ImageView imageView) { apply(imageView, 10); }
    public static void applyEffect11(ImageView imageView) { apply(imageView, 11); }
    public static void applyEffect12(ImageView imageView) { apply(imageView, 12); }
    public static void applyEffect13(ImageView imageView) { apply(imageView, 13); }
    public static void applyEffect14(ImageView imageView) { apply(imageView, 14); }
    public static void applyEffect15(ImageView imageView) { apply(imageView, 15); }
    public static void applyEffect16(ImageView imageView) { apply(imageView, 16); }
    public static void applyEffect17(ImageView imageView) { apply(imageView, 17); }
    public static void applyEffect18(ImageView imageView) { apply(imageView, 18); }
}
