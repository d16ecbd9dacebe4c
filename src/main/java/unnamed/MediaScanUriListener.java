/*
 * Stores the uri from a finished media scan in the activity's scannedUri, discarding the path;
 * Android reports null for a failed scan, and that null is stored too.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import digi.photoeditor.Funnyeditor.Activity.MyCreationActivity;

public class MediaScanUriListener implements MediaScannerConnection.OnScanCompletedListener {
    public final MyCreationActivity activity;

    public MediaScanUriListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        activity.scannedUri = uri;
    }
}
