package unnamed;

import android.net.Uri;

public class UriConstants {
    /**
     * The camera's output when external storage is not mounted: the provider's files-dir path of
     * temp_photo.jpg, which is where NAV_EditActivity keeps its temp photo in that case.
     */
    public static final Uri fallbackUri = Uri.parse(
            "content://com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.my.package.name.provider/files/temp_photo.jpg");
}
