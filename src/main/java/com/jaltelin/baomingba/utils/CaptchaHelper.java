/*
 * Makes a picture captcha. The constructor draws four characters at random from CHARS, and
 * getCaptchaBitmap paints them once onto a 240 by 80 bitmap that later calls return unchanged.
 * getInstance always builds a new object, so every call yields a new code. The caller keeps one
 * instance so that user input is checked against the same code the bitmap shows.
 */
package com.jaltelin.baomingba.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图形验证码：随机生成四位字符及其图片，每次 getInstance 换一个新码。
 */
public class CaptchaHelper {
    /**
     * The look-alike characters 0, 1, I, O, i, l and o are left out, which leaves 55 characters.
     */
    private static final char[] CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz".toCharArray();
    private static final int WIDTH = 240;
    private static final int HEIGHT = 80;
    private static final int LENGTH = 4;

    /**
     * One Random per instance serves both the code and the drawing.
     */
    private final Random random = new Random();
    private final String code;
    private Bitmap bitmap;

    private CaptchaHelper() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        code = builder.toString();
    }

    public static CaptchaHelper getInstance() {
        return new CaptchaHelper();
    }

    public String getCaptchaCode() {
        return code;
    }

    /**
     * The code drawn in random colours, slightly tilted, over a few noise lines.
     */
    public Bitmap getCaptchaBitmap() {
        // The bitmap is drawn only on the first call, so every later call returns the same picture
        // for the same code.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.rgb(240, 240, 240));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(HEIGHT * 0.6f);
            paint.setFakeBoldText(true);
            // The width is split into LENGTH + 1 steps of 48 px. With x = 48 × (i + 0.5), the
            // characters sit at 24, 72, 120 and 168, on a baseline at 56, with text size 48.
            float step = WIDTH / (float) (LENGTH + 1);
            for (int i = 0; i < LENGTH; i++) {
                paint.setColor(randomColor());
                // save and restore limit each rotation to its own character, so the angles do not
                // add up from one character to the next.
                canvas.save();
                float x = step * (i + 0.5f);
                float y = HEIGHT * 0.7f;
                // nextInt(30) - 15 tilts each character by between -15 and 14 degrees around its
                // own baseline point.
                canvas.rotate(random.nextInt(30) - 15, x, y);
                canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
                canvas.restore();
            }
            paint.setStrokeWidth(2);
            for (int i = 0; i < 4; i++) {
                paint.setColor(randomColor());
                // The four lines are drawn after the text, so they cross over the characters.
                canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
            }
        }
        return bitmap;
    }

    private int randomColor() {
        // Every component stays below 160, so the colours remain darker than the 240 grey
        // background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
