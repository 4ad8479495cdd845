/*
 * Applies the seek bar's value as the alpha of the sticker now selected in the sticker view and
 * keeps a derived value in opacityLevel.
 */
package unnamed;

import android.widget.SeekBar;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_EditActivity;

public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final NAV_EditActivity activity;
    public OpacitySeekListener(NAV_EditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.opacityLevel = progress / 255;
        // With no current sticker, only opacityLevel changes and nothing is redrawn.
        if (NAV_EditActivity.stickerView.getCurrentSticker() != null) {
            NAV_EditActivity.stickerView.invalidate();

            // The raw progress is passed to setAlpha without scaling, so the seek bar's maximum
            // decides the highest alpha a sticker can get.
            NAV_EditActivity.stickerView.getCurrentSticker().setAlpha(progress);

        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
