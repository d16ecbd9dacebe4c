/*
 * Seek-bar listener that reapplies the activity's colour matrix to previewImage on every progress
 * change, passing progress plus 50, so progress 30 gives 80; touch start and stop do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import digi.photoeditor.Funnyeditor.Activity.EditActivity;

public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener{
    public final EditActivity activity;

    public BrightnessSeekListener(EditActivity activity){
        this.activity = activity;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        int value = 50 + progress;

        activity.applyColorMatrix(activity.previewImage, value);


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
