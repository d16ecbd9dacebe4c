/*
 * Takes the bitmap an EffectTask finishes, stores it as originalBitmap, shows it on
 * selectedSticker and sets buttonMode to APPLYABLE; selectedSticker must be non-null when it
 * arrives.
 */
package unnamed;

import android.graphics.Bitmap;

import digi.photoeditor.Funnyeditor.Activity.EditActivity;

public class BitmapResultCallback implements EffectTask.EffectListener {

    public final EditActivity activity;

    public BitmapResultCallback(EditActivity act) {
        activity = act;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        activity.originalBitmap = bitmap;
        activity.selectedSticker.setImageBitmap(activity.originalBitmap);
        activity.buttonMode = EditActivity.ButtonMode.APPLYABLE;
    }
}
