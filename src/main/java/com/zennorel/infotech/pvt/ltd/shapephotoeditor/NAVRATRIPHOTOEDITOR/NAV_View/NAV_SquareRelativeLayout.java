/*
 * Makes a RelativeLayout that is always measured as a square. Its height is taken from the width
 * constraint. The three constructors pass straight through to RelativeLayout, so the view can be
 * built in code or inflated from XML with attributes and a style.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class NAV_SquareRelativeLayout extends RelativeLayout {
    public NAV_SquareRelativeLayout(Context context) {
        super(context);
    }

    // Uses the width spec for both dimensions so the layout stays square.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is ignored. If the parent gives an exact width of 720, the
        // height is measured with that same spec, so the result is 720 by 720.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public NAV_SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NAV_SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
