/*
 * RecyclerView adapter that shows one accent-tinted image per entry in an array of drawable
 * resource ids and reports taps to a registered ColorItemClickListener. Each holder gets a
 * ColorViewHolderClickListener built with both the holder and this adapter. The static getters
 * give that handler the colour table and the current listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.R;

public class ColorRecyclerAdapter extends RecyclerView.Adapter<ColorRecyclerAdapter.ColorViewHolder> {

    public Context context;
    public ColorItemClickListener listener;
    /**
     * getItemCount uses images.length, so images alone decides how many rows appear.
     */
    public final int[] images;
    public final int[] colors;

    public ColorRecyclerAdapter(Context context, int[] images, int[] colors) {
        this.context = context;
        this.images = images;
        this.colors = colors;
    }

    /**
     * Static accessor that takes the adapter as an argument rather than reading this.
     */
    public static int[] getColors(ColorRecyclerAdapter adapter) {
        return adapter.colors;
    }

    public static ColorItemClickListener getListener(ColorRecyclerAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_recycler_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        holder.image.setImageResource(images[position]);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    /**
     * Replaces the receiver for later taps; until it is called the listener field stays null.
     */
    public void setListener(ColorItemClickListener listener) {
        this.listener = listener;
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ColorViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView1);
            // The tint is set once per holder, not per bind, and SRC_IN keeps only the image's
            // shape, painting every opaque pixel in the accent colour.
            image.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
            image.setOnClickListener(new ColorViewHolderClickListener(this, ColorRecyclerAdapter.this));
        }

    }

    public interface ColorItemClickListener {
        void onItemClick(int position, int id);
    }
}
