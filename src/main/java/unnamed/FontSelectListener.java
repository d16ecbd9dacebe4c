/*
 * Fetches the font named by the selected spinner item as a downloadable font and hands the result
 * to FontLoadCallback, which sets it on the activity. Requests run on one background handler made
 * on first use and kept in the activity's mHandler.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.provider.FontRequest;
import android.support.v4.provider.FontsContractCompat;
import android.view.View;
import android.widget.AdapterView;

import digi.photoeditor.Funnyeditor.Activity.EditActivity;
import digi.photoeditor.Funnyeditor.R;

public class FontSelectListener implements AdapterView.OnItemSelectedListener {

    public final EditActivity activity;

    public FontSelectListener(final EditActivity activity){
        this.activity = activity;
    }

    public final Handler getHandler() {
        // The thread is started only once; later selections reuse it because the handler is kept
        // on the activity.
        if (activity.mHandler == null) {
            HandlerThread handlerThread = new HandlerThread("fonts");
            handlerThread.start();
            activity.mHandler = new Handler(handlerThread.getLooper());
        }
        return activity.mHandler;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        activity.selectedFont = adapterView.getItemAtPosition(i).toString();
        // The request goes to the Google Play services font provider and is checked against the
        // certificate array resource.
        FontRequest request = new FontRequest("com.google.android.gms.fonts", "com.google.android.gms",
                new FontQuery(activity.selectedFont).build(),R.array.com_google_android_gms_fonts_certs);

        FontsContractCompat.requestFont(activity, request, new FontLoadCallback(this), getHandler());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
