// Plain stand-in for the Baidu search SDK's PoiDetailResult (com.baidu.mapapi.search.poi), written
// from this app's callers.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
