/*
 * Shows the bitmap held in SharedResult and lets it be sent to another app. onCreate sets the
 * image, asks the media scanner to index the file at SharedResult.sharedFilePath with
 * ScanCompletedListener as callback, and wires the back and share buttons.
 */
package digi.photoeditor.Funnyeditor.Activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import digi.photoeditor.Funnyeditor.R;
import unnamed.FinishClickListener;
import unnamed.ScanCompletedListener;
import unnamed.SharedResult;

/**
 * Shows the picture just saved and shares it with another app.
 */
public class ShareActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The media store uri of the saved file, set once the scan completes.
     */
    public Uri scannedUri;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.iv_share_image)).setImageBitmap(SharedResult.sharedBitmap);
        MediaScannerConnection.scanFile(this, new String[]{SharedResult.sharedFilePath}, null, new ScanCompletedListener(this));
        findViewById(R.id.btn_share_back).setOnClickListener(new FinishClickListener(this));
        findViewById(R.id.btn_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        // Nothing here sets scannedUri, so the stream is whatever outside code last stored, null
        // before that; no read grant is added to this intent.
        intent.putExtra(Intent.EXTRA_STREAM, scannedUri);
        startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
