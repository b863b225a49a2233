/*
 * Screen contract for hot-tag records and voting. HotTagFlagCallback and HotTagToggleCallback call
 * the two vote methods. The record methods take lists of HotTagEventRecord, and showLoadMoreError
 * takes the whole NetworkResponse rather than a message.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.HotTagEventRecord;
import com.jaltelin.baomingba.network.NetworkResponse;

import java.util.List;

public interface HotTagView extends BaseView {

    void showVoted(boolean voted);

    void showVoteError(String message);

    void showLoadMoreError(NetworkResponse networkResponse);

    void showRecords(List<HotTagEventRecord> records);

    void appendRecords(List<HotTagEventRecord> records);

    void showMessage(String message);

}
