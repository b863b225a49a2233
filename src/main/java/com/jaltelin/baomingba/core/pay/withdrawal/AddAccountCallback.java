/*
 * Handles the server reply to the account save that AddAccountClickListener sends. A reply
 * carrying an account shows a success toast, hands the account back to whoever started
 * WithdrawalCashAddAccountActivity, and closes it. A reply without one, or a failed request,
 * leaves the activity open and shows a toast or dialog. Every path ends by making confirmBtn
 * clickable again, releasing the lock the click listener set before sending.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.model.CashAccountModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.AddCashAliCountResponse;

class AddAccountCallback extends ApiSubscriber {
    /**
     * Reached through for the activity, whose editing flag, confirm button and result this
     * callback uses.
     */
    final AddAccountClickListener clickListener;

    AddAccountCallback(AddAccountClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast assumes saveCashAccount yields an AddCashAliCountResponse; any other type
        // throws ClassCastException here.
        handleResponse((AddCashAliCountResponse) response);
    }

    public void handleResponse(AddCashAliCountResponse response) {
        CashAccountModel model = response.getAccount();
        if (model != null) {
            ToastUtil.show(clickListener.activity, clickListener.activity.getString(R.string.pay_wc_add_account_success), Toast.LENGTH_SHORT);
            // editing picks the result extras: adding returns the account under NEW_ACCOUNT_NAME,
            // while editing returns it under LATEST_SELECTED_ACCOUNT with
            // LATEST_SELECTED_ACCOUNT_TYPE set to 2.
            if (!clickListener.activity.editing) {
                Intent resultData = new Intent();
                resultData.putExtra("NEW_ACCOUNT_NAME", model);
                clickListener.activity.setResult(Activity.RESULT_OK, resultData);
                clickListener.activity.finish();
            } else {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("LATEST_SELECTED_ACCOUNT",model);
                returnIntent.putExtra("LATEST_SELECTED_ACCOUNT_TYPE",2);
                clickListener.activity.setResult(Activity.RESULT_OK, returnIntent);
                clickListener.activity.finish();
            }
        } else {
            ToastUtil.show(clickListener.activity, clickListener.activity.getString(R.string.pay_wc_add_account_fail), Toast.LENGTH_SHORT);
        }
        // Runs after finish() too, undoing the setClickable(false) from
        // AddAccountClickListener.onClick so the form can be sent again.
        clickListener.activity.confirmBtn.setClickable(true);
    }

    @Override
    public void onFail(NetworkResponse response) {
        // 3000: real name does not match the ID card number
        if (response.getCode()==3000) {
            new SmartDialogBuilder(clickListener.activity)
                    .setCancelable(false)
                    .setMessage("您的真实姓名与身份证号码不符，请检查后重新填写")
                    .setPositiveText("确定")
                    .show();
        } else {
            // Any other code shows the server's own message as the toast text.
            ToastUtil.show(clickListener.activity, response.getMessage(), Toast.LENGTH_SHORT);
        }
        clickListener.activity.confirmBtn.setClickable(true);
    }
}
