/*
 * A plain holder for one recommended template: scene and custom-template ids, text fields, a
 * cover, a popularity flag and a count. It is filled either through the eight-argument constructor
 * or through the setters, and the getters return the values unchanged.
 */
package com.jaltelin.baomingba.model;

public class RecommendTemplateModel {
    /**
     * All fields are private, so the accessors are the only way in or out.
     */
    private int sceneId, customTemplateId, count;
    private String title, description, cover, intro;
    private boolean popular;

    public void setCount(int count) {
        this.count = count;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCustomTemplateId(int customTemplateId) {
        this.customTemplateId = customTemplateId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setPopular(boolean popular) {
        this.popular = popular;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Parameter order is not the declaration order: popular and count come after description, then
     * cover, then intro. Callers must follow this positional order.
     */
    public RecommendTemplateModel(int sceneId, int customTemplateId, String title, String description, boolean popular, int count, String cover, String intro) {
        this.sceneId = sceneId;
        this.customTemplateId = customTemplateId;
        this.title = title;
        this.description = description;
        this.popular = popular;
        this.count = count;
        this.cover = cover;
        this.intro = intro;

    }

    public RecommendTemplateModel() {
    }

    public int getSceneId() {
        return sceneId;
    }

    public int getCustomTemplateId() {
        return customTemplateId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isPopular() {
        return popular;
    }

    public int getCount() {
        return count;
    }

    public String getCover() {
        return cover;
    }

    public String getIntro() {
        return intro;
    }

}
