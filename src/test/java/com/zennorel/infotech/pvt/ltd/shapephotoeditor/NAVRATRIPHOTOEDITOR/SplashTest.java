/*
 * Tests the home screen: its native ad, and the interstitial that shows before each screen it
 * opens. It also covers the photo-pick and creations buttons, their permission gate, and the exit
 * dialog. Each test resets the shared static state and launches a fresh home screen before it
 * runs. afterAd waits out the loading dialog and returns the screen started after it. editor then
 * builds that editor screen and runs its pending work.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_EditActivity;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_MyCreationActivity;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_Splash;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.NativeAd;
import unnamed.NativeAdLoadedHandler;
import unnamed.StickerAssets;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Both are replaced before every test by start, so helpers always act on the current screen.
     */
    NAV_Splash home;
    ShadowActivity shadow;

    @Before
    public void start() throws Exception {
        // Static fields outlive a test under Robolectric, so they are cleared before launching.
        TestKit.reset();
        home = (NAV_Splash) Launcher.launch();
        shadow = shadowOf(home);
    }

    /**
     * Grants or denies the whole PERMISSIONS array at application level, which is what the
     * screen's permission checks see.
     */
    void grant(boolean yes) {
        if (yes) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(NAV_Splash.PERMISSIONS);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(NAV_Splash.PERMISSIONS);
    }

    // Waits out the loading dialog; returns the screen the closed interstitial opened.
    Intent afterAd() {
        // Drops anything started earlier, so only the screen opened after the ad is returned.
        shadow.clearNextStartedActivities();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The split timing pins the delay: nothing has started at 900 ms, while at 1000 ms the
        // dialog is closed and the next screen started.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadow.getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(home.interstitialAd.isLoaded());
        return shadow.getNextStartedActivity();
    }

    NAV_EditActivity editor(Intent intent) {
        assertEquals(NAV_EditActivity.class.getName(), intent.getComponent().getClassName());
        NAV_EditActivity editor = Robolectric.buildActivity(NAV_EditActivity.class, intent).setup().get();
        // Runs work the editor posted during setup, such as placing a picked photo once the canvas
        // has been laid out.
        shadowOf(getMainLooper()).idle();
        return editor;
    }

    @Test
    public void nativeAdFillsPlaceholder() {
        assertEquals(home.getString(R.string.interstitial_full_screen), home.interstitialAd.adUnitId);
        ViewGroup holder = home.findViewById(R.id.fl_adplaceholder);
        // Exactly one child: the native ad view is added to the placeholder, not stacked.
        assertEquals(1, holder.getChildCount());
        UnifiedNativeAdView ad = (UnifiedNativeAdView) holder.getChildAt(0);
        assertSame(home.nativeAd, ad.nativeAd);
        assertNotNull(ad.nativeAd);
        NativeAd first = home.nativeAd;
        // A second ad arriving destroys the first and replaces the view, so the count stays at one
        // and the view shows the new ad.
        new NativeAdLoadedHandler(home).onNativeAdLoaded(new NativeAd());
        assertTrue(first.destroyed);
        assertEquals(1, holder.getChildCount());
        assertSame(home.nativeAd, ((UnifiedNativeAdView) holder.getChildAt(0)).nativeAd);
    }

    @Test
    public void startOpensEmptyEditor() {
        NAV_Splash.selectedBitmap = TestKit.photo(40, 40, 0xFFFF0000, 0xFF0000FF);
        TestKit.click(home.getWindow().getDecorView(), R.id.btn_start);
        // The start button clears the shared photo on click, before the ad, so the editor opens
        // with no stickers.
        assertNull(NAV_Splash.selectedBitmap);
        editor(afterAd());
        assertTrue(NAV_EditActivity.stickerView.stickers.isEmpty());
    }

    @Test
    public void pickedPhotoBecomesFirstStickerScaledToScreen() throws Exception {
        grant(true);
        // With display width w, the 2w by 200 photo is fitted to the width, giving w by 100.
        int w = home.getWindowManager().getDefaultDisplay().getWidth();
        File file = new File(home.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            TestKit.photo(2 * w, 200, 0xFF00FF00, 0xFFFF00FF).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TestKit.click(home.getWindow().getDecorView(), R.id.btn_photo);
        // selectedAction 2 records that the photo pick is pending, so it can resume after a
        // permission result.
        assertEquals(2, home.selectedAction);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // A cancelled pick starts nothing and shows no dialog.
        shadow.receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(ShadowDialog.getLatestDialog());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        editor(afterAd());
        assertEquals(1, NAV_EditActivity.stickerView.stickers.size());
        assertEquals(w, NAV_EditActivity.stickerView.stickers.get(0).getWidth());
        assertEquals(100, NAV_EditActivity.stickerView.stickers.get(0).getHeight());
        // A photo still too tall once fitted to the width is fitted to the height, keeping its shape.
        int h = home.getWindowManager().getDefaultDisplay().getHeight();
        // Fitting 2w by 4h to width w gives w by 2h, still taller than h. It is then fitted to the
        // height, giving h tall and w/2 wide.
        Bitmap tall = StickerAssets.scaleToScreen(home, TestKit.photo(2 * w, 4 * h, 0xFF00FF00, 0xFFFF00FF));
        assertEquals(h, tall.getHeight());
        assertEquals(w / 2, tall.getWidth());
    }

    @Test
    public void creationsOpenAfterAd() {
        grant(true);
        TestKit.click(home.getWindow().getDecorView(), R.id.btn_creation);
        // selectedAction 3 marks the creations screen as the pending action.
        assertEquals(3, home.selectedAction);
        assertEquals(NAV_MyCreationActivity.class.getName(), afterAd().getComponent().getClassName());
    }

    @Test
    public void exitDialogNoStaysYesFinishes() {
        // Back shows an exit dialog: the negative button only closes it, the positive one finishes
        // the screen.
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void photoAndCreationsWaitForPermission() {
        // While permissions are denied, both buttons only request them, using PERMISSION_REQUEST
        // and the full array.
        grant(false);
        for (int id : new int[]{R.id.btn_photo, R.id.btn_creation}) {
            TestKit.click(home.getWindow().getDecorView(), id);
            ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
            assertEquals(NAV_Splash.PERMISSION_REQUEST, asked.requestCode);
            assertArrayEquals(NAV_Splash.PERMISSIONS, asked.requestedPermissions);
            shadow.clearNextStartedActivities();
            // -1 is PackageManager.PERMISSION_DENIED; a denied result starts nothing and shows no
            // dialog.
            home.onRequestPermissionsResult(100, NAV_Splash.PERMISSIONS, new int[]{-1, -1});
            assertNull(shadow.getNextStartedActivity());
            assertNull(ShadowDialog.getLatestDialog());
        }
        grant(true);
        // Once granted, the result resumes the last clicked action, here creations, through the
        // ad.
        home.onRequestPermissionsResult(100, NAV_Splash.PERMISSIONS, new int[]{0, 0});
        assertEquals(NAV_MyCreationActivity.class.getName(), afterAd().getComponent().getClassName());
        grant(false);
        // The photo button while denied starts no pick.
        TestKit.click(home.getWindow().getDecorView(), R.id.btn_photo);
        shadow.clearNextStartedActivities();
        assertNull(shadow.getNextStartedActivityForResult());
        grant(true);
        home.onRequestPermissionsResult(100, NAV_Splash.PERMISSIONS, new int[]{0, 0});
        // The granted result resumes the pick directly with the ACTION_PICK intent.
        assertEquals(Intent.ACTION_PICK, shadow.getNextStartedActivityForResult().intent.getAction());
    }
}
