/*
 * Passes the adapter and the uri captured at construction to the static CreationAdapter.openItem
 * when the view is clicked; the view itself is ignored.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import digi.photoeditor.Funnyeditor.Activity.MyCreationActivity;

public class ItemUriClickListener implements View.OnClickListener {

    public final MyCreationActivity.CreationAdapter holder;
    public final Uri uri;

    public ItemUriClickListener(MyCreationActivity.CreationAdapter holder, Uri uri) {
        this.holder = holder;
        this.uri = uri;
    }

    @Override
    public void onClick(View view) {
        MyCreationActivity.CreationAdapter.openItem(holder, uri);
    }
}
