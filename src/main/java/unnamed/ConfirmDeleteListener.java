/*
 * Handles the buttons of a delete confirmation dialog for MyCreationActivity: positive deletes the
 * activity's selected creation and refreshes the list, negative only dismisses, others are
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

import digi.photoeditor.Funnyeditor.Activity.MyCreationActivity;

public class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    public final MyCreationActivity activity;

    public ConfirmDeleteListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        switch (i) {
            case DialogInterface.BUTTON_POSITIVE:
                // The selectedId and selectedName read here are the values current when the button
                // is pressed, with the id passed on as a string.
                activity.creationStore.delete(String.valueOf(activity.selectedId), activity.selectedName);
                activity.refreshList();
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
