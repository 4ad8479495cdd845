/*
 * Lists the editor's saved PNGs from one folder on external storage in a grid, newest first, and
 * lets the user preview, share or delete them. loadCreations rebuilds the adapter from the folder
 * each time it runs, so the count, the empty message and the grid follow the folder's contents at
 * that moment. openItem records which file the preview shows and asks the media scanner for its
 * content URI, which handleClick later shares. The mode buttons, the title and the delete dialogs
 * reach back into this activity through listeners that are given it.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BackPressClickListener;
import unnamed.BaseActivity;
import unnamed.ConfirmDeleteListener;
import unnamed.ConfirmListener;
import unnamed.CreationClickListener;
import unnamed.CreationTabClickListener;
import unnamed.DeleteClickListener;
import unnamed.DeleteMediaTask;
import unnamed.ItemClickListener;
import unnamed.ModeOneClickListener;
import unnamed.ModeSevenClickListener;
import unnamed.ModeThreeClickListener;
import unnamed.ModeTwoClickListener;
import unnamed.ScanCompletedListener;
import unnamed.ScanListener;
import unnamed.UriClickListener;

/**
 * My Creations: a grid of the PNGs that the editor saved, newest first, each opened, shared or
 * deleted from its cell or from the preview that a tap opens.
 */
