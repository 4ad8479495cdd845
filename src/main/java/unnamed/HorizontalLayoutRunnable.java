/*
 * Runnable that only calls requestLayout on the held horizontal list view, so a layout pass can be
 * handed to code that accepts a Runnable.
 */
package unnamed;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_View.NAV_HorizontalListView;

public class HorizontalLayoutRunnable implements Runnable {
    public final NAV_HorizontalListView horizontalListView;

    public HorizontalLayoutRunnable(NAV_HorizontalListView horizontalListView) {
        this.horizontalListView = horizontalListView;
    }

    @Override
    public void run() {
        this.horizontalListView.requestLayout();
    }
}
