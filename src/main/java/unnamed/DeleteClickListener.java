/*
 * Delete-button handler for one row of the creation list. It keeps the row's adapter, uri and
 * position and only asks for confirmation. One DeleteConfirmListener, given this listener so it
 * can reach those three values, is attached to both the Yes and the No button.
 */
package unnamed;

import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;

import digi.photoeditor.Funnyeditor.Activity.MyCreationActivity;

// 适配器内点击删除按钮的监听器
public class DeleteClickListener implements View.OnClickListener {
    public final MyCreationActivity.CreationAdapter adapter;
    public final Uri uri;
    public final int position;

    public DeleteClickListener(MyCreationActivity.CreationAdapter adapter, Uri uri, int position) {
        this.adapter = adapter;
        this.uri = uri;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // One shared instance serves both buttons, so the confirm listener receives the button
        // identity in its own callback.
        DeleteConfirmListener confirmListener = new DeleteConfirmListener(this);
        new AlertDialog.Builder(adapter.context)
                .setMessage("Are you sure to delete?")
                .setPositiveButton("Yes", confirmListener)
                .setNegativeButton("No", confirmListener)
                .show(); // confirm delete
    }
}
