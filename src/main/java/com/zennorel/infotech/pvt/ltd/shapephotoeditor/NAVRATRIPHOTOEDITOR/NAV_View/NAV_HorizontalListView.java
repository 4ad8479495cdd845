/*
 * Touch input goes to a GestureDetector, whose Gestures listener turns a drag into a new target
 * scroll position (nextX) or starts a Scroller fling, and then requests a layout. Each onLayout
 * pass clamps that target to 0..maxX and computes the shift dx. With dx it moves children pushed
 * past either edge into a reuse queue, adds adapter views on any side left empty, and places the
 * children end to end from displayOffset. leftViewIndex, rightViewIndex, displayOffset and the
 * child list must stay in step, which is why reset clears all of them together.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

import unnamed.HorizontalDataObserver;
import unnamed.HorizontalLayoutRunnable;
import unnamed.HorizontalTouchForwarder;

/**
 * A horizontal list of adapter views: it scrolls and flings under a finger, lays out only the
 * visible items, reuses those that leave the screen, and sends a tap to its OnItemClickListener.
 */
public class NAV_HorizontalListView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    // Adapter positions just outside the laid-out children, on either side.
    public int leftViewIndex = -1;
    public int rightViewIndex = 0;
    // The scroll position now and the one the next layout moves to; maxX is the end of the list.
    public int currentX;
    public int nextX;
    /**
     * Stays at Integer.MAX_VALUE until fillList has laid out the last adapter item, so clamping
     * and flings never stop before the true end is known.
     */
    public int maxX = Integer.MAX_VALUE;
    // Where the first child starts, left of the view's edge.
    public int displayOffset;
    public boolean dataChanged;
    public boolean changeNotified;
    public Scroller scroller;
    public GestureDetector gestureDetector;
    /**
     * Views removed in removeNonVisibleItems wait here and are handed back to the adapter as
     * convertView in fillList; poll gives null when the queue is empty, so the adapter then has to
     * create a new view.
     */
    public final Queue<View> removedViews = new LinkedList<>();
    public final HorizontalDataObserver dataObserver = new HorizontalDataObserver(this);

    public NAV_HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new Gestures());
        setOnTouchListener(new HorizontalTouchForwarder(this));
    }

    public static GestureDetector getGestureDetector(NAV_HorizontalListView view) {
        return view.gestureDetector;
    }

    public static void setDataChanged(NAV_HorizontalListView view, boolean dataChanged) {
        view.dataChanged = dataChanged;
    }

    public static void setChangeNotified(NAV_HorizontalListView view, boolean changeNotified) {
        view.changeNotified = changeNotified;
    }

    // Stops a running fling, so the next layout starts from where the list stands.
    public static void clearTouchState(NAV_HorizontalListView view) {
        view.scroller.forceFinished(true);
    }

    // Back to the first item, with no children laid out.
    public static void reset(NAV_HorizontalListView view) {
        view.leftViewIndex = -1;
        view.rightViewIndex = 0;
        view.displayOffset = 0;
        view.currentX = 0;
        view.nextX = 0;
        view.maxX = Integer.MAX_VALUE;
        view.removedViews.clear();
        // The queue is cleared too, because the views in it belong to the adapter in use before
        // the reset.
        view.removeAllViewsInLayout();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering the old adapter keeps its later data changes from affecting this list.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        // The adapter must be non-null here, since it is registered straight away.
        adapter.registerDataSetObserver(dataObserver);
        reset(this);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // No selection is kept, so there is never a selected view and setSelection does nothing.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        // Changed data is laid out anew from the start, at the same scroll position.
        if (dataChanged) {
            // The scroll position survives the reset, so after a data change the list is rebuilt
            // at the same place.
            int oldX = currentX;
            reset(this);
            nextX = oldX;
            dataChanged = false;
        }
        // computeScrollOffset advances a running fling and returns false once it is over, so a
        // plain drag keeps its nextX.
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        if (nextX <= 0) {
            nextX = 0;
            scroller.forceFinished(true);
        }
        if (nextX >= maxX) {
            nextX = maxX;
            scroller.forceFinished(true);
        }
        // dx is the amount the children move this pass; for example currentX 100 and nextX 130
        // give dx -30, so the content shifts 30 pixels left.
        int dx = currentX - nextX;
        // Removal comes first so that the views it drops can be reused by fillList in the same
        // pass. Both steps add dx to edges that are still in their old places, because
        // positionItems applies the shift only afterwards.
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        currentX = nextX;
        // While the scroller is still running, a HorizontalLayoutRunnable is posted for a later
        // pass.
        if (!scroller.isFinished()) {
            post(new HorizontalLayoutRunnable(this));
        }
    }

    /**
     * viewPos -1 appends a child on the right and 0 puts it before the first child; without layout
     * params a child wraps its width and fills the height.
     */
    public void addAndMeasureChild(View child, int viewPos) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, viewPos, params, true);
        child.measure(spec(params.width, getWidth()), spec(params.height, getHeight()));
    }

    /**
     * A fixed size is measured exactly, for example 120 gives EXACTLY 120. WRAP_CONTENT and
     * MATCH_PARENT are negative, so either gets AT_MOST the available space.
     */
    public static int spec(int size, int available) {
        return size >= 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
    }

    public void fillList(int dx) {
        View last = getChildAt(getChildCount() - 1);
        int rightEdge = last != null ? last.getRight() : 0;
        // Items are added on the right until the shifted right edge reaches the view's width or
        // the adapter runs out.
        while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            View child = adapter.getView(rightViewIndex, removedViews.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();
            if (rightViewIndex == adapter.getCount() - 1) {
                // This works in absolute scroll units, because rightEdge is still in the pre-shift
                // coordinates and currentX is not yet updated. For example, currentX 0, rightEdge
                // 1500 and width 1080 give maxX 420; a list narrower than the view gives 0.
                maxX = Math.max(0, currentX + rightEdge - getWidth());
            }
            rightViewIndex++;
        }
        View first = getChildAt(0);
        int leftEdge = first != null ? first.getLeft() : 0;
        // Each item added on the left lowers displayOffset by its width, so positionItems starts
        // that far further left and the items already shown keep their places.
        while (leftEdge + dx > 0 && leftViewIndex >= 0) {
            View child = adapter.getView(leftViewIndex, removedViews.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            leftViewIndex--;
            displayOffset -= child.getMeasuredWidth();
        }
    }

    public void removeNonVisibleItems(int dx) {
        View child = getChildAt(0);
        // A left child whose right edge is at or past 0 after the shift is fully hidden; its width
        // moves into displayOffset so the next child starts where it stood.
        while (child != null && child.getRight() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            removedViews.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        // Removing children on the right leaves displayOffset alone, since it only measures where
        // the first child starts.
        while (child != null && child.getLeft() + dx >= getWidth()) {
            removedViews.offer(child);
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    public void positionItems(int dx) {
        if (getChildCount() == 0) {
            return;
        }
        // The shift is added to displayOffset once, and then every child is laid out from it; each
        // child's top is 0.
        displayOffset += dx;
        int left = displayOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            child.layout(left, 0, left + width, child.getMeasuredHeight());
            left += width;
        }
    }

    class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // A new touch stops a fling in place.
            scroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX is positive when the finger moves left, which raises nextX and moves
            // toward the end of the list; onLayout clamps the value.
            nextX += (int) distanceX;
            requestLayout();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The velocity is negated because a leftward swipe has a negative velocity but must
            // raise x. The fling is bounded to 0..maxX, which is open-ended until the end of the
            // list is known.
            scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
            requestLayout();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                    // The first child is adapter position leftViewIndex + 1; for example, with
                    // leftViewIndex 4 the child at i 2 is position 7.
                    int position = leftViewIndex + 1 + i;
                    performItemClick(child, position, adapter.getItemId(position));
                    return true;
                }
            }
            // A tap in the empty space after the last item hits no child and is not consumed.
            return false;
        }
    }
}
