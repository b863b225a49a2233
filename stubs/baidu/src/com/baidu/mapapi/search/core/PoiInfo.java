// Plain stand-in for the Baidu search SDK's PoiInfo (com.baidu.mapapi.search.core), written from this
// app's callers: a place found by a search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String name;
    public LatLng location;
}
