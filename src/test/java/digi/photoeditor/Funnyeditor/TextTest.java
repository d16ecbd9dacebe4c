/*
 * One Robolectric test walks the editor's text dialog from start to finish. It opens the dialog
 * from R.id.text, picks the third font style and waits for the editor's typeface to become
 * monospaced, and sets green through the ambilwarna colour picker. It then checks that blank text
 * is refused with a toast. Finally it adds "Hello" and looks for that green in the captured frame.
 */
package digi.photoeditor.Funnyeditor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import digi.photoeditor.Funnyeditor.Activity.EditActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class TextTest extends AppTest {

    @Test
    public void textWithAFontAndAColourIsDrawnOnThePhoto() throws Exception {
        EditActivity editor = openEditor(solid(40, 40, Color.WHITE));
        editor.findViewById(R.id.text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.et_view);

        // Roboto Mono is served as a monospaced font: "iiii" and "MMMM" measure the same.
        ((Spinner) dialog.findViewById(R.id.spinner_text_style)).setSelection(2);
        // The test polls with waitFor because editor.typeface may still be null or another font at
        // first. Checking Typeface.DEFAULT shows that the monospace check can tell the fonts
        // apart.
        waitFor(() -> editor.typeface != null && monospaced(editor.typeface));
        assertTrue(monospaced(editor.typeface));
        assertFalse(monospaced(Typeface.DEFAULT));
        // The same Typeface object is set on the input field.
        assertSame(editor.typeface, input.getTypeface());

        dialog.findViewById(R.id.ibtn_color_text).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        idle(0);
        // Two thirds down the hue bar is hue 120: the starting red turns green.
        View hue = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
        // A single ACTION_DOWN at two thirds of the hue view's measured height, with no move or
        // up.
        hue.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, hue.getMeasuredHeight() * 2 / 3f, 0));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        int green = input.getCurrentTextColor();
        assertEquals(255, Color.green(green));
        // The colour taken from the input's text colour must have full green, with red and blue
        // under 8.
        assertTrue(Color.red(green) < 8 && Color.blue(green) < 8);

        // Three spaces count as no text: OK then shows the toast and leaves the dialog open.
        input.setText("   ");
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("Add Some Text...", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        input.setText("Hello");
        dialog.findViewById(R.id.btn_ok).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        // Only exact matches of the picked colour are counted, so blended edge pixels don't add to
        // the count; more than 50 shows the text was drawn in that colour.
        Bitmap frame = editor.captureLayout(editor.frameLayout);
        int count = 0;
        for (int x = 0; x < frame.getWidth(); x++) {
            for (int y = 0; y < frame.getHeight(); y++) {
                if (frame.getPixel(x, y) == green) {
                    count++;
                }
            }
        }
        assertTrue(count > 50);
        // The drawn text sticker uses the same Typeface object as the editor.
        assertSame(editor.typeface, editor.textSticker.paint.getTypeface());
    }

    private static boolean monospaced(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextSize(40);
        // A font counts as monospaced when four narrow and four wide letters at size 40 measure
        // exactly the same as floats.
        return paint.measureText("iiii") == paint.measureText("MMMM");
    }
}
