/*
 * Serves as the app's start screen: it loads an interstitial and a native ad, and its three
 * buttons lead to the editor, to a gallery pick that feeds the editor, or to the creations list.
 * Navigation goes through showAdThen, which swaps the interstitial's listener for the
 * destination's handler, shows a loading dialog that cannot be cancelled and runs a task after
 * AD_DELAY. When a permission request ends with both storage permissions granted,
 * onRequestPermissionsResult resumes the remembered action through openSelected. A picked image is
 * decoded, scaled by StickerAssets and kept in the static selectedBitmap for the editor.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.R;

import java.io.InputStream;

import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.FullScreenAdCallback;
import unnamed.InterstitialAdHelper;
import unnamed.NativeAd;
import unnamed.NativeAdFailListener;
import unnamed.NativeAdLoadedHandler;
import unnamed.SplashAdClosedHandler;
import unnamed.SplashDismissTask;
import unnamed.SplashDismissTask2;
import unnamed.SplashEditListener;
import unnamed.SplashExitDialogListener;
import unnamed.SplashOptionThreeListener;
import unnamed.SplashOptionTwoListener;
import unnamed.SplashStartListener;
import unnamed.StickerAssets;

/**
 * The home screen: Start opens the editor, Photo opens it with a gallery photo as the first
 * sticker, and My Creations lists the saved images. Each goes through the interstitial first.
 */
public class NAV_Splash extends BaseActivity {
    /**
     * hasPermissions returns true only when both are granted, and they are requested together.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request codes; onActivityResult and onRequestPermissionsResult ignore any other code.
     */
    public static final int PICK_IMAGE = 1;
    public static final int PERMISSION_REQUEST = 100;
    // How long the loading dialog shows before the interstitial.
    public static final long AD_DELAY = 1000L;

    // The picked photo that NAV_EditActivity adds as its first sticker; null opens an empty editor.
    public static Bitmap selectedBitmap;
    /**
     * Loaded once in onCreate and reused for every navigation; showAdThen only changes its
     * listener.
     */
    public InterstitialAdHelper interstitialAd;
    /**
     * A new dialog is made on each showAdThen call.
     */
    public ProgressDialog loadingDialog;
    /**
     * Set from outside this class through setNativeAd.
     */
    public NativeAd nativeAd;
    // 2 is the photo button and 3 the creations button, kept while the permission is asked.
    public int selectedAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nav_activity_splash);
        interstitialAd = new InterstitialAdHelper(this);
        // The same ad unit string is used for the interstitial and for the native ad load below.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.loadAd(new AdRequest.AdRequestBuilder().build());
        NativeAd.load(this, getString(R.string.interstitial_full_screen), new NativeAdLoadedHandler(this), new NativeAdFailListener(this));
        findViewById(R.id.btn_start).setOnClickListener(new SplashStartListener(this));
        findViewById(R.id.btn_photo).setOnClickListener(new SplashOptionTwoListener(this));
        findViewById(R.id.btn_creation).setOnClickListener(new SplashOptionThreeListener(this));
    }

    public static NativeAd getNativeAd(NAV_Splash splash) {
        return splash.nativeAd;
    }

    public static void setNativeAd(NAV_Splash splash, NativeAd nativeAd) {
        splash.nativeAd = nativeAd;
    }

    public static void populateNativeAdView(NAV_Splash splash, NativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setNativeAd(nativeAd);
    }

    public static void handleStart(NAV_Splash splash) {
        // Start always opens an empty editor, so a photo left from an earlier pick is dropped.
        selectedBitmap = null;
        showAdThen(splash, new SplashEditListener(splash), new SplashDismissTask(splash));
    }

    // The loading dialog shows, then the task closes it and shows the interstitial, whose closing
    // the listener handles.
    public static void showAdThen(NAV_Splash splash, FullScreenAdCallback listener, Runnable task) {
        // Set before the dialog appears so the ad's events go to this destination's handler and
        // not a previous one.
        splash.interstitialAd.setAdListener(listener);
        splash.loadingDialog = new ProgressDialog(splash);
        splash.loadingDialog.setMessage("Loading Ad...");
        // Cannot be cancelled, so the back key cannot skip the wait.
        splash.loadingDialog.setCancelable(false);
        splash.loadingDialog.show();
        // new Handler() binds to the calling thread's looper, so this must be called from a thread
        // that has one.
        new Handler().postDelayed(task, AD_DELAY);
    }

    public static boolean hasPermissions(NAV_Splash splash) {
        for (String permission : PERMISSIONS) {
            // Stops at the first permission that is not granted.
            if (ContextCompat.checkSelfPermission(splash, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void askPermissions(NAV_Splash splash) {
        ActivityCompat.requestPermissions(splash, PERMISSIONS, PERMISSION_REQUEST);
    }

    public static void openSelected(NAV_Splash splash) {
        // Any value other than 2 or 3 does nothing.
        if (splash.selectedAction == 2) {
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setType("image/*");
            // The result arrives in onActivityResult under PICK_IMAGE.
            splash.startActivityForResult(pick, PICK_IMAGE);
        } else if (splash.selectedAction == 3) {
            showAdThen(splash, new SplashAdClosedHandler(splash), new SplashDismissTask2(splash));
        }
    }

    public static void onExitConfirmed(NAV_Splash splash) {
        splash.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the actual grant state rather than grantResults, so a partial grant does not
        // continue.
        if (requestCode == PERMISSION_REQUEST && hasPermissions(this)) {
            openSelected(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data returns early and leaves selectedBitmap as it was.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // try-with-resources closes the stream even when decoding fails.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            selectedBitmap = StickerAssets.scaleToScreen(this, BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            // Any failure while opening or decoding the stream ends the pick without a message.
            return;
        }
        // Only a non-null bitmap goes on to the editor.
        if (selectedBitmap != null) {
            showAdThen(this, new SplashEditListener(this), new SplashDismissTask(this));
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it always asks first.
        SplashExitDialogListener listener = new SplashExitDialogListener(this);
        new AlertDialog.Builder(this)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Yes", listener)
                .setNegativeButton("No", listener)
                .show();
    }
}
