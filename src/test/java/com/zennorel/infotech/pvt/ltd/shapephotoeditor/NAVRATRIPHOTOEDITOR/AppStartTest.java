/*
 * Robolectric checks of app start-up. One test launches through Launcher's launcher-intent path,
 * expects NAV_Splash and its three buttons visible with a width, then compares a pixel inside the
 * start button with the corner pixel at (2, 2) of a saved screenshot. The other builds the editor
 * with no selected bitmap, expects nav_bg1 as its background and five tool buttons visible, and
 * also saves a screenshot.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_EditActivity;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR.NAV_Main_item.NAV_Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherIntentOpensHomeWithItsButtons() throws Exception {
        Activity home = Launcher.launch();
        assertTrue(home instanceof NAV_Splash);
        for (int id : new int[]{R.id.btn_start, R.id.btn_photo, R.id.btn_creation}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
            // A width above zero shows layout ran and gave the button space; visibility alone
            // would pass for a zero-size view.
            assertTrue(home.findViewById(id).getWidth() > 0);
        }
        File shot = Launcher.screenshot(home, "home");
        Bitmap screen = BitmapFactory.decodeFile(shot.getPath());
        View start = home.findViewById(R.id.btn_start);
        int[] at = new int[2];
        // getLocationInWindow gives coordinates in the decor view, which screenshot draws from its
        // origin, so they index the saved bitmap directly.
        start.getLocationInWindow(at);
        // The button is painted: its middle differs from the home screen's background.
        assertTrue(screen.getPixel(at[0] + 4, at[1] + start.getHeight() / 2) != screen.getPixel(2, 2));
    }

    @Test
    public void editorOpensWithDefaultBackgroundAndToolBar() throws Exception {
        // selectedBitmap is static, so a value left by another test would be shown instead of the
        // default background.
        NAV_Splash.selectedBitmap = null;
        NAV_EditActivity editor = Robolectric.buildActivity(NAV_EditActivity.class).setup().get();
        ImageView background = editor.findViewById(R.id.imgbg);
        Bitmap shown = ((BitmapDrawable) background.getDrawable()).getBitmap();
        // sameAs needs equal size, config and pixels, so the shown bitmap must be nav_bg1 as
        // decoded, with nothing scaled or painted over it.
        assertTrue(shown.sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.nav_bg1)));
        for (int id : new int[]{R.id.gallary, R.id.iv_sticker, R.id.iv_text, R.id.iv_backg, R.id.iv_save}) {
            assertEquals(View.VISIBLE, editor.findViewById(id).getVisibility());
        }
        Launcher.screenshot(editor, "editor");
    }
}
