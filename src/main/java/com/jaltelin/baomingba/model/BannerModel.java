/*
 * Holds one banner's title, image address, link address and link description, with plain setters,
 * getters and two constructors.
 */
package com.jaltelin.baomingba.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 表示一个banner对象
 */
public class BannerModel {
    private String title;
    /**
     * fastjson maps the JSON keys img, url and description onto imgUrl, linkUrl and
     * linkDescription, so renaming these fields keeps the wire names. Title has no annotation and
     * uses its field name as the key.
     */
    @JSONField(name = "img")
    private String imgUrl;
    @JSONField(name = "url")
    private String linkUrl;
    @JSONField(name = "description")
    private String linkDescription;

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLinkDescription(String linkDescription) {
        this.linkDescription = linkDescription;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {

        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLinkDescription() {
        return linkDescription;
    }

    public BannerModel(String title, String imgUrl, String linkUrl, String linkDescription) {
        this.title = title;
        this.imgUrl = imgUrl;
        this.linkUrl = linkUrl;
        this.linkDescription = linkDescription;
    }

    public BannerModel() {
    }
}
