// Stand-in for the image-cropper library's screen, which is not served from a registry. It shows
// the source image with the largest centred area of the asked aspect ratio; "Crop" writes that area
// to a PNG in the cache and answers RESULT_OK, a source that cannot be read answers 204 with the
// error. CropHelper starts it for request 203.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class CropImageActivity extends Activity {
    public static final String EXTRA_SOURCE = "crop.source";
    public static final String EXTRA_ASPECT_X = "crop.aspectX";
    public static final String EXTRA_ASPECT_Y = "crop.aspectY";
    public static final String EXTRA_RESULT = "crop.result";
    public static final int RESULT_ERROR = 204;

    public Bitmap source;
    public Exception error;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        CropImageView imageView = new CropImageView(this);
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> finishCrop());
        root.addView(crop);
        root.addView(imageView, new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(root);
        try (InputStream in = getContentResolver().openInputStream((Uri) getIntent().getParcelableExtra(EXTRA_SOURCE))) {
            source = BitmapFactory.decodeStream(in);
            if (source == null) {
                throw new IllegalArgumentException("not an image");
            }
            imageView.setImageBitmap(source);
        } catch (Exception e) {
            error = e;
        }
    }

    /**
     * The largest centred rectangle of ratio x:y inside a w by h image, as left, top, width and
     * height.
     */
    public static int[] cropRect(int w, int h, int x, int y) {
        int cw = w;
        int ch = (int) ((long) w * y / x);
        if (ch > h) {
            ch = h;
            cw = (int) ((long) h * x / y);
        }
        return new int[]{(w - cw) / 2, (h - ch) / 2, cw, ch};
    }

    public void finishCrop() {
        Intent data = new Intent();
        try {
            if (error != null) {
                throw error;
            }
            int[] r = cropRect(source.getWidth(), source.getHeight(),
                    getIntent().getIntExtra(EXTRA_ASPECT_X, 1), getIntent().getIntExtra(EXTRA_ASPECT_Y, 1));
            Bitmap cropped = Bitmap.createBitmap(source, r[0], r[1], r[2], r[3]);
            File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                cropped.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            data.putExtra(EXTRA_RESULT, Uri.fromFile(out));
            setResult(RESULT_OK, data);
        } catch (Exception e) {
            data.putExtra(EXTRA_RESULT + ".error", e);
            setResult(RESULT_ERROR, data);
        }
        finish();
    }
}
