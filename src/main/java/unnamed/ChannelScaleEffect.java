package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Scales one colour channel by value / 100: channel 1 red, 2 green, 3 blue. 100 leaves the
 * picture unchanged.
 */
public class ChannelScaleEffect extends BitmapEffect {

    public int channel;

    public ChannelScaleEffect(int channel) {
        this.channel = channel;
    }

    @Override
    protected Bitmap compute(Bitmap source, int value) {
        float[] m = {
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0};
        // Diagonal entry of the chosen row: red 0, green 6, blue 12.
        m[(channel - 1) * 6] = value / 100f;
        return drawWithMatrix(source, new ColorMatrix(m));
    }
}
