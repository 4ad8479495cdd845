/*
 * Handles a tap on a grid item by turning that position into a sticker on the editor's sticker
 * view. It looks up the drawable resource id at the tapped index, loads the drawable, wraps it in
 * a DrawableSticker and adds it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_EditActivity;

public class BackgroundItemClickListener implements AdapterView.OnItemClickListener {
    public final NAV_EditActivity activity;
    public BackgroundItemClickListener(NAV_EditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {

        // The tapped position i indexes the id list from getStickerResIds directly, so the grid
        // must list items in that same order.
        Drawable drawable = activity.getResources().getDrawable(NAV_EditActivity.getStickerResIds(activity).get(i));
        NAV_EditActivity.stickerView.addSticker(new DrawableSticker(drawable));


    }
}
