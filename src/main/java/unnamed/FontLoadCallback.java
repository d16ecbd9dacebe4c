/*
 * Receives the typeface fetched by a FontSelectListener request, stores it as the activity's
 * typeface and previews it in textInput, so AddTextClickListener uses it for the next text
 * sticker.
 */
package unnamed;

import android.graphics.Typeface;
import android.support.v4.provider.FontsContractCompat;

public class FontLoadCallback extends FontsContractCompat.FontRequestCallback {

    public final FontSelectListener owner;

    public FontLoadCallback(FontSelectListener owner){
        this.owner = owner;
    }

    @Override
    public void onTypefaceRetrieved(Typeface tf) {
        owner.activity.typeface = tf;
        owner.activity.textInput.setTypeface(owner.activity.typeface);
    }
}
