/*
 * List adapter that gives each font asset path in fontNames a row whose TextView uses that font as
 * its typeface; the row's text itself comes from the layout.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.R;

import java.util.ArrayList;

public class FontListAdapter extends BaseAdapter {
    public ArrayList<String> fontNames;
    public Context context;

    @Override
    public Object getItem(int i) {
        return this.fontNames.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public FontListAdapter(ArrayList<String> fontNames, Context context) {
        this.fontNames = fontNames;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.fontNames.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh holder is made on every call and never stored on the view, so findViewById runs
        // each time, even for recycled rows.
        FontViewHolder fontViewHolder = new FontViewHolder();
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.nav_font_item, null);
        }
        fontViewHolder.textView = view.findViewById(R.id.tvFontListItem);
        // The typeface is loaded from assets on every bind with no caching, and a path that is not
        // a font asset makes createFromAsset fail for that row.
        fontViewHolder.textView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), this.fontNames.get(i)));
        return view;
    }

    private class FontViewHolder {
        public TextView textView;

        public FontViewHolder() {
        }
    }
}
