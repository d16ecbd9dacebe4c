/*
 * Confirms the delete asked for from a grid cell: on Yes it reads the file path of the item at the
 * position saved in the DeleteClickListener and runs DeleteImageTask on it; either way the dialog
 * is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Handles Yes and No of the grid cell's delete question.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final DeleteClickListener listener;

    public DeleteConfirmListener(DeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            String path = listener.adapter.items.get(listener.position).path;
            new DeleteImageTask(listener.adapter, path, listener.position).run();
        }
        dialogInterface.dismiss();
    }
}
