/*
 * Holds one event's share entry: its id, cover, title, anchor and a shared flag. It is filled
 * through the five-argument constructor or the setters and read back through the getters.
 */
package com.jaltelin.baomingba.model;

public class ShareEvent2MomentsModel {
    String id;
    String cover;
    String title;
    boolean isShared;
    String anchor;

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The accessors are named setShared and isShared while the field is isShared, so bean-based
     * tools see a property called "shared".
     */
    public void setShared(boolean shared) {
        isShared = shared;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ShareEvent2MomentsModel(String id, String cover, String title, boolean isShared, String anchor) {
        this.id = id;
        this.cover = cover;
        this.title = title;
        this.isShared = isShared;
        this.anchor = anchor;
    }

    public ShareEvent2MomentsModel() {
    }

    public String getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShared() {
        return isShared;
    }

    public String getAnchor() {
        return anchor;
    }
}
