// Stand-in for the image-cropper library's entry point, which is not served from a registry: it
// starts this folder's CropImageActivity for request 203 and reads its answer.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropHelper {
    public static final int CROP_REQUEST = 203;

    public static Builder of(Uri source) {
        return new Builder(source);
    }

    public static CropImageView.CropResult getResult(Intent data) {
        if (data == null) {
            return new CropImageView.CropResult(null, null);
        }
        return new CropImageView.CropResult((Uri) data.getParcelableExtra(CropImageActivity.EXTRA_RESULT),
                (Exception) data.getSerializableExtra(CropImageActivity.EXTRA_RESULT + ".error"));
    }

    public static class Builder {
        public final Uri source;
        public int aspectX = 1;
        public int aspectY = 1;
        public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;

        public Builder(Uri source) {
            this.source = source;
        }

        public Builder setAspectRatio(int x, int y) {
            aspectX = x;
            aspectY = y;
            return this;
        }

        public Builder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        /**
         * Only the source and the aspect ratio reach the crop screen. Guidelines set on the
         * builder are stored but never sent, unlike the library, whose crop screen applies them.
         */
        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.putExtra(CropImageActivity.EXTRA_SOURCE, source);
            intent.putExtra(CropImageActivity.EXTRA_ASPECT_X, aspectX);
            intent.putExtra(CropImageActivity.EXTRA_ASPECT_Y, aspectY);
            activity.startActivityForResult(intent, CROP_REQUEST);
        }
    }
}
