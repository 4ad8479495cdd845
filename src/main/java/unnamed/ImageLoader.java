package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a drawable resource into an ImageView, at once on the calling thread.
 */
public class ImageLoader {
    public final Context context;
    public Integer resId;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(Integer resId) {
        this.resId = resId;
        return this;
    }

    public void into(ImageView imageView) {
        imageView.setImageResource(resId);
    }
}
