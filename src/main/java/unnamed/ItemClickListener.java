/*
 * Captures one creation's uri, file path, list position and label when the listener is built, and
 * hands all four to showCreation on click.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import digi.photoeditor.Funnyeditor.Activity.MyCreationActivity;

public class ItemClickListener implements View.OnClickListener {

    /**
     * holder.context is cast to MyCreationActivity on each click, so the adapter's context must be
     * that activity or a ClassCastException is thrown.
     */
    public final MyCreationActivity.CreationAdapter holder;
    public final Uri uri;
    public final String path;
    public final int position;
    public final String label;

    public ItemClickListener(MyCreationActivity.CreationAdapter holder, Uri uri, String path, int position, String label) {
        this.holder = holder;
        this.uri = uri;
        this.path = path;
        this.position = position;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        ((MyCreationActivity) holder.context).showCreation(uri, path, position, label);
    }
}
