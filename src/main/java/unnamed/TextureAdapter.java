/*
 * BaseAdapter for texture images in which each row shows the drawable at its index inside a card.
 * The card is white for the selected index and the primary colour otherwise. Changing the
 * selection does not refresh the list by itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.R;

public class TextureAdapter extends BaseAdapter {
    /**
     * Drawable resource ids; getItem returns the id itself and getItemId returns the position.
     */
    public int[] textures;
    public Context context;
    public int selected;

    /**
     * Returns the new selection so it can be used inline; callers must redraw the list for the
     * highlight to move.
     */
    public int setSelected(int selected) {
        this.selected = selected;
        return selected;
    }

    public TextureAdapter(int[] textures, Context context) {
        this.textures = textures;
        this.context = context;
    }

    @Override
    public int getCount() {
        return textures.length;
    }

    @Override
    public Object getItem(int i) {
        return textures[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new holder is made on every call and both views are looked up again, so recycling
        // saves only the inflation.
        ViewHolder holder = new ViewHolder();

        // Inflating with a null parent means the root layout parameters of the item layout are not
        // applied.
        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.nav_bg_adapter, null);

        holder.image = view.findViewById(R.id.cvTextureItem);
        holder.card = view.findViewById(R.id.card1);
        holder.image.setImageResource(textures[i]);
        if (selected == i) {
            holder.card.setCardBackgroundColor(Color.WHITE);
        } else {
            holder.card.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }

        return view;
    }

    public class ViewHolder {
        public ImageView image;
        public CardView card;
    }
}
