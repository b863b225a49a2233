/*
 * Callbacks an account-action screen implements to show a result message, report a failed unbind
 * and stop its loading indicator.
 */
package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.core.prototype.BaseView;

public interface AccountActionView extends BaseView{
    void showResult(boolean success, String msg);
    void onUnbindWeixinFailed();
    void hideLoading();
}
