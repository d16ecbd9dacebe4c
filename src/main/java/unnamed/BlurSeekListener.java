/*
 * Blur strength slider handler. Dragging only records the bar's value in the adjustValue field
 * shared on the owner's activity. The blur is rendered once, on release, always starting from
 * cachedBitmap rather than from the sticker's current image.
 */
package unnamed;

import android.widget.SeekBar;

// 强度的SB监听器
public class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ToolSetupTask owner;

    public BlurSeekListener(ToolSetupTask owner) {
        this.owner = owner;
    }

    /**
     * Progress goes into adjustValue, which OpacitySeekListener also writes, so the last bar moved
     * decides its value.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        owner.activity.adjustValue = i;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A zero becomes 1 before blurring. Releasing at the bar's start therefore still passes at
        // least 1 as fastBlur's third argument.
        if (owner.activity.adjustValue==0){
            owner.activity.adjustValue=1;
        }
        owner.activity.selectedSticker.setImageBitmap(owner.activity.fastBlur(owner.activity.cachedBitmap, 1f, owner.activity.adjustValue));
        owner.activity.selectedSticker.invalidate();
    }
}
