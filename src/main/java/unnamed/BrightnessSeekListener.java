/*
 * Re-blurs the editor background whenever the seek bar moves. The progress value becomes the blur
 * amount, and the result replaces the image in backgroundView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_EditActivity;

public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final NAV_EditActivity activity;
    public BrightnessSeekListener(NAV_EditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The value is stored in a static field, so it is shared with any other code that reads
        // NAV_EditActivity.blurProgress.
        NAV_EditActivity.blurProgress = progress;
        // The blur always starts from defaultBackground and never from the image on screen.
        // Because of that, moving the bar down lowers the blur instead of adding to it.
        Bitmap blur = activity.blurBitmap(activity.defaultBackground, progress);
        activity.backgroundView.setImageBitmap(blur);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
