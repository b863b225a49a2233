/*
 * Callbacks the survey presenter's network results use to update the screen: a loaded event, a
 * load failure, and publish success or failure.
 */
package com.jaltelin.baomingba.core.publish.statistics;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.EventEditModel;
import com.jaltelin.baomingba.network.NetworkResponse;

public interface SurveyView extends BaseView {
    void showEvent(EventEditModel event);

    void onPublishFailed(NetworkResponse response);

    void onPublishSuccess(String id);

    void onLoadFailed(NetworkResponse response);
}
