/*
 * Callback set for the publish screen, on top of BaseView. Failures arrive either as a plain
 * message or, through showError, as the full NetworkResponse.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.EventAddress;
import com.jaltelin.baomingba.network.NetworkResponse;

import java.util.List;

/**
 * View of the publish screen: upload token, publish result, the address history and the cancel
 * of periodic publishing.
 */
public interface PublishView extends BaseView {

    void onFinish();

    /**
     * Delivers the full list of addresses.
     */
    void showAddresses(List<EventAddress> list);

    void showError(NetworkResponse networkResponse);

    void onUploadTokenReady(String uploadToken);

    void onPublishFailed(String message);

    /**
     * Receives the id of the published event.
     */
    void onPublishSuccess(String eventId);

    void onCancelPublishFailed(String message);
}
