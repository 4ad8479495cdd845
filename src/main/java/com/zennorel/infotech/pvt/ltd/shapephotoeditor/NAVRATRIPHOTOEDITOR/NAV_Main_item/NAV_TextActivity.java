package com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.R;

import unnamed.BaseActivity;
import unnamed.StickerAssets;
import unnamed.FontListAdapter;
import unnamed.TextureAdapter2;

/**
 * Screen for writing one piece of text and styling it with font, colour, size, opacity, texture
 * and shadow. The finished text is handed back as a trimmed bitmap.
 */
@SuppressLint({"WrongConstant"})
public class NAV_TextActivity extends BaseActivity implements View.OnClickListener {

    public static Bitmap resultBitmap;
    public Animation animShow;
    public GridView colorGrid;
    public ColorAdapter colorAdapter;
    public int selectedColorItem;
    public ArrayList<String> fontsList;
    public GridView fontGrid;
    public FontListAdapter fontAdapter;
    public Dialog dialog;
    public EditText enterTextField;
    public LinearLayout doneButton;
    public TextView textView;
    public ImageView doneEnterTextButton;
    public LinearLayout clearButton;
    public LinearLayout fontButton;
    public SeekBar sizeSeekBar;
    public SeekBar opacitySeekBar;
    public LinearLayout innerTextureButton;
    public GridView textureGrid;
    public TextureAdapter2 textureAdapter;
    public LinearLayout shadowButton;
    public LinearLayout shadowContainer;
    public ImageView shadowColorButton;
    public ArrayList<String> textureList;
    public int shadowColor;
    public SeekBar shadowSeekBar;
    public LinearLayout textColorButton;
    public boolean textColorMode;
    public int colorMode;


