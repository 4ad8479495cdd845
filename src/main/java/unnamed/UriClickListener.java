package unnamed;

import android.net.Uri;
import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_MyCreationActivity;

public class UriClickListener implements View.OnClickListener {
    public final NAV_MyCreationActivity.CreationAdapter owner;
    public final Uri uri;

    public UriClickListener(NAV_MyCreationActivity.CreationAdapter owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    /**
     * Delegates to the adapter's static onUriClick, passing the uri captured when this listener
     * was made.
     */
    @Override
    public void onClick(View v) {
        NAV_MyCreationActivity.CreationAdapter.onUriClick(owner, uri);
    }
}
