package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_EditActivity;

public class EffectItemClickListener implements AdapterView.OnItemClickListener {
    public final NAV_EditActivity activity;

    public EffectItemClickListener(NAV_EditActivity activity) {
        this.activity = activity;
    }

    // The tapped strip position is the effect number, so the background gets the effect its
    // thumbnail shows, and the highlight moves to that cell.
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NAV_EditActivity.getEffectAdapter(activity).setSelected(position);
        NAV_EditActivity.getEffectAdapter(activity).notifyDataSetChanged();
        ThumbFilters.apply(activity.backgroundView, position);
    }
}
