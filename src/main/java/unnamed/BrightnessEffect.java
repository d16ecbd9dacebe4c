package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Brightness: the bar value shifts red, green and blue by the same amount, from -255 at 0 to
 * +255 at 200; 100 leaves the picture unchanged.
 */
public class BrightnessEffect extends BitmapEffect {

    @Override
    protected Bitmap compute(Bitmap source, int value) {
        float shift = (value - 100) * 2.55f;
        return drawWithMatrix(source, new ColorMatrix(new float[]{
                1, 0, 0, 0, shift,
                0, 1, 0, 0, shift,
                0, 0, 1, 0, shift,
                0, 0, 0, 1, 0}));
    }
}
