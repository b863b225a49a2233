/*
 * Holds one template entry: id, cover, title, whether it has been added, and an anchor string.
 * Values are set through the full constructor or setters and read back through getters, with no
 * other logic.
 */
package com.jaltelin.baomingba.model;

public class TemplateModel {
    //  id String cover String title  boolean templateAdded  String anchor

    String id;
    String cover;
    String title;
    boolean templateAdded;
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

    public void setTemplateAdded(boolean templateAdded) {
        this.templateAdded = templateAdded;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TemplateModel(String id, String cover, String title, boolean templateAdded, String anchor) {

        this.id = id;
        this.cover = cover;
        this.title = title;
        this.templateAdded = templateAdded;
        this.anchor = anchor;
    }

    /**
     * Leaves every string null and templateAdded false until setters run.
     */
    public TemplateModel() {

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

    public boolean isTemplateAdded() {
        return templateAdded;
    }

    public String getAnchor() {
        return anchor;
    }
}
