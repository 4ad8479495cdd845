/*
 * Runs the main editing screen. The user places photos as stickers on a sticker view that sits
 * over a background image, then masks, shapes, recolors, blurs or filters them, and saves the
 * composed frame as a PNG. Photos come from the camera or the gallery and pass through a square
 * crop. onActivityResult receives them, along with results from the text and picture-in-picture
 * screens, and tells them apart by request code (1, 3, 105, 204 and the crop code). onClick
 * handles the tool buttons: most cases hide the other panels before showing their own, and tools
 * that need a sticker or a background image check for it first. Static fields such as stickerView,
 * opacityLayout and shapeMode, and the StickerAssets lists, are shared with listener classes and
 * the other screens, so initViews must run before any of them is used.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Sticker_item.NAV_StickerView;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_View.NAV_HorizontalListView;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lal.adhish.gifprogressbar.GifView;

import unnamed.AdDelayRunnable;
import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.BlurHelper;
import unnamed.BackgroundItemClickListener;
import unnamed.BottomPanelHideListener;
import unnamed.BrightnessSeekListener;
import unnamed.CropHelper;
import unnamed.DrawableSticker;
import unnamed.EditStickerListener;
import unnamed.EffectAdapter;
import unnamed.EffectItemClickListener;
import unnamed.HideOverlaysTouchListener;
import unnamed.ImageItemClickListener;
import unnamed.InterstitialAdHelper;
import unnamed.MediaScanCompletedListener;
import unnamed.OpacitySeekListener;
import unnamed.PhotoChooserClickListener;
import unnamed.ShapeSelectListener;
import unnamed.ShareMenuListener;
import unnamed.Sticker;
import unnamed.StickerAdapter;
import unnamed.StickerAssets;
import unnamed.StickerSelectClickListener;
import unnamed.TextureAdapter;
import unnamed.ThumbSelectListener;
import unnamed.ToolPanelHideListener;
import unnamed.UriConstants;

/**
 * The activity is the click listener for every tool button. The helper listener classes receive
 * the activity itself and work through its public fields.
 */
@SuppressLint({"WrongConstant"})
public class NAV_EditActivity extends BaseActivity implements View.OnClickListener {
    // Loaded once in initViews and started on the panel a tool button opens.
    public Animation enterAnimation;
    public Animation exitAnimation;
    public Animation popupExitAnimation;
    // Replaced on each press of the frame or letter button, so it holds whichever table was opened
    // last: frames in mode 2 or letters in mode 3.
    public MaskAdapter maskAdapter;
    // Built once in initViews over StickerAssets.thumbShapeResIds and never replaced.
    public ShapeAdapter shapeAdapter;
    public LinearLayout bgLayout;
    public TextureAdapter bgAdapter;
    // Loaded in onCreate. SaveImageTask checks it after a save to choose between the ad dialog and
    // the share screen.
    public InterstitialAdHelper interstitialAd;
    public GridView colorGrid;
    public SeekBar blurSeekBar;
    public LinearLayout blurLayout;
    public LinearLayout colorButton;
    // Static, so listener classes can reach it without an activity reference. initViews assigns it
    // from the current layout.
    public static SeekBar opacitySeekBar;
    public LinearLayout speedDialLayout;
    // Index into StickerAssets.colorPalette of the picked swatch. It starts at 0, so the first
    // swatch shows its check mark before any pick is made.
    public int selectedColor;
    public LinearLayout thumbShapeButton;
    public ImageView backgroundView;
    public static LinearLayout opacityLayout;
    public FrameLayout mainFrame;
    // Scratch file for the photo being imported. Gallery picks are copied into it, the camera
    // writes into it when storage is mounted, and startCropImage always reads from it.
    public File tempPhotoFile;
    public Drawable stickerDrawable;
    // Bitmap of the sticker handed to the picture-in-picture screen. openPipEditor sets it just
    // before that screen starts.
    public static Bitmap stickerBitmap;
    public LinearLayout blurButton;
    public LinearLayout shapeButton;
    public LinearLayout closeSubLayout;
    // Zero means no shape is chosen. A gallery press and a finished crop reset it to 0, and
    // openPipEditor refuses to open while it is 0.
    public static int shapeMode;
    public NAV_HorizontalListView bgList;
    public static int blurProgress;
    public static final List<Sticker> stickerItems = new ArrayList<Sticker>();
    // 100 while a letter is the chosen shape, 0 for the shape and frame tables.
    public static int maskTable = 0;
    // Created by showAdDialog after a successful save when an ad is loaded.
    public AlertDialog adDialog;
    public LinearLayout effectLayout;

    public LinearLayout filterButton;
    public NAV_HorizontalListView effectList;

    public EffectAdapter effectAdapter;
    // Filled by setupEffectList with one icon id per effect.
    public ArrayList<Integer> effectIconIds = new ArrayList<Integer>();

    public LinearLayout closeLayout;
    public Uri captureUri;
    // 10 makes openPipEditor search StickerAssets.normalStickers. Any other value, including the
    // starting 0, makes it search flippedStickers.
    public int actionCode = 0;
    public String filePath;
    // Last image URI handed to the crop step or the camera. startCropImage and captureImage
    // overwrite it, and so does a gallery result.
    public Uri cropSourceUri;
    // Static so listener classes and the save task reach the same sticker view. initViews assigns
    // it before anything adds a sticker.
    public static NAV_StickerView stickerView;
    public LinearLayout backgroundButton;

    // Position of the selected sticker in the list that was searched. -1 means no entry matched.
    // openPipEditor and the request 204 branch reset it before each search.
    public int stickerIndex = -1;
    public RecyclerView maskRecycler;
    public RecyclerView shapeRecycler;

    // Mask image used by both drawable builders. Each call replaces it with a copy scaled to the
    // current sticker's size.
    public Bitmap maskBitmap;
    // Second layer that buildOverlayDrawable draws on top before masking. It must be set before
    // that method runs.
    public Bitmap overlayBitmap;
    public int opacityLevel;

    // Set through setCurrentItem by code outside the activity.
    public Sticker currentItem;
    public LinearLayout abcButton;

