// Plain stand-in for the Baidu search SDK's POI listener (com.baidu.mapapi.search.poi), written from
// this app's callers.
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {

    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);
}
