/*
 * Blurs cheaply by shrinking a bitmap, then running two one-dimensional box averages, one along
 * rows and one along columns, and sets the resulting ARGB_8888 bitmap on an ImageView. blurInto
 * does the scaling and clamps sizes and radius to at least 1. boxBlur copies the pixels out,
 * ping-pongs between two int arrays and writes the result into a new bitmap. blurPass is the
 * averaging loop both passes share.
 */
package com.jaltelin.baomingba.core.publish.ballot.canvass;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Blurred header covers for the ballot screens.
 */
public class BlurUtils {

    /**
     * Shrinks the bitmap by downScale, box-blurs it with the given radius (in pixels of the shrunk
     * picture) and shows the result in the view. A null bitmap leaves the view as it is.
     */
    public static void blurInto(ImageView target, Bitmap source, float radius, float downScale) {
        if (target == null || source == null) {
            return;
        }
        // Example: a 720x400 source with downScale 8 gives 90x50. The max keeps a tiny source from
        // rounding to 0, which createScaledBitmap would reject.
        int width = Math.max(1, Math.round(source.getWidth() / downScale));
        int height = Math.max(1, Math.round(source.getHeight() / downScale));
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        // A radius under 0.5 rounds to 0 and is lifted to 1, so some blur is always applied.
        target.setImageBitmap(boxBlur(small, Math.max(1, Math.round(radius))));
    }

    /**
     * A horizontal then a vertical running average over 2 * radius + 1 pixels, per channel.
     */
    private static Bitmap boxBlur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] buffer = new int[w * h];
        // First pass: lines are rows (length w, step 1, next row w ahead), written into buffer.
        blurPass(pixels, buffer, w, h, radius, 1, w);
        // Second pass reads buffer and writes back into pixels, with lines as columns (length h,
        // step w, next column 1 ahead).
        blurPass(buffer, pixels, h, w, radius, w, 1);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * Averages along lines of the given length; step moves along a line, lineStep to the next
     * line.
     */
    private static void blurPass(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clipped at the edges, so count varies. With radius 2, pixel 0
                // averages pixels 0 to 2 (count 3), while a middle pixel averages 5. Each output
                // sums its window afresh, so the cost grows with the radius.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int color = in[start + k * step];
                    // The unsigned shift keeps alpha 0xff at 255 rather than turning it negative.
                    a += color >>> 24;
                    r += (color >> 16) & 0xff;
                    g += (color >> 8) & 0xff;
                    b += color & 0xff;
                    count++;
                }
                // Integer division truncates each channel. Every average stays within 0..255, so
                // the shifted parts never overlap.
                out[start + i * step] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
            }
        }
    }
}
