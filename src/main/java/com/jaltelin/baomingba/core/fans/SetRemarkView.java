/*
 * Screen contract for the remark editor: one outcome for failure, one for a saved name.
 */
package com.jaltelin.baomingba.core.fans;

import com.jaltelin.baomingba.core.prototype.BaseView;

public interface SetRemarkView extends BaseView {
    void showError(String errorMsg);

    void onRemarkSaved(String name);
}
