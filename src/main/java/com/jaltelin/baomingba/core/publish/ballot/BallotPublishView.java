/*
 * Extends BaseView with the two stages of a ballot publish. A failure before publishing arrives as
 * a message; a failure of the publish itself arrives as a NetworkResponse.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.NetworkResponse;

/**
 * Callbacks of BallotPresenter: upload token, then the publish result.
 */
public interface BallotPublishView extends BaseView {
    /**
     * An upload token is ready; publishing goes on with it.
     */
    void onUploadTokenReady(String qiniuToken);

    /**
     * No upload token could be had.
     */
    void onPublishFailed(String message);

    void onPublishSuccess(String eventId);

    void onPublishError(NetworkResponse response);
}
