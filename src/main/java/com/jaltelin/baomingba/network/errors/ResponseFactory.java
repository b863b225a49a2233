/*
 * Builds NetworkResponse objects for failures. App-level error codes go through handleErrorCode or
 * createResponse and get status 200. HTTP failures go through buildErrorResponse, which stores
 * code 1 and the real status. unknownErrorResponse supplies a fixed fallback. handleErrorCode runs
 * its side effects before the response is built: code 100 clears the stored login, and code 162
 * asks the user to bind a phone number.
 */
package com.jaltelin.baomingba.network.errors;

import android.app.Activity;

import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.network.ErrorMessages;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.utils.StringUtil;

public class ResponseFactory {

    public static NetworkResponse handleErrorCode(int code, String errorMessage) {
        switch (code) {
            case 100:
                // 重新登录
                UserPrefs.getInstance().clearLogin();
                break;
            // This case has no break and falls through into default, which only breaks, so the
            // response is built the same way as for other codes.
            case 162:
                // 绑定手机号码
                showBindPhoneDialog();
            default:
                break;
        }
        return createResponse(code, errorMessage);
    }

    public static NetworkResponse buildErrorResponse(int httpStatusCode) {
        String errorMessage = ErrorMessages.getHttpErrorMessage(httpStatusCode);
        // Code 1 is the table's check-network entry, but the message here comes from the HTTP
        // status mapping, and the status keeps the actual HTTP code.
        return new NetworkResponse(errorMessage, 1, httpStatusCode);
    }

    public static NetworkResponse createResponse(int code, String errorMessage) {
        NetworkResponse response = new NetworkResponse();
        response.setCode(code);
        String message = resolveMessage(code, errorMessage);
        response.setMessage(message);
        // Status is 200 because the HTTP request itself succeeded and the failure is carried in
        // the code.
        response.setStatus(200);
        return response;
    }

    private static String resolveMessage(int code, String errorMessage) {
        String definedMessage = ErrorMessages.getMessage(code);
        // Non-blank server text always wins. Otherwise the table is used, and if that is blank too
        // the unknown-error text is returned. For example, code 147 with blank text gives the
        // table entry, and code 999 with blank text gives the unknown-error text.
        return StringUtil.isBlank(errorMessage) ? (StringUtil.isBlank(definedMessage) ? "未知错误" : definedMessage) : errorMessage;
    }

    private static void showBindPhoneDialog() {
        // With no resumed activity, no dialog is shown, and handleErrorCode still returns its
        // response.
        Activity activity = BMBApplication.getInstance().getResumedActivity();
        if (activity != null) {
            SmartDialogBuilder dialogBuilder = new SmartDialogBuilder(activity);
            dialogBuilder.setMessage(activity.getResources().getString(R.string.bind_phone_tips))
                    .setPositiveText("去绑定").setPositiveListener(new BindPhoneClickListener(activity))
                    .setNegativeText("取消").setNegativeListener(new NoOpClickListener())
                    .build().show();
        }
    }

    public static NetworkResponse unknownErrorResponse() {
        // Uses the (code, message) constructor, so status is left at 0.
        return new NetworkResponse(-123, "未知错误");
    }
}
