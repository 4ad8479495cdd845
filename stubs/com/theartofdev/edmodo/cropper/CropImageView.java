// Stand-in for the image-cropper library's view, which is not served from a registry: an ImageView
// with the two types the editor uses. CropImageActivity in this folder does the cropping.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public CropImageView(Context context) {
        super(context);
    }

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    /**
     * The crop's outcome: the cropped image's URI, or the error of a failed crop.
     */
    public static class CropResult {
        public final Uri uri;
        public final Exception error;

        public CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
