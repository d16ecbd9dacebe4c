/*
 * Asks the held HorizontalListView for a new layout pass when run, so a caller can post that
 * request for later.
 */
package unnamed;

import digi.photoeditor.Funnyeditor.all.HorizontalListView;

public class LayoutRequestRunnable implements Runnable {

    public final HorizontalListView view;

    public LayoutRequestRunnable(HorizontalListView v){
        this.view = v;
    }

    @Override
    public void run() {
        view.requestLayout();
    }
}
