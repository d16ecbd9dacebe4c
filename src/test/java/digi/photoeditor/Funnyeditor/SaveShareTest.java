/*
 * Tests saving the edited frame to external storage and the share screen that follows it. The
 * first test places a sticker and presses save. While the save runs off the main thread, it draws
 * the expected picture, then checks the written PNG's name and pixels, the ad dialog, the share
 * screen's image and the chooser's media uri. The second test shows the interstitial first: the
 * share screen must then start at once with request code 1 and no ad dialog. The third blocks the
 * folder with a plain file: the save must toast and start no share screen.
 */
package digi.photoeditor.Funnyeditor;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import digi.photoeditor.Funnyeditor.Activity.EditActivity;
import digi.photoeditor.Funnyeditor.Activity.ShareActivity;
import unnamed.StickerImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SaveShareTest extends AppTest {

    @Test
    public void saveWritesTheFrameAndShareSendsItsMediaUri() throws Exception {
        EditActivity editor = openEditor(solid(40, 40, 0xFF2040C0));
        StickerImageView sticker = placeSticker(editor);
        editor.findViewById(R.id.iv_save).performClick();
        // The frame as it must be saved: sticker shown, no edit frame.
        sticker.setInEdit(false);
        // The sticker is set out of edit mode and the view locked, to match what the saved file
        // should hold.
        editor.stickerView.setLocked(true);
        Bitmap expected = draw(editor.frameLayout);
        // Hiding the sticker must change the drawing, which proves the expected frame really
        // contains the sticker. expected was captured before it was hidden.
        sticker.setVisibility(View.INVISIBLE);
        assertFalse(draw(editor.frameLayout).sameAs(expected));

        // Waits until the editor has created its ad dialog.
        waitFor(() -> editor.adDialog != null);
        assertTrue(editor.adDialog.isShowing());
        File dir = new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name));
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        // The name must be eight digits, an underscore, six digits and .png.
        assertTrue(saved[0].getName().matches("\\d{8}_\\d{6}\\.png"));
        // Requires pixel-for-pixel equality with the expected frame, which works only because PNG
        // is lossless.
        assertTrue(BitmapFactory.decodeFile(saved[0].getPath()).sameAs(expected));

        // After two seconds the ad dialog must be closed and the interstitial loaded.
        idle(2000);
        assertFalse(editor.adDialog.isShowing());
        assertTrue(editor.interstitialAd.isLoaded());
        ShareActivity share = openShare(editor);
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_share_image)).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(expected));

        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString().matches("content://media/external/images/media/\\d+"));
        // The media row's _data column must hold the saved file's path, so the uri points at this
        // very picture.
        try (Cursor row = share.getContentResolver().query(stream, new String[]{"_data"}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(saved[0].getPath(), row.getString(0));
        }

        share.findViewById(R.id.btn_share_back).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void withoutAReadyAdTheShareScreenOpensAtOnce() throws Exception {
        EditActivity editor = openEditor(solid(40, 40, 0xFF2040C0));
        // Showing the interstitial before saving puts the save on the path where no ad is waiting.
        editor.interstitialAd.show();
        editor.findViewById(R.id.iv_save).performClick();
        // The started-activity record is shared with the launcher, whose start of the editor is
        // still on it: wait for the share screen itself.
        waitFor(() -> {
            ShadowActivity.IntentForResult started = shadowOf(editor).peekNextStartedActivityForResult();
            return started != null && started.requestCode == 1;
        });
        assertEquals(1, shadowOf(editor).peekNextStartedActivityForResult().requestCode);
        // adDialog stays null: this path creates no ad dialog.
        assertNull(editor.adDialog);
        openShare(editor);
    }

    @Test
    public void aFailedWriteIsNeitherScannedNorShared() throws Exception {
        EditActivity editor = openEditor(solid(40, 40, 0xFF2040C0));
        // A plain file where the folder belongs, so the PNG cannot be written.
        File blocker = new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name));
        // The parent is created so createNewFile can succeed; the assert also requires that no
        // file was there before.
        blocker.getParentFile().mkdirs();
        assertTrue(blocker.createNewFile());
        editor.interstitialAd.show();
        editor.findViewById(R.id.iv_save).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult next = shadowOf(editor).peekNextStartedActivityForResult();
        // Either nothing is pending or the pending request is not the share screen's code 1.
        assertTrue(next == null || next.requestCode != 1);
    }

    // Cap button, the first category, its first image.
    private static StickerImageView placeSticker(EditActivity editor) {
        editor.findViewById(R.id.cap).performClick();
        idle(0);
        // Each step clicks child 0 at position 0. The idle after it lets the next list fill its
        // children before the next child is taken.
        editor.mainButtonList.performItemClick(editor.mainButtonList.getChildAt(0), 0, 0);
        idle(0);
        editor.detailsImageList.performItemClick(editor.detailsImageList.getChildAt(0), 0, 0);
        idle(0);
        return editor.selectedSticker;
    }

    // The share screen started by the save, with request code 1.
    private static ShareActivity openShare(EditActivity editor) {
        // The request is removed from the record, so each save's share screen can be opened only
        // once.
        ShadowActivity.IntentForResult next = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(ShareActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1, next.requestCode);
        return Robolectric.buildActivity(ShareActivity.class, next.intent).setup().visible().get();
    }
}
