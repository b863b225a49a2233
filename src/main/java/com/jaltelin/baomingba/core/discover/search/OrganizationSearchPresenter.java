/*
 * Runs one organization search across the joined, followed and unfollowed categories and splits
 * the response into display groups. search calls the service with a limit of 4 on the io scheduler
 * and delivers on the main thread to OrgSearchCallback, which calls buildGroups. buildGroups tries
 * each category in a fixed order, builds a SearchResultGroup from the matching list and keeps only
 * non-null groups.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.discover.SearchOrganizationModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.search.MutiSearchOrgResponse;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrganizationSearchPresenter extends BasePresenter<SearchOrganizationView>
{

    /**
     * Set to 4, equal to the literal limit that search passes to the service.
     */
    public final int pageSize;

    public OrganizationSearchPresenter(SearchOrganizationView view) {
        super(view);
        pageSize = 4;
    }

    public void search(String keyword) {
        HttpClient.getService()
                .searchOrganisations(keyword, 4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrgSearchCallback(this, keyword));
    }

    final List<SearchResultGroup<SearchOrganizationModel>> buildGroups(
            MutiSearchOrgResponse response, String keyword) {

        // Order is fixed: joined, then followed, then unfollowed. A category with no orgs is left
        // out, so an empty response gives an empty list.
        List<SearchResultGroup<SearchOrganizationModel>> result = new ArrayList<>();

        SearchResultGroup<SearchOrganizationModel> orgJoined = buildGroup(SearchLabels.ORG_JOINED, "org_joined", response, keyword);
        if (orgJoined != null) {
            result.add(orgJoined);
        }

        SearchResultGroup<SearchOrganizationModel> orgFollowed = buildGroup(SearchLabels.ORG_FOLLOWED, "org_followed", response, keyword);
        if (orgFollowed != null) {
            result.add(orgFollowed);
        }

        SearchResultGroup<SearchOrganizationModel> orgUnfollowed = buildGroup(SearchLabels.ORG_UNFOLLOWED, "org_unfollowed", response, keyword);
        if (orgUnfollowed != null) {
            result.add(orgUnfollowed);
        }

        return result;
    }

    private SearchResultGroup<SearchOrganizationModel> buildGroup(int label, String type, MutiSearchOrgResponse response, String keyword) {
        SearchResultGroup<SearchOrganizationModel> group = new SearchResultGroup<>();
        List<SearchOrganizationModel> orgs = selectOrgs(response, type);
        if (orgs != null && orgs.size() != 0) {
            group.setItems(orgs);
            group.setTitle(SearchLabels.labelOf(label));
            group.setType(type);
            group.setKeyword(keyword);
            group.setExpanded(false);

            // Example: 4 orgs set hasMore to true and 3 set it to false; more than 3 is the
            // cut-off.
            if (orgs.size() > 3) {
                group.setHasMore(true);
            } else {
                group.setHasMore(false);
            }

            group.setViewType(2);

        } else {
            group = null;
        }
        return group;
    }

    private List<SearchOrganizationModel> selectOrgs(MutiSearchOrgResponse response, String type) {
        // An unknown type string yields an empty list, which buildGroup turns into a null group.
        return type.equals("org_joined") ? response.getJoined() :
                type.equals("org_followed") ? response.getFollowed() :
                        type.equals("org_unfollowed") ? response.getUnfollowed() : new ArrayList<>();
    }

}
