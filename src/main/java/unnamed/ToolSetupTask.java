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
            BitmapEffect brightness = new SelectionEffect();


            // A new EffectTask must be stored before apply(), because apply() receives it back
            // through getPhotoSource; apply() would otherwise drive the previous task.
            EditActivity.setPhotoSource(activity,new EffectTask(EditActivity.getEditedBitmap(activity),
                    brightness, EditActivity.getProgressDialog(activity),
                    EditActivity.getLoadListener(activity)));

            brightness.apply(activity.brightnessBar, activity.cachedBitmap,
                    EditActivity.getPhotoSource(activity), EditActivity.getLoadListener(activity));

        } else if (activity.isCropping) {

            BitmapEffect overLay = new OverlayEffect();
            EditActivity.setPhotoSource(activity,new EffectTask(EditActivity.getEditedBitmap(activity)
                    , overLay, EditActivity.getProgressDialog(activity),
                    EditActivity.getLoadListener(activity)));

            overLay.apply(activity.brightnessBar, activity.cachedBitmap,
                    EditActivity.getPhotoSource(activity), EditActivity.getLoadListener(activity));

        } else if (activity.isEffectApplied) {
            // The intensity bar covers 0..35 and starts at 1. A listener left from another mode is
            // replaced.
            activity.brightnessBar.setMax(35);
            activity.brightnessBar.setProgress(1);
            activity.brightnessBar.setOnSeekBarChangeListener(new IntensitySeekListener(this));


        } else if (activity.isFontLoading) {

            BitmapEffect tint = new TintEffect();
            EditActivity.setPhotoSource(activity,new EffectTask(EditActivity.getEditedBitmap(activity)
                    , tint, EditActivity.getProgressDialog(activity),
                    EditActivity.getLoadListener(activity)));

            tint.apply(activity.brightnessBar, activity.cachedBitmap,
                    EditActivity.getPhotoSource(activity), EditActivity.getLoadListener(activity));

        } else if (activity.isAdShowing) {

            // Three ScaleEffects, numbered 1 to 3, are set up one after another. Each step
            // replaces the stored photo source before its own apply(). Effect 1 gets
            // brightnessBar, effect 2 greenSeekBar and effect 3 blueSeekBar, so after the branch
            // only the task for effect 3 remains stored.
            BitmapEffect scaleEffect1 = new ScaleEffect(1);

            EditActivity.setPhotoSource(activity,new EffectTask(EditActivity.getEditedBitmap(activity)
                    , scaleEffect1, EditActivity.getProgressDialog(activity),
                    EditActivity.getLoadListener(activity)));

            scaleEffect1.apply(activity.brightnessBar, activity.cachedBitmap,
                    EditActivity.getPhotoSource(activity), EditActivity.getLoadListener(activity));


            BitmapEffect scaleEffect2 = new ScaleEffect(2);

            EditActivity.setPhotoSource(activity,new EffectTask(EditActivity.getEditedBitmap(activity)
                    , scaleEffect2, EditActivity.getProgressDialog(activity),
                    EditActivity.getLoadListener(activity)));

            scaleEffect2.apply(activity.greenSeekBar, activity.cachedBitmap,
                    EditActivity.getPhotoSource(activity), EditActivity.getLoadListener(activity));

            BitmapEffect scaleEffect3 = new ScaleEffect(3);

            EditActivity.setPhotoSource(activity,new EffectTask(EditActivity.getEditedBitmap(activity)
                    , scaleEffect3, EditActivity.getProgressDialog(activity),
                    EditActivity.getLoadListener(activity)));

            scaleEffect3.apply(activity.blueSeekBar, activity.cachedBitmap,
                    EditActivity.getPhotoSource(activity), EditActivity.getLoadListener(activity));


        } else if (activity.isStickerSelected) {

            // The opacity bar covers 0..255 and starts at 100.
            activity.brightnessBar.setMax(255);
            activity.brightnessBar.setProgress(100);
            activity.brightnessBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));


        }
    }

}
