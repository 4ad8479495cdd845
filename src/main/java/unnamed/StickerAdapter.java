/*
 * BaseAdapter that shows one drawable resource ID from stickerIds per row, loading it into the
 * row's image view through ImageLoader.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.R;

import java.util.ArrayList;

public class StickerAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Holds only the image view of the row bound most recently; each getView call overwrites it,
     * so it does not refer to any particular position.
     */
    public ImageView imageView;
    public ArrayList<Integer> stickerIds;

    @Override
    public Object getItem(int i) {
        return this.stickerIds.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public StickerAdapter(Context context, ArrayList<Integer> list) {
        this.context = context;
        this.stickerIds = list;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.stickerIds.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A row is inflated only when no recycled view is passed in; otherwise the old row is
            // reused and its image is replaced below.
            view = this.inflater.inflate(R.layout.nav_sticker_item, null);
        }
        this.imageView = view.findViewById(R.id.img_editing);
        int intValue = this.stickerIds.get(i).intValue();
        ImageLoader.with(this.context).load(Integer.valueOf(intValue)).into(this.imageView);
        // System.gc is called once for every bound row; the VM may treat it only as a hint.
        System.gc();
        return view;
    }
}
