/*
 * Forwards each touch on the view to its gestureDetector and returns the detector's result, so a
 * touch counts as consumed only when the detector handled it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import digi.photoeditor.Funnyeditor.all.HorizontalListView;

public class HorizontalTouchListener implements View.OnTouchListener {

    public final HorizontalListView view;

    public HorizontalTouchListener(HorizontalListView v){
        this.view = v;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return view.gestureDetector.onTouchEvent(event);
    }
}
