/*
 * RecyclerView adapter that shows one untinted image per entry in an array of drawable resource
 * ids and forwards taps to a registered ImageItemClickListener. Each holder attaches an
 * ImageViewHolderClickListener built with both the holder and this adapter, which reach the colour
 * table and listener through the static getters.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.R;

public class ImageRecyclerAdapter extends RecyclerView.Adapter<ImageRecyclerAdapter.ImageViewHolder> {

    public Context context;
    public ImageItemClickListener listener;
    /**
     * The row count is images.length; within this class colors is only handed out through
     * getColors.
     */
    public final int[] images;
    public final int[] colors;

    public ImageRecyclerAdapter(Context context, int[] images, int[] colors){
        this.context = context;
        this.images = images;
        this.colors = colors;
    }

    public static int[] getColors(ImageRecyclerAdapter adapter) {
        return adapter.colors;
    }

    public static ImageItemClickListener getListener(ImageRecyclerAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_recycler_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // Binding sets only the image; the click listener was attached once in the holder's
        // constructor, so rebinding a recycled holder does not add a second one.
        holder.image.setImageResource(images[position]);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    /**
     * Replaces the receiver for later taps; until it is called the listener field stays null.
     */
    public void setListener(ImageItemClickListener listener){
        this.listener = listener;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView1);
            image.setOnClickListener(new ImageViewHolderClickListener(this, ImageRecyclerAdapter.this));
        }

    }

    public interface ImageItemClickListener {
        void onItemClick(int position, int id);
    }

}
