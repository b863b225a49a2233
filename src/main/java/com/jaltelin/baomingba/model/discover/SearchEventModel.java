/*
 * An event in search results, a plain bean with id, name, cover and anchor strings. It implements
 * ISearchItemEntry, as SearchOrganizationModel does, so events and organizations can be held in
 * one list under that type.
 */
package com.jaltelin.baomingba.model.discover;

/**
 * 搜索结果中的一个活动
 */
public class SearchEventModel implements ISearchItemEntry {

    String id;
    String name;
    String cover;
    String anchor;

    public SearchEventModel() {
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }
}
