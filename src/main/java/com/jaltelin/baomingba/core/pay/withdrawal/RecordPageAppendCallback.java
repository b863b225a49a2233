/*
 * Appends a later page of withdrawal records to the record list; on failure it tells the list view
 * to show its load-failed state. The page's last record sets the anchor used for the next request.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import com.jaltelin.baomingba.model.CashWithdrawalRecordModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.AllWithdrawalRecordsResponse;
import com.jaltelin.baomingba.utils.DebugLog;

import java.util.List;

class RecordPageAppendCallback extends ApiSubscriber<AllWithdrawalRecordsResponse> {
    final WithdrawalCashRecordActivity activity;

    RecordPageAppendCallback(WithdrawalCashRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AllWithdrawalRecordsResponse data) {

        appendRecordPage(data);
    }

    public void appendRecordPage(AllWithdrawalRecordsResponse data) {

        DebugLog.logDebug("xxx", "loadPage success.");
        List<CashWithdrawalRecordModel> records = data.getCashInfoList();
        // An empty page leaves lastAnchor unchanged. Otherwise lastAnchor becomes the last
        // record's apply time in milliseconds as text; for example, a getTime() of 1500000000000
        // gives "1500000000000".
        if (records.size() > 0) {
            activity.lastAnchor = String.valueOf(records.get(records.size() - 1).getApplyTime().getTime());
        }
        activity.recordAdapter.appendData(records);
        activity.recordAdapter.notifyDataSetChanged();
        // The flag is true when the page holds at least 20 records; for example, 20 records gives
        // true and 7 gives false.
        activity.recordListView.setLoadComplete(records.size() >= 20);
    }

    @Override
    public void onFail(NetworkResponse response) {

        DebugLog.logDebug("xxx", "loadPage onFailure.");
        activity.recordListView.showLoadFailed();
    }
}
