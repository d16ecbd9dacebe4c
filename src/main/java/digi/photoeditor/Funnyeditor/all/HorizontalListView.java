/*
 * Horizontally scrolling adapter view that makes a child for every adapter position, not only the
 * visible ones, and places them side by side. setAdapter registers dataObserver and resets the
 * view; onMeasure and onLayout call fillChildren to build the children, then onLayout places them
 * starting at -offsetX. Touches pass to touchListener. The gesture detector turns drags into
 * scrollContent calls, which shift the children and clamp offsetX against contentWidth, and turns
 * taps into clickChildAt, which reports the item click.
 */
package digi.photoeditor.Funnyeditor.all;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import unnamed.HorizontalDataObserver;
import unnamed.HorizontalTouchListener;
import unnamed.LayoutRequestRunnable;

/**
 * A list that lays all of its adapter's views out left to right and scrolls sideways by touch.
 * A tap on a child is reported to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    public ListAdapter adapter;
    /** How far the content is scrolled to the left, in pixels. */
    public int offsetX;
    /**
     * Sum of the children's measured widths, set in onLayout; scrollContent clamps against it, so
     * it is 0 until the first layout.
     */
    public int contentWidth;
    /**
     * Forces fillChildren to rebuild even when the child count already matches the adapter count;
     * reset sets it.
     */
    public boolean dataChanged;
    public boolean lowDataNotified;
    public DataSetObserver dataObserver = new HorizontalDataObserver(this);
    public HorizontalTouchListener touchListener = new HorizontalTouchListener(this);
    public GestureDetector gestureDetector;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain OnGestureListener (no double-tap listener) and no long press, so every tap
        // is reported at once on ACTION_UP.
        gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true reports the down as handled, and the detector's onTouchEvent
                // passes that result on.
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return clickChildAt(e.getX(), e.getY());
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the current one, so dragging the finger left
                // gives a positive value and moves the content left; 2.6 px rounds to 3.
                scrollContent(Math.round(distanceX));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // No fling, so motion stops when the finger lifts.
                return false;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
    }

    public static void clearPressedState(HorizontalListView view) {
        // Run after each scroll so a child pressed at the start of a drag does not stay
        // highlighted.
        for (int i = 0; i < view.getChildCount(); i++) {
            view.getChildAt(i).setPressed(false);
        }
    }

    /** Drops all children and scrolls back to the start; the next layout rebuilds them. */
    public static void reset(HorizontalListView view) {
        view.offsetX = 0;
        view.removeAllViewsInLayout();
        view.dataChanged = true;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) {
            // The old adapter stops notifying this view once replaced.
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // A new adapter starts from offset 0, with all children rebuilt on the next layout.
        reset(this);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // No selection is kept: there is no selected view, and setSelection does nothing.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /** Every touch goes to the gesture detector first, then on to the children as usual. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = touchListener.onTouch(this, ev);
        // super runs even if the listener handled the event, so children still see it; the result
        // is true if either handled it.
        return super.dispatchTouchEvent(ev) || handled;
    }

    /** Builds one child per adapter position when the data changed or the count differs. */
    public boolean fillChildren() {
        // A null adapter counts as 0 items, so all children are removed.
        int count = adapter == null ? 0 : adapter.getCount();
        // Data changes that keep the count equal are picked up only when dataChanged is set.
        if (!dataChanged && getChildCount() == count) {
            return false;
        }
        // Old children are offered back to getView by position, so child i becomes the convertView
        // for position i.
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getChildAt(i);
        }
        removeAllViewsInLayout();
        for (int i = 0; i < count; i++) {
            View child = adapter.getView(i, i < old.length ? old[i] : null, this);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = generateDefaultLayoutParams();
            }
            // addViewInLayout with preventRequestLayout true avoids asking for another layout
            // while measuring or laying out.
            addViewInLayout(child, -1, params, true);
        }
        dataChanged = false;
        return true;
    }

    /** Own width (exact if fixed, else as wide as it wants), height at most the given height. */
    public void measureItem(View child, int heightSpec) {
        // fillChildren gives each child it adds layout params. Under a parent height of at most
        // 200, a child asking for 300 gets exactly 200, MATCH_PARENT gets exactly 200, and
        // WRAP_CONTENT gets at most 200.
        ViewGroup.LayoutParams params = child.getLayoutParams();
        // MATCH_PARENT and WRAP_CONTENT are negative constants, so both measure unbounded and the
        // child takes its natural width.
        int widthSpec = params.width >= 0
                ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = MeasureSpec.getSize(heightSpec);
        int childHeightSpec;
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED) {
            childHeightSpec = params.height >= 0
                    ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        } else if (params.height >= 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(Math.min(params.height, height), MeasureSpec.EXACTLY);
        } else if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        }
        child.measure(widthSpec, childHeightSpec);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        fillChildren();
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureItem(child, heightMeasureSpec);
            // Width is the sum and height the tallest child; resolveSize then fits them to the
            // spec, e.g. three 120 px children (360) under AT_MOST 300 give 300.
            width += child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // true means the children were rebuilt since the last measure, so they are measured again
        // against the height actually given.
        if (fillChildren()) {
            int heightSpec = MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.AT_MOST);
            for (int i = 0; i < getChildCount(); i++) {
                measureItem(getChildAt(i), heightSpec);
            }
        }
        contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            contentWidth += getChildAt(i).getMeasuredWidth();
        }
        // Clamps the offset to 0..contentWidth - width: content 900 wide in a 300 view limits it
        // to 600, and content narrower than the view gives a negative bound, so the offset becomes
        // 0.
        offsetX = Math.max(0, Math.min(offsetX, contentWidth - (right - left)));
        int x = -offsetX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is placed from the top edge at its measured height.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    /** Moves the content by dx pixels (positive = to the left), kept inside the content. */
    public void scrollContent(int dx) {
        // With offsetX 100, dx 50, content 900 and width 300, the new offset is min(150, 600) =
        // 150, so every child moves 50 px left.
        int newOffset = Math.max(0, Math.min(offsetX + dx, contentWidth - getWidth()));
        int delta = newOffset - offsetX;
        if (delta == 0) {
            return;
        }
        offsetX = newOffset;
        for (int i = 0; i < getChildCount(); i++) {
            // offsetLeftAndRight moves the children without a new measure or layout.
            getChildAt(i).offsetLeftAndRight(-delta);
        }
        clearPressedState(this);
        invalidate();
        // The runnable is posted, so it runs after the current touch callback has returned.
        post(new LayoutRequestRunnable(this));
    }

    /** Reports a click on the child under (x, y), if any. */
    public boolean clickChildAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The bounds are half-open, so x = 120 between a child at 0..120 and one at 120..240
            // goes to the second; the children's edges already include the scroll shift.
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                // The id passed is adapter.getItemId(i) for the same position i.
                performItemClick(child, i, adapter.getItemId(i));
                return true;
            }
        }
        return false;
    }
}
