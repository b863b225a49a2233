/*
 * Serializable value holder for a video in rich text: its URL, title and cover image path, plus a
 * type code that defaults to 0 and has no accessor.
 */
package com.onegravity.rteditor.utils;

import java.io.Serializable;

/**
 * 富文本中的视频图片类型数据
 *
 */
public class RTHttpVideo implements Serializable {


    String url;

    String title;


    // 封面图的路径
    String poster;

    int type = 0;

    /**
     * A fixed serialVersionUID keeps instances serialized earlier readable after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 201314L;


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
