/*
 * Receives the result of a downloadable-font request made for one row of the font list and applies
 * the retrieved typeface to that row's label.
 */
package unnamed;

import android.graphics.Typeface;
import android.support.v4.provider.FontsContractCompat;

import digi.photoeditor.Funnyeditor.Activity.EditActivity;

public class FontTypefaceCallback extends FontsContractCompat.FontRequestCallback {

    public final EditActivity.FontAdapter host;
    public final EditActivity.FontAdapter.FontViewHolder target;

    public FontTypefaceCallback(EditActivity.FontAdapter host, EditActivity.FontAdapter.FontViewHolder label) {
        this.host = host;
        this.target = label;
    }

    @Override
    public void onTypefaceRetrieved(Typeface typeface) {
        target.label.setTypeface(typeface);
    }

    @Override
    public void onTypefaceRequestFailed(int reason) {

    }
}