    public NAV_TextActivity() {
        this.textColorMode = false;
        this.colorMode = 0;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nav_activity_text);
        initViews();
        this.textColorMode = false;
        // The entry dialog opens straight away, so text is entered before any styling. Most
        // buttons refuse to act while the text view is empty.
        showEnterTextDialog();
        this.sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekListener());
        this.opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener());
        this.textureGrid.setOnItemClickListener(new TextureItemClickListener());
        this.shadowSeekBar.setOnSeekBarChangeListener(new ShadowSeekListener());
    }

    public final void initViews() {
        this.animShow = AnimationUtils.loadAnimation(this, R.anim.nav_enter);
        this.colorGrid = findViewById(R.id.grid_colors);
        this.colorAdapter = new ColorAdapter(getApplicationContext());
        this.colorGrid.setAdapter(this.colorAdapter);
        this.fontGrid = findViewById(R.id.gvFontList);
        this.doneButton = findViewById(R.id.ivDone);
        this.doneButton.setOnClickListener(this);
        this.textView = findViewById(R.id.tvEnterText);
        this.clearButton = findViewById(R.id.ivClearText);
        this.clearButton.setOnClickListener(this);
        this.fontButton = findViewById(R.id.ivFont);
        this.fontButton.setOnClickListener(this);
        this.sizeSeekBar = findViewById(R.id.sbSize);
        this.opacitySeekBar = findViewById(R.id.sbOpacity);
        this.innerTextureButton = findViewById(R.id.ivInnerTexture);
        this.innerTextureButton.setOnClickListener(this);
        this.textureGrid = findViewById(R.id.hlvTexture);
        this.shadowButton = findViewById(R.id.ivShadow);
        this.shadowButton.setOnClickListener(this);
        this.shadowContainer = findViewById(R.id.llShadowContainer);
        this.shadowColorButton = findViewById(R.id.ivShadowColor);
        this.shadowColorButton.setOnClickListener(this);
        this.shadowSeekBar = findViewById(R.id.sbTextShadow);
        this.textColorButton = findViewById(R.id.ivTextColor);
        this.textColorButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClearText:
                showEnterTextDialog();
                return;
            case R.id.ivDone:
                if (this.textView.getText().toString().equals("")) {
                    Toast.makeText(this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The result goes back through the static resultBitmap field, not through the
                // intent.
                resultBitmap = trimBitmap();
                setResult(RESULT_OK);
                finish();
                return;
            // Clear opens a fresh dialog, and the text view keeps its old text until this button
            // accepts a non-empty entry.
            case R.id.ivDoneForEnterText:
                this.colorGrid.setVisibility(View.GONE);
                this.fontGrid.setVisibility(View.GONE);
                if (this.enterTextField.getText().toString().equals("")) {
                    this.enterTextField.setError("Please Add Text First");
                    return;
                }
                this.textView.setText(this.enterTextField.getText().toString());
                this.dialog.dismiss();
                return;
            case R.id.ivFont:
                this.colorGrid.setVisibility(View.GONE);
                this.shadowContainer.setVisibility(View.GONE);
                this.opacitySeekBar.setVisibility(View.GONE);
                this.sizeSeekBar.setVisibility(View.GONE);
                this.textureGrid.setVisibility(View.GONE);
                if (this.textView.getText().toString().equals("")) {
                    Toast.makeText(this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    showFontList();
                    return;
                }
            case R.id.ivInnerTexture:
                this.colorGrid.setVisibility(View.GONE);
                this.fontGrid.setVisibility(View.GONE);
                this.sizeSeekBar.setVisibility(View.GONE);
                this.opacitySeekBar.setVisibility(View.GONE);
                this.shadowContainer.setVisibility(View.GONE);
                if (this.textView.getText().toString().equals("")) {
                    Toast.makeText(this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                    return;
                } else if (this.textureGrid.getVisibility() == View.VISIBLE) {
                    this.textureGrid.setVisibility(View.GONE);
                    return;
                } else {
                    // The list and adapter are rebuilt every time the grid opens.
                    loadTextureList("NAV_textture");
                    this.textureAdapter = new TextureAdapter2(this.textureList, this);
                    this.textureGrid.setAdapter(this.textureAdapter);
                    this.textureGrid.setVisibility(View.VISIBLE);
                    return;
                }
            case R.id.ivShadow:
                this.colorGrid.setVisibility(View.GONE);
                this.fontGrid.setVisibility(View.GONE);
                this.sizeSeekBar.setVisibility(View.GONE);
                this.opacitySeekBar.setVisibility(View.GONE);
                this.textureGrid.setVisibility(View.GONE);
                if (this.textView.getText().toString().equals("")) {
                    Toast.makeText(this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                    return;
                } else if (this.shadowContainer.getVisibility() == View.VISIBLE) {
                    this.shadowContainer.setVisibility(View.GONE);
                    return;
                } else {
                    this.shadowContainer.setVisibility(View.VISIBLE);
                    return;
                }
            case R.id.ivShadowColor:
                this.fontGrid.setVisibility(View.GONE);
                if (this.textView.getText().toString().equals("")) {
                    Toast.makeText(this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Mode 100 sends the next palette tap to shadowColor, and mode 0 sends it to the
                // text colour. The shadow slider stays visible so both can be adjusted together.
                this.colorMode = 100;
                this.colorGrid.setAnimation(this.animShow);
                this.colorGrid.setVisibility(View.VISIBLE);
                return;
            case R.id.ivTextColor:
                this.fontGrid.setVisibility(View.GONE);
                this.colorGrid.setVisibility(View.GONE);
                this.opacitySeekBar.setVisibility(View.GONE);
                this.sizeSeekBar.setVisibility(View.GONE);
                this.textureGrid.setVisibility(View.GONE);
                this.shadowContainer.setVisibility(View.GONE);
                // This is set before the empty-text check, so it stays true even when the toast is
                // shown.
                this.textColorMode = true;
                if (this.textView.getText().toString().equals("")) {
                    Toast.makeText(this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                    return;
                }
                this.colorMode = 0;
                this.colorGrid.setAnimation(this.animShow);
                this.colorGrid.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    // Renders the text view and crops away the transparent border around the text.
    public final Bitmap trimBitmap() {
        // At text size 0 the view has no size and so no drawing cache: there is nothing to show.
        if (this.textView.getWidth() == 0 || this.textView.getHeight() == 0) {
            return null;
        }
        this.textView.setDrawingCacheEnabled(true);
        // Copy the cache bitmap before the drawing cache is turned off below, since disabling the
        // cache releases the bitmap it handed out.
        Bitmap b = Bitmap.createBitmap(this.textView.getDrawingCache());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            b.setConfig(Bitmap.Config.ARGB_8888);
        }
        this.textView.setDrawingCacheEnabled(false);
        int imgHeight = b.getHeight();
        int imgWidth = b.getWidth();
        int bLeft = imgWidth;
        int bRight = bLeft;
        int bTop = imgHeight;
        int bBottom = bTop;
        for (int x = 0; x < imgWidth; x++) {
            for (int y = 0; y < imgHeight; y++) {
                // Only a pixel whose whole ARGB value is 0 counts as empty. Any other pixel, even
                // a faint one, widens the box.
                if (!(b.getPixel(x, y) == 0)) {
                    if (x < bLeft) {
                        bLeft = x;
                    }
                    // bRight and bBottom hold distances from the right and bottom edges, not
                    // coordinates. For a width of 100, a bLeft of 10 and a last opaque column of
                    // 79, bRight is 21 and the crop width is 100 - 10 - 21 + 1 = 70.
                    if ((imgWidth - x) < bRight) {
                        bRight = imgWidth - x;
                    }
                    if (y < bTop) {
                        bTop = y;
                    }
                    if ((imgHeight - y) < bBottom) {
                        bBottom = imgHeight - y;
                    }
                }
            }
        }
        Log.d("Trimed bitmap", "left:" + bLeft + " right:" + bRight + " top:" + bTop + " bottom:" + bBottom);
        // If no pixel is opaque, as with text of spaces only, bLeft stays at imgWidth and there is
        // nothing to crop; null tells the editor to add no sticker.
        if (bLeft == imgWidth) {
            return null;
        }
        return Bitmap.createBitmap(b, bLeft, bTop, (imgWidth - bLeft) - bRight + 1, (imgHeight - bTop) - bBottom + 1);
    }

    public final void showFontList() {
        this.colorGrid.setVisibility(View.GONE);
        this.fontGrid.startAnimation(this.animShow);
        this.fontGrid.setVisibility(View.VISIBLE);
        this.fontGrid.setOnItemClickListener(new FontItemClickListener());
        loadFontList("NAV_fonts");
        this.fontAdapter = new FontListAdapter(this.fontsList, this);
        this.fontGrid.setAdapter(this.fontAdapter);
    }

    public final void showEnterTextDialog() {
        // Each call builds a new dialog and rebinds enterTextField and doneEnterTextButton to it.
        this.dialog = new Dialog(this);
        // The title feature must be requested before setContentView, or the dialog throws.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(R.layout.nav_dialog_for_add_text);
        this.enterTextField = this.dialog.findViewById(R.id.etForEnterText);
        this.doneEnterTextButton = this.dialog.findViewById(R.id.ivDoneForEnterText);
        this.doneEnterTextButton.setOnClickListener(this);
        this.dialog.show();
    }

    public final void loadFontList(String path) {
        this.fontsList = new ArrayList<>();
        try {
            // Entries are stored as "path/name" so they can be passed straight to the asset
            // manager. If an IOException occurs, the list may be left empty or only partly filled.
            String list[] = getResources().getAssets().list(path);
            if (list != null) {
                for (String name : list) {
                    this.fontsList.add(path + "/" + name);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void loadTextureList(String path) {
        this.textureList = new ArrayList<>();
        try {
            String list[] = getResources().getAssets().list(path);
            if (list != null) {
                for (String name : list) {
                    this.textureList.add(path + "/" + name);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void applyTextureShader(Bitmap b) {
        BitmapShader sh = new BitmapShader(b, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // The text and its bitmap shader are drawn in software. The REPEAT modes tile the texture over text larger than the image.
        this.textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.textView.getPaint().setShader(sh);
    }

    class SizeSeekListener implements SeekBar.OnSeekBarChangeListener {
        public SizeSeekListener() {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The progress value is used as the size in scaled pixels, so a progress of 0 gives
            // zero-size text.
            NAV_TextActivity.this.textView.setTextSize(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
        public OpacitySeekListener() {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // This maps progress 0..255 onto alpha 0..1, so a progress of 128 gives about 0.5.
            // Values above 255 would go past full opacity.
            NAV_TextActivity.this.textView.setAlpha(progress / 255.0f);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    class TextureItemClickListener implements AdapterView.OnItemClickListener {
        public TextureItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Entry 0 of the texture list means "no texture". Setting the same text again makes
            // the view redraw without the shader.
            if (position == 0) {
                NAV_TextActivity.this.textView.getPaint().setShader(null);
                NAV_TextActivity.this.textView.setText(NAV_TextActivity.this.textView.getText().toString());
                return;
            }
            // Grid positions index textureList directly, so the adapter must list the textures in
            // the same order.
            try (InputStream in = NAV_TextActivity.this.getAssets().open(NAV_TextActivity.this.textureList.get(position))) {
                NAV_TextActivity.this.applyTextureShader(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    class ShadowSeekListener implements SeekBar.OnSeekBarChangeListener {
        public ShadowSeekListener() {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The shadow radius follows the slider, and the shadow sits 1px left and 1px down.
            // shadowColor is only read here, so a newly picked shadow colour appears only after
            // the slider moves. A radius of 0 removes the shadow.
            NAV_TextActivity.this.textView.setShadowLayer(progress, -1.0f, 1.0f, NAV_TextActivity.this.shadowColor);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    class FontItemClickListener implements AdapterView.OnItemClickListener {
        public FontItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions index fontsList, which holds asset-relative paths for
            // Typeface.createFromAsset.
            NAV_TextActivity.this.textView.setTypeface(Typeface.createFromAsset(NAV_TextActivity.this.getAssets(), NAV_TextActivity.this.fontsList.get(position)));
        }
    }

    public class ColorAdapter extends BaseAdapter {

        public Context context;
        public ImageView right;

        class ColorClickListener implements View.OnClickListener {
            public ColorClickListener() {
            }

            @Override
            public void onClick(View v) {
                // The tag is the palette index set in getView, read back from its string form.
                int index = Integer.parseInt(v.getTag().toString());
                // colorMode 100 means the palette picks the shadow color
                if (NAV_TextActivity.this.colorMode == 100) {
                    NAV_TextActivity.this.shadowColor = StickerAssets.colorPalette[index];
                } else {
                    NAV_TextActivity.this.textView.setTextColor(StickerAssets.colorPalette[index]);
                    NAV_TextActivity.this.textColorMode = false;
                }
                // One selection index is shared by text and shadow colour, so the check mark shows
                // whichever was picked last.
                NAV_TextActivity.this.selectedColorItem = index;
                // Redraws the grid so the check mark moves to the new cell.
                ColorAdapter.this.notifyDataSetChanged();
            }
        }

        public ColorAdapter(Context mContext) {
            this.context = mContext;
        }

        @Override
        public int getCount() {
            return StickerAssets.colorPalette.length;
        }

        @Override
        public Object getItem(int position) {
            return Integer.valueOf(StickerAssets.colorPalette[position]);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every cell is inflated fresh and convertView is ignored, so each cell gets a new
            // click listener and tag.
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View grid = inflater.inflate(R.layout.nav_single_color_item, null);
            ImageView imageView = grid.findViewById(R.id.img_color_box);
            imageView.setBackgroundColor(StickerAssets.colorPalette[position]);
            imageView.setTag(Integer.valueOf(position));
            imageView.setOnClickListener(new ColorClickListener());
            // This field holds the check mark of the cell inflated last, not of the selected one.
            this.right = grid.findViewById(R.id.right);
            if (NAV_TextActivity.this.selectedColorItem == position) {
                this.right.setVisibility(View.VISIBLE);
            } else {
                this.right.setVisibility(View.GONE);
            }
            return grid;
        }
    }
}
