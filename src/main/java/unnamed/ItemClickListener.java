/*
 * Click handler that captures one creation item's uri, path, position and name when it is built,
 * and on a tap passes all four to openItem on the owning activity.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_MyCreationActivity;

public class ItemClickListener implements View.OnClickListener {
    public final NAV_MyCreationActivity.CreationAdapter owner;
    public final Uri uri;
    public final String path;
    public final int position;
    public final String name;

    /**
     * On each tap owner.context is cast to NAV_MyCreationActivity, so the adapter must hold that
     * activity as its context.
     */
    public ItemClickListener(NAV_MyCreationActivity.CreationAdapter owner, Uri uri, String path, int position, String name) {
        this.owner = owner;
        this.uri = uri;
        this.path = path;
        this.position = position;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        ((NAV_MyCreationActivity) owner.context).openItem(uri, path, position, name);
    }
}
