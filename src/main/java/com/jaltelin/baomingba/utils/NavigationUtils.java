/*
 * Static helpers for soft-keyboard control, background detection, and routing of scanned or
 * clicked URLs. For non-HTTP text, handleScannedUrl shows it in a dialog. HTTP text is parsed by
 * UrlUtils, and handleUrl either sends app links through handleQrResult to the event detail page
 * or a user home page, or opens the link in a browser. When the parse is not completely correct,
 * it first asks through a warning dialog. handleUrlIfQr acts only on app links, tagging them with
 * source "banner".
 */
package com.jaltelin.baomingba.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.event.EventDetailParams;
import com.jaltelin.baomingba.core.friends.HomePageActivity;
import com.jaltelin.baomingba.model.ContactFriendModel.FriendSource;

import java.util.List;
import java.util.Timer;

public class NavigationUtils {
	
	public static void hideKeyboard(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		IBinder windowToken = null;
		// getCurrentFocus is null when no view has focus; then nothing is hidden.
		if (activity.getCurrentFocus() != null) {
			windowToken = activity.getCurrentFocus().getWindowToken();
		}

		if (windowToken != null) {
			imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

    public static void hideKeyboardFromView(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the given view's window token, so it works regardless of which view currently has
        // focus.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

	public static void openLoginForResult(Activity source, int requestCode) {
		Intent intent = new Intent(source, LoginActivity.class);
		source.startActivityForResult(intent, requestCode);
		// Applies to the transition just started: the login screen slides in from the bottom while
		// the current one stays still.
		source.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_still);
	}

	public static void toggleKeyboard(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Toggling shows the keyboard if it is hidden and hides it if it is shown.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	public static void showKeyboardDelayed(Activity activity, long delay) {
		// Each call creates a new Timer, whose own thread runs the task after delay milliseconds.
		new Timer().schedule(new ShowKeyboardTask(activity), delay);
	}

    public static boolean isAppInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Above KITKAT_WATCH, getRunningTasks only reports the caller's own tasks, so process
        // importance is checked instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            return isProcessInBackground(context);
        } else {
            List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
            // Older versions compare the top activity of the most recent task with this package;
            // an empty list counts as foreground (false).
            return !runningTasks.isEmpty() && !runningTasks.get(0).topActivity.getPackageName().equals(context.getPackageName());
        }
    }


    public static boolean isProcessInBackground(Context c) {
        ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        // Only the process named after the package is considered; any importance other than
        // IMPORTANCE_FOREGROUND, such as visible or service, counts as background.
        for (ActivityManager.RunningAppProcessInfo appProcess: appProcesses) {
            if (appProcess.processName.equals(c.getPackageName())) {
                DebugLog.logInfo(c.getPackageName(), "此appimportace =" + appProcess.importance + ",context.getClass().getName()=" + c.getClass().getName());
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    DebugLog.logInfo(c.getPackageName(), "处于后台" + appProcess.processName);
                    return true;
                } else {
                    DebugLog.logInfo(c.getPackageName(), "处于前台"+appProcess.processName);
                    return false;
                }
            }
        }

        // If this package's process is not listed, it is reported as foreground.
        return false;
    }

    public static boolean handleUrlIfQr(Context context, String url) {
        // The double negative means only HTTP URLs are parsed; anything else returns false
        // untouched.
        if (!UrlUtils.isNotHttpUrl(url)) {
            QrParseResult result = UrlUtils.parseQrCode(url, null);
            if (result.isAppLink()) {
                // Type 1 marks the detail page source as "banner".
                handleQrResult(context, result, 1);
                return true;
            }
        }
        return false;
    }

    /**
     * type 0 sets source "qrcode", type 1 sets "banner", and any other value leaves the source
     * unset.
     */
    public static void handleQrResult(Context context, QrParseResult result, int type) {
        UrlUtils.QRType qrType = result.getType();
        String qrContent = result.getContent();
        boolean qrCorrect = result.isCompletelyCorrect();

        if (qrType == UrlUtils.QRType.DETAIL) {
            EventDetailParams detailParams = new EventDetailParams();
            if (type == 0) {
                detailParams.setSource("qrcode");
            } else if (type == 1) {
                detailParams.setSource("banner");
            }
            EventDetailPageActivity.startWithStat(context, qrContent, detailParams.build());
        } else if (qrType == UrlUtils.QRType.PERSON) {
            Intent intent = NavigationUtils.createHomePageIntentWithSource(context, qrContent, FriendSource.FromScan);
            context.startActivity(intent);
        }
    }

    public static void openLinkWithWarning(final Context context, final String linkUrl, final boolean isCompletelyCorrect) {
        // Completely correct links open directly; otherwise a confirm dialog opens the link only
        // on its positive button.
        if (isCompletelyCorrect) {
            openInBrowser(context, linkUrl);
        } else {
            new SmartDialogBuilder(context)
                    .content("可能存在风险，是否在系统浏览器中打开此链接？")
                    .positiveText("打开链接").negativeTextRes(R.string.dialog_negative_cancel)
                    .onPositive(new OpenLinkClickListener(context, linkUrl))
                    .show();
        }

    }

    public static void handleScannedUrl(final Context context, String qrContent) {
        if (UrlUtils.isNotHttpUrl(qrContent)) {
            showQrContentDialog(context, qrContent);
        } else {
            QrParseResult parseResult = UrlUtils.parseQrCode(qrContent, null);
            handleUrl(context, qrContent, parseResult);
        }
    }

    public static void handleUrl(Context context, String qrContent, QrParseResult parseResult) {
        boolean isCompletelyCorrect = parseResult.isCompletelyCorrect();
        if (parseResult.isAppLink()) {
            handleQrResult(context, parseResult, 0);
        } else {
            NavigationUtils.openLinkWithWarning(context, qrContent, isCompletelyCorrect);
        }
    }

    static void openInBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Wrapped in a chooser titled "qr" so the user picks which app opens the URL.
        context.startActivity(Intent.createChooser(intent, "qr"));
    }

    private static void showQrContentDialog(Context context, String content) {
        // Inflated without a parent because the dialog builder attaches it as its custom view.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_content_qrcode, null);
        ((TextView) view.findViewById(R.id.content)).setText(content);
        new SmartDialogBuilder(context)
                .customView(view, true)
                .positiveTextRes(R.string.dialog_positive_confirm)
                .show();
    }

    public static Intent createHomePageIntent(Context context, String userId) {
        Intent intent = new Intent();
        // The user id goes under the key INTENT_CONTENT_USER_ID.
        intent.putExtra("INTENT_CONTENT_USER_ID", userId);
        intent.setClass(context, HomePageActivity.class);
        return intent;
    }

    public static Intent createHomePageIntentWithSource(Context context, String userId, FriendSource source) {
        Intent intent = createHomePageIntent(context, userId);
        // The source is stored as its getValue() alongside the user id extra.
        intent.putExtra("HomePageActivity.source", source.getValue());
        return intent;
    }

}
