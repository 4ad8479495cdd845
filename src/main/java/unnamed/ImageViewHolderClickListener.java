package unnamed;

import android.view.View;

public class ImageViewHolderClickListener implements View.OnClickListener {
    public final ImageRecyclerAdapter.ImageViewHolder holder;
    public final ImageRecyclerAdapter adapter;

    public ImageViewHolderClickListener(ImageRecyclerAdapter.ImageViewHolder holder, ImageRecyclerAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    // The position is read at click time and passed on 1-based, with the colour of that item.
    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position != -1 && ImageRecyclerAdapter.getListener(adapter) != null) {
            ImageRecyclerAdapter.getListener(adapter).onItemClick(position + 1, ImageRecyclerAdapter.getColors(adapter)[position]);
        }
    }
}
