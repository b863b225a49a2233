// Plain stand-in for the Baidu search SDK's suggestion listener (com.baidu.mapapi.search.sug), written
// from this app's callers.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {

    void onGetSuggestionResult(SuggestionResult result);
}
