/*
 * Works as the map step of the hot-tags network request: it writes each response to local storage
 * and stamps the sync time, then passes the same response downstream unchanged.
 * SearchPresenter.loadHotTags reads that stamp to decide whether to use the stored copy.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.data.db.schema.KeyValueStore;
import com.jaltelin.baomingba.network.response.search.HotTagsResponse;
import com.jaltelin.baomingba.utils.ObjectStorage;

import java.util.Date;

import rx.functions.Func1;

class HotTagsCacheFunc implements Func1 {

    final SearchPresenter presenter;

    HotTagsCacheFunc(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object o) {
        HotTagsResponse response = (HotTagsResponse) o;
        response = cacheHotTags(response);
        return response;
    }

    public HotTagsResponse cacheHotTags(HotTagsResponse response) {
        // The file name comes from the presenter, so the later cache read uses the same name.
        ObjectStorage.saveObject(presenter.hotTagsFileName, response); // 保存到本地磁盘
        // The stamp is the current time in milliseconds. The presenter compares it by calendar
        // day, so a save made today keeps the stored copy in use until the date changes.
        KeyValueStore.putLong("KEY_TAGS_SYNC_TIME", new Date().getTime());
        return response;
    }
}
