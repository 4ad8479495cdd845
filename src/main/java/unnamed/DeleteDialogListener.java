package unnamed;

import android.content.DialogInterface;

public class DeleteDialogListener implements DialogInterface.OnClickListener {
    public final DeleteClickListener deleteClickListener;

    public DeleteDialogListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    // Yes deletes the file behind the cell's file URI; No only closes the dialog.
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            new DeleteMediaTask(deleteClickListener.owner, deleteClickListener.uri.getPath(), deleteClickListener.position).run();
        }
        dialog.dismiss();
    }
}
