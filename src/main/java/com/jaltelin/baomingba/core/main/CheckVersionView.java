/*
 * View callbacks for the version-check result and for showing a start picture by URL.
 */
package com.jaltelin.baomingba.core.main;

import com.jaltelin.baomingba.core.prototype.BaseView;

public interface CheckVersionView extends BaseView {
    void onVersionChecked(boolean resp, String downloadUrl, String latestVersion);

    void showStartPicture(String imageUrl);
}
