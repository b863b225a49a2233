/*
 * Screen contract that the photo event presenters drive: a record list with a has-more flag, a
 * general message, or a refresh error.
 */
package com.jaltelin.baomingba.core.event.photo;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.event.PhotoEventRecord;

import java.util.List;

public interface PhotoEventView extends BaseView {
    void showPhotoEvents(List<PhotoEventRecord> records, boolean hasMore);

    void showMessage(String message);

    void showRefreshError(String message);
}
