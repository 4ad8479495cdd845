/*
 * Handles a tap in the photo-source dialog: the tapped label is compared with three fixed strings
 * to start the camera, open the gallery, or close the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_EditActivity;

public class PhotoChooserClickListener implements DialogInterface.OnClickListener {
    public final NAV_EditActivity activity;
    public final CharSequence[] options;

    public PhotoChooserClickListener(NAV_EditActivity activity, CharSequence[] options) {
        this.activity = activity;
        this.options = options;
    }

    // Matches the tapped label, as showPhotoChooser builds the dialog from this same array.
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // options[which] must be one of these exact strings; any other label does nothing, and the
        // first two choices do not dismiss the dialog here.
        if (options[which].equals("Take Photo")) {
            NAV_EditActivity.captureImage(activity);
        } else if (options[which].equals("Choose from Library")) {
            activity.pickImageFromGallery();
        } else if (options[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
