/*
 * Contract for the presenter's results: the loaded rank board with its auto-share flag, or a
 * failure message.
 */
package com.jaltelin.baomingba.core.event.groupAssist;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.response.events.GroupPointRankResponse;

public interface RankView extends BaseView {
    void onRankLoaded(GroupPointRankResponse result, boolean showShareDialog);

    void onLoadFailed(String msg);
}
