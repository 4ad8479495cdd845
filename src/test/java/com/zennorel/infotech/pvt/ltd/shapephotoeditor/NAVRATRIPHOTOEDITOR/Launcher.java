/*
 * Starts the app as the system would and captures its screen. launch looks up the launcher
 * activity in the installed manifest, registers the media provider first, and builds that activity
 * through its full lifecycle with the same intent. screenshot drains the main looper, draws the
 * window's decor view into a bitmap and writes it as a PNG. Other tests reuse both helpers; the
 * start test only chains them.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.NAVRATRIPHOTOEDITOR;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import media.MediaProvider;

/**
 * The start: runs the app on Robolectric as Android would, from the manifest's launcher intent,
 * and writes a picture of the screen to target/screens/. Run with
 * mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    public static Activity launch() throws Exception {
        // The host's media store (stand-in); its scanner shadow is registered in robolectric.properties.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity returns null when nothing matches, so a manifest with no launcher entry
        // fails here with a NullPointerException.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // The explicit component is added to the same intent, so the activity still sees the
        // launcher action and category.
        return Robolectric.buildActivity(launcher, intent.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
    }

    public static File screenshot(Activity activity, String name) throws Exception {
        // Pending posts run first so the picture shows work queued during start-up.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        // The path is relative to the working directory; mkdirs makes the folder on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void start() throws Exception {
        System.out.println("Screen written to " + screenshot(launch(), "home").getAbsolutePath());
    }
}
