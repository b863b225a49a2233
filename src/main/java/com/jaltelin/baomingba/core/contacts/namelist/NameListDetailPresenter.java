/*
 * Drives the name-list detail and edit screens: loading a list's detail from the server, reading
 * its members from the local database, refreshing members marked as needing sync, deleting the
 * list and removing members. Every network call runs on the io scheduler and reports on the main
 * thread to a callback object that holds this presenter. Those callbacks update DatabaseManager
 * and then call the NameListDetailView. syncPendingMembers works on a member list such as the one
 * loadMembers returns.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.contacts.namelist.models.DatabaseManager;
import com.jaltelin.baomingba.core.contacts.namelist.models.MemberModel;
import com.jaltelin.baomingba.core.contacts.namelist.models.NameListModel;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.NameListUpdateForm;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NameListDetailPresenter extends BasePresenter<NameListDetailView> {
    public NameListDetailPresenter(NameListDetailView view) {
        super(view);
    }

    public void loadNameListDetail(int nameListId) {
        HttpClient.getService().getNameListEdit(nameListId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NameListDetailCallback(this));
    }

    public List<MemberModel> loadMembers(NameListModel nameListModel) {
        // This is a synchronous database read on the caller's thread; no request is sent.
        return DatabaseManager.loadMembersFromDatabase(nameListModel);
    }

    /**
     * Collects the user ids of members whose needSync flag is set. For members A (flagged), B (not
     * flagged) and C (flagged), the request carries [A, C]; when none are flagged, nothing is
     * sent.
     */
    public void syncPendingMembers(List<MemberModel> members) {
        List<String> needUpdateUserIds = new ArrayList<>();
        for (MemberModel memberModel : members) {
            if (memberModel.isNeedSync()) {
                needUpdateUserIds.add(memberModel.getBmbUserId());
            }
        }

        if (needUpdateUserIds.size() != 0) {
            syncUserInfos(needUpdateUserIds);
        }
    }

    private void syncUserInfos(List<String> needUpdateUserIds) {
        JSONObject object = new JSONObject();
        // The ids are sent as a fastjson object with the single key ids.
        object.put("ids", needUpdateUserIds);

        HttpClient.getService().fetchChatGroupUsers(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GroupMembersCallback(this));
    }

    /**
     * The delete call takes a list of ids, so the single id is wrapped. The result comes back
     * through NameListDeleteCallback.
     */
    public void deleteNameList(int nameListId) {
        List<Integer> idsToDelete = new ArrayList<>();
        idsToDelete.add(nameListId);

        HttpClient.getService().removeNameLists(idsToDelete)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NameListDeleteCallback(this));
    }

    /**
     * An empty selection returns without any request, so no callback fires and the view hears
     * nothing.
     */
    public void removeMembers(int nameListId, ArrayList<MemberModel> memberToRemove) {
        if (memberToRemove.size() != 0) {
            List<String> removeMembers = new ArrayList<>();
            for (MemberModel memberModel : memberToRemove) {
                removeMembers.add(memberModel.getBmbUserId());
            }

            NameListUpdateForm form = new NameListUpdateForm();
            form.setId(nameListId);
            form.setRemovedUserIds(removeMembers);

            // The callback keeps the list id and the removed user ids, so it can delete those
            // members locally once the server accepts the change.
            HttpClient.getService().updateNameList(form)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RemoveMembersCallback(this, nameListId, removeMembers));
        }
    }
}
