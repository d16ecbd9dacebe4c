/*
 * Drives the app through Robolectric from its real launcher intent, and gives subclasses helpers
 * to advance the main looper, follow started activities, answer result requests and make test
 * bitmaps. HostInstaller.install() runs before every test. openEditor chains the helpers in order:
 * launch, a click on the start button, a two-second idle, an answered picker request and follow
 * into the editor. Robolectric keeps one started-intent record per activity. Each get... call
 * takes the next entry off that record, so helpers that read it must run in the order the activity
 * started things.
 */
package digi.photoeditor.Funnyeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import digi.photoeditor.Funnyeditor.Activity.EditActivity;
import digi.photoeditor.Funnyeditor.Activity.Splash;
import host.HostInstaller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does, with the host stand-ins installed, and walks the common paths.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void installHost() {
        // Runs before each test in every subclass, so the host setup is in place before launch
        // builds any activity.
        HostInstaller.install();
    }

    /**
     * Uses the package manager's launch intent, so Splash starts with the same intent a launcher
     * would send. setup runs create, start and resume, and visible attaches the window so views
     * are laid out.
     */
    public static Splash launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(Splash.class, launch).setup().visible().get();
    }

    /**
     * Moves the paused main looper's clock forward by millis and runs every delayed post that
     * falls due in that span.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // Runs the main looper until the condition holds, or five seconds pass, for work on other threads.
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds with a 10 ms sleep each give the five-second cap. The condition is checked
        // before each round, so one that already holds returns at once. A timeout raises nothing,
        // so callers must assert afterwards.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // This removes the intent from the record. If nothing was started, next is null and
        // getComponent throws NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().visible().get();
    }

    public static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    public static Uri writePng(Bitmap bitmap, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 does not matter and decoded pixels match the
            // bitmap exactly. A file of the same name in the cache is overwritten.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    // Answers the activity's pending startActivityForResult with the given result.
    public static Intent answer(Activity activity, int resultCode, Intent data) {
        // The request is removed from the record, so each call needs its own pending request. It
        // is returned so callers can check its action.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, resultCode, data);
        return request;
    }

    // Start on the launcher, through the ad, picks the photo and opens the editor with it.
    public static EditActivity openEditor(Bitmap photo) throws Exception {
        Splash splash = launch();
        splash.findViewById(R.id.btn_start).performClick();
        // Lets delayed work after the start click, such as the ad step, run before the picker
        // request is answered.
        idle(2000);
        answer(splash, Activity.RESULT_OK, new Intent().setData(writePng(photo, "picked.png")));
        return follow(splash, EditActivity.class);
    }

    public static Bitmap draw(View view) {
        // The view must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
