/*
 * Starts App and the launcher Activity as a device does, from the package's launch intent, with a
 * BackendServer running in a temporary folder and ApiRequests pointed at it. The decor view is
 * laid out at 1080 by 1920 and, under native graphics, drawn to a PNG. Its visible texts are then
 * collected, printed and checked for the five home tiles. The backend is stopped in finally
 * whatever the outcome.
 */
package com.jalvelor.formatfactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvelor.formatfactory.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import app.common2.PrefHelper;
import app.network.ApiRequests;
import standin.backend.BackendServer;

/**
 * Starts the program in its host: Robolectric creates App and starts the launcher Activity from
 * the launcher intent, with the replacement backend running, and the texts of the first screen are
 * printed. With native graphics (-Drobolectric.graphicsMode=NATIVE, as the README's run sets; the
 * test suite runs without) the screen is also saved to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void theLauncherIntentOpensTheHomeScreenWithItsFiveTiles() throws Exception {
        // The server keeps its data under the test's temporary folder, which the rule deletes
        // afterwards.
        BackendServer backend = new BackendServer(tmp.getRoot());
        // start returns the base URL that every API request of the app must use from here on.
        ApiRequests.setBaseUrl(backend.start(0));
        try {
            App app = App.getInstance();
            // A start after the first, once the questionnaire has been answered.
            PrefHelper.getInstance().putBoolean("first_open_format", false);
            // The launch intent comes from the manifest, so the test checks which Activity the
            // launcher entry names rather than assuming one.
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = Robolectric.buildActivity(
                    Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
            // Runs the tasks the screen posted to the main looper during setup, before its class
            // and views are inspected.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(MainActivity.class, screen.getClass());

            View root = screen.getWindow().getDecorView();
            // Exact 1080 by 1920 specs and a matching layout give every view a size, which drawing
            // into the bitmap needs.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            // The screen is drawn only with native graphics; in the default mode the bitmap would
            // hold no real pixels.
            if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
                Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(shot));
                // The path is relative to the working directory, so a target folder must exist
                // there for the write to succeed.
                File png = new File("target", "start-screen.png");
                try (OutputStream out = new FileOutputStream(png)) {
                    shot.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("First screen saved to " + png);
            }

            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            System.out.println("First screen (" + screen.getClass().getSimpleName() + ") shows:");
            for (String text : texts) {
                System.out.println("  " + text);
            }
            // Each of the five home tile labels must be among the visible texts.
            for (String tile : new String[]{"视频格式转换", "音频格式转换", "图片格式转换", "提取音频", "压缩视频"}) {
                assertTrue(tile, texts.contains(tile));
            }
        } finally {
            backend.stop();
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so hidden texts are
        // not collected; empty TextViews are left out as well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