    public LinearLayout galleryButton;

    public LinearLayout stickerButton;

    public LinearLayout textButton;

    public LinearLayout saveButton;

    public LinearLayout stickLayout;

    // Drawable ids for the sticker grid. loadStickerResources fills it once during initViews.
    public ArrayList<Integer> stickerResIds = new ArrayList<Integer>();
    public StickerAdapter stickerGridAdapter;
    // Decoded in initViews and shown at start, so backgroundView holds a bitmap before the user
    // picks anything.
    public Bitmap defaultBackground;
    public ColorAdapter colorAdapter;

    // These static accessors let helper classes read and change instance state by passing the
    // activity in.
    public static LinearLayout getEffectLayout(NAV_EditActivity activity) {
        return activity.effectLayout;
    }

    public static void captureImage(NAV_EditActivity activity) {
        activity.captureImage();
    }

    public static EffectAdapter getEffectAdapter(NAV_EditActivity activity) {
        return activity.effectAdapter;
    }

    public static ArrayList<Integer> getStickerResIds(NAV_EditActivity activity) {
        return activity.stickerResIds;
    }

    // Returns the item it stored, so the caller can use the value in the same expression.
    public static Sticker setCurrentItem(NAV_EditActivity activity, Sticker item) {
        activity.currentItem = item;
        return item;
    }

    // Delegates to buildMaskedDrawable. A sticker must be selected, because that method reads the
    // current sticker's size.
    public static Drawable buildMaskedDrawableFor(NAV_EditActivity activity, Bitmap bitmap) {
        return activity.buildMaskedDrawable(bitmap);
    }

    // Delegates to buildOverlayDrawable, which has the same precondition and also needs the
    // overlayBitmap field to be set.
    public static Drawable buildOverlayDrawableFor(NAV_EditActivity activity, Bitmap bitmap) {
        return activity.buildOverlayDrawable(bitmap);
    }

    // The dialog and PhotoChooserClickListener receive the same options array, so a clicked index
    // maps to the label shown at that index.
    public final void showPhotoChooser() {
        final CharSequence[] options = {"Take Photo", "Choose from Library", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");

        builder.setItems(options, new PhotoChooserClickListener(this, options));
        builder.show();
    }

    // Appends 25 drawable ids in a fixed order. Each call appends again, and initViews calls it
    // once, before setupStickerGrid builds the grid from this list.
    public final void loadStickerResources() {
        stickerResIds.add(R.drawable.nav_stick1);
        stickerResIds.add(R.drawable.nav_stick2);
        stickerResIds.add(R.drawable.nav_stick3);
        stickerResIds.add(R.drawable.nav_stick4);
        stickerResIds.add(R.drawable.nav_stick5);
        stickerResIds.add(R.drawable.nav_stick6);
        stickerResIds.add(R.drawable.nav_stick7);
        stickerResIds.add(R.drawable.nav_stick8);
        stickerResIds.add(R.drawable.nav_stick9);
        stickerResIds.add(R.drawable.nav_stick10);
        stickerResIds.add(R.drawable.nav_stick11);
        stickerResIds.add(R.drawable.nav_stick12);
        stickerResIds.add(R.drawable.nav_stick13);
        stickerResIds.add(R.drawable.nav_stick14);
        stickerResIds.add(R.drawable.nav_stick15);
        stickerResIds.add(R.drawable.nav_stick16);
        stickerResIds.add(R.drawable.nav_stick17);
        stickerResIds.add(R.drawable.nav_stick18);
        stickerResIds.add(R.drawable.nav_stick19);
        stickerResIds.add(R.drawable.nav_stick20);
        stickerResIds.add(R.drawable.nav_stick21);
        stickerResIds.add(R.drawable.nav_stick22);
        stickerResIds.add(R.drawable.nav_stick23);
        stickerResIds.add(R.drawable.nav_stick24);
        stickerResIds.add(R.drawable.nav_stick25);
    }

    /**
     * Fills the effect strip with one entry per ThumbFilters effect (19).
     */
    public final void setupEffectList() {
        // All 19 entries carry the same icon id, so entries differ only by their position in the
        // strip.
        for (int i = 0; i < 19; i++) {
            effectIconIds.add(R.drawable.nav_icon);
        }
        effectAdapter = new EffectAdapter(this, effectIconIds);
        effectList.setAdapter(effectAdapter);
        effectList.setOnItemClickListener(new EffectItemClickListener(this));
    }

    // Texture thumbnails come from StickerAssets.thumbResIds. A tap reaches ImageItemClickListener
    // along with this activity.
    public void setupBackgroundList() {
        bgAdapter = new TextureAdapter(StickerAssets.thumbResIds, this);
        bgList.setAdapter(bgAdapter);
        bgList.setOnItemClickListener(new ImageItemClickListener(this));
    }

    // Needs a selected sticker and otherwise only shows a toast. When the panel is already visible
    // it is hidden and shown again at once, so the panel ends up visible whenever a sticker is
    // selected.
    public void showOpacityPanel() {
        if (stickerView.getCurrentSticker() == null) {
            Toast.makeText(getApplicationContext(), "Please Add Sticker..", Toast.LENGTH_SHORT).show();
            return;
        }

        if (opacityLayout.getVisibility() == View.VISIBLE) {
            opacityLayout.setVisibility(View.GONE);
        }
        opacityLayout.setVisibility(View.VISIBLE);
    }

    // Set as not cancelable twice, on the builder and on the dialog, so back presses and outside
    // touches do not close it. The transparent window background leaves only the inflated layout
    // with its GIF visible.
    public void showAdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.nav_dialog_ad, null);
        builder.setView(view);
        builder.setCancelable(false);

        GifView gifView = view.findViewById(R.id.gifView);
        gifView.setImageResource(R.mipmap.nav_ad);

