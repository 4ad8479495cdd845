/*
 * Click handler for a creation item's delete control that asks for confirmation in an AlertDialog
 * before anything is removed.
 */
package unnamed;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_MyCreationActivity;

public class DeleteClickListener implements View.OnClickListener {
    public final NAV_MyCreationActivity.CreationAdapter owner;
    public final Uri uri;
    public final int position;

    public DeleteClickListener(NAV_MyCreationActivity.CreationAdapter owner, Uri uri, int position) {
        this.owner = owner;
        this.uri = uri;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A single DeleteDialogListener serves both buttons and receives this object, which gives
        // it the adapter, uri and position captured here.
        DeleteDialogListener listener = new DeleteDialogListener(this);
        // The dialog is built on the adapter's context, which must be an Activity for show() to
        // display it.
        new AlertDialog.Builder(owner.context)
                .setMessage("Are you sure to delete?").setPositiveButton("Yes", listener)
                .setNegativeButton("No", listener).show();
    }
}
