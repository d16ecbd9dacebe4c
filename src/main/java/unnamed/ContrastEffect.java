package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Contrast: red, green and blue are scaled by value / 100 around mid-grey (128); 100 leaves the
 * picture unchanged.
 */
public class ContrastEffect extends BitmapEffect {

    @Override
    protected Bitmap compute(Bitmap source, int value) {
        float scale = value / 100f;
        float shift = 128 * (1 - scale);
        return drawWithMatrix(source, new ColorMatrix(new float[]{
                scale, 0, 0, 0, shift,
                0, scale, 0, 0, shift,
                0, 0, scale, 0, shift,
                0, 0, 0, 1, 0}));
    }
}
