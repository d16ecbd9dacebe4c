/*
 * Media scan completion callback that keeps a reference to the activity but ignores both the path
 * and the uri reported when the scan finishes.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import digi.photoeditor.Funnyeditor.Activity.MyCreationActivity;

public class NoopScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final MyCreationActivity activity;

    public NoopScanListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
