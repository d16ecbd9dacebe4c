/*
 * Reacts to adapter changes for a HorizontalListView: a change marks the data as changed, an
 * invalidation resets the view, and both clear lowDataNotified and the pressed state before
 * redrawing and asking for layout.
 */
package unnamed;

import android.database.DataSetObserver;

import digi.photoeditor.Funnyeditor.all.HorizontalListView;

public class HorizontalDataObserver extends DataSetObserver {

    public final HorizontalListView view;

    public HorizontalDataObserver(HorizontalListView v) {
        this.view = v;
    }

    @Override
    public void onChanged() {
        view.dataChanged = true;
        view.lowDataNotified = false;
        HorizontalListView.clearPressedState(view);
        view.invalidate();
        view.requestLayout();
    }

    @Override
    public void onInvalidated() {
        view.lowDataNotified = false;
        HorizontalListView.clearPressedState(view);
        HorizontalListView.reset(view);
        view.invalidate();
        view.requestLayout();
    }
}
