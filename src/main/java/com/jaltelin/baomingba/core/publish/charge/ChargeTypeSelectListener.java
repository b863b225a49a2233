/*
 * Handles the charge-type choice list. The dialog index is translated to a type code,
 * ChargeSettingActivity.checkTypeAvailable vets that code, and the result either shows an error
 * dialog, asks the user to accept a fee, or switches the screen with showChargeType.
 */
package com.jaltelin.baomingba.core.publish.charge;

import android.text.Html;
import android.view.View;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.DialogSelectionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;

class ChargeTypeSelectListener implements DialogSelectionListener {

    final ChargeSettingActivity activity;

    ChargeTypeSelectListener(ChargeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelection(SmartDialog dialog, View itemView, int which, CharSequence text) {
        // Indices map to codes out of order: 0→0, 1→2, 2→1, 3→5. Any other index leaves result 0
        // and later matches no branch, so nothing happens.
        int result = 0;

        if (which == 0)
            result = activity.checkTypeAvailable(0);
        else if (1 == which)
            result = activity.checkTypeAvailable(2);
        else if (2 == which)
            result = activity.checkTypeAvailable(1);
        else if (3 == which)
            result = activity.checkTypeAvailable(5);

        // -1 means people have already signed up, so the type can't become online payment.
        if (result == -1) {
            new SmartDialogBuilder(activity)
                    .title("收费设置失败")
                    .content("有人已报名，不能更改为线上支付")
                    .positiveText("我知道了")
                    .show();
        } else if (result == -2) {
            // -2 means a sign-up is in progress, so the type can't change at all.
            new SmartDialogBuilder(activity)
                    .title("收费设置失败")
                    .content("有人报名中，收费类型不能更改")
                    .positiveText("我知道了")
                    .show();
        } else if (result == -3) {
            // -3 asks the user to agree to a fee, with payFee multiplied by 100 for the message,
            // e.g. 0.006 shows as 0.6. Agreeing runs PayConfirmListener, which switches to type 5;
            // giving up sets no action.
            String alertMessage = String.format(
                    activity.getString(R.string.charge_settings_pay_fee_alert),
                    activity.payFee * 100.0);
            new SmartDialogBuilder(activity)
                    .title("提示")
                    .content(Html.fromHtml(alertMessage))
                    .positiveText("同意支付")
                    .negativeText("放弃")
                    .onPositive(new PayConfirmListener(this))
                    .show();
        } else {
            // Any other result applies the same index-to-code mapping as above.
            if (which == 0)
                activity.showChargeType(0);
            else if (1 == which)
                activity.showChargeType(2);
            else if (2 == which)
                activity.showChargeType(1);
            else if (3 == which)
                activity.showChargeType(5);
        }
    }
}
