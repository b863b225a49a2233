package com.jaltelin.baomingba.model;

/**
 * 热门标签
 */
public class TagModel {

    String tagName;
    int tagId;

    public TagModel() {
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }
}
