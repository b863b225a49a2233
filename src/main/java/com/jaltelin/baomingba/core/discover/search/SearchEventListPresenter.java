/*
 * Runs paged event searches for one category. The category string is mapped to an API type, and
 * ten items are requested per page. A null cursor fetches the first page and a given cursor
 * fetches later pages. Each request runs on the IO scheduler and delivers on the main thread. The
 * first page goes to SearchEventCallback and later pages go to SearchEventLoadMoreCallback, and
 * both then call buildEventResult.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.discover.SearchEventModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.search.SearchEventResponse;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchEventListPresenter extends BasePresenter<SearchEventView> {

    /**
     * Used both as the request size and as the threshold that marks a group as expanded.
     */
    public final int pageSize = 10;

    public SearchEventListPresenter(SearchEventView view) {
        super(view);
    }

    /**
     * 加载活动搜索结果的第一页数据(10条)
     * @param searchType 请求的类型
     * @param keyword 请求的关键词
     */
    public void searchEvents(String searchType, String keyword) {
        String apiParamType = toApiType(searchType);
        // The null cursor marks this as the first page.
        HttpClient.getService().searchActivity(apiParamType, keyword, null, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchEventCallback(this, searchType, keyword));
    }

    /**
     * 获取指定页的活动数据
     * @param searchType 搜索的类型: 发起/参与/喜欢/关注等
     * @param keyword 搜索关键词
     * @param cursor 搜索翻页游标
     */
    public void searchEventsPaged(String searchType, String keyword, String cursor) {
        String apiParamType = toApiType(searchType);
        HttpClient.getService().searchActivity(apiParamType, keyword, cursor, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchEventLoadMoreCallback(this, searchType, keyword));
    }

    /**
     * Returns null when the response has no activities. Otherwise the group is titled with the
     * label for the code and marked expanded only for a full page. For example, 10 items give true
     * and 7 give false.
     */
    final SearchResultGroup<SearchEventModel> buildEventResult(int code, String searchType,
                                                               SearchEventResponse response, String keyword) {
        SearchResultGroup<SearchEventModel> group = new SearchResultGroup<SearchEventModel>();
        List<SearchEventModel> list = response.getActivities();
        if (list == null || list.size() == 0)
            return null;

        group.setItems(list);
        group.setTitle(SearchLabels.labelOf(code));
        group.setType(searchType);
        group.setKeyword(keyword);
        // This default is replaced just below by the page-size check.
        group.setExpanded(false);

        if (list.size() >= pageSize)
            group.setExpanded(true);
        else
            group.setExpanded(false);
        group.setViewType(1);

        return group;
    }

    /**
     * Removes the "event_" prefix from the five known types. Any other type maps to an empty
     * string, and a null type throws.
     */
    private String toApiType(String searchType) {
        String result = "";
        if (searchType.equals("event_published")) {
            result = "published";
        } else if (searchType.equals("event_signedup")) {
            result = "signedup";
        } else if (searchType.equals("event_liked")) {
            result = "liked";
        } else if (searchType.equals("event_followed")) {
            result = "followed";
        } else if (searchType.equals("event_public")) {
            result = "public";
        }
        return result;
    }
}
