/*
 * Callbacks that the expert list result handlers make on the screen: the first and later pages
 * with whether more may follow, load failures, and follow outcomes.
 */
package com.jaltelin.baomingba.core.followed;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.discover.OrganizerModel;

import java.util.List;

public interface ExpertListView extends BaseView {
    void onExpertsLoaded(List<OrganizerModel> talentList, boolean hasMore);

    void onMoreExpertsLoaded(List<OrganizerModel> talentList, boolean hasMore);

    void onLoadFailed();

    void showError();

    void onFollowSuccess(String organizerId);

    void onFollowFailed();
}
