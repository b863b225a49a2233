// Plain stand-in for the Baidu search SDK's SuggestionSearch (com.baidu.mapapi.search.sug), written
// from this app's callers: the suggestion service cannot be had here, so a request answers "nothing
// found" (error RESULT_NOT_FOUND, no suggestions).
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchHandler;

public class SuggestionSearch {

    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /**
     * The option is ignored here, while the SDK's SuggestionSearch sends its keyword and city to
     * Baidu's suggestion service.
     */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        final OnGetSuggestionResultListener target = listener;
        if (target == null) {
            return false;
        }
        return SearchHandler.answer(new Runnable() {
            @Override
            public void run() {
                target.onGetSuggestionResult(new SuggestionResult());
            }
        });
    }
}
