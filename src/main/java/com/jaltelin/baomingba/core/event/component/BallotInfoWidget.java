/*
 * Event component that summarizes a ballot's rules and deadline. bindModel copies the anonymity
 * flag, choice count, voting rate and displayed time out of the model into fields, so the model
 * itself is not kept. Once the view is inflated and bound, onViewCreated writes a joined property
 * sentence into one text view and a formatted deadline into the other.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.EventDetailModel;

public class BallotInfoWidget extends EventComponent {

    int anonVote;
    int voteNum;
    int voteRate;
    String displayedTime;

    @Bind(R.id.ballot_end_time)
    TextView ballotEndTime;
    @Bind(R.id.ballot_property)
    TextView ballotProperty;

    public static BallotInfoWidget newInstance(EventDetailModel model) {
        BallotInfoWidget vm = new BallotInfoWidget();
        vm.bindModel(model);
        return vm;
    }

    public void bindModel(EventDetailModel model) {
        this.anonVote = model.getAnonVote();
        this.voteNum = model.getVoteNum();
        this.voteRate = model.getVoteRate();
        this.displayedTime = model.getDisplayedTime();

        initIfCreated();
    }

    @Override
    protected void onViewCreated() {
        bindTexts();
    }

    @Override
    View createView(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.widget_ballot_info, parent, false);
        ButterKnife.bind(this, root);
        return root;
    }

    private void bindTexts() {

        String property = buildPropertyText();
        ballotProperty.setText(property);

        ballotEndTime.setText(getFormattedString(R.string.ballot_deadline, displayedTime));

    }


    /**
     * Appends up to three fragments in a fixed order: anonymity, then choices, then rate. A code
     * outside the handled values adds nothing, so voteNum 25 omits the choice fragment, and
     * all-unknown codes give an empty string. With anonVote 1, voteNum 3 and voteRate 2, the
     * result is the disclosed text, then the multiple-choice text formatted with 3, then the
     * once-a-day text, with no separators between them.
     */
    private String buildPropertyText() {

        StringBuilder sb = new StringBuilder();

        if (anonVote == 0) {
            sb.append(getHostString(R.string.ballot_anony));
        } else if (anonVote == 1) {
            sb.append(getHostString(R.string.ballot_disclosed));
        }
        /*0无限制 1:单选  2,2-20投票*/
        if (voteNum == 0) {
            sb.append(getHostString(R.string.ballot_choice_no_limit));
        } else if (voteNum == 1) {
            sb.append(getHostString(R.string.ballot_single_choice));
        } else if (voteNum > 1 && voteNum <= 20) {    //多项选择 2-20
            sb.append(getFormattedString(R.string.ballot_multiple_choices, voteNum));
        }
        /*1 一次 2 一天一次 3 无限制 4 一小时一次*/
        if (voteRate == 1) {
            sb.append(getHostString(R.string.ballot_only_once));
        } else if (voteRate == 2) {
            sb.append(getHostString(R.string.ballot_once_a_day));
        } else if (voteRate == 3) {
            sb.append(getHostString(R.string.ballot_rate_no_limit));
        } else if (voteRate == 4) {
            sb.append(getHostString(R.string.ballot_rate_once_an_hour));
        }

        return sb.toString();
    }
}
