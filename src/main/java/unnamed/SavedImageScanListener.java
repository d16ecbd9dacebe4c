/*
 * Media-scanner completion callback that holds a save task and ignores both the scanned path and
 * the resulting URI.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import digi.photoeditor.Funnyeditor.Activity.EditActivity;

public class SavedImageScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final EditActivity.SaveImageTask host;

    public SavedImageScanListener (EditActivity.SaveImageTask host){
        this.host = host;
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {
    }
}
