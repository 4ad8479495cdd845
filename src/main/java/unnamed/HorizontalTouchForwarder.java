/*
 * Touch listener that ignores the touched view and passes each motion event to the gesture
 * detector fetched from the held horizontal list view, returning that detector's result as the
 * consumed flag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_View.NAV_HorizontalListView;

public class HorizontalTouchForwarder implements View.OnTouchListener {
    public final NAV_HorizontalListView horizontalListView;

    public HorizontalTouchForwarder(NAV_HorizontalListView horizontalListView) {
        this.horizontalListView = horizontalListView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return NAV_HorizontalListView.getGestureDetector(this.horizontalListView).onTouchEvent(motionEvent);
    }
}
