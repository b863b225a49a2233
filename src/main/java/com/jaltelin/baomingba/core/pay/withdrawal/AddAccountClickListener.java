/*
 * Validates the add-account form of WithdrawalCashAddAccountActivity when the confirm button is
 * tapped, and if every check passes posts the account, name, ID card and account id to
 * saveCashAccount. The checks run in a fixed order and stop at the first failure with its own
 * toast, so a blank account is reported before a blank name, and a duplicate account before any ID
 * card problem. The request runs on the io scheduler with its result delivered on the main thread
 * to AddAccountCallback, which re-enables the button.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.ValidateUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class AddAccountClickListener implements View.OnClickListener {
    final WithdrawalCashAddAccountActivity activity;

    AddAccountClickListener(WithdrawalCashAddAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String accountName = activity.accountName.getText().toString();
        String userName = activity.userName.getText().toString();
        String accountIdCard = activity.accountIdCard.getText().toString();
        if (StringUtil.isBlank(accountName)) {
            ToastUtil.show(activity, activity.getString(R.string.pay_wc_add_account_null_alert), Toast.LENGTH_SHORT);
        } else if (StringUtil.isBlank(userName)) {
            ToastUtil.show(activity, activity.getString(R.string.pay_wc_add_user_name_null_alert), Toast.LENGTH_SHORT);
        } else if (activity.existedAccounts!=null&&activity.existedAccounts.contains(accountName)&&!activity.editing) {
            ToastUtil.show(activity, activity.getString(R.string.pay_wc_add_account_null_alert1), Toast.LENGTH_SHORT);
        } else if (StringUtil.isBlank(accountIdCard)) {
            ToastUtil.show(activity, activity.getString(R.string.pay_wc_add_user_idCard_null_alert), Toast.LENGTH_SHORT);
        } else if (!ValidateUtil.isIdCard(accountIdCard)) {
            ToastUtil.show(activity, activity.getString(R.string.pay_wc_add_user_idCard_wrong_alert), Toast.LENGTH_SHORT);
        } else {
            JSONObject params = new JSONObject();
            params.put("account", accountName);
            params.put("name", userName);
            params.put("idCard", accountIdCard);
            // accountId is sent in both the adding and the editing case, taken from the activity
            // as it stands.
            params.put("accountId", activity.accountId);
            // Disabled before subscribing so further taps cannot start another request while this
            // one is in flight; AddAccountCallback turns it back on in both onSuccess and onFail.
            activity.confirmBtn.setClickable(false);
            HttpClient.getService()
                    .saveCashAccount(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AddAccountCallback(this));
        }
    }
}
