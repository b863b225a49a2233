/*
 * Converts dp and sp lengths to whole pixels using the given context's display metrics, and
 * measures where a view sits on screen. All the dp names route to dip2px. The rect helpers share
 * getWindowRect, and getViewRect adds the content-view offset from getTopOffset when the context
 * is an activity.
 */
package com.jaltelin.baomingba.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * 尺寸换算：dp、sp 与像素之间的转换，以及视图在内容区中的位置。
 */
public class DensityUtils {

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10dp at density
     * 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dipToPx(Context context, int dp) {
        return dip2px(context, dp);
    }

    /**
     * Uses scaledDensity, which also follows the user's font size setting, so the same number can
     * give more pixels than dip2px.
     */
    public static int spToPx(Context context, int sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Height of the system status bar, 0 when the platform does not say.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * The view's bounds in the coordinates of the activity's content view (android.R.id.content),
     * where GuideManager places its overlays.
     */
    public static Rect getViewRect(Context context, View view) {
        // Window coordinates are shifted by getTopOffset. A view whose top is 300 in the window,
        // under a content view starting at 75, gets top 225. Contexts that are not activities keep
        // window coordinates.
        Rect rect = getWindowRect(view);
        if (context instanceof Activity) {
            rect.offset(0, getTopOffset((Activity) context));
        }
        return rect;
    }

    public static Rect getLocationRect(Activity activity, View view) {
        return getViewRect(activity, view);
    }

    /**
     * The view's bounds in window coordinates; add getTopOffset to place them in the content view.
     */
    public static Rect getTargetRect(Activity activity, View view) {
        return getWindowRect(view);
    }

    /**
     * Offset from window coordinates to content view coordinates: minus the content view's top.
     */
    public static int getTopOffset(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return 0;
        }
        int[] location = new int[2];
        content.getLocationInWindow(location);
        return -location[1];
    }

    private static Rect getWindowRect(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