        adDialog = builder.create();
        adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        adDialog.setCancelable(false);
        adDialog.show();
    }

    // Must follow loadStickerResources, because the adapter is built from stickerResIds as it
    // stands at this moment.
    public void setupStickerGrid() {
        stickerGridAdapter = new StickerAdapter(getApplicationContext(), stickerResIds);
        final GridView gridStickerList = findViewById(R.id.gridStickerList);
        gridStickerList.setAdapter(stickerGridAdapter);
        gridStickerList.setOnItemClickListener(new BackgroundItemClickListener(this));
    }

    // Crops whatever tempPhotoFile holds, with the aspect fixed at 1:1 and guidelines on.
    // onActivityResult handles the result in its CropHelper.CROP_REQUEST branch.
    public final void startCropImage() {
        Log.e("hello", "startCropImage");

        cropSourceUri = Uri.fromFile(new File(tempPhotoFile.getAbsolutePath()));
        Log.e("hello", String.valueOf(cropSourceUri));
        CropHelper.Builder cropBuilder = CropHelper.of(cropSourceUri);

        cropBuilder.setAspectRatio(1, 1);
        cropBuilder.setGuidelines(CropImageView.Guidelines.ON);
        cropBuilder.start(this);
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    try {
                        Log.e("hello", "try");
                        // A null data intent throws inside this try and ends in the same "Image
                        // Not Loaded" toast as a failed copy.
                        cropSourceUri = data.getData();

                        // Any failure while opening or copying is logged and told, and no crop is
                        // started.
                        try (InputStream input = getContentResolver().openInputStream(data.getData());
                             FileOutputStream output = new FileOutputStream(this.tempPhotoFile)) {
                            copyStream(input, output);
                        }
                        // The crop starts only after try-with-resources has closed both streams,
                        // so tempPhotoFile is fully written when the crop reads it.
                        startCropImage();
                    } catch (Exception e) {
                        Log.e("hello", "catch");
                        Toast.makeText(this, "Image Not Loaded", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 3:
                    // captureImage pointed the camera at a URI for tempPhotoFile when storage was
                    // mounted, so the crop reads the captured photo straight from that file.
                    startCropImage();
                    break;

                case 105:
                    // The text screen leaves its rendered bitmap in a static field. A null bitmap
                    // adds nothing.
                    if (NAV_TextActivity.resultBitmap != null) {
                        Drawable result = new BitmapDrawable(getResources(), NAV_TextActivity.resultBitmap);
                        stickerView.addSticker(new DrawableSticker(result));
                    }
                    break;

                case 204:
                    // 100 and 200 choose which stored list to search, the same codes openPipEditor
                    // puts in StickerAssets.pipList.
                    if (StickerAssets.pipList == 100) {
                        // Reset before the search, so a value left over from an earlier search
                        // cannot be reused.
                        stickerIndex = -1;

                        for (int i = 0; i < StickerAssets.normalStickers.size(); i++) {
                            if (StickerAssets.normalStickers.get(i).getSticker().equals(stickerView.getCurrentSticker())) {
                                Log.e("same", "sticker:::" + i);
                                stickerIndex = i;
                                break;
                            }
                        }

                        // The edited bitmap from the picture-in-picture screen becomes the new
                        // drawable. It is added together with the stored original bitmap and the
                        // index found above.
                        stickerDrawable = new BitmapDrawable(NAV_PipActivity.resultBitmap);

                        stickerView.addSticker(new DrawableSticker(stickerDrawable), StickerAssets.normalStickers.get(stickerIndex).getBitmap(), stickerIndex);

                    } else if (StickerAssets.pipList == 200) {
                        // Mirrors the branch above, but searches and takes the original bitmap
                        // from the flipped list.
                        stickerIndex = -1;

                        for (int i = 0; i < StickerAssets.flippedStickers.size(); i++) {
                            if (StickerAssets.flippedStickers.get(i).getSticker().equals(stickerView.getCurrentSticker())) {
                                Log.e("same", "sticker:::" + i);
                                stickerIndex = i;
                                break;
                            }
                        }

                        stickerDrawable = new BitmapDrawable(NAV_PipActivity.resultBitmap);

                        stickerView.addSticker(new DrawableSticker(stickerDrawable), StickerAssets.flippedStickers.get(stickerIndex).getBitmap(), stickerIndex);
                    }
                    break;
            }
        }

        // Checked outside the RESULT_OK test so that a failed crop still reaches the error branch.
        // The cropper's result is read from data in both cases.
        if (requestCode == CropHelper.CROP_REQUEST) {
            CropImageView.CropResult result = CropHelper.getResult(data);
            if (resultCode == RESULT_OK) {
                // The cropped file's URI is resolved to a path and decoded. getPathFromUri falls
                // back to the URI's own path when the resolver returns no cursor.
                String filePath = getPathFromUri(result.getUri());
                Bitmap selectedBitmap = BitmapFactory.decodeFile(filePath);
                Drawable drawImage = new BitmapDrawable(selectedBitmap);
                // A new photo starts with no shape, so a shape must be chosen again before
                // openPipEditor will open.
                shapeMode = 0;
                // The two-argument addSticker keeps the decoded source bitmap alongside the
                // drawable.
                stickerView.addSticker(new DrawableSticker(drawImage), selectedBitmap);
            } else if (resultCode == CropImageActivity.RESULT_ERROR) {
                result.getError();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Buttons that show closeLayout use it for the tool lists above the bar. The sticker and
        // color panels use closeSubLayout instead.
        switch (view.getId()) {
            // Rebuilds maskAdapter over the frame table in mode 2. The enter animation starts even
            // with no sticker selected, but the list is made visible only when a sticker exists.
            case R.id.iv_shape:
                maskRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                maskAdapter = new MaskAdapter(this, StickerAssets.frameResIds, 2);
                maskRecycler.setAdapter(maskAdapter);
                shapeRecycler.setVisibility(View.GONE);
                stickLayout.setVisibility(View.GONE);
                closeSubLayout.setVisibility(View.GONE);
                blurLayout.setVisibility(View.GONE);
                colorGrid.setVisibility(View.GONE);
                bgLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                maskRecycler.startAnimation(enterAnimation);
                if (stickerView.getCurrentSticker() != null) {
                    maskRecycler.setVisibility(View.VISIBLE);
                    closeLayout.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(this, "Select Sticker First", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;

            // Resets shapeMode before the chooser opens, so the coming photo starts with no shape.
            case R.id.gallary:
                closeLayout.setVisibility(View.GONE);
                shapeRecycler.setVisibility(View.GONE);
                maskRecycler.setVisibility(View.GONE);
                blurLayout.setVisibility(View.GONE);
                colorGrid.setVisibility(View.GONE);
                bgLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                stickLayout.setVisibility(View.GONE);
                closeSubLayout.setVisibility(View.GONE);
                shapeMode = 0;
                showPhotoChooser();
                break;

            // Opens the sticker grid without checking for a selected sticker, since stickers are
            // added from the grid.
            case R.id.iv_sticker:
                closeLayout.setVisibility(View.GONE);
                shapeRecycler.setVisibility(View.GONE);
                maskRecycler.setVisibility(View.GONE);
                blurLayout.setVisibility(View.GONE);
                colorGrid.setVisibility(View.GONE);
                bgLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                stickLayout.startAnimation(enterAnimation);
                stickLayout.setVisibility(View.VISIBLE);
                closeSubLayout.setVisibility(View.VISIBLE);
                break;

            // All panels are hidden first. saveImage then draws mainFrame into a bitmap.
            case R.id.iv_save:
                closeLayout.setVisibility(View.GONE);
                shapeRecycler.setVisibility(View.GONE);
                stickLayout.setVisibility(View.GONE);
                closeSubLayout.setVisibility(View.GONE);
                blurLayout.setVisibility(View.GONE);
                colorGrid.setVisibility(View.GONE);
                bgLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                maskRecycler.setVisibility(View.GONE);

                saveImage();
                break;
            // Opens the background texture list with no sticker or background check. setAnimation
            // attaches the animation, which runs when the layout is next drawn.
            case R.id.iv_backg:
                shapeRecycler.setVisibility(View.GONE);
                closeLayout.setVisibility(View.VISIBLE);
                stickLayout.setVisibility(View.GONE);
                closeSubLayout.setVisibility(View.GONE);
                colorGrid.setVisibility(View.GONE);
                bgLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                maskRecycler.setVisibility(View.GONE);
                blurLayout.setVisibility(View.GONE);
                bgLayout.setAnimation(enterAnimation);
                bgLayout.setVisibility(View.VISIBLE);
                break;
            // Filters and blur need a bitmap in backgroundView. A color swatch pick sets the image
            // bitmap to null, so isBackgroundEmpty returns true and these buttons show a toast
            // instead.
            case R.id.iv_filter:
                shapeRecycler.setVisibility(View.GONE);
                stickLayout.setVisibility(View.GONE);
                closeSubLayout.setVisibility(View.GONE);
                blurLayout.setVisibility(View.GONE);
                colorGrid.setVisibility(View.GONE);
                bgLayout.setVisibility(View.GONE);
                maskRecycler.setVisibility(View.GONE);
                if (!isBackgroundEmpty(this.backgroundView)) {
                    closeLayout.setVisibility(View.VISIBLE);
                    effectLayout.setAnimation(this.enterAnimation);
                    effectLayout.setVisibility(View.VISIBLE);
                    return;
                }
                Toast.makeText(this, "Set Background First", Toast.LENGTH_SHORT).show();
                return;

            case R.id.iv_blur:
                shapeRecycler.setVisibility(View.GONE);
                stickLayout.setVisibility(View.GONE);
                closeSubLayout.setVisibility(View.GONE);
                colorGrid.setVisibility(View.GONE);
                bgLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                maskRecycler.setVisibility(View.GONE);
                if (!isBackgroundEmpty(this.backgroundView)) {
                    closeLayout.setVisibility(View.VISIBLE);
                    blurLayout.startAnimation(enterAnimation);
                    blurLayout.setVisibility(View.VISIBLE);
                    return;
                }
                Toast.makeText(this, "Set Background First", Toast.LENGTH_SHORT).show();
                return;
            // The text screen's result comes back as request 105 and is added as a sticker.
            case R.id.iv_text:
                closeLayout.setVisibility(View.GONE);
                shapeRecycler.setVisibility(View.GONE);
                stickLayout.setVisibility(View.GONE);
                closeSubLayout.setVisibility(View.GONE);
                blurLayout.setVisibility(View.GONE);
                colorGrid.setVisibility(View.GONE);
                bgLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                maskRecycler.setVisibility(View.GONE);
                startActivityForResult(new Intent(this, NAV_TextActivity.class), 105);
                break;
            // Same flow as the frame button, but over the letter table in mode 3, where position 0
            // shows a "none" icon.
            case R.id.iv_abc:
                maskRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                maskAdapter = new MaskAdapter(this, StickerAssets.abcMaskResIds, 3);
                maskRecycler.setAdapter(maskAdapter);
                shapeRecycler.setVisibility(View.GONE);
                stickLayout.setVisibility(View.GONE);
                closeSubLayout.setVisibility(View.GONE);
                blurLayout.setVisibility(View.GONE);
                colorGrid.setVisibility(View.GONE);
                bgLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                maskRecycler.startAnimation(enterAnimation);
                if (stickerView.getCurrentSticker() != null) {
                    maskRecycler.setVisibility(View.VISIBLE);
                    closeLayout.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(this, "Select Sticker First", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            // The thumb shape list was built in initViews, so this case only checks for a sticker
            // and shows it.
            case R.id.iv_shape2:
                maskRecycler.setVisibility(View.GONE);
                blurLayout.setVisibility(View.GONE);
                colorGrid.setVisibility(View.GONE);
                bgLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                stickLayout.setVisibility(View.GONE);
                closeSubLayout.setVisibility(View.GONE);
                if (stickerView.getCurrentSticker() != null) {
                    closeLayout.setVisibility(View.VISIBLE);
                    shapeRecycler.startAnimation(enterAnimation);
                    shapeRecycler.setVisibility(View.VISIBLE);
                    return;
                }
                Toast.makeText(this, "Select Sticker First", Toast.LENGTH_SHORT).show();
                return;
            // Shows the swatch grid with closeSubLayout. Unlike the other cases it leaves
            // shapeRecycler and stickLayout as they are.
            case R.id.iv_color:
                closeLayout.setVisibility(View.GONE);
                blurLayout.setVisibility(View.GONE);
                bgLayout.setVisibility(View.GONE);
                maskRecycler.setVisibility(View.GONE);
                effectLayout.setVisibility(View.GONE);
                colorGrid.setAnimation(enterAnimation);
                colorGrid.setVisibility(View.VISIBLE);
                closeSubLayout.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The ad starts loading and tempPhotoFile is chosen before initViews, so the file is ready
        // before any import starts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nav_activity_edit);
        loadInterstitialAd();
        // Without external storage, the temp photo goes to the app's private files directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            this.tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            this.tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }
        initViews();
    }

    // Locks the sticker view before the snapshot. onPostExecute unlocks it on both success and
    // failure. The snapshot is also kept in StickerAssets.backgroundBitmap, and the empty File
    // array is never read by doInBackground.
    public final void saveImage() {
        stickerView.setLocked(true);
        StickerAssets.backgroundBitmap = captureLayout(mainFrame);
        new SaveImageTask(StickerAssets.backgroundBitmap).execute(new File[0]);
    }

    // Uses a FileProvider URI for tempPhotoFile when storage is mounted, and
    // UriConstants.fallbackUri otherwise. The authority string must match a provider declared for
    // the app, or getUriForFile throws. If no camera app is found, the catch ends the call with no
    // message.
    public final void captureImage() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri tempUri;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                captureUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".my.package.name.provider", this.tempPhotoFile);
                tempUri = captureUri;
            } else {
                tempUri = UriConstants.fallbackUri;
            }
            this.cropSourceUri = tempUri;
            // The camera writes the full image to that URI, and the result returns as request 3.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, this.cropSourceUri);
            takePictureIntent.putExtra("return-data", true);
            startActivityForResult(takePictureIntent, 3);
        } catch (ActivityNotFoundException e) {
        }
    }

    // Any image type is accepted. The result comes back as request 1 and is copied into
    // tempPhotoFile there.
    public void pickImageFromGallery() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        startActivityForResult(pickIntent, 1);
    }

    // Binds views and listeners in an order the later steps depend on: stickerView and
    // opacityLayout come before the splash photo and showOpacityPanel, and stickerResIds is filled
    // before the sticker grid is built.
    public final void initViews() {
        closeLayout = findViewById(R.id.close_lay);
        closeSubLayout = findViewById(R.id.close_lay1);
        enterAnimation = AnimationUtils.loadAnimation(this, R.anim.nav_enter);
        exitAnimation = AnimationUtils.loadAnimation(this, R.anim.nav_slide_out_right);
        popupExitAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.nav_abc_popup_exit);
        speedDialLayout = findViewById(R.id.speedDial);
        speedDialLayout.setOnClickListener(new StickerSelectClickListener(this));
        stickLayout = findViewById(R.id.stick_lay);
        mainFrame = findViewById(R.id.farme_main);
        mainFrame.setOnTouchListener(new HideOverlaysTouchListener(this));

        galleryButton = findViewById(R.id.gallary);
        galleryButton.setOnClickListener(this);
        backgroundButton = findViewById(R.id.iv_backg);
        backgroundButton.setOnClickListener(this);
        blurButton = findViewById(R.id.iv_blur);
        blurButton.setOnClickListener(this);
        filterButton = findViewById(R.id.iv_filter);
        filterButton.setOnClickListener(this);
        shapeButton = findViewById(R.id.iv_shape);
        shapeButton.setOnClickListener(this);
        stickerButton = findViewById(R.id.iv_sticker);
        stickerButton.setOnClickListener(this);
        saveButton = findViewById(R.id.iv_save);
        saveButton.setOnClickListener(this);
        textButton = findViewById(R.id.iv_text);
        textButton.setOnClickListener(this);
        colorButton = findViewById(R.id.iv_color);
        colorButton.setOnClickListener(this);
        thumbShapeButton = findViewById(R.id.iv_shape2);
        thumbShapeButton.setOnClickListener(this);
        abcButton = findViewById(R.id.iv_abc);
        abcButton.setOnClickListener(this);

        backgroundView = findViewById(R.id.imgbg);
        // A default bitmap fills backgroundView at start, so filter and blur work before any
        // background is chosen.
        defaultBackground = BitmapFactory.decodeResource(getResources(), R.drawable.nav_bg1);
        backgroundView.setImageBitmap(defaultBackground);
        stickerView = findViewById(R.id.sticker_view);
        effectList = findViewById(R.id.hlv_effect);
        effectLayout = findViewById(R.id.ll_effect);
        bgList = findViewById(R.id.hlv_bg);
        bgLayout = findViewById(R.id.ll_bg);
        colorGrid = findViewById(R.id.grid_colors);
        colorAdapter = new ColorAdapter(this);
        colorGrid.setAdapter(colorAdapter);
        opacitySeekBar = findViewById(R.id.seek);
        opacityLayout = findViewById(R.id.ll_brightbg);

        maskRecycler = findViewById(R.id.recyclerview);
        shapeRecycler = findViewById(R.id.recyclerview2);
        maskRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.HORIZONTAL, false));
        // The starting mask list is the frame table in mode 2, the same one the frame button
        // builds.
        maskAdapter = new MaskAdapter(this, StickerAssets.frameResIds, 2);
        maskRecycler.setAdapter(maskAdapter);
        shapeRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.HORIZONTAL, false));
        shapeAdapter = new ShapeAdapter(this, StickerAssets.thumbShapeResIds, 2);
        shapeRecycler.setAdapter(shapeAdapter);
        // Unlocked so stickers can be moved. saveImage locks the view only while a save runs.
        NAV_EditActivity.stickerView.setLocked(false);
        NAV_EditActivity.stickerView.setConstrained(true);
        this.closeLayout.setOnClickListener(new ToolPanelHideListener(this));
        this.closeSubLayout.setOnClickListener(new BottomPanelHideListener(this));
        NAV_EditActivity.stickerView.setStickerListener(new EditStickerListener(this));

        // A photo chosen on the splash screen becomes the first sticker. The out-of-memory
        // fallback halves only the drawable, and the full-size bitmap is still passed as the
        // sticker's source.
        if (NAV_Splash.selectedBitmap != null) {
            Drawable result = null;
            try {
                result = new BitmapDrawable(getResources(), NAV_Splash.selectedBitmap);
            } catch (OutOfMemoryError e) {
                // Fall back to a half-size copy when memory is short
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(NAV_Splash.selectedBitmap,
                        NAV_Splash.selectedBitmap.getWidth() / 2, NAV_Splash.selectedBitmap.getHeight() / 2, true);
                result = new BitmapDrawable(getResources(), resizedBitmap);
            }
            stickerView.addSticker(new DrawableSticker(result), NAV_Splash.selectedBitmap);
        }
        // Must run after stickerView and opacityLayout are assigned above. With no sticker it
        // only shows a toast and leaves the panel as it is.
        showOpacityPanel();
        setupEffectList();
        setupBackgroundList();

        loadStickerResources();
        setupStickerGrid();

        // opacitySeekBar is static but was assigned above from this layout, so the listener is
        // attached to this screen's bar.
        NAV_EditActivity.opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));
        // The blur views are bound last. Nothing before this point reads them.
        blurLayout = findViewById(R.id.ll_blurbg);
        blurSeekBar = findViewById(R.id.seek_blurbg);
        blurSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
    }

    // The ad unit id comes from a string resource, and a default request starts the load at once.
    public final void loadInterstitialAd() {
        interstitialAd = new InterstitialAdHelper(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest interstitialRequest = new AdRequest.AdRequestBuilder().build();
        interstitialAd.loadAd(interstitialRequest);
    }

    // Cuts the given image to the mask's shape. Both are scaled to the current sticker's width and
    // height, the image is drawn, and then the mask is drawn with DST_IN, which keeps each image
    // pixel in proportion to the mask's alpha at that spot. For a 400x300 sticker both layers
    // become 400x300, and wherever the mask has alpha 0 the result is transparent. A sticker must
    // be selected and maskBitmap must be set.
    public final Drawable buildMaskedDrawable(Bitmap overlayBitmap) {
        maskBitmap = Bitmap.createScaledBitmap(maskBitmap, stickerView.getCurrentSticker().getWidth(), stickerView.getCurrentSticker().getHeight(), true);
        // resizeBitmap takes height before width, and the arguments are passed in that order.
        overlayBitmap = resizeBitmap(overlayBitmap, stickerView.getCurrentSticker().getHeight(), stickerView.getCurrentSticker().getWidth());
        Bitmap composite = Bitmap.createBitmap(stickerView.getCurrentSticker().getWidth(), stickerView.getCurrentSticker().getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(composite);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawBitmap(overlayBitmap, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(maskBitmap, 0, 0, paint);
        paint.setXfermode(null);

        Drawable result = null;
        try {
            result = new BitmapDrawable(getResources(), composite);
        } catch (OutOfMemoryError e) {
            // Fall back to a half-size copy when memory is short
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(composite,
                    composite.getWidth() / 2, composite.getHeight() / 2, true);
            result = new BitmapDrawable(getResources(), resizedBitmap);
        }
        return result;
    }

    // Works like buildMaskedDrawable but stacks two layers before masking: first the argument,
    // then the overlayBitmap field drawn on top, both scaled to the sticker. DST_IN with the mask
    // then cuts the whole stack. The parameter hides the field, so the field is read as
    // NAV_EditActivity.this.overlayBitmap and must not be null.
    public final Drawable buildOverlayDrawable(Bitmap overlayBitmap) {
        maskBitmap = Bitmap.createScaledBitmap(maskBitmap, stickerView.getCurrentSticker().getWidth(), stickerView.getCurrentSticker().getHeight(), true);
        overlayBitmap = resizeBitmap(overlayBitmap, stickerView.getCurrentSticker().getHeight(), stickerView.getCurrentSticker().getWidth());
        Bitmap overlayResized = resizeBitmap(NAV_EditActivity.this.overlayBitmap, stickerView.getCurrentSticker().getHeight(), stickerView.getCurrentSticker().getWidth());

        Bitmap composite = Bitmap.createBitmap(stickerView.getCurrentSticker().getWidth(), stickerView.getCurrentSticker().getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(composite);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Drawing order matters here: the field's layer covers the argument wherever it is opaque.
        canvas.drawBitmap(overlayBitmap, 0, 0, null);
        canvas.drawBitmap(overlayResized, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(maskBitmap, 0, 0, paint);
        paint.setXfermode(null);

        Drawable result = null;
        try {
            result = new BitmapDrawable(getResources(), composite);
        } catch (OutOfMemoryError e) {
            // Fall back to a half-size copy when memory is short
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(composite,
                    composite.getWidth() / 2, composite.getHeight() / 2, true);
            result = new BitmapDrawable(getResources(), resizedBitmap);
        }

        return result;
    }

    // Scales to exactly width by height with separate factors, so the aspect ratio is not kept.
    // For example, 200x100 scaled to width 400 and height 400 gives scaleX 2.0 and scaleY 4.0. The
    // filter flag is false, so scaled pixels are not smoothed.
    public Bitmap resizeBitmap(Bitmap bitmap, int height, int width) {
        int resourceWidth = bitmap.getWidth();
        int resourceHeight = bitmap.getHeight();

        float scaleX = ((float) width) / resourceWidth;
        float scaleY = ((float) height) / resourceHeight;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);

        return Bitmap.createBitmap(bitmap, 0, 0, resourceWidth, resourceHeight, matrix, false);
    }

    // The radius is intensity / 10 in integer division, so 0 to 9 give radius 0 and 95 gives 9.
    public Bitmap blurBitmap(Bitmap image, int intensity) {
        BlurHelper blurBuilder = new BlurHelper(image);
        blurBuilder.setRadius(intensity / 10);
        return blurBuilder.blur();
    }

    // Draws the frame and all its children at their current laid-out size. A frame not yet laid
    // out has width or height 0, and createBitmap throws for that size.
    public final Bitmap captureLayout(FrameLayout frameLayout) {
        Bitmap bitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        frameLayout.draw(canvas);

        return bitmap;
    }

    // Returns true for a null drawable, for a drawable that is not a BitmapDrawable such as a
    // plain color, and for a BitmapDrawable without a bitmap. setImageBitmap(null) produces the
    // last of these.
    public static boolean isBackgroundEmpty(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        BitmapDrawable bitmapDrawable = (drawable instanceof BitmapDrawable) ? (BitmapDrawable) drawable : null;
        return bitmapDrawable == null || bitmapDrawable.getBitmap() == null;
    }

    // Asks the content resolver for the DATA column of the URI. With no cursor it returns the
    // URI's own path. getColumnIndexOrThrow throws if the column is absent.
    public String getPathFromUri(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);

        if (cursor == null) {
            return contentUri.getPath();
        }

        // Only the first row is read. The cursor is closed before the path is returned.
        cursor.moveToFirst();

        int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);

        String path = cursor.getString(idx);

        cursor.close();

        return path;
    }

    // Copies in 1024-byte chunks until read returns -1, writing only the bytes read each time.
    // Neither stream is closed here; the caller owns them, as the try-with-resources in
    // onActivityResult shows.
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[1024];

        int bytesRead;

        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    // Refuses while shapeMode is 0. actionCode 10 searches the normal sticker list and any other
    // value searches the flipped list. StickerAssets.pipList records which list was used (100
    // or 200). The result comes back as request 204.
    public void openPipEditor(Context context) {
        if (shapeMode == 0) {
            Toast.makeText(context, "Select Shape First", Toast.LENGTH_SHORT).show();
            return;
        } else if (actionCode == 10) {
            Log.e("size", String.valueOf(StickerAssets.normalStickers.size()));
            stickerIndex = -1;
            // The first entry whose sticker equals the selected one wins; stickerIndex stays -1
            // when nothing matches, as for a text sticker, and then no bitmap is found.
            for (int i = 0; i < StickerAssets.normalStickers.size(); i++) {
                if (StickerAssets.normalStickers.get(i).getSticker().equals(stickerView.getCurrentSticker())) {
                    Log.e("same", "sticker:::" + i);
                    stickerIndex = i;
                    break;
                }
            }
            // A BitmapDrawable built from null holds a null bitmap, so the check below also
            // catches the no-match case.
            stickerDrawable = new BitmapDrawable(getResources(), stickerIndex == -1 ? null : StickerAssets.normalStickers.get(stickerIndex).getBitmap());

            stickerBitmap = ((BitmapDrawable) stickerDrawable).getBitmap();

            if (stickerBitmap != null) {
                StickerAssets.pipList = 100;
                Intent intent = new Intent();
                intent.setClass(context, NAV_PipActivity.class);
                startActivityForResult(intent, 204);
            } else {
                Toast.makeText(NAV_EditActivity.this, "Select Sticker", Toast.LENGTH_SHORT).show();
            }

        } else {
            stickerIndex = -1;
            for (int i = 0; i < StickerAssets.flippedStickers.size(); i++) {
                if (StickerAssets.flippedStickers.get(i).getSticker().equals(stickerView.getCurrentSticker())) {
                    Log.e("same", "sticker:::" + i);
                    stickerIndex = i;
                    break;
                }
            }
            // Same null handling as the normal-list branch, applied to the flipped list.
            stickerDrawable = new BitmapDrawable(getResources(), stickerIndex == -1 ? null : StickerAssets.flippedStickers.get(stickerIndex).getBitmap());

            stickerBitmap = ((BitmapDrawable) stickerDrawable).getBitmap();

            if (stickerBitmap != null) {
                StickerAssets.pipList = 200;
                Intent intent = new Intent();
                intent.setClass(context, NAV_PipActivity.class);
                startActivityForResult(intent, 204);
            } else {
                Toast.makeText(NAV_EditActivity.this, "Select Sticker", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Writes the snapshot off the main thread while a non-cancelable progress dialog blocks the
    // screen. onPreExecute runs first and onPostExecute last, both on the main thread, with
    // doInBackground between them.
    public class SaveImageTask extends AsyncTask<File, String, File> {
        public ProgressDialog progressDialog;
        public Bitmap bitmap;
        public NAV_EditActivity editActivity = NAV_EditActivity.this;

        public SaveImageTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void onPostExecute(File file) {
            // Dismissed before the result check, so the dialog closes on both outcomes.
            progressDialog.dismiss();
            // A failed write returns no file: the stickers are unlocked and nothing is shared.
            if (file == null) {
                NAV_EditActivity.stickerView.setLocked(false);
                Toast.makeText(NAV_EditActivity.this, "Image Not Saved", Toast.LENGTH_SHORT).show();
                return;
            }
            // The media scan makes the new file visible to other apps. The scan listener is given
            // this task.
            MediaScannerConnection.scanFile(NAV_EditActivity.this, new String[]{file.toString()}, null, new MediaScanCompletedListener(this));
            NAV_EditActivity.stickerView.setLocked(false);
            // With an ad loaded, the ad dialog shows and AdDelayRunnable runs 2000 ms later.
            // Otherwise the share screen opens at once with request code 1.
            if (NAV_EditActivity.this.interstitialAd.isLoaded()) {
                NAV_EditActivity.this.showAdDialog();
                new Handler().postDelayed(new AdDelayRunnable(this), 2000L);
            } else {
                NAV_EditActivity.this.startActivityForResult(new Intent(NAV_EditActivity.this, NAV_ShareActivity.class), 1);
            }
            // Set after either path, so the ad listener is in place whichever way the save
            // finished.
            NAV_EditActivity.this.interstitialAd.setAdListener(new ShareMenuListener(this));
        }

        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(NAV_EditActivity.this);
            progressDialog.setTitle("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public File doInBackground(File... files) {
            // Saves go to a folder named after the app in external storage. mkdirs returns false
            // when the folder already exists, and the write below reports any real failure.
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            File directory = new File(externalStorageDirectory.getAbsolutePath() + "/"
                    + NAV_EditActivity.this.getResources().getString(R.string.app_name));
            directory.mkdirs();
            // yyyyMMdd_HHmmss gives one name per second, so two saves in the same second target
            // the same file.
            String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png";
            File imageFile = new File(directory, fileName);
            // Both paths are stored before the write, so they are set even when the write then
            // fails.
            StickerAssets.savedImagePath = externalStorageDirectory.getAbsolutePath() + "/"
                    + NAV_EditActivity.this.getResources().getString(R.string.app_name)
                    + "/" + fileName;
            StickerAssets.savedFilePath = imageFile.getAbsolutePath();
            // A failed write returns null, so onPostExecute neither scans nor shares the file.
            try (FileOutputStream stream = new FileOutputStream(imageFile)) {
                // PNG is lossless, so the quality value 100 has no effect. compress answers false
                // when the data could not be written.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                    return null;
                }
                stream.flush();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return imageFile;
        }
    }

    // Shows one swatch per StickerAssets.colorPalette entry. Each getView inflates a new row and
    // does not reuse convertView.
    public class ColorAdapter extends BaseAdapter {
        public ImageView colorView;
        public Context context;

        public ColorAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return StickerAssets.colorPalette.length;
        }

        @Override
        public Object getItem(int position) {
            return StickerAssets.colorPalette[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.nav_single_color_item, null);
            ImageView colorBox = view.findViewById(R.id.img_color_box);
            colorBox.setBackgroundColor(StickerAssets.colorPalette[position]);
            // The tag carries the position, so the shared click listener knows which swatch was
            // tapped.
            colorBox.setTag(position);
            colorBox.setOnClickListener(new ColorClickListener());

            // The check mark view from the latest getView call. It is shown only on the row
            // matching selectedColor.
            colorView = view.findViewById(R.id.right);

            if (selectedColor == position) {
                colorView.setVisibility(View.VISIBLE);
            } else {
                colorView.setVisibility(View.GONE);
            }

            return view;
        }

        /**
         * Clears the background image, paints the swatch color in its place, and then redraws the
         * grid so the check mark moves to the new swatch.
         */
        class ColorClickListener implements View.OnClickListener {

            public ColorClickListener() {
            }

            @Override
            public void onClick(View view) {
                // Reads back the position stored as the tag in getView.
                int tag = Integer.parseInt(view.getTag().toString());

                backgroundView.setImageBitmap(null);
                backgroundView.setBackgroundColor(StickerAssets.colorPalette[tag]);
                selectedColor = tag;
                notifyDataSetChanged();
            }
        }
    }

    // Lists the thumb shape images. Each tap hands ThumbSelectListener this adapter and the tapped
    // position.
    public class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.ShapeViewHolder> {
        public NAV_EditActivity editActivity = NAV_EditActivity.this;
        public Drawable maskedDrawable;
        public int selectedPosition = -1;
        public int[] shapeResIds;

        public class ShapeViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            public LinearLayout borderLayout;

            public ShapeViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.ivpip_tiny);
                borderLayout = itemView.findViewById(R.id.ll_border);
            }
        }

        public ShapeAdapter(Context context, int[] shapeResIds, final int viewType) {
            this.shapeResIds = shapeResIds;
        }

        @Override
        public ShapeAdapter.ShapeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_sub_sticker_imge_raw, parent, false);
            return new ShapeAdapter.ShapeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ShapeViewHolder holder, int position) {
            // Items are plain image resources from shapeResIds, one per position.
            holder.imageView.setImageResource(shapeResIds[position]);

            holder.imageView.setOnClickListener(new ThumbSelectListener(this, position));
        }

        @Override
        public int getItemCount() {
            return shapeResIds.length;
        }
    }

    // Serves both the frame table (mode 2) and the letter table (mode 3) with the same row layout.
    // Taps go to ShapeSelectListener with the position.
    public class MaskAdapter extends RecyclerView.Adapter<MaskAdapter.MaskViewHolder> {
        public NAV_EditActivity editActivity = NAV_EditActivity.this;
        public Drawable overlayDrawable;
        public int selectedPosition = -1;
        public int[] resourceIds; // Array of mask or ABC mask resources
        public int maskMode; // Mode 2 for mask, Mode 3 for ABC mask
        public Context context;

        public class MaskViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            public LinearLayout borderLayout;

            public MaskViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.ivpip_tiny);
                borderLayout = itemView.findViewById(R.id.ll_border);
            }
        }

        public MaskAdapter(Context context, int[] resourceIds, int maskMode) {
            this.resourceIds = resourceIds;
            this.maskMode = maskMode;
            this.context = context;
        }

        @Override
        public MaskAdapter.MaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_sub_sticker_imge_raw, parent, false);
            return new MaskAdapter.MaskViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MaskViewHolder holder, int position) {
            // Load image resource into the holder
            holder.imageView.setImageResource(resourceIds[position]);

            // In letter mode, position 0 swaps in a "none" icon without a tint. Every other
            // position gets the accent color with SRC_IN, which keeps the icon's shape and
            // replaces its colors. Rows are recycled, so each bind sets or clears the tint again.
            if (maskMode == 3) { // ABC mask
                if (position == 0) { // First item in ABC mask
                    Log.e("pos", String.valueOf(position));
                    holder.imageView.setImageResource(R.drawable.nav_none);
                    holder.imageView.setColorFilter(null);
                } else {
                    for (int i = 1; i <= resourceIds.length; i++) {
                        // Apply predefined color filter to other items in ABC mask
                        Log.e("pos", String.valueOf(i));
                        holder.imageView.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                    }
                }
            }

            // Set OnClickListener to handle item click
            holder.imageView.setOnClickListener(new ShapeSelectListener(this, position));
        }

        @Override
        public int getItemCount() {
            return resourceIds.length;
        }
    }
}
