package unnamed;

import android.view.View;

public class ViewHolderClickListener implements View.OnClickListener {
    public final ImageListAdapter.ImageViewHolder holder;
    public final ImageListAdapter adapter;

    public ViewHolderClickListener(ImageListAdapter.ImageViewHolder holder, ImageListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    // The position is read at click time and passed on 1-based, with the label of that item.
    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position != -1 && ImageListAdapter.getClickListener(adapter) != null) {
            ImageListAdapter.getClickListener(adapter).onItemClick(position + 1, ImageListAdapter.getLabelIds(adapter)[position]);
        }
    }
}
