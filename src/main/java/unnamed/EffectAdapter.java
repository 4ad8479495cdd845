/*
 * BaseAdapter for filter thumbnails in which each row shows the same base filter icon inside a
 * card. The icon is passed through one of nineteen ThumbFilters methods, chosen by the row's
 * position. The row count comes from the effects list, but the image and filter of a row depend
 * only on its position. Callers set the highlighted row with setSelected; the adapter does not
 * notify itself, so the list has to be redrawn for the change to show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.R;

import java.util.ArrayList;

public class EffectAdapter extends BaseAdapter {
    public Activity activity;
    public ArrayList<Integer> effects = new ArrayList<>();
    /**
     * Static, so each new adapter overwrites the single inflater shared by all instances; getView
     * inflates through LayoutInflater.from instead.
     */
    public static LayoutInflater inflater;
    public int selected, width;

    /**
     * Stores the highlighted position and returns it unchanged, so a caller can assign and use it
     * in one expression.
     */
    public int setSelected(int selected) {
        this.selected = selected;
        return selected;
    }

    public EffectAdapter(Activity activity, ArrayList<Integer> effects) {
        this.activity = activity;
        this.effects = effects;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.effects.size();
    }

    @Override
    public Object getItem(int position) {
        // Both the item and the id are the position itself, so the values in effects are not
        // exposed through them.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the two looked-up views in the row's tag so that recycled rows skip findViewById.
     */
    static class ViewHolder {
        public ImageView thumb;
        public CardView card;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        width = activity.getResources().getDisplayMetrics().widthPixels;
        ViewHolder holder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder stored as its tag; otherwise the holder is read back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.nav_item_effect, parent, false);
            holder = new ViewHolder();
            holder.thumb = convertView.findViewById(R.id.effect_thumb);
            holder.card = convertView.findViewById(R.id.card1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The base icon is set again on every bind because a recycled row still carries the image
        // from its previous position.
        holder.thumb.setImageResource(R.drawable.nav_icon_filter);

        // The selected row gets a white card and every other row the primary colour; because both
        // branches set a colour, a recycled card never keeps an old highlight.
        if (selected == position) {
            holder.card.setCardBackgroundColor(Color.WHITE);
        } else {
            holder.card.setCardBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        }

        // Positions 0 to 18 each map to one filter method, for example position 4 to
        // applyFifthEffect; position 19 or higher matches no branch and gets no filter call.
        if (position == 0) {
            ThumbFilters.applyFirstEffect(holder.thumb);
        } else if (position == 1) {
            ThumbFilters.applySecondEffect(holder.thumb);
        } else if (position == 2) {
            ThumbFilters.applyThirdEffect(holder.thumb);
        } else if (position == 3) {
            ThumbFilters.applyFourthEffect(holder.thumb);
        } else if (position == 4) {
            ThumbFilters.applyFifthEffect(holder.thumb);
        } else if (position == 5) {
            ThumbFilters.applySixthEffect(holder.thumb);
        } else if (position == 6) {
            ThumbFilters.applySeventhEffect(holder.thumb);
        } else if (position == 7) {
            ThumbFilters.applyEighthEffect(holder.thumb);
        } else if (position == 8) {
            ThumbFilters.applyNinthEffect(holder.thumb);
        } else if (position == 9) {
            ThumbFilters.applyTenthEffect(holder.thumb);
        } else if (position == 10) {
            ThumbFilters.applyEleventhEffect(holder.thumb);
        } else if (position == 11) {
            ThumbFilters.applyTwelfthEffect(holder.thumb);
        } else if (position == 12) {
            ThumbFilters.applyThirteenthEffect(holder.thumb);
        } else if (position == 13) {
            ThumbFilters.applyFourteenthEffect(holder.thumb);
        } else if (position == 14) {
            ThumbFilters.applyFifteenthEffect(holder.thumb);
        } else if (position == 15) {
            ThumbFilters.applySixteenthEffect(holder.thumb);
        } else if (position == 16) {
            ThumbFilters.applySeventeenthEffect(holder.thumb);
        } else if (position == 17) {
            ThumbFilters.applyEighteenthEffect(holder.thumb);
        } else if (position == 18) {
            ThumbFilters.applyNineteenthEffect(holder.thumb);
        }

        System.gc();

        return convertView;
    }
}
