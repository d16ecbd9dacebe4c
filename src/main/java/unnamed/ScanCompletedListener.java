/*
 * Stores on the ShareActivity the content Uri that the media scanner reports for a scanned file;
 * the path argument is ignored. scannedUri keeps its old value until the scan calls back.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import digi.photoeditor.Funnyeditor.Activity.ShareActivity;

// 扫描完成后的监听器
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public final ShareActivity activity;

    public ScanCompletedListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {
        activity.scannedUri = uri;
    }
}
