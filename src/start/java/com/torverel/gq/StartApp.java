/*
 * The sign-in values are committed before launch, so the first screens already see a user.
 * ApiServer stays open for all of run and closes with the try block. NATIVE graphics mode makes
 * view drawing produce real pixels.
 */
package com.torverel.gq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.torverel.gq.net.AppUrl;
import com.torverel.gq.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.config.AppConfig;
import app.config.UserSession;

/**
 * Starts the server stand-in and the app under Robolectric as a launcher would (README: the start
 * command), signed in as the stand-in's first user, and writes pictures of the home tab and the
 * me tab to target/screen-home.png and target/screen-me.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // commit writes synchronously, so the values are in place before any activity reads them;
        // the non-empty user id makes UserManager.isLogin return true.
        UserSession.INSTANCE.getPrefs().edit()
                .putString(AppConfig.APPSIGN, "sign-u1")
                .putString(AppConfig.SP_USERCODE_KEY, "100001")
                .commit();
        try (ApiServer server = ApiServer.start(AppUrl.APP_URL)) {
            run();
        }
    }

    private void run() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves the manifest's launcher activity rather than naming one; with no match,
        // launcher is null and the next line throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> activityClass =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume, and makes it visible.
        Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();
        settle();
        writePng(activity.getWindow().getDecorView(), new File("target/screen-home.png"));
        // The click runs selectTab("2"), which adds the me tab's fragment.
        activity.findViewById(R.id.main_tab_me).performClick();
        settle();
        writePng(activity.getWindow().getDecorView(), new File("target/screen-me.png"));
    }

    /**
     * Idles the main looper 100 times with 20 ms pauses, about two seconds in all, so background
     * work such as network replies and picture loads can post back and run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void writePng(View view, File file) throws Exception {
        // A view that is not yet laid out has a width or height of 0, and createBitmap then
        // throws.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file.getAbsolutePath());
    }
}
