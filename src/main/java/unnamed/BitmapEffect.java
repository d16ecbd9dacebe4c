package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.SeekBar;

/**
 * A picture adjustment driven by one seek bar. At start() the picture is unchanged; each time the
 * user lets go of the bar the effect is computed for the bar's value.
 */
public abstract class BitmapEffect {

    /** Largest value of the bar. */
    public int max() {
        return 200;
    }

    /** Bar value at which the picture is unchanged. */
    public int start() {
        return 100;
    }

    /** Returns a new ARGB_8888 bitmap of the same size with the effect at this value. */
    protected abstract Bitmap compute(Bitmap source, int value);

    public void apply(SeekBar bar, final Bitmap source, final EffectTask task,
                      final EffectTask.EffectListener listener) {
        bar.setMax(max());
        bar.setProgress(start());
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                task.run(source, seekBar.getProgress(), listener);
            }
        });
    }

    /** A new ARGB_8888 copy of source drawn through the colour matrix (alpha row is identity). */
    public static Bitmap drawWithMatrix(Bitmap source, ColorMatrix matrix) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        result.setDensity(source.getDensity());
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
