/*
 * Routes a click on an on-screen button to the captured activity's onBackPressed, so it acts like
 * the system back key.
 */
package unnamed;

import android.view.View;

import digi.photoeditor.Funnyeditor.Activity.MyCreationActivity;

public class BackPressListener implements View.OnClickListener {
    public final MyCreationActivity activity;

    public BackPressListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
