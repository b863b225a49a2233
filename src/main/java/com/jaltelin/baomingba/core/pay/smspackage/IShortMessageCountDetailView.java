/*
 * View callbacks for the SMS flow list: flows read from the cache, the result of a server sync,
 * and each next page. Success calls carry hasMore and failures carry a message.
 */
package com.jaltelin.baomingba.core.pay.smspackage;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.data.db.schema.ShortMessageFlow;

import java.util.List;

public interface IShortMessageCountDetailView extends BaseView {

    void onCacheLoaded(List<ShortMessageFlow> flows);
    void onSyncSuccess(List<ShortMessageFlow> flows, boolean hasMore);
    void onSyncFail(String message);

    void onFlowsNextPageLoad(List<ShortMessageFlow> flows, boolean hasMore);
    void onFlowsNextPageLoadFail(String message);
}
