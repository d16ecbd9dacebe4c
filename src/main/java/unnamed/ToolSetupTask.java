package unnamed;

import android.util.Log;

import digi.photoeditor.Funnyeditor.Activity.EditActivity;

/**
 * Runs the setup for whichever mode flag on the activity is set. Only the first true flag in the
 * chain below is handled, so the order of the checks sets the priority.
 */
public class ToolSetupTask implements Runnable {

    public final EditActivity activity;

    public ToolSetupTask(EditActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isBrightnessChanged) {

            if (activity.cachedBitmap != null) {
                Log.d("Data", "selBit is  not null");
            }
            BitmapEffect brightness = new BrightnessEffect();


            // A new EffectTask must be stored before apply(), because apply() receives it back
            // through getEffectTask; apply() would otherwise drive the previous task.
            EditActivity.setEffectTask(activity,new EffectTask(EditActivity.getEditedBitmap(activity),
                    brightness, EditActivity.getProgressDialog(activity),
                    EditActivity.getLoadListener(activity)));

            brightness.apply(activity.brightnessBar, activity.cachedBitmap,
                    EditActivity.getEffectTask(activity), EditActivity.getLoadListener(activity));

        } else if (activity.isContrastChanged) {

            BitmapEffect contrast = new ContrastEffect();
            EditActivity.setEffectTask(activity,new EffectTask(EditActivity.getEditedBitmap(activity)
                    , contrast, EditActivity.getProgressDialog(activity),
                    EditActivity.getLoadListener(activity)));

            contrast.apply(activity.brightnessBar, activity.cachedBitmap,
                    EditActivity.getEffectTask(activity), EditActivity.getLoadListener(activity));

        } else if (activity.isBlurChanged) {
            // The blur bar covers 0..35 and starts at 1. A listener left from another mode is
            // replaced.
            activity.brightnessBar.setMax(35);
            activity.brightnessBar.setProgress(1);
            activity.brightnessBar.setOnSeekBarChangeListener(new BlurSeekListener(this));


        } else if (activity.isGammaChanged) {

            BitmapEffect gamma = new GammaEffect();
            EditActivity.setEffectTask(activity,new EffectTask(EditActivity.getEditedBitmap(activity)
                    , gamma, EditActivity.getProgressDialog(activity),
                    EditActivity.getLoadListener(activity)));

            gamma.apply(activity.brightnessBar, activity.cachedBitmap,
                    EditActivity.getEffectTask(activity), EditActivity.getLoadListener(activity));

        } else if (activity.isRgbChanged) {

            // Three ChannelScaleEffects, numbered 1 to 3, are set up one after another. Each step
            // replaces the stored effect task before its own apply(). Effect 1 gets
            // brightnessBar, effect 2 greenSeekBar and effect 3 blueSeekBar, so after the branch
            // only the task for effect 3 remains stored.
            BitmapEffect scaleEffect1 = new ChannelScaleEffect(1);

            EditActivity.setEffectTask(activity,new EffectTask(EditActivity.getEditedBitmap(activity)
                    , scaleEffect1, EditActivity.getProgressDialog(activity),
                    EditActivity.getLoadListener(activity)));

            scaleEffect1.apply(activity.brightnessBar, activity.cachedBitmap,
                    EditActivity.getEffectTask(activity), EditActivity.getLoadListener(activity));


            BitmapEffect scaleEffect2 = new ChannelScaleEffect(2);

            EditActivity.setEffectTask(activity,new EffectTask(EditActivity.getEditedBitmap(activity)
                    , scaleEffect2, EditActivity.getProgressDialog(activity),
                    EditActivity.getLoadListener(activity)));

            scaleEffect2.apply(activity.greenSeekBar, activity.cachedBitmap,
                    EditActivity.getEffectTask(activity), EditActivity.getLoadListener(activity));

            BitmapEffect scaleEffect3 = new ChannelScaleEffect(3);

            EditActivity.setEffectTask(activity,new EffectTask(EditActivity.getEditedBitmap(activity)
                    , scaleEffect3, EditActivity.getProgressDialog(activity),
                    EditActivity.getLoadListener(activity)));

            scaleEffect3.apply(activity.blueSeekBar, activity.cachedBitmap,
                    EditActivity.getEffectTask(activity), EditActivity.getLoadListener(activity));


        } else if (activity.isOpacityChanged) {

            // The opacity bar covers 0..255 and starts at 100.
            activity.brightnessBar.setMax(255);
            activity.brightnessBar.setProgress(100);
            activity.brightnessBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));


        }
    }

}
