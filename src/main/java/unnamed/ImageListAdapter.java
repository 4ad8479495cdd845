/*
 * RecyclerView adapter that shows one image per entry of imageIds and reports taps through
 * OnItemClickListener. Each holder's ImageView gets a ViewHolderClickListener built from the
 * holder and this adapter. The static accessors expose labelIds and the click listener to code
 * outside the instance.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.R;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {

    public Context context;

    public OnItemClickListener clickListener;

    public final int[] imageIds;

    public final int[] labelIds;

    public interface OnItemClickListener {
        void onItemClick(int position, int value);
    }

    public static int[] getLabelIds(ImageListAdapter adapter) {
        return adapter.labelIds;
    }

    public static OnItemClickListener getClickListener(ImageListAdapter adapter) {
        return adapter.clickListener;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ImageListAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nav_recycler_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int i) {
        // Only imageIds is read when binding; labelIds is not touched here.
        holder.imageView.setImageResource(imageIds[i]);
    }

    @Override
    public int getItemCount() {
        return imageIds.length;
    }

    /**
     * Both arrays are stored as given, neither copied nor length-checked against each other;
     * getItemCount follows imageIds alone.
     */
    public ImageListAdapter(Context context, int[] imageIds, int[] labelIds) {

        this.context = context;
        this.imageIds = imageIds;
        this.labelIds = labelIds;

    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageViewHolder(View itemView) {

            super(itemView);

            imageView = itemView.findViewById(R.id.imageView1);
            // The click listener is attached once per holder at creation, not on each bind, so no
            // position is captured here; the listener receives the holder itself.
            imageView.setOnClickListener(new ViewHolderClickListener(this, ImageListAdapter.this));

        }
    }
}
