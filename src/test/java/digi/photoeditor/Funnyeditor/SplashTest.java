/*
 * Robolectric tests of the launcher activity Splash: the labels of its three buttons, the Start
 * path through splash.dialog and the system picker into EditActivity, the My Creation path to
 * MyCreationActivity, and the Rate link. Each test starts from launch() and follows the activities
 * Splash starts.
 */
package digi.photoeditor.Funnyeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;

import digi.photoeditor.Funnyeditor.Activity.EditActivity;
import digi.photoeditor.Funnyeditor.Activity.MyCreationActivity;
import digi.photoeditor.Funnyeditor.Activity.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTest {

    @Test
    public void launcherShowsItsThreeButtons() {
        Splash splash = launch();
        assertEquals("Start", ((Button) splash.findViewById(R.id.btn_start)).getText().toString());
        assertEquals("My Creation", ((Button) splash.findViewById(R.id.btn_my_creation)).getText().toString());
        assertEquals("Rate", ((Button) splash.findViewById(R.id.btn_rate)).getText().toString());
    }

    @Test
    public void startPicksAPhotoAndTheEditorShowsIt() throws Exception {
        Splash splash = launch();
        splash.findViewById(R.id.btn_start).performClick();
        // The click shows splash.dialog at once; the picker is checked only after idle(2000), once
        // the dialog has closed.
        assertTrue(splash.dialog.isShowing());
        idle(2000);
        assertFalse(splash.dialog.isShowing());
        // The pick is answered with RESULT_OK and a 40x30 opaque green PNG as its data; the
        // returned intent must be the ACTION_PICK request.
        Intent pick = answer(splash, Activity.RESULT_OK, new Intent().setData(writePng(solid(40, 30, 0xFF00FF00), "picked.png")));
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        EditActivity editor = follow(splash, EditActivity.class);
        // The preview keeps the picked image's 40-pixel width, and its centre pixel (20, 15) keeps
        // the green 0xFF00FF00.
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.imgPreview)).getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(0xFF00FF00, shown.getPixel(20, 15));
    }

    @Test
    public void startWithoutAnAdGoesStraightToThePicker() {
        Splash splash = launch();
        // With the interstitial already shown, the Start click is expected to start the pick
        // straight away, with no idle in between.
        splash.interstitialAd.show();
        splash.findViewById(R.id.btn_start).performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(splash).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void myCreationOpensTheCreationsAfterTheAd() {
        Splash splash = launch();
        splash.findViewById(R.id.btn_my_creation).performClick();
        // Unlike Start, this path is followed only after idle(2000) has run.
        idle(2000);
        follow(splash, MyCreationActivity.class);
    }

    @Test
    public void rateOpensTheAppsStorePage() {
        Splash splash = launch();
        splash.findViewById(R.id.btn_rate).performClick();
        Intent rate = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store link uses the market scheme with the app's package id.
        assertEquals("market://details?id=digi.photoeditor.Funnyeditor", rate.getData().toString());
    }
}
