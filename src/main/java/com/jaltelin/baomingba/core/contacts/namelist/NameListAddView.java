/*
 * Screen contract for adding to a name list. EnterResultCallback calls showEnterResult or
 * showLoadError, AddEventsCallback calls showNameList or showUpdateError, and AddFansCallback
 * calls showUpdatedNameList or showAddFansError.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.core.contacts.namelist.models.EnterResult;
import com.jaltelin.baomingba.core.contacts.namelist.models.NameListModel;
import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.NetworkResponse;

public interface NameListAddView extends BaseView {
    void showEnterResult(EnterResult result);

    void showNameList(NameListModel model);

    void showLoadError(NetworkResponse error);

    void showUpdatedNameList(NameListModel model);

    void showUpdateError(NetworkResponse error);

    void showAddFansError(NetworkResponse error);
}
