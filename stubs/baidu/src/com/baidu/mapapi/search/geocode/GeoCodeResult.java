// Plain stand-in for the Baidu search SDK's GeoCodeResult (com.baidu.mapapi.search.geocode), written
// from this app's callers.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
