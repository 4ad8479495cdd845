/*
 * Adapter that shows each asset path in imagePaths as a decoded bitmap in the row's ImageView.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class TextureAdapter2 extends BaseAdapter {
    public ArrayList<String> imagePaths;
    public Context context;

    @Override
    public Object getItem(int i) {
        return this.imagePaths.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public TextureAdapter2(ArrayList<String> imagePaths, Context context) {
        this.imagePaths = imagePaths;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.imagePaths.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new holder is created on each call and not attached to the view, so it serves only as
        // a local wrapper.
        TextureViewHolder textureViewHolder = new TextureViewHolder();
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.nav_texture_item, null);
        }
        textureViewHolder.imageView = view.findViewById(R.id.cvTextureItem);
        // Each bind opens the asset and decodes the full bitmap on the calling thread, with no
        // caching or downsampling; try-with-resources closes the stream even if decoding throws.
        try (InputStream in = this.context.getAssets().open(this.imagePaths.get(i))) {
            textureViewHolder.imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return view;
    }

    public class TextureViewHolder {
        public ImageView imageView;

        public TextureViewHolder() {
        }
    }
}
