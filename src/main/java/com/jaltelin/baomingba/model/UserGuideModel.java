/*
 * Plain holder for one user-guide entry: a title to show and the url to resolve when it is tapped.
 */
package com.jaltelin.baomingba.model;

/**
 * 用户引导项（person/guide 与引导推送中的 userGuideItems）：标题与点击后解析的引导地址
 */
public class UserGuideModel {

    String title;
    String url;

    public UserGuideModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
