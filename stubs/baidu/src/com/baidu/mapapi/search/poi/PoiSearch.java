// Plain stand-in for the Baidu search SDK's PoiSearch (com.baidu.mapapi.search.poi), written from this
// app's callers: the place search service cannot be had here, so a search answers "nothing found"
// (error RESULT_NOT_FOUND, no places).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchHandler;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * The option is ignored here, while the SDK's PoiSearch sends its city and keyword to Baidu's
     * place search.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        final OnGetPoiSearchResultListener target = listener;
        if (target == null) {
            return false;
        }
        return SearchHandler.answer(new Runnable() {
            @Override
            public void run() {
                target.onGetPoiResult(new PoiResult());
            }
        });
    }
}
