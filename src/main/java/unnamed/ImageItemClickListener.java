/*
 * Switches the editor background to the tapped grid item. It marks the position in bgAdapter and
 * shows the matching resource in backgroundView. It also keeps a decoded copy in
 * defaultBackground.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_EditActivity;

public class ImageItemClickListener implements AdapterView.OnItemClickListener {
    public final NAV_EditActivity activity;
    public ImageItemClickListener(NAV_EditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        activity.bgAdapter.setSelected(i);
        // notifyDataSetChanged makes the grid redraw so the new selection is highlighted.
        activity.bgAdapter.notifyDataSetChanged();
        activity.backgroundView.setImageResource(StickerAssets.backgroundResIds[i]);
        // This bitmap becomes the source that BrightnessSeekListener blurs, so later blur changes
        // apply to the newly chosen background.
        activity.defaultBackground = BitmapFactory.decodeResource(activity.getResources(),StickerAssets.backgroundResIds[i]);
    }
}
