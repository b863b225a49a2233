/*
 * Opens the record detail screen for a tapped withdrawal record. The record itself goes in
 * INTENT_RECORD. Each of the apply, review and finish times is added as epoch milliseconds only
 * when it is non-null, so the detail screen finds the extra missing for an absent time.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.content.Intent;
import android.view.View;

import com.jaltelin.baomingba.model.CashWithdrawalRecordModel;

class RecordItemClickListener implements View.OnClickListener {

    final WithdrawalCashRecordActivity.RecordAdapter.ViewHolder holder;
    final CashWithdrawalRecordModel model;

    RecordItemClickListener(WithdrawalCashRecordActivity.RecordAdapter.ViewHolder holder, CashWithdrawalRecordModel model) {
        this.holder = holder;

        this.model = model;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent();
        i.setClass(holder.adapter.mContext, WithdrawalCashRecordDetailActivity.class);
        if (model.getApplyTime() != null) {
            i.putExtra("INTENT_RECORD_APPLY_TIME", model.getApplyTime().getTime());
        }
        if (model.getReviewTime() != null) {
            i.putExtra("INTENT_RECORD_REVIEW_TIME", model.getReviewTime().getTime());
        }
        if (model.getFinishTime() != null) {
            i.putExtra("INTENT_RECORD_FINISH_TIME", model.getFinishTime().getTime());
        }
        i.putExtra("INTENT_RECORD", model);
        // The target class is resolved against the adapter's context, while the launch goes
        // through the activity.
        holder.adapter.activity.startActivity(i);
    }
}
