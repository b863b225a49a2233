/*
 * Modal dialog that shows the current lottery win percentage and plays an enter animation each
 * time it starts. The owner sets the probability before show(). onStart formats that value into
 * the percentage text, so a value set while the dialog is already visible only appears on the next
 * start. The already-known button does not close the dialog itself; it asks the DismissListener to
 * do so.
 */
package com.jaltelin.baomingba.core.event.groupAssist;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.AnimationLoader;

public class LotteryRuleDialog extends Dialog {

    private AnimationSet enterAnimation;

    @Bind(R.id.root)
    View contentView;

    @Bind(R.id.percentage)
    TextView lotteryPercentage;

    private DismissListener listener;

    private double lotteryProbability;

    public void setLotteryProbability(double probability) {
        lotteryProbability = probability;
    }

    public LotteryRuleDialog(Context context, DismissListener listener) {
        super(context, R.style.alert_dialog);
        setCancelable(true);
        this.listener = listener;
        // The animation is loaded once per dialog instance and restarted in every onStart.
        enterAnimation = AnimationLoader
                .loadAnimation(getContext(), R.anim.smart_dialog_appear);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lottery_rule);
        // The bind must follow setContentView, because the views are looked up in the content that
        // was just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lotteryPercentage.setText(
                getContext().getString(R.string.current_percentage, lotteryProbability));
        contentView.startAnimation(enterAnimation);
    }

    @OnClick(R.id.already_known)
    public void onAlreadyKnownClick() {
        if (listener != null) {
            listener.dismissLotteryRule();
        }
    }
}
