/*
 * Adapter observer that turns data-set events into state changes on the held horizontal list view
 * through its static helpers, then invalidates and requests layout so the view redraws.
 */
package unnamed;

import android.database.DataSetObserver;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_View.NAV_HorizontalListView;

public class HorizontalDataObserver extends DataSetObserver {

    public final NAV_HorizontalListView horizontalListView;

    public HorizontalDataObserver(NAV_HorizontalListView horizontalListView) {
        this.horizontalListView = horizontalListView;
    }

    @Override
    public void onChanged() {
        // A change marks the data as changed and clears touch state but, unlike onInvalidated,
        // does not call reset.
        NAV_HorizontalListView.setDataChanged(this.horizontalListView, true);
        NAV_HorizontalListView.setChangeNotified(this.horizontalListView, false);
        NAV_HorizontalListView.clearTouchState(this.horizontalListView);
        this.horizontalListView.invalidate();
        this.horizontalListView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        NAV_HorizontalListView.setChangeNotified(this.horizontalListView, false);
        NAV_HorizontalListView.clearTouchState(this.horizontalListView);
        // Invalidation calls reset and never raises the data-changed flag.
        NAV_HorizontalListView.reset(this.horizontalListView);
        this.horizontalListView.invalidate();
        this.horizontalListView.requestLayout();
    }
}
