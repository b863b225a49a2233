/*
 * Contract for a screen that shows a loading state and a text message.
 */
package com.jaltelin.baomingba.core.main.guide;

import com.jaltelin.baomingba.core.prototype.BaseView;

public interface IdentityView extends BaseView {
    void showLoading();

    void showMessage(String string);
}