public class NAV_MyCreationActivity extends BaseActivity implements View.OnClickListener {
    // Deletions confirmed in the preview, position (as text) to path, done by onPendingSaved.
    public HashMap<String, String> store = new HashMap<>();
    // The open preview's position and path.
    public int pendingKey;
    public String pendingValue;
    // The open preview's content URI, from the media scanner.
    public Uri scannedUri;
    /**
     * Replaced on every loadCreations call, together with its list of files; onConfirmed and
     * onPendingSaved hand the adapter in use at that moment to DeleteMediaTask.
     */
    public CreationAdapter adapter;
    /**
     * Its column count is changed only through selectMode.
     */
    public GridView grid;
    /**
     * countText shows the number of files found at the last load; emptyText replaces the grid when
     * that number is zero.
     */
    public TextView countText;
    public TextView emptyText;
    /**
     * Shown over the grid by openItem and hidden by onPendingSaved or the back key.
     */
    public View previewLayout;
    public ImageView previewImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nav_activity_my_creation);
        grid = findViewById(R.id.grid_creations);
        countText = findViewById(R.id.tv_count);
        emptyText = findViewById(R.id.tv_empty);
        previewLayout = findViewById(R.id.ll_preview);
        previewImage = findViewById(R.id.iv_preview);
        findViewById(R.id.iv_back).setOnClickListener(new BackPressClickListener(this));
        findViewById(R.id.tv_title).setOnClickListener(new CreationTabClickListener(this));
        findViewById(R.id.iv_preview_share).setOnClickListener(new CreationClickListener(this));
        findViewById(R.id.iv_delete_all).setOnClickListener(this);
        findViewById(R.id.iv_preview_delete).setOnClickListener(this);
        findViewById(R.id.btn_mode1).setOnClickListener(new ModeOneClickListener(this));
        findViewById(R.id.btn_mode2).setOnClickListener(new ModeTwoClickListener(this));
        findViewById(R.id.btn_mode3).setOnClickListener(new ModeThreeClickListener(this));
        findViewById(R.id.btn_mode7).setOnClickListener(new ModeSevenClickListener(this));
        // The folder is first read here; handleAction(6) reads it again.
        loadCreations();
    }

    // The folder SaveImageTask writes into.
    public File creationFolder() {
        // The folder is named after the app's name string, so changing that string changes where
        // creations are looked for.
        return new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
    }

    public void loadCreations() {
        // listFiles returns null when the folder does not exist or cannot be read, which the next
        // line turns into an empty list; endsWith is case-sensitive, so only names ending exactly
        // in .png are kept.
        File[] files = creationFolder().listFiles((dir, name) -> name.endsWith(".png"));
        List<File> list = files == null ? new ArrayList<>() : Arrays.asList(files);
        // Saved names are date and time, so newest first is the names in reverse order.
        Collections.sort(list, (a, b) -> b.getName().compareTo(a.getName()));
        // Arrays.asList is a fixed-size view over the array, so it is copied into a resizable
        // ArrayList for the adapter.
        adapter = new CreationAdapter(this, new ArrayList<>(list));
        grid.setAdapter(adapter);
        // The count is set before the empty check, so an empty folder shows 0 as well as the empty
        // message.
        updateCount(list.size());
        if (list.isEmpty()) {
            onListEmpty();
        } else {
            // Both views are set here because an earlier load may have left the grid hidden.
            emptyText.setVisibility(View.GONE);
            grid.setVisibility(View.VISIBLE);
        }
    }

    // 6 is the title's reload.
    public void handleAction(int action) {
        if (action == 6) {
            loadCreations();
        }
    }

    public void selectMode(int columns) {
        // Only the column count changes; the adapter and its items stay as they are.
        grid.setNumColumns(columns);
    }

    public void updateCount(int count) {
        countText.setText(String.valueOf(count));
    }

    public void onListEmpty() {
        grid.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
    }

    /**
     * Records the preview's file so the delete confirmation and sharing can find it.
     */
    public void openItem(Uri uri, String path, int position, String name) {
        pendingKey = position;
        pendingValue = path;
        // Cleared first so a share before the new scan finishes does not send the previously
        // previewed file.
        scannedUri = null;
        // Decodes the whole file at its stored size; a null result from an unreadable file leaves
        // the preview blank.
        previewImage.setImageBitmap(BitmapFactory.decodeFile(path));
        previewLayout.setVisibility(View.VISIBLE);
        // The scan runs asynchronously, so scannedUri is only set after ScanCompletedListener
        // receives its callback.
        MediaScannerConnection.scanFile(this, new String[]{path}, null, new ScanCompletedListener(this));
    }

    public static void handleClick(NAV_MyCreationActivity activity) {
        // Shares the content URI from the preview's scan rather than a file URI.
        NAV_ShareActivity.share(activity, activity.scannedUri);
    }

    public void onPendingSaved() {
        // Each key is parsed back to the grid position it was stored as; parseInt throws if a key
        // is not a plain integer.
        for (Map.Entry<String, String> entry : store.entrySet()) {
            new DeleteMediaTask(adapter, entry.getValue(), Integer.parseInt(entry.getKey())).run();
            // Each deleted path is scanned again so the media store can catch up with the change.
            MediaScannerConnection.scanFile(this, new String[]{entry.getValue()}, null, new ScanListener(this));
        }
        // Cleared so a later preview delete does not repeat these entries.
        store.clear();
        previewLayout.setVisibility(View.GONE);
    }

    public void onConfirmed() {
        // From the end, so each position still points at its file when its task runs.
        for (int i = adapter.items.size() - 1; i >= 0; i--) {
            new DeleteMediaTask(adapter, adapter.items.get(i).getPath(), i).run();
        }
    }

    // The two delete controls that ask first: "delete all" in the header and the preview's delete.
    @Override
    public void onClick(View v) {
        // Only these two controls are given this listener, so any view that is not the delete-all
        // button is the preview's delete.
        boolean all = v.getId() == R.id.iv_delete_all;
        // The same listener object is set on both the Yes and the No button.
        DialogInterface.OnClickListener listener = all ? new ConfirmListener(this) : new ConfirmDeleteListener(this);
        new AlertDialog.Builder(this)
                .setMessage(all ? "Delete all creations?" : "Are you sure to delete?")
                .setPositiveButton("Yes", listener)
                .setNegativeButton("No", listener)
                .show();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open preview and stays on the grid; only a press with no preview
        // open leaves the activity.
        if (previewLayout.getVisibility() == View.VISIBLE) {
            previewLayout.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Files are bound in list order; the positions passed to the cell listeners are indexes into
     * items at the time the cell was bound.
     */
    public static class CreationAdapter extends BaseAdapter {
        public final Context context;
        public final ArrayList<File> items;

        public CreationAdapter(Context context, ArrayList<File> items) {
            this.context = context;
            this.items = items;
        }

        /**
         * Call after changing items so the grid binds its cells again.
         */
        public void refresh() {
            notifyDataSetChanged();
        }

        public static void onUriClick(CreationAdapter owner, Uri uri) {
            NAV_ShareActivity.share(owner.context, uri);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids shift when an earlier item is removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are reused, and each bind sets new listeners so a reused cell does
            // not keep the previous file's position.
            View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.nav_creation_item, parent, false);
            File file = items.get(position);
            Uri fileUri = Uri.fromFile(file);
            ImageView image = view.findViewById(R.id.iv_creation);
            // Decodes the whole file at full size on every bind.
            image.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            image.setOnClickListener(new ItemClickListener(this, fileUri, file.getPath(), position, file.getName()));
            view.findViewById(R.id.iv_delete).setOnClickListener(new DeleteClickListener(this, fileUri, position));
            // Other apps get the file through the app's provider, as a file URI may not leave it.
            Uri shareUri = FileProvider.getUriForFile(context, context.getPackageName() + ".my.package.name.provider", file);
            // Sharing from a cell uses this provider URI, while the preview shares the scanner's
            // content URI.
            view.findViewById(R.id.iv_share_item).setOnClickListener(new UriClickListener(this, shareUri));
            return view;
        }
    }
}
