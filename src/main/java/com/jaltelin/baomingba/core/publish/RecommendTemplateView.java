/*
 * View contract for a screen that lists recommended templates under a title and receives an int
 * error code when loading fails.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.RecommendTemplateModel;

import java.util.List;

public interface RecommendTemplateView extends BaseView {

    void showRecommendTemplates(List<RecommendTemplateModel> recommendTemplateList, String title);

    void onTemplateLoadError(int errorCode);
}
