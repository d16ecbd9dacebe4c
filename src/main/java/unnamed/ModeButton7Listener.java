/*
 * On a click of its view, calls selectMode(7) on the captured activity; the other mode listeners
 * differ only in the number passed.
 */
package unnamed;

import android.view.View;

import digi.photoeditor.Funnyeditor.Activity.MyCreationActivity;

public class ModeButton7Listener implements View.OnClickListener {

    public final MyCreationActivity activity;

    public ModeButton7Listener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectMode(7);
    }
}
