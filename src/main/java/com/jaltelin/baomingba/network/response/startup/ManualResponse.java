/*
 * Holds a guidance list typed as release note models, the same element type ReleaseNoteResponse
 * uses for newFeatures.
 */
package com.jaltelin.baomingba.network.response.startup;

import com.jaltelin.baomingba.model.ReleaseNoteModel;

import java.util.List;

public class ManualResponse {
    List<ReleaseNoteModel> guidance;

    public void setGuidance(List<ReleaseNoteModel> guidance) {
        this.guidance = guidance;
    }

    public List<ReleaseNoteModel> getGuidance() {
        return guidance;
    }
}
