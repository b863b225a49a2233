// Replacement of the BlurBehind library (com.faradaj), written from this app's callers: execute()
// takes the calling activity's screen as a bitmap, blurs it (scaled down, then a box blur) and keeps
// it; setBackground() makes it, tinted with the filter colour at the given alpha, the window
// background of the next activity.
package com.faradaj.blurbehind;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public class BlurBehind {

    private static final int SCALE = 8;
    private static final int RADIUS = 4;

    private static BlurBehind instance;

    private Bitmap blurred;
    private int alpha = 100;
    private int filterColor = Color.TRANSPARENT;

    public static synchronized BlurBehind getInstance() {
        if (instance == null) {
            instance = new BlurBehind();
        }
        return instance;
    }

    public void execute(Activity activity, OnBlurCompleteListener listener) {
        blurred = null;
        View screen = activity.getWindow().getDecorView();
        int width = screen.getWidth() / SCALE;
        int height = screen.getHeight() / SCALE;
        if (width > 0 && height > 0) {
            Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(shot));
            Bitmap small = Bitmap.createScaledBitmap(shot, width, height, true);
            shot.recycle();
            blurred = blur(small);
        }
        // The blur runs on the calling thread, so the listener hears before execute returns. The
        // BlurBehind library blurs in a background task and calls the listener once that finishes.
        listener.onBlurComplete();
    }

    public BlurBehind withAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public BlurBehind withFilterColor(int filterColor) {
        this.filterColor = filterColor;
        return this;
    }

    public void setBackground(Activity activity) {
        if (blurred == null) {
            return;
        }
        Bitmap background = blurred.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(background).drawColor(Color.argb(alpha, Color.red(filterColor), Color.green(filterColor),
                Color.blue(filterColor)));
        activity.getWindow().setBackgroundDrawable(new BitmapDrawable(activity.getResources(), background));
    }

    /** Box blur: a horizontal then a vertical running average over 2 * RADIUS + 1 pixels. */
    private static Bitmap blur(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] pass = new int[w * h];
        boxPass(pixels, pass, w, h, 1, w);
        boxPass(pass, pixels, h, w, w, 1);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** Averages along lines of length len (step between pixels), lines apart by lineStep. */
    private static void boxPass(int[] in, int[] out, int len, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[base + i * step] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
