package unnamed;

import android.view.View;

public class ColorViewHolderClickListener implements View.OnClickListener {
    public final ColorRecyclerAdapter.ColorViewHolder holder;
    public final ColorRecyclerAdapter adapter;

    public ColorViewHolderClickListener(ColorRecyclerAdapter.ColorViewHolder holder, ColorRecyclerAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    // The position is read at click time and passed on 1-based, with the colour of that item.
    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position != -1 && ColorRecyclerAdapter.getListener(adapter) != null) {
            ColorRecyclerAdapter.getListener(adapter).onItemClick(position + 1, ColorRecyclerAdapter.getColors(adapter)[position]);
        }
    }
}
