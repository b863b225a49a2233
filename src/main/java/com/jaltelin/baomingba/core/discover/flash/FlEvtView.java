/*
 * Callbacks through which the followed-events presenter and the like callbacks update the screen
 * with records, errors and like results.
 */
package com.jaltelin.baomingba.core.discover.flash;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.discover.FlEvtRecord;

import java.util.List;

public interface FlEvtView extends BaseView {

    void showRecords(List<FlEvtRecord> records, boolean more);

    void showLoadMoreError(String msg);

    void showRefreshError(String msg);

    void onLikeResult(boolean like);

    void showLikeError(String message);
}
