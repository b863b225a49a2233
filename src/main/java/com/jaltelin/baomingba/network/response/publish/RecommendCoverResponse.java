/*
 * Holds one list of RecommendCoverModel values in a field named pictures; the getter returns the
 * stored list, or null before the setter runs.
 */
package com.jaltelin.baomingba.network.response.publish;

import com.jaltelin.baomingba.model.RecommendCoverModel;

import java.util.List;

public class RecommendCoverResponse {
    List<RecommendCoverModel> pictures;

    public void setPictures(List<RecommendCoverModel> pictures) {
        this.pictures = pictures;
    }

    public List<RecommendCoverModel> getPictures() {
        return pictures;
    }
}
