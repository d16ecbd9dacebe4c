/*
 * Handles the buttons of a confirmation dialog for MyCreationActivity: positive runs
 * performConfirmedAction and then dismisses, negative only dismisses, and any other button is
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

import digi.photoeditor.Funnyeditor.Activity.MyCreationActivity;

public class ConfirmListener implements DialogInterface.OnClickListener {

    public final MyCreationActivity activity;

    public ConfirmListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        switch (i) {
            case DialogInterface.BUTTON_POSITIVE:
                // The action runs first, so it executes while the dialog is still showing.
                activity.performConfirmedAction();
                dialogInterface.dismiss();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dialogInterface.dismiss();
                break;
            default:
                break;
        }

    }

}
