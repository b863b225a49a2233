/*
 * The contract the callbacks use to hand the fragment each loaded page, with a flag saying whether
 * more exist, or a failure message.
 */
package com.jaltelin.baomingba.core.manage.ballot;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.BallotItem;

import java.util.List;

public interface BallotListView extends BaseView {


    void showFirstPage(List<BallotItem> models, boolean hasMore);

    void showFirstPageError(String message);

    void showNextPage(List<BallotItem> models, boolean hasMore);
    void showNextPageError(String message);
}
