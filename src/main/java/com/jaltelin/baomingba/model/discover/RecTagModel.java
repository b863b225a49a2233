/*
 * One tag name of a recommended organization, set by the JSON parser through the setter.
 */
package com.jaltelin.baomingba.model.discover;

/**
 * 推荐机构的标签
 */
public class RecTagModel {

    String tagName;

    public RecTagModel() {
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
