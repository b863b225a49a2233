/*
 * Runnable test that launches the app to MainActivity, prints the visible view tree, draws the
 * screen to a PNG and lists the requests the server received. NATIVE graphics mode lets the
 * drawing produce real pixels.
 */
package com.jaltelin.baomingba;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.core.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the backend stand-in, the launcher with the Application of the manifest, the
 * privacy consent, the guide of the first launch, then the main screen, whose view tree is printed and drawn to target/main-screen.png.
 * Run with: mvn -q test -Dtest=LaunchApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends StandInTestCase {

    @Test
    public void launch() throws Exception {
        MainActivity main = launchToMain();

        View root = main.getWindow().getDecorView();
        print(root, "");
        // Measures and lays out at an exact 1080 × 1920, matching the bitmap, so the picture
        // doesn't depend on the test's default display.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("main screen: " + png.getAbsolutePath());
        // Each request seen during launch, one per line under the file path.
        for (String request : server.requests()) {
            System.out.println("  " + request);
        }
    }

    private static void print(View view, String indent) {
        // Only positive ids get a name; name() gives an empty string when the id isn't a resource
        // entry.
        String id = view.getId() > 0 && view.getResources() != null ? name(view) : "";
        String text = view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
        if (view.getVisibility() == View.VISIBLE) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        // Hidden views are not printed, and neither are their children.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String name(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "";
        }
    }
}
