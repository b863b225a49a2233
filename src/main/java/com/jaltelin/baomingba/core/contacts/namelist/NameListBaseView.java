/*
 * View contract for reporting a network error and for the success of creating or renaming a name
 * list.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.NetworkResponse;

public interface NameListBaseView extends BaseView {
    void showError(NetworkResponse error);

    void onCreateSuccess();

    void onRenameSuccess();
}
