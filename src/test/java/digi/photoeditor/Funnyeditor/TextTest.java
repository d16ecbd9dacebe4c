package digi.photoeditor.Funnyeditor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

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
        waitFor(() -> editor.typeface != null && monospaced(editor.typeface));
        assertTrue(monospaced(editor.typeface));
        assertFalse(monospaced(Typeface.DEFAULT));
        assertSame(editor.typeface, input.getTypeface());

        dialog.findViewById(R.id.ibtn_color_text).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<SeekBar> bars = seekBars(picker.getWindow().getDecorView(), new ArrayList<>());
        bars.get(0).setProgress(0);
        bars.get(1).setProgress(160);
        bars.get(2).setProgress(0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        int green = Color.rgb(0, 160, 0);
        assertEquals(green, input.getCurrentTextColor());

        input.setText("   ");
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("Add Some Text...", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        input.setText("Hello");
        dialog.findViewById(R.id.btn_ok).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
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
        assertSame(editor.typeface, editor.textSticker.paint.getTypeface());
    }

    private static boolean monospaced(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextSize(40);
        return paint.measureText("iiii") == paint.measureText("MMMM");
    }

    private static List<SeekBar> seekBars(View view, List<SeekBar> found) {
        if (view instanceof SeekBar) {
            found.add((SeekBar) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                seekBars(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
