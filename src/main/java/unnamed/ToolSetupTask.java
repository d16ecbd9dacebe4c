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
            // through effectTask; apply() would otherwise drive the previous task.
            activity.effectTask = new EffectTask(activity.editedBitmap,
                    brightness, activity.progressDialog,
                    activity.loadListener);

            brightness.apply(activity.brightnessBar, activity.cachedBitmap,
                    activity.effectTask, activity.loadListener);

        } else if (activity.isContrastChanged) {

            BitmapEffect contrast = new ContrastEffect();
            activity.effectTask = new EffectTask(activity.editedBitmap
                    , contrast, activity.progressDialog,
                    activity.loadListener);

            contrast.apply(activity.brightnessBar, activity.cachedBitmap,
                    activity.effectTask, activity.loadListener);

        } else if (activity.isBlurChanged) {
            // The blur bar covers 0..35 and starts at 1. A listener left from another mode is
            // replaced.
            activity.brightnessBar.setMax(35);
            activity.brightnessBar.setProgress(1);
            activity.brightnessBar.setOnSeekBarChangeListener(new BlurSeekListener(this));


        } else if (activity.isGammaChanged) {

            BitmapEffect gamma = new GammaEffect();
            activity.effectTask = new EffectTask(activity.editedBitmap
                    , gamma, activity.progressDialog,
                    activity.loadListener);

            gamma.apply(activity.brightnessBar, activity.cachedBitmap,
                    activity.effectTask, activity.loadListener);

        } else if (activity.isRgbChanged) {

            // Three ChannelScaleEffects, numbered 1 to 3, are set up one after another. Each step
            // replaces the stored effect task before its own apply(). Effect 1 gets
            // brightnessBar, effect 2 greenSeekBar and effect 3 blueSeekBar, so after the branch
            // only the task for effect 3 remains stored.
            BitmapEffect scaleEffect1 = new ChannelScaleEffect(1);

            activity.effectTask = new EffectTask(activity.editedBitmap
                    , scaleEffect1, activity.progressDialog,
                    activity.loadListener);

            scaleEffect1.apply(activity.brightnessBar, activity.cachedBitmap,
                    activity.effectTask, activity.loadListener);


            BitmapEffect scaleEffect2 = new ChannelScaleEffect(2);

            activity.effectTask = new EffectTask(activity.editedBitmap
                    , scaleEffect2, activity.progressDialog,
                    activity.loadListener);

            scaleEffect2.apply(activity.greenSeekBar, activity.cachedBitmap,
                    activity.effectTask, activity.loadListener);

            BitmapEffect scaleEffect3 = new ChannelScaleEffect(3);

            activity.effectTask = new EffectTask(activity.editedBitmap
                    , scaleEffect3, activity.progressDialog,
                    activity.loadListener);

            scaleEffect3.apply(activity.blueSeekBar, activity.cachedBitmap,
                    activity.effectTask, activity.loadListener);


        } else if (activity.isOpacityChanged) {

            // The opacity bar covers 0..255 and starts at 100.
            activity.brightnessBar.setMax(255);
            activity.brightnessBar.setProgress(100);
            activity.brightnessBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));


        }
    }

}
