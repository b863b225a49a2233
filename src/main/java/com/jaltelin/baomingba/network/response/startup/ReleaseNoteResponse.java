/*
 * Holds a newFeatures list of release note models, sharing that element type with the guidance
 * list in ManualResponse.
 */
package com.jaltelin.baomingba.network.response.startup;

import com.jaltelin.baomingba.model.ReleaseNoteModel;

import java.util.List;

public class ReleaseNoteResponse {
    List<ReleaseNoteModel> newFeatures;

    public void setNewFeatures(List<ReleaseNoteModel> newFeatures) {
        this.newFeatures = newFeatures;
    }

    public List<ReleaseNoteModel> getNewFeatures() {
        return newFeatures;
    }
}
