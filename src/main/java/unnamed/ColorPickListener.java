/*
 * Applies the colour chosen in an AmbilWarnaDialog: tints the circle drawable for textColorButton,
 * stores the colour as textColor and shows it in textInput. Cancelling changes nothing.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import digi.photoeditor.Funnyeditor.Activity.EditActivity;
import digi.photoeditor.Funnyeditor.R;
import yuku.ambilwarna.AmbilWarnaDialog;

public class ColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    public final EditActivity activity;

    public ColorPickListener(final EditActivity act){
        activity = act;
    }


    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        Drawable drawable = activity.getApplicationContext().getResources()
                .getDrawable(R.drawable.circle);
        // SRC_ATOP paints the colour only where the circle already has pixels, keeping its round
        // outline.
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        // setBackground needs API 16; on older versions the button keeps its old look while
        // textColor still changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.textColorButton.setBackground(drawable);
        }
        activity.textColor = color;
        activity.textInput.setTextColor(activity.textColor);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {

    }
}
