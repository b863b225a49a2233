/*
 * Lets a user vote in a ballot. onCreate reads the event id, an ownership flag and any already
 * checked options from the intent, shows a loading view and asks BallotSignupPresenter to load the
 * options. The presenter replies with showSignupOptions or onOptionsLoadError, and both dismiss
 * the loading view. After a vote, onSignupSuccess opens the event management screen and closes
 * this one, while onSignupFailed turns server codes into messages. The fields hold the ballot
 * settings received on load, which buildSummary and the error messages read.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.core.manage.EventManageActivity;
import com.jaltelin.baomingba.model.BallotSignupModel;
import com.jaltelin.baomingba.model.PersonInfo1;
import com.jaltelin.baomingba.model.event.BallotOptionModel;
import com.jaltelin.baomingba.network.NetworkResponse;

import java.util.List;

@Deprecated
public class BallotSignupActivity extends BMBBaseActivity implements BallotSignupView {

    @Bind(R.id.condition_list) ListView mBallotSignupListView;

    BallotSignupAdapter adapter; // Listview的adapter.

    BallotSignupPresenter presenter;

    String qiniuPhotoPrefix = "";
    String title; // 活动标题
    String userName = "";
    boolean isAnonymous; // 是否匿名投票
    String phone = "";
    /**
     * Stays 0 until the options load, and keeps its old value when the response has no vote item.
     * In buildSummary, 0 produces the no-limit text.
     */
    int maxVoteNum; // 最多可以投多少票
    List<BallotOptionModel> checkedOptions; // 已选中的选项
    String eventId = "";

    private boolean isOwner;
    /**
     * Values 1, 2 and 3 pick the rate wording in buildSummary and onSignupFailed. Any other value
     * adds no rate text.
     */
    private int voteRate; // 投票频率
    boolean needBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ballot_signup);
        ButterKnife.bind(this);

        // The list shows a loading view until showSignupOptions or onOptionsLoadError dismisses it.
        showLoadingView(R.id.condition_list);

        eventId = getIntent().getStringExtra("INTENT_EVENT_ID");
        isOwner = getIntent().getBooleanExtra("INTENT_EVENT_IS_OWNED", false);
        // The cast is unchecked. getSerializableExtra returns null when the caller gave no checked
        // options.
        checkedOptions = (List<BallotOptionModel>) getIntent().getSerializableExtra(
                "INTENT_CHECKED_OPTIONS");

        adapter = new BallotSignupAdapter(this, this);
        mBallotSignupListView.setAdapter(adapter);
        mBallotSignupListView.setOnScrollListener(new BallotSignupScrollListener(this));

        presenter = new BallotSignupPresenter(this);
        setPresenter(presenter);

        // The load is started last, after the adapter and presenter exist, because
        // showSignupOptions calls notifyDataSetChanged on the adapter.
        presenter.loadSignupOptions(eventId);
    }

    @Override
    public void showSignupOptions(String userName, BallotSignupModel data) {
        dismissLoadingView();
        // set state
        this.userName = userName;
        BallotSignupModel.VoteItem voteItem = data.getVoteItem();
        if (voteItem != null) {
            maxVoteNum = voteItem.getVoteNum();
        }
        // The ballot is treated as anonymous only when anonVote is 0. Any other value counts as
        // disclosed.
        isAnonymous = data.getAnonVote() == 0;
        qiniuPhotoPrefix = data.getQiniuPhotoPrefix();
        title = data.getTitle();
        voteRate = data.getVoteRate();
        needBind = data.isNeedBind();
        // The phone comes from the cached account. If no account is cached, phone keeps its
        // previous value, which starts as an empty string.
        PersonInfo1 info = AccountManager.getInstance().getAccountInfo();
        if (info != null) {
            phone = info.getTelephone();
        }
        // Redraws the list so the rows pick up the settings stored above.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onOptionsLoadError(String msg) {
        dismissLoadingView();
        new MessageDialog(this).setMessage("获取投票信息失败" + msg).show();
    }

    @Override
    public void onSignupSuccess() {
        Intent signupIntent = new Intent(BallotSignupActivity.this,
                EventManageActivity.class);
        signupIntent.putExtra("INTENT_EVENT_ID", eventId);
        signupIntent.putExtra("INTENT_SHOWSUCCESS", true);
        signupIntent.putExtra("INTENT_ORGRANIZER", isOwner);
        signupIntent.putExtra("INTENT_SHOWSUCCESSTYPE", 303);
        // CLEAR_TOP returns to an EventManageActivity that is already in the task and drops the
        // activities above it, instead of opening a second copy.
        signupIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(signupIntent);
        finish();
    }

    @Override
    public void onSignupFailed(NetworkResponse err) {
        // Code 1300 reports invalid vote data. Code 1301 reports too many choices and puts
        // maxVoteNum in the text. Code 1302 words the reason from voteRate: for example, voteRate
        // 3 leaves the reason empty, so only the failure prefix is shown. All other codes show the
        // generic failure string.
        switch (err.getCode()) {
            case 1300:
                new MessageDialog(this).setMessage("投票失败:投票信息无效").show();
                break;
            case 1301:
                new MessageDialog(this).setMessage("投票失败:最多只能投" + maxVoteNum + "项").show();
                break;
            case 1302:
                String rateError = "";
                if (voteRate == 1) {
                    rateError = getString(R.string.ballot_only_once);
                } else if (voteRate == 2) {
                    rateError = getString(R.string.ballot_once_a_day);
                }
                new MessageDialog(this).setMessage("投票失败:" + rateError).show();
                break;
            default:
                new MessageDialog(this).setMessage(getString(R.string.ballot_failure)).show();
                break;
        }
    }

    /**
     * Joins three parts into one summary: anonymity, the choice limit and the voting rate. For
     * example, a disclosed ballot with maxVoteNum 3 and voteRate 2 gives the disclosed text, then
     * ballot_multiple_choices formatted with 3, then the once-a-day text.
     */
    final String buildSummary() {
        StringBuilder stringBuilder = new StringBuilder();
        if (isAnonymous) {
            stringBuilder.append(getString(R.string.ballot_anony));
        } else {
            stringBuilder.append(getString(R.string.ballot_disclosed));
        }
        if (maxVoteNum == 0) {
            stringBuilder.append(getString(R.string.ballot_choice_no_limit));
        } else if (maxVoteNum == 1) {
            stringBuilder.append(getString(R.string.ballot_single_choice));
        } else if (maxVoteNum > 1 && maxVoteNum <= 20) {
            stringBuilder.append(getString(R.string.ballot_multiple_choices, maxVoteNum));
        }
        if (voteRate == 1) {
            stringBuilder.append(getString(R.string.ballot_only_once));
        } else if (voteRate == 2) {
            stringBuilder.append(getString(R.string.ballot_once_a_day));
        } else if (voteRate == 3) {
            stringBuilder.append(getString(R.string.ballot_rate_no_limit));
        }
        return stringBuilder.toString();
    }
}
