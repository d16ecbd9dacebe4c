/*
 * Turns the trimmed text of the activity's textInput into a TextSticker styled with the activity's
 * current textColor and typeface, adds it to stickerView and closes the dialog. Empty input keeps
 * the dialog open and shows a toast instead.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.view.View;
import android.widget.Toast;

import com.xiaopo.flying.sticker.TextSticker;

import digi.photoeditor.Funnyeditor.Activity.EditActivity;

public class AddTextClickListener implements View.OnClickListener {

    public final EditActivity activity;
    public final Dialog dialog;

    public AddTextClickListener(EditActivity act, Dialog dl){
        activity = act;
        dialog = dl;
    }

    @Override
    public void onClick(View v) {
        // Trimming first means input of only spaces counts as empty and takes the toast branch.
        String text = activity.textInput.getText().toString().trim();
        if (text.length() > 0) {
            // A fresh TextSticker replaces any earlier one. Color, text, typeface and centre
            // alignment are set before resizeText().
            activity.textSticker = new TextSticker(activity);
            activity.textSticker.setTextColor(activity.textColor);
            activity.textSticker.setText(text);
            activity.textSticker.setTypeface(activity.typeface);
            activity.textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            activity.textSticker.resizeText();
            Bitmap stickerBitmap = BitmapFactory.decodeResource(activity.getResources(),
                    activity.featuredStickers[0]);
            new BitmapDrawable(activity.getResources(), stickerBitmap);
            activity.stickerView.addSticker(activity.textSticker);
            // initialized is cleared after each added sticker, as StickerAddClickListener also
            // does for image stickers.
            activity.initialized = false;


            // The dialog closes only on success, so after the toast the user can type again.
            dialog.dismiss();
        } else {
            Toast.makeText(activity, "Add Some Text...", Toast.LENGTH_SHORT).show();
        }
    }
}
