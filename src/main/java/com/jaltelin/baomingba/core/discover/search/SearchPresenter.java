/*
 * Drives the combined search screen. It runs a keyword search that returns a few events for each
 * of five categories and turns them into result groups. It also loads hot tags, using the stored
 * copy when it was synced today and otherwise fetching from the network. Network work runs on the
 * IO scheduler and results arrive on the main thread in callback objects, which report back only
 * while the view is active. HotTagsCacheFunc and HotTagsCallback read hotTagsFileName and call
 * back into this presenter.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.data.db.schema.KeyValueStore;
import com.jaltelin.baomingba.model.discover.SearchEventModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.search.MultiSearchEventResponse;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.ObjectStorage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenter extends BasePresenter<MultiSearchView> {

    /**
     * Sent to the combined search as the per-category count and used to set each group's has-more
     * flag.
     */
    public final int tagCount = 4;
    public final String hotTagsFileName = "HOT_TAGS_FILE";

    public SearchPresenter(MultiSearchView view) {
        super(view);
    }

    public void searchMultiEvents(String keyword) {
        // A null keyword is sent as an empty string. The callback still keeps the original value.
        HttpClient.getService().searchActivities(keyword == null ? "" : keyword, tagCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiSearchEventCallback(this, keyword));
    }

    /**
     * Groups are added in a fixed order: published, signed up, liked, followed, public, with codes
     * 257 to 261. Categories with no events are skipped, so the result may hold from zero to five
     * groups.
     */
    final List<SearchResultGroup<SearchEventModel>> buildSearchResults(
            MultiSearchEventResponse response, String keyword) {
        List<SearchResultGroup<SearchEventModel>> groups = new ArrayList<SearchResultGroup<SearchEventModel>>();

        SearchResultGroup<SearchEventModel> published =
                buildEventResult(257, "event_published", response, keyword);
        if (published != null)
            groups.add(published);

        SearchResultGroup<SearchEventModel> signedup =
                buildEventResult(258, "event_signedup", response, keyword);
        if (signedup != null)
            groups.add(signedup);

        SearchResultGroup<SearchEventModel> liked =
                buildEventResult(259, "event_liked", response, keyword);
        if (liked != null)
            groups.add(liked);

        SearchResultGroup<SearchEventModel> followed =
                buildEventResult(260, "event_followed", response, keyword);
        if (followed != null)
            groups.add(followed);

        SearchResultGroup<SearchEventModel> eventpublic =
                buildEventResult(261, "event_public", response, keyword);
        if (eventpublic != null)
            groups.add(eventpublic);

        return groups;
    }

    private SearchResultGroup<SearchEventModel> buildEventResult(int code, String searchType,
                                                                         MultiSearchEventResponse response, String keyword) {
        SearchResultGroup<SearchEventModel> group = new SearchResultGroup<SearchEventModel>();

        List<SearchEventModel> list = selectEvents(response, searchType);
        if (list == null || list.size() == 0)
            return null;

        group.setItems(list);
        group.setTitle(SearchLabels.labelOf(code));
        group.setType(searchType);
        group.setKeyword(keyword);
        group.setExpanded(false);

        // Has-more is set when a category returned at least tagCount (4) events. For example, 4
        // events give true and 3 give false.
        if (list.size() > tagCount - 1)
            group.setHasMore(true);
        else
            group.setHasMore(false);

        group.setViewType(1);

        return group;
    }

    /**
     * Unknown types get an empty list, which buildEventResult then treats as no group.
     */
    private List<SearchEventModel> selectEvents(MultiSearchEventResponse response, String searchType) {
        if (searchType.equals("event_published")) {
            return response.getPublished();
        } else if (searchType.equals("event_signedup")) {
            return response.getSignedup();
        } else if (searchType.equals("event_liked")) {
            return response.getLiked();
        } else if (searchType.equals("event_followed")) {
            return response.getFollowed();
        } else if (searchType.equals("event_public")) {
            return response.getPublicEvents();
        } else {
            return new ArrayList<SearchEventModel>();
        }
    }

    public void loadHotTags() {
        Date today = new Date();
        // With no stored time the default 0 is used, which is far in the past, so the network
        // branch is taken.
        long tagsSyncTime = KeyValueStore.getLong("KEY_TAGS_SYNC_TIME", 0L);
        Date tagsLastUpdate = new Date(tagsSyncTime);

        // Only a calendar-day match is checked here, so a sync late yesterday still triggers a
        // network fetch this morning.
        if (DateTimeUtils.isSameDay(today, tagsLastUpdate)) {
            // A missing or unreadable stored copy is handled in HotTagsSuccessAction, which falls
            // back to the network.
            ObjectStorage.loadObjectAsync(hotTagsFileName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HotTagsSuccessAction(this));
        } else {
            DebugLog.logDebug("xxx", "is not TheSameDay");
            fetchHotTagsFromNetwork();
        }
    }

    final void fetchHotTagsFromNetwork() {
        // The cache step is placed before observeOn, so the response is saved and timestamped
        // before delivery moves to the main thread.
        HttpClient.getService().getHotTags()
                .map(new HotTagsCacheFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HotTagsCallback(this));
    }
}
