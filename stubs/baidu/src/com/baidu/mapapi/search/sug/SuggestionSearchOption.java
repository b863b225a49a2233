// Plain stand-in for the Baidu search SDK's SuggestionSearchOption (com.baidu.mapapi.search.sug),
// written from this app's callers.
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {

    String keyword;
    String city;

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }
}
