package com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.R;

import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.ScanUriListener;
import unnamed.ShareButtonListener;
import unnamed.ShareClickListener;
import unnamed.StickerAssets;

/**
 * Shows the image just saved and shares it under the content URI that the media scanner gives it.
 */
public class NAV_ShareActivity extends BaseActivity {
    // Set by ScanUriListener once the scan of the saved image is done.
    public Uri scannedUri;
    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nav_activity_share);
        imageView = findViewById(R.id.iv_share_image);
        imageView.setImageBitmap(BitmapFactory.decodeFile(StickerAssets.savedFilePath));
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.iv_share).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.btn_share).setOnClickListener(new ShareButtonListener(this));
        MediaScannerConnection.scanFile(this, new String[]{StickerAssets.savedImagePath}, null, new ScanUriListener(this));
    }

    public static void onShareClick(NAV_ShareActivity activity) {
        share(activity, activity.scannedUri);
    }

    // The chooser for sending a PNG, also used by My Creations.
    public static void share(Context context, Uri uri) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(share, "Share Image"));
    }
}
