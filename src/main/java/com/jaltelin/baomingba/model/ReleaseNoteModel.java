/*
 * One item of a feature-introduction or manual list: id, title, link, integer type, version label
 * and a visibility flag. Instances are either filled field by field through setters or built in
 * one step with the all-fields constructor. No logic depends on type or visible here; any meaning
 * they have is given by whatever code reads them.
 */
package com.jaltelin.baomingba.model;

/**
 * 新功能介绍 / 使用手册中的一项
 */
public class ReleaseNoteModel {

    String id;
    String title;
    String url;
    /**
     * A bare int; its values are decided by the code that reads it.
     */
    int type;
    String version;
    boolean visible;

    /**
     * The no-argument constructor leaves every field at its default: null, 0 or false.
     */
    public ReleaseNoteModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Builds a complete item in one call, for example when the list is written out in code rather
     * than parsed.
     */
    public ReleaseNoteModel(String id, String title, String url, int type, String version, boolean visible) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.type = type;
        this.version = version;
        this.visible = visible;
    }
}
