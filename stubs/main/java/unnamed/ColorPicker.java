// Stand-in for a colour picker dialog library: R, G, B SeekBars and a swatch in an AlertDialog.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPicker implements SeekBar.OnSeekBarChangeListener {
    public final Context context;
    public final ColorPickerListener listener;
    public final View swatch;
    public final SeekBar red;
    public final SeekBar green;
    public final SeekBar blue;
    public AlertDialog dialog;

    public ColorPicker(Context context, int initialColor, ColorPickerListener listener) {
        this.context = context;
        this.listener = listener;
        swatch = new View(context);
        red = newSeekBar(Color.red(initialColor));
        green = newSeekBar(Color.green(initialColor));
        blue = newSeekBar(Color.blue(initialColor));
        swatch.setBackgroundColor(getColor());
        // Listening starts once all three bars exist.
        red.setOnSeekBarChangeListener(this);
        green.setOnSeekBarChangeListener(this);
        blue.setOnSeekBarChangeListener(this);
    }

    SeekBar newSeekBar(int value) {
        SeekBar bar = new SeekBar(context);
        bar.setId(View.generateViewId());
        bar.setMax(255);
        bar.setProgress(value);
        return bar;
    }

    // The current colour, always opaque.
    public int getColor() {
        return Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress());
    }

    public void show() {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        content.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 3));
        content.addView(red);
        content.addView(green);
        content.addView(blue);
        dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onColorSelected(ColorPicker.this, getColor());
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onColorPickerDismissed(ColorPicker.this);
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        swatch.setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public interface ColorPickerListener {
        void onColorSelected(ColorPicker picker, int color);

        void onColorPickerDismissed(ColorPicker picker);
    }
}
