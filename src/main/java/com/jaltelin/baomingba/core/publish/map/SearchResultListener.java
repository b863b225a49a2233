/*
 * View contract through which a presenter delivers past event addresses to be displayed.
 */
package com.jaltelin.baomingba.core.publish.map;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.EventAddress;

import java.util.List;

public interface SearchResultListener extends BaseView {
    void showResults(List<EventAddress> historyData);
}
