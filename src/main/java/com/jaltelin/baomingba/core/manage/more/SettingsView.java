/*
 * Callbacks through which the settings screen is told of changed settings, failed updates and
 * messages to show.
 */
package com.jaltelin.baomingba.core.manage.more;

import com.jaltelin.baomingba.core.prototype.BaseView;

public interface SettingsView extends BaseView {
    void onSettingChanged(int key, boolean isChecked);
    void onSettingUpdateFailed(String message, int key, boolean isChecked);
    void showMessage(String message, boolean shouldFinish);
}
