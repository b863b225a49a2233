/*
 * Static helpers: the resource overload and showToast all lead to show(Context, String, int),
 * which holds the only null and empty checks on the text.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具：显示一条 Toast。
 */
public class ToastUtil {

    /**
     * Shows the text for the given Toast duration. A null context or empty text shows nothing.
     */
    public static void show(Context context, String text, int duration) {
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        Toast.makeText(context, text, duration).show();
    }

    public static void show(Context context, int textRes, int duration) {
        // Checked before getString, which needs the context; an empty resolved string is then
        // caught by the String overload.
        if (context == null) {
            return;
        }
        show(context, context.getString(textRes), duration);
    }

    public static void showToast(Context context, String text, int duration) {
        show(context, text, duration);
    }
}
