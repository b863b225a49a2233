/*
 * An organization in search results: id, name, cover image address, anchor and a list of tags,
 * each tag a nested bean holding only a name. Like SearchEventModel it implements
 * ISearchItemEntry, so both kinds of result can share one list. fastjson fills it through the
 * setters, and tags stays null when the response has no such key.
 */
package com.jaltelin.baomingba.model.discover;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索结果中的一个机构
 */
public class SearchOrganizationModel implements ISearchItemEntry {

    String id;
    String name;
    String coverURL;
    String anchor;
    List<SearchOrgTagModel> tags;

    public SearchOrganizationModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverURL() {
        return coverURL;
    }

    public void setCoverURL(String coverURL) {
        this.coverURL = coverURL;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public List<SearchOrgTagModel> getTags() {
        return tags;
    }

    public void setTags(List<SearchOrgTagModel> tags) {
        this.tags = tags;
    }

    /**
     * A tag of the organization. It is static so the JSON parser can create it without an outer
     * instance, and it is Serializable.
     */
    public static class SearchOrgTagModel implements Serializable {
        String tagName;

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }
}
