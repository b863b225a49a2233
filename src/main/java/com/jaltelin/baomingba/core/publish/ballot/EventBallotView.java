/*
 * Callbacks to the ballot screen: a new template loaded, an existing ballot loaded, or failure as
 * either a message or a full response.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.EventEditModel;
import com.jaltelin.baomingba.network.NetworkResponse;

public interface EventBallotView extends BaseView {
    void onEventLoaded(EventEditModel eventEditModel);

    void onEventLoadFailed(NetworkResponse networkResponse);

    void onLoadError(String error);

    void onEventEdited(EventEditModel model);
}
