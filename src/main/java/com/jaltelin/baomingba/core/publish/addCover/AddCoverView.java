/*
 * View side of the cover picker: the presenter reaches the host activity through it and displays
 * freshly fetched or cached covers.
 */
package com.jaltelin.baomingba.core.publish.addCover;

import android.app.Activity;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.RecommendCoverModel;

import java.util.List;

public interface AddCoverView extends BaseView{
    Activity getHostActivity();
    void showCovers(List<RecommendCoverModel> covers);
    void showCachedCovers(List<RecommendCoverModel> covers);
}
