package unnamed;

import android.view.View;

import digi.photoeditor.Funnyeditor.Activity.EditActivity;

/**
 * Clicking hands control to EditActivity.showColorPicker for the held activity.
 */
public class TextColorClickListener implements View.OnClickListener {

    public final EditActivity activity;

    public TextColorClickListener(EditActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        this.activity.showColorPicker();
    }
}
