/*
 * Tests the My Creation screen, reached from the splash's my-creation button, with pictures saved
 * under "Funny Photo Editor" on external storage. The long test saves two solid pictures and opens
 * the screen. It then walks the preview panel, the chooser share, app-specific shares, deletes
 * from both the panel and the grid, and the exit question. After each delete, the count text, the
 * grid and the empty text must agree. Dialogs are answered through the latest dialog, checked by
 * its message. A package registered with the shadow package manager makes one target app count as
 * installed.
 */
package digi.photoeditor.Funnyeditor;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import digi.photoeditor.Funnyeditor.Activity.MyCreationActivity;
import digi.photoeditor.Funnyeditor.Activity.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyCreationTest extends AppTest {

    @Test
    public void myCreationsListsShowsSharesDeletesAndAsksBeforeExit() throws Exception {
        File red = save("red.png", Color.RED);
        File blue = save("blue.png", Color.BLUE);
        MyCreationActivity creations = open();
        // The count text is not made singular; one picture reads "1 creations".
        assertEquals("2 creations", text(creations, R.id.tv_count));
        assertEquals(View.GONE, creations.emptyText.getVisibility());
        View[] cells = cells(creations);
        assertEquals(2, cells.length);

        // The thumbnail opens the picture with its name in the panel.
        cells[0].findViewById(R.id.iv_thumb).performClick();
        assertEquals(View.VISIBLE, creations.previewPanel.getVisibility());
        String name = text(creations, R.id.tv_preview_name);
        // The test does not fix which picture the first cell holds, so the expected colour follows
        // the name the panel shows.
        int color = name.equals("red.png") ? Color.RED : Color.BLUE;
        ImageView preview = creations.findViewById(R.id.iv_preview);
        assertEquals(color, ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(5, 5));
        // selectedId is the picture's media store id; every share must carry this content uri.
        Uri uri = Uri.parse("content://media/external/images/media/" + creations.selectedId);

        // Any app goes through the chooser with the picture's content uri.
        creations.findViewById(R.id.btn_more).performClick();
        Intent chooser = shadowOf(creations).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // An app that is not installed gives a toast; an installed one gets the picture.
        creations.findViewById(R.id.btn_whatsapp).performClick();
        assertEquals("App is not installed", ShadowToast.getTextOfLatestToast());
        // The missing app must start nothing, not even a fallback.
        assertNull(shadowOf(creations).getNextStartedActivity());
        // Once the package is registered, the Facebook button sends straight to it by package
        // instead of through the chooser.
        install("com.facebook.katana");
        creations.findViewById(R.id.btn_facebook).performClick();
        send = shadowOf(creations).getNextStartedActivity();
        assertEquals("com.facebook.katana", send.getPackage());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Back on the panel closes it without asking; the panel's delete asks and removes it.
        creations.findViewById(R.id.btn_preview_back).performClick();
        assertEquals(View.GONE, creations.previewPanel.getVisibility());
        // The latest dialog must not be an AlertDialog, so closing the panel raised no
        // confirmation.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Reopens the same first picture so it can be deleted from the panel.
        cells(creations)[0].findViewById(R.id.iv_thumb).performClick();
        creations.findViewById(R.id.btn_preview_delete).performClick();
        answer("Are you sure to delete?", DialogInterface.BUTTON_POSITIVE);
        // The file named in the panel must be gone from the folder the screen reports.
        assertFalse(new File(creations.getCreationFolder(), name).exists());
        assertEquals(View.GONE, creations.previewPanel.getVisibility());
        assertEquals("1 creations", text(creations, R.id.tv_count));

        // The grid's own buttons open and delete the other one.
        cells = cells(creations);
        assertEquals(1, cells.length);
        // The remaining item's uri is read from the adapter before that item is deleted.
        Uri other = creations.adapter.items.get(0).uri;
        cells[0].findViewById(R.id.btn_item_open).performClick();
        Intent view = shadowOf(creations).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(other, view.getData());
        cells[0].findViewById(R.id.btn_item_delete).performClick();
        answer("Are you sure to delete?", DialogInterface.BUTTON_POSITIVE);
        // Both files are gone: the first through the panel, the second through the grid.
        assertFalse(red.exists());
        assertFalse(blue.exists());
        assertEquals(0, cells(creations).length);
        assertEquals("0 creations", text(creations, R.id.tv_count));
        assertEquals(View.VISIBLE, creations.emptyText.getVisibility());
        assertEquals("No creations yet", text(creations, R.id.tv_empty));

        // Back asks before leaving: No stays, Yes finishes.
        pressBack(creations);
        // BUTTON_NEGATIVE is the No answer; the activity must keep running.
        answer("Exit My Creation?", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(creations.isFinishing());
        pressBack(creations);
        answer("Exit My Creation?", DialogInterface.BUTTON_POSITIVE);
        assertTrue(creations.isFinishing());
    }

    @Test
    public void withoutTheAppFolderTheListIsEmpty() {
        // Nothing is saved, so the folder does not exist, and the screen must show an empty list
        // instead of failing.
        MyCreationActivity creations = open();
        assertEquals(0, cells(creations).length);
        assertEquals("0 creations", text(creations, R.id.tv_count));
        assertEquals(View.VISIBLE, creations.emptyText.getVisibility());
    }

    private static File save(String name, int color) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Funny Photo Editor");
        // Creates the folder if needed; the result is not checked, and the write below fails if
        // the folder is missing.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            solid(20, 20, color).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static MyCreationActivity open() {
        Splash splash = launch();
        splash.findViewById(R.id.btn_my_creation).performClick();
        // Two seconds after the click let the splash start the screen before follow takes its
        // intent.
        idle(2000);
        return follow(splash, MyCreationActivity.class);
    }

    // Lets the window lay the grid out and returns its cells.
    private static View[] cells(MyCreationActivity activity) {
        // idle(0) runs posts that are already due without moving the clock, which lets the grid
        // add its cells.
        idle(0);
        View[] cells = new View[activity.grid.getChildCount()];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = activity.grid.getChildAt(i);
        }
        return cells;
    }

    private static String text(MyCreationActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void answer(String message, int button) {
        // Requires the latest dialog to be showing with exactly this message. It then clicks the
        // button, runs any posted work, and requires the dialog to be closed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
    }

    private static void pressBack(MyCreationActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static void install(String packageName) {
        // A minimal PackageInfo is enough for lookups by package name to find the app; it declares
        // no activities.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
