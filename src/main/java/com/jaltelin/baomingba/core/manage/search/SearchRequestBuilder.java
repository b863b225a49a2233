/*
 * Collects search parameters through chained setters and produces a SearchRequest. Any field left
 * unset keeps its default below, such as limit 10 and order mode 1.
 */
package com.jaltelin.baomingba.core.manage.search;

public class SearchRequestBuilder {

    String anchor = "";
    int limit = 10;
    int orderMode = 1;
    long timeStamp = 0;
    int role = 0;
    String query = "";
    /**
     * Held strongly here; SearchRequest wraps it in a weak reference.
     */
    SearchResultListener listener;

    public SearchRequestBuilder setAnchor(String anchor) {
        this.anchor = anchor;
        return this;
    }

    public SearchRequestBuilder setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public SearchRequestBuilder setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }


    public SearchRequestBuilder setRole(int role) {
        this.role = role;
        return this;
    }


    public SearchRequestBuilder setQuery(String query) {
        this.query = query;
        return this;
    }


    public SearchRequestBuilder setListener(SearchResultListener listener) {
        this.listener = listener;
        return this;
    }

    public SearchRequest build() {
        return new SearchRequest(this);
    }
}
