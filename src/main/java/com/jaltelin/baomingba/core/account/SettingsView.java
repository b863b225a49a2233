/*
 * Callbacks a settings screen implements to enable controls, show messages or errors, refresh user
 * info, and finish logout or the screen.
 */
package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.core.prototype.BaseView;

public interface SettingsView extends BaseView {
    void setEnabled(boolean b);
    void showMessage(String msg, boolean succ);
    void showLogoutFailure();
    void showUserInfo();
    void refresh();
    void finishLogout();
    void finishView();
    void showError(String msg);
}
