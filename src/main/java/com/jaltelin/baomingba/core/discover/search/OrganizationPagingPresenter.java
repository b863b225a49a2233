/*
 * Loads organizations of one category a page at a time. loadOrgs requests the first page with a
 * null cursor, and loadMoreOrgs passes the last id seen. Both map the category string to the
 * service's type, run the call on the io scheduler and deliver on the Android main thread to
 * OrgLoadCallback or OrgLoadMoreCallback. Those callbacks call back into buildGroup to shape the
 * page for the view.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.discover.SearchOrganizationModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for searching / loading organizations
 */
public class OrganizationPagingPresenter extends BasePresenter<OrganizationView> {

    /**
     * Page size sent with every request, and the threshold buildGroup compares a page against.
     */
    public final int pageSize;

    public OrganizationPagingPresenter(OrganizationView view) {
        super(view);
        pageSize = 10;
    }

    public void loadOrgs(String type, String keyword) {
        // A null type or keyword sends no request, so no callback reaches the view.
        if (type != null && keyword != null) {
            String apiType = toApiType(type);
            HttpClient.getService()
                    .searchOrganisation(apiType, keyword, null, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OrgLoadCallback(this, type, keyword));
        }
    }

    public void loadMoreOrgs(String type, String keyword, String lastId) {
        if (type != null && keyword != null && lastId != null) {
            String apiType = toApiType(type);
            HttpClient.getService()
                    .searchOrganisation(apiType, keyword, lastId, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OrgLoadMoreCallback(this, type, keyword));
        }
    }

    final SearchResultGroup<SearchOrganizationModel> buildGroup(int label, String type, List<SearchOrganizationModel> orgs, String keyword) {
        SearchResultGroup<SearchOrganizationModel> group = new SearchResultGroup<>();
        if (orgs != null && orgs.size() != 0) {
            group.setItems(orgs);
            group.setTitle(SearchLabels.labelOf(label));
            group.setType(type);
            group.setKeyword(keyword);
            group.setExpanded(false);

            // A full page, for example 10 of 10, marks the group expanded; a short page of 7
            // leaves it unexpanded.
            if (orgs.size() >= pageSize) {
                group.setExpanded(true);
            } else {
                group.setExpanded(false);
            }

            // View type 2 matches what SingleSearchListAdapter derives from the 0x2xx organization
            // label codes.
            group.setViewType(2);

        } else {
            group = null;
        }
        return group;
    }

    private String toApiType(String type) {
        // Any category other than the three organization strings maps to an empty api type.
        String apiType = "";
        if (type.equals("org_joined")) {
            apiType = "joined";
        } else if (type.equals("org_followed")) {
            apiType = "followed";
        } else if (type.equals("org_unfollowed")) {
            apiType = "unfollowed";
        }
        return apiType;
    }

}
