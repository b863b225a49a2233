/*
 * Contract that the detail presenter's callbacks report to: detail shown or load failed, sync done
 * or failed, member removal done or failed, and list deletion done or failed.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.core.contacts.namelist.models.NameListModel;
import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.NetworkResponse;

public interface NameListDetailView extends BaseView {
    void showNameListDetail(NameListModel model);

    void showLoadError(NetworkResponse error);

    void showRemoveError(NetworkResponse error);

    void onSyncSuccess();

    void onSyncFailed();

    void showDeleteError(NetworkResponse error);

    void onRemoveSuccess();

    void onDeleteSuccess();
}
