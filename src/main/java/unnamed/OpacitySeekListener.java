/*
 * Opacity slider handler. Dragging only records the value in the shared adjustValue. Release
 * renders cachedBitmap through setBitmapAlpha into the selected sticker, then makes sure the
 * brightness bar sits at 100 or above.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.SeekBar;

// 透明度的SB监听器
public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ToolSetupTask owner;

    public OpacitySeekListener(ToolSetupTask owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Shares adjustValue with BlurSeekListener; the last bar moved decides its value.
        owner.activity.adjustValue = i;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // Zero is treated as 100, so releasing at the bar's start renders 100, not 0. A value of
        // 40 stays 40.
        if (owner.activity.adjustValue==0){
            owner.activity.adjustValue=100;
        }

        Bitmap bitmap = owner.activity.cachedBitmap;
        owner.activity.selectedSticker.setImageBitmap(owner.activity.setBitmapAlpha(bitmap, owner.activity.adjustValue));
        owner.activity.selectedSticker.invalidate();
        // The brightness bar is only ever raised, never lowered: 60 becomes 100, while 150 stays
        // 150.
        int brightness = owner.activity.brightnessBar.getProgress();
        if(brightness < 100) {
            brightness = 100;
        }
        owner.activity.brightnessBar.setProgress(brightness);
        Log.d("EditActivity", "selected img opacity chnage calledd..."+owner.activity.adjustValue);
    }
}
