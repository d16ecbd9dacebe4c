/*
 * Forwards a click on the attached view to the static MyCreationActivity.onActionClicked, passing
 * the activity captured at construction and ignoring the view.
 */
package unnamed;

import android.view.View;

import digi.photoeditor.Funnyeditor.Activity.MyCreationActivity;

public class ActionClickListener implements View.OnClickListener {
    public final MyCreationActivity activity;

    public ActionClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MyCreationActivity.onActionClicked(activity);
    }
}
