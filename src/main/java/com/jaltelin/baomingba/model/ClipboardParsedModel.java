/*
 * Carries the cover, title and tip taken from parsed clipboard content, with plain setters and
 * getters and no other logic.
 */
package com.jaltelin.baomingba.model;

public class ClipboardParsedModel {
    /**
     * Constant string shared with callers; nothing in this class reads it.
     */
    public final static String KEY = "info";

    /**
     * 封面
     */
    String cover;
    /**
     * 标题
     */
    String title;
    /**
     * 提示
     */
    String tip;

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getTip() {
        return tip;
    }
}
