/*
 * Renders the first page of withdrawal records, and each outcome dismisses the loading dialog
 * first. A non-empty page hides the empty view, shows the list and sets lastAnchor from the last
 * record's apply time. An empty page shows the empty view with the empty-record text and hides the
 * list. The records are then appended and the load-complete flag is set as in
 * RecordPageAppendCallback.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.view.View;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.model.CashWithdrawalRecordModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.AllWithdrawalRecordsResponse;
import com.jaltelin.baomingba.utils.DebugLog;

import java.util.List;

class RecordPageLoadCallback extends ApiSubscriber<AllWithdrawalRecordsResponse> {
    final WithdrawalCashRecordActivity activity;

    RecordPageLoadCallback(WithdrawalCashRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AllWithdrawalRecordsResponse data) {
        renderRecordPage(data);
    }

    public void renderRecordPage(AllWithdrawalRecordsResponse data) {
        activity.loadingDialog.dismiss();
        DebugLog.logDebug("xxx", "loadPage success.");
        List<CashWithdrawalRecordModel> records = data.getCashInfoList();
        if (records.size() > 0) {
            activity.emptyView.setVisibility(View.GONE);
            activity.recordListView.setVisibility(View.VISIBLE);
            activity.lastAnchor = String.valueOf(records.get(records.size() - 1).getApplyTime().getTime());
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the list's layout space, unlike the GONE used for the empty view
            // above.
            activity.recordListView.setVisibility(View.INVISIBLE);
            TextView textView = (TextView) activity.findViewById(R.id.desc);
            textView.setText(activity.getString(R.string.pay_wc_record_empty));
        }
        // Appending runs for an empty page too, so the adapter is notified even when there are no
        // new rows.
        activity.recordAdapter.appendData(records);
        activity.recordAdapter.notifyDataSetChanged();
        activity.recordListView.setLoadComplete(records.size() >= 20);
    }

    @Override
    public void onFail(NetworkResponse response) {
        activity.loadingDialog.dismiss();
        DebugLog.logDebug("xxx", "loadPage onFailure.");
        // Failure only shows the response message as a toast; the list and the empty view stay as
        // they were.
        ToastUtil.show(activity, response.getMessage(), 0);
    }
}
