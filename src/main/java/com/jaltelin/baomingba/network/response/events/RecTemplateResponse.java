/*
 * Pairs a list of recommended templates with a prefix string; the two are set separately, and
 * nothing here applies the prefix to the templates.
 */
package com.jaltelin.baomingba.network.response.events;

import com.jaltelin.baomingba.model.RecommendTemplateModel;

import java.util.List;

public class RecTemplateResponse {

    String qiniuPhotoPrefix;
    List<RecommendTemplateModel> sceneTemplates;

    public void setQiniuPhotoPrefix(String qiniuPhotoPrefix) {
        this.qiniuPhotoPrefix = qiniuPhotoPrefix;
    }

    public void setSceneTemplates(List<RecommendTemplateModel> sceneTemplates) {
        this.sceneTemplates = sceneTemplates;
    }

    public List<RecommendTemplateModel> getSceneTemplates() {
        return sceneTemplates;
    }

    public String getQiniuPhotoPrefix() {
        return qiniuPhotoPrefix;
    }
}
