/*
 * Callbacks for a paged list of ValidateIdFlow records: cached items, a sync result, then further
 * pages, each with a failure message.
 */
package com.jaltelin.baomingba.core.pay.vidpackage;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.data.db.schema.ValidateIdFlow;

import java.util.List;

public interface IValidateIdCountDetailView extends BaseView{
    void onCacheLoaded(List<ValidateIdFlow> items);
    /**
     * Sync reports whether this is the last page, while the next-page callback reports the
     * opposite sense, whether another page follows.
     */
    void onSyncSuccess(List<ValidateIdFlow> items,boolean isLastPage);
    void onSyncFail(String message);
    void onFlowsNextPageLoad(List<ValidateIdFlow> pageOfFlows, boolean hasNextPage);
    void onFlowsNextPageLoadFail(String message);
}
