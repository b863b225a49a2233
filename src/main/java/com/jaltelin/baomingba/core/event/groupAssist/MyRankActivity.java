/*
 * Screen that hosts the rank list for one event. It picks its title from the event type in the
 * launching intent and adds MyRankFragment on first creation. The fragment reports the current
 * user's probability through ProbabilityListener. For type 1, this reveals the lottery-rule view
 * and stores the value that showLotteryRule hands to a reused LotteryRuleDialog. The dialog calls
 * back through DismissListener to close.
 */
package com.jaltelin.baomingba.core.event.groupAssist;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;

public class MyRankActivity extends BMBBaseActivity implements DismissListener, ProbabilityListener {

    private LotteryRuleDialog lotteryRuleDialog;

    private double probability;

    /**
     * 0 and 1 are the two titled types, and only type 1 enables the lottery-rule dialog.
     */
    private int eventType;

    @Bind(R.id.title)
    TextView mTitle;

    @Bind(R.id.lottery_rule)
    View mLotteryRule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rank);

        ButterKnife.bind(this);

        String eventId = getIntent().getStringExtra(MyRankActivity.INTENT_EVENT_ID);
        // A missing extra defaults to 0, which selects the first title.
        eventType = getIntent().getIntExtra(MyRankActivity.INTENT_EVENT_TYPE, 0);

        if (eventType == 0) {
            mTitle.setText(getString(R.string.title_activity_my_rank));
        } else if (eventType == 1) {
            mTitle.setText(getString(R.string.title_popularity_rank));
        } else {
            finish();
        }

        boolean needAutoShowShare = getIntent().getBooleanExtra(INTENT_NEED_AUTO_SHOW_SHARE, false);

        // Only on first creation. After a restore the fragment manager recreates the fragment, and
        // its probability listener is set again below.
        if (savedInstanceState == null) {
            MyRankFragment myRankFragment = MyRankFragment.newInstance(
                    eventId,
                    needAutoShowShare,
                    eventType);

            myRankFragment.setProbabilityListener(this);

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, myRankFragment)
                    .commit();
        } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof MyRankFragment) {
            ((MyRankFragment) getSupportFragmentManager().findFragmentById(R.id.container))
                    .setProbabilityListener(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK to the caller whenever the user leaves with back.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    public static final String INTENT_EVENT_ID = "INTENT_EVENT_ID";
    public static final String INTENT_NEED_AUTO_SHOW_SHARE = "INTENT_NEED_AUTO_SHOW_SHARE";
    public static final String INTENT_EVENT_TYPE = "INTENT_EVENT_TYPE";

    @OnClick(R.id.lottery_rule)
    public void showLotteryRule() {
        // Only type 1 events have a rule dialog, so clicks are ignored for other types. The dialog
        // is created once and reused, and the latest probability is set before each show so that
        // onStart renders it.
        if (eventType == 1) {
            if (lotteryRuleDialog == null) {
                lotteryRuleDialog = new LotteryRuleDialog(this, this);
            }
            lotteryRuleDialog.setLotteryProbability(probability);
            lotteryRuleDialog.show();
        }
    }

    @Override
    public void onProbabilityChanged(double probability) {
        // Values reported for other types are dropped, and the lottery-rule view keeps the
        // visibility its layout declares.
        if (eventType == 1) {
            mLotteryRule.setVisibility(View.VISIBLE);
            this.probability = probability;
        }
    }

    @Override
    public void dismissLotteryRule() {
        if (lotteryRuleDialog != null) {
            lotteryRuleDialog.dismiss();
        }
    }
}
