/*
 * View contract for login: plain messages and syncing text, the raw NetworkResponse on failure,
 * and on success the weixinBind flag together with the PersonInfo.
 */
package com.jaltelin.baomingba.core.authenticate;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.PersonInfo;
import com.jaltelin.baomingba.network.NetworkResponse;

public interface LoginView extends BaseView {
    void showMessage(String message);

    void onError(NetworkResponse networkResponse);

    void showSyncing(String message);

    void onLoginSuccess(boolean weixinBind, PersonInfo info);
}
