/*
 * Closes the dialog passed in at construction whenever the bound view is clicked; nothing in the
 * activity changes.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import digi.photoeditor.Funnyeditor.Activity.EditActivity;

public class DismissClickListener implements View.OnClickListener {

    public final EditActivity activity;
    public final Dialog dialog;

    public DismissClickListener(EditActivity act,Dialog d){
        this.activity = act;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
