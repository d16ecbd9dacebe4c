/*
 * Tests the editor's photo work: replacing the preview from the library or the camera through the
 * cropper, the effect thumbnails, the brightness bar, and back navigation between the bottom
 * panels. Each test opens the editor from a solid photo, then drives clicks and answers results
 * through Robolectric's started-activity records. Those records must be taken in order, which is
 * why the editor helper first drops the splash's launch entry. The bands image checks that the
 * crop keeps the centre: a centred 40x40 square of a 60x40 picture covers only the green columns.
 */
package digi.photoeditor.Funnyeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import digi.photoeditor.Funnyeditor.Activity.EditActivity;
import digi.photoeditor.Funnyeditor.all.HorizontalListView;

import static digi.photoeditor.Funnyeditor.StickerTest.assertNear;
import static digi.photoeditor.Funnyeditor.StickerTest.tapChild;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class EditorPhotoTest extends AppTest {

    /**
     * GREEN is the middle of the bands image; PHOTO is mid-grey, 128 per channel, the base that
     * brightness is measured from.
     */
    private static final int GREEN = 0xFF00FF00, PHOTO = 0xFF808080;

    // The editor from the app's start; the splash's launch of it is taken off the started list.
    private static EditActivity editor(int colour) throws Exception {
        EditActivity editor = openEditor(solid(30, 30, colour));
        // A plain startActivity is recorded with request code -1, which tells the splash's start
        // apart from any request the editor makes itself.
        assertEquals(-1, shadowOf(editor).getNextStartedActivityForResult().requestCode);
        return editor;
    }

    /**
     * Item indexes follow the dialog's order: 0 takes a photo, 1 opens the library, 2 cancels.
     * Whichever item is clicked must close the dialog.
     */
    private static void chooseSource(EditActivity editor, int item) {
        editor.findViewById(R.id.gallary).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[]{"Take Photo", "Choose from Library", "Cancel"}, shadowOf(dialog).getItems());
        shadowOf(dialog).clickOnItem(item);
        assertFalse(dialog.isShowing());
    }

    // 60x40: ten red columns, forty green ones, ten blue ones.
    private static Bitmap bands() {
        Bitmap bitmap = solid(60, 40, GREEN);
        for (int y = 0; y < 40; y++) {
            // x runs 0 to 9, so columns 0 to 9 turn red and 50 to 59 blue. The centred square
            // spans columns 10 to 49, which are all green.
            for (int x = 0; x < 10; x++) {
                bitmap.setPixel(x, y, 0xFFFF0000);
                bitmap.setPixel(59 - x, y, 0xFF0000FF);
            }
        }
        return bitmap;
    }

    // Runs the cropper on the pending request, hands its result back; returns the preview's picture.
    private static Bitmap crop(EditActivity editor) {
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, request.requestCode);
        // The cropper is built from the request's own intent. Its recorded result code and data
        // are then passed back to the editor, as the editor would receive them.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
        shadowOf(editor).receiveResult(request.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The preview's drawable must be a BitmapDrawable, or this cast fails.
        return ((BitmapDrawable) editor.previewImage.getDrawable()).getBitmap();
    }

    private static void assertGreenSquare(Bitmap shown) {
        // Width, height and two opposite corners are packed into one array, so a single failure
        // reports all four. Corners (0,0) and (39,39) map to columns 10 and 49 of the bands image.
        assertArrayEquals(new int[]{40, 40, GREEN, GREEN},
                new int[]{shown.getWidth(), shown.getHeight(), shown.getPixel(0, 0), shown.getPixel(39, 39)});
    }

    private static int centre(View view) {
        // Draws the whole view and samples its middle; a 30-pixel-wide view is sampled at x=15.
        return draw(view).getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    public void libraryPhotoIsCroppedSquareIntoThePreviewAndCancelsLeaveIt() throws Exception {
        EditActivity editor = editor(PHOTO);
        Bitmap before = ((BitmapDrawable) editor.previewImage.getDrawable()).getBitmap();
        // Cancel must start nothing. A cancelled library pick, checked next, must not start the
        // cropper either.
        chooseSource(editor, 2);
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
        chooseSource(editor, 1);
        answer(editor, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
        // A picked file that is no image: the cropper reports an error.
        File text = new File(editor.getCacheDir(), "note.txt");
        Files.write(text.toPath(), "no image".getBytes());
        chooseSource(editor, 1);
        answer(editor, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        // assertSame requires the very same bitmap object, so a failed crop must leave the preview
        // untouched.
        assertSame(before, crop(editor));

        chooseSource(editor, 1);
        // answer returns the pick request itself, so its action can be checked afterwards.
        Intent pick = answer(editor, Activity.RESULT_OK, new Intent().setData(writePng(bands(), "bands.png")));
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertGreenSquare(crop(editor));
    }

    @Test
    public void cameraPhotoIsCroppedSquareIntoThePreview() throws Exception {
        EditActivity editor = editor(PHOTO);
        chooseSource(editor, 0);
        // peek leaves the request on the record, so the later answer call still finds it.
        ShadowActivity.IntentForResult capture = shadowOf(editor).peekNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.intent.getAction());
        assertEquals(3, capture.requestCode);
        // "output" is the key MediaStore.EXTRA_OUTPUT names; the uri must use the app's own
        // content authority.
        Uri output = capture.intent.getParcelableExtra("output");
        assertEquals("digi.photoeditor.Funnyeditor.my.package.name.provider", output.getAuthority());
        // The camera writes its picture where the intent says.
        try (OutputStream out = editor.getContentResolver().openOutputStream(output)) {
            bands().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera result carries no data, so the editor has to read the picture from the output
        // uri it chose.
        answer(editor, Activity.RESULT_OK, null);
        assertGreenSquare(crop(editor));
    }

    private static int thumb(HorizontalListView grid, int position) {
        // Treats the child index as the effect's position and samples the thumbnail's middle.
        return centre(grid.getChildAt(position).findViewById(R.id.effect_thumb));
    }

    @Test
    public void effectThumbnailsApplyTheirEffectToThePreview() throws Exception {
        // The photo has the thumbnails' colour, so with an effect it looks like that effect's thumbnail.
        EditActivity editor = editor(0xFFFF9800);
        editor.findViewById(R.id.effect).performClick();
        // Lets the effect grid lay out its children before they are counted.
        idle(100);
        assertEquals(View.VISIBLE, editor.effectLayout.getVisibility());
        HorizontalListView grid = editor.effectGrid;
        Set<Integer> looks = new HashSet<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            looks.add(thumb(grid, i));
        }
        // Nineteen distinct colours mean every laid-out thumbnail shows a different look.
        assertEquals(19, looks.size());
        // Inverting orange 0xFF9800 gives 255-255=0, 255-152=103 (0x67) and 255-0=255, which is
        // 0x0067FF.
        assertNear(0xFF0067FF, thumb(grid, 3)); // inverted
        // Tapping 3, then 1, then 0 checks two things: each tap replaces the previous effect
        // instead of stacking on it, and only the tapped card takes colorPrimary.
        for (int k : new int[]{3, 1, 0}) {
            tapChild(grid, k);
            assertEquals(thumb(grid, k), centre(editor.previewImage));
            for (int i = 0; i < 19; i++) {
                int card = ((CardView) grid.getChildAt(i)).getCardBackgroundColor().getDefaultColor();
                assertEquals(i == k, card == editor.getResources().getColor(R.color.colorPrimary));
            }
        }
        // After effect 0 the preview shows the photo's own orange again, so that effect leaves the
        // picture as it is.
        assertEquals(0xFFFF9800, centre(editor.previewImage));
    }

    @Test
    public void brightnessBarShiftsThePreviewColours() throws Exception {
        EditActivity editor = editor(PHOTO);
        editor.findViewById(R.id.brightness).performClick();
        assertEquals(View.VISIBLE, editor.brightnessLayout.getVisibility());
        SeekBar bar = editor.findViewById(R.id.seek_bright);
        int start = bar.getProgress();
        // The expected colours move one per channel per progress step: 128+50=178 (0xB2) and
        // 128-50=78 (0x4E). Returning to start restores 0x80, so each change applies to the
        // original rather than building on the last one.
        bar.setProgress(start + 50);
        assertNear(0xFFB2B2B2, centre(editor.previewImage));
        bar.setProgress(start);
        assertNear(0xFF808080, centre(editor.previewImage));
        bar.setProgress(start - 50);
        assertNear(0xFF4E4E4E, centre(editor.previewImage));
    }

    private static void assertShown(EditActivity editor, int... visibilities) {
        // The order is main list, details list, tools panel, back button.
        assertArrayEquals(visibilities, new int[]{editor.bottomListLayout.getVisibility(), editor.bottomDetailsLayout.getVisibility(),
                editor.bottomToolsLayout.getVisibility(), editor.backListButton.getVisibility()});
    }

    private static void systemBack(Activity activity) {
        // Sends both key-down and key-up, as a hardware press does; the activity's back handling
        // runs on the key-up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backWalksFromAdjustingToSecondaryToMainThenLeaves() throws Exception {
        EditActivity editor = editor(PHOTO);
        editor.findViewById(R.id.cap).performClick();
        idle(100);
        // Cap, then item 1 of the main list, reaches the tools panel.
        tapChild(editor.mainButtonList, 1);
        assertShown(editor, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE);
        // Each step goes back one level: tools to details, details to the main list, which also
        // hides the back button. A back press on the main list finishes the activity.
        editor.findViewById(R.id.iv_back).performClick();
        assertShown(editor, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE);
        systemBack(editor);
        assertShown(editor, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        assertFalse(editor.isFinishing());
        systemBack(editor);
        assertTrue(editor.isFinishing());
    }
}
