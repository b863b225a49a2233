// Plain stand-in for the Baidu search SDK's PoiCitySearchOption (com.baidu.mapapi.search.poi), written
// from this app's callers.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {

    String city;
    String keyword;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
