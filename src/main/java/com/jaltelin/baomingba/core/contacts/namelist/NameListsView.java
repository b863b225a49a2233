/*
 * Contract for the screen that lists all name lists: entrance data or its error, the first page of
 * lists or its error, appended pages or a load-more error, and the outcome of an invite.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.core.contacts.namelist.models.EnterResult;
import com.jaltelin.baomingba.core.contacts.namelist.models.NameListModel;
import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.NetworkResponse;

import java.util.List;

public interface NameListsView extends BaseView {
    void showEnterResult(EnterResult enterResult);

    void showEnterError(NetworkResponse error);

    void showNameLists(List<NameListModel> nameListModels);

    void showListError(NetworkResponse response);

    void appendNameLists(List<NameListModel> nameListModels);

    void onInviteSuccess();

    void showLoadMoreError(NetworkResponse error);

    void showInviteError(NetworkResponse error);
}
