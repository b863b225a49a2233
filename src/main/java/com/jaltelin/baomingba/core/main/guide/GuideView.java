/*
 * Display contract for a label-choosing screen: a loading state, a flat label list, two
 * label-group lists, and an error state.
 */
package com.jaltelin.baomingba.core.main.guide;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.LabelModel;

import java.util.List;

public interface GuideView extends BaseView {

    void showLoading();

    void showLabels(List<String> labels);

    void showLabelGroups(List<LabelModel> labelGroups1, List<LabelModel> labelGroups2);

    void showError();
}
