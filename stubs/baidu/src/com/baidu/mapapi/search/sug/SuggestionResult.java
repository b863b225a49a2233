// Plain stand-in for the Baidu search SDK's SuggestionResult (com.baidu.mapapi.search.sug), written
// from this app's callers: the suggested places (none when nothing was found).
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class SuggestionResult extends SearchResult {

    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
    }

    private List<SuggestionInfo> allSuggestions;

    public List<SuggestionInfo> getAllSuggestions() {
        return allSuggestions;
    }
}
