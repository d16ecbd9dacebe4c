/*
 * Applies a gamma curve to a bitmap: a 256-entry lookup table is built once from the slider value,
 * then every pixel's red, green and blue bytes are mapped through it into a new bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Gamma: each colour channel c (0..1) becomes c^(1 / gamma), with gamma = (value + 10) / 100,
 * so 0.1 at 0, 1 (unchanged) at 90 and 2 at 190. Alpha is kept.
 */
public class GammaEffect extends BitmapEffect {

    @Override
    public int max() {
        return 190;
    }

    @Override
    public int start() {
        return 90;
    }

    @Override
    protected Bitmap compute(Bitmap source, int value) {
        double gamma = (value + 10) / 100.0;
        int[] curve = new int[256];
        for (int i = 0; i < 256; i++) {
            // Value 190 gives exponent 0.5, so input 64 maps to round(255 * 0.501) = 128.
            curve[i] = (int) Math.round(255 * Math.pow(i / 255.0, 1 / gamma));
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = (p & 0xFF000000)
                    | (curve[(p >> 16) & 0xFF] << 16)
                    | (curve[(p >> 8) & 0xFF] << 8)
                    | curve[p & 0xFF];
        }
        // The source is left unchanged; copying its density keeps the result drawn at the same
        // size.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setDensity(source.getDensity());
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
