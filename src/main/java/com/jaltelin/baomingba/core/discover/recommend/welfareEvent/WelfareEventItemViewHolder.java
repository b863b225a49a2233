/*
 * Fills one welfare-event row with a cover image, title, sign-up count, keyword strip and a status
 * badge with a countdown. bindEvent stores the event and then drives the other binders, so it must
 * run before updateCountDown, which reads the stored event. The holder owns at most one
 * CountDownTimer, and each rebind cancels the old one. When a timer finishes it calls
 * updateCountDown again, so a row moves from awaiting start to running to ended without a rebind.
 * Taps on the row or on the cover report the event id to the ItemClickListener.
 */
package com.jaltelin.baomingba.core.discover.recommend.welfareEvent;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.model.discover.WelfareEvent;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.SharedState;

import java.util.Date;
import java.util.List;

public class WelfareEventItemViewHolder implements View.OnClickListener {
    private final Context context;
    private final View itemView;

    @Bind(R.id.cntdown_hint)
    TextView mCntDownHint;
    @Bind(R.id.cntdown_label)
    TextView mCntDownLabel;
    @Bind(R.id.recEventCover)
    ImageView mCover;
    @Bind(R.id.eventTitle)
    TextView mEventTitle;
    @Bind(R.id.eventSignUpCntLabel)
    TextView mEventSignUpCntLabel;
    @Bind(R.id.keywords_list_layout)
    LinearLayout mKeywordsListLayout;
    @Bind(R.id.cover_wrapper)
    View mCoverWrapper;
    @Bind(R.id.welfare_flag)
    TextView mWelfareFlag;

    private WelfareEvent event;
    ItemClickListener listener;
    /**
     * The single running timer for this row, or null when the event is full, ended or unbound.
     */
    CountDownTimer countDownTimer;

    public WelfareEventItemViewHolder(Context context, View itemView) {
        this.context = context;
        this.itemView = itemView;

        // The views must be bound before the cover wrapper is resized below.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
        LinearLayout.LayoutParams coverParams = (LinearLayout.LayoutParams) mCoverWrapper.getLayoutParams();
        // The cover height is half of SharedState.firstValue, set once per inflated row rather
        // than on each bind.
        coverParams.height = SharedState.firstValue / 2;
        mCoverWrapper.setLayoutParams(coverParams);
    }

    public void bindEvent(WelfareEvent event) {
        this.event = event;
        // A null event stops the row's timer so it no longer writes to the label; the rest of the
        // row keeps its previous content.
        if (event == null) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            return;
        }
        ImageHelper.getInstance().display(event.getCover(), mCover, ImageUtils.bannerOptions());
        mEventTitle.setText(event.getTitle());

        bindSignUpCount(event);
        bindKeywords();
        updateCountDown();
    }

    private void bindKeywords() {
        // Rows are recycled, so the old keyword views are removed before new ones are added.
        mKeywordsListLayout.removeAllViews();
        List<String> keywords = event.getKeywords();
        if (keywords != null) {
            for (int i = 0; i < keywords.size(); i++) {
                String keyword = keywords.get(i);
                TextView keywordTv = new TextView(context);
                keywordTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                keywordTv.setText(keyword);
                keywordTv.setTextColor(ContextCompat.getColor(context, R.color.theme_gray));
                mKeywordsListLayout.addView(keywordTv);
                // Separators go only between keywords: three keywords give five children, in the
                // order keyword, separator, keyword, separator, keyword.
                if (i != keywords.size() - 1) {
                    View sepView = new View(context);
                    sepView.setBackgroundColor(ContextCompat.getColor(context, R.color.separator_color));
                    LinearLayout.LayoutParams sepParams = new LinearLayout.LayoutParams(
                            context.getResources().getDimensionPixelOffset(R.dimen.welfare_keywords_sepator_width),
                            context.getResources().getDimensionPixelOffset(R.dimen.discover_item_divier_height)
                    );
                    sepParams.leftMargin =  context.getResources().getDimensionPixelOffset(R.dimen.welfare_keywords_sepator_margin);
                    sepParams.rightMargin =  context.getResources().getDimensionPixelOffset(R.dimen.welfare_keywords_sepator_margin);
                    mKeywordsListLayout.addView(sepView, sepParams);
                }
                // The first keyword overrides the gray set above with the accent color.
                if (i == 0) {
                    keywordTv.setTextColor(ContextCompat.getColor(context, R.color.accent_color));
                }
            }
        }
    }

    private void bindSignUpCount(WelfareEvent event) {
        // Reads the count from this.event, which bindEvent sets to the same object that is passed
        // in.
        String signUpCnt = String.valueOf(this.event.getSignUpCount());
        SpannableString signupSpan;
        if (event.isPreSignUpKind()) {
            signupSpan = new SpannableString(signUpCnt + context.getString(R.string.welfare_item_presignupcnt_label));
        } else {
            signupSpan = new SpannableString(signUpCnt + context.getString(R.string.welfare_item_signupcnt_label));
        }
        // Only the digits are colored orange: for a count of 25 the span covers characters 0 to 2,
        // and the label text after them keeps its own color.
        signupSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.accent_orange)), 0, signUpCnt.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mEventSignUpCntLabel.setText(signupSpan);
    }

    final void updateCountDown() {
        // Cancelling first keeps an older timer from overwriting the label after the state below
        // changes.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // A full event skips both time checks and shows a zero clock in disabled colors.
        if (event.isFull()) {
            mCntDownHint.setText(context.getString(R.string.welfare_cntdown_full));
            mCntDownLabel.setText(DateTimeUtils.formatDurationClock(0L));
            mCntDownHint.setTextColor(ContextCompat.getColor(context, R.color.disabled_text_color));
            mCntDownLabel.setTextColor(ContextCompat.getColor(context, R.color.disabled_text_color));

            mWelfareFlag.setText(R.string.welfare_flag_full);
            mWelfareFlag.setTextColor(ContextCompat.getColor(context, R.color.white));
            mWelfareFlag.setBackgroundResource(R.drawable.welfare_flag_disabled);
        } else {
            // Both remainders are measured against the current time. A positive start remainder is
            // tested first, so an event whose sign-up has not opened counts down to its start even
            // when its expiry is also ahead.
            long startRemain = DateTimeUtils.diffMillis(event.getSignUpStartTime(), new Date());
            long endRemain = DateTimeUtils.diffMillis(event.getExpireTime(), new Date());
            if (startRemain > 0) {
                // The label text is left to the timer's ticks, which arrive once a second; when
                // this timer finishes, updateCountDown re-evaluates and moves on to the end
                // countdown.
                countDownTimer = new StartCountDownTimer(this, startRemain, 1000L);
                mCntDownHint.setText(context.getString(R.string.welfare_cntdown_remain_start));
                mCntDownHint.setTextColor(ContextCompat.getColor(context, R.color.font_title));
                mCntDownLabel.setTextColor(ContextCompat.getColor(context, R.color.font_title));

                mWelfareFlag.setText(R.string.welfare_flag_prepare);
                mWelfareFlag.setTextColor(ContextCompat.getColor(context, R.color.white_half));
                mWelfareFlag.setBackgroundResource(R.drawable.welfare_flag_prepare_ongoing);
            } else if (endRemain > 0) {
                // Reached once the start time has passed; when this timer finishes,
                // updateCountDown re-evaluates, and after expiry it selects the ended branch.
                countDownTimer = new EndCountDownTimer(this, endRemain, 1000L);
                mCntDownHint.setText(context.getString(R.string.welfare_cntdown_remain_end));
                mCntDownHint.setTextColor(ContextCompat.getColor(context, R.color.font_title));
                mCntDownLabel.setTextColor(ContextCompat.getColor(context, R.color.font_title));

                mWelfareFlag.setText(R.string.welfare_flag_ongoing);
                mWelfareFlag.setTextColor(ContextCompat.getColor(context, R.color.white));
                mWelfareFlag.setBackgroundResource(R.drawable.welfare_flag_prepare_ongoing);
            } else {
                // Neither remainder is positive, so the row is shown as ended with no timer.
                mCntDownHint.setText(context.getString(R.string.welfare_cntdown_ended));
                mCntDownLabel.setText(DateTimeUtils.formatDurationClock(0L));
                mCntDownHint.setTextColor(ContextCompat.getColor(context, R.color.disabled_text_color));
                mCntDownLabel.setTextColor(ContextCompat.getColor(context, R.color.disabled_text_color));
                countDownTimer = null;

                mWelfareFlag.setText(R.string.welfare_flag_ended);
                mWelfareFlag.setTextColor(ContextCompat.getColor(context, R.color.white));
                mWelfareFlag.setBackgroundResource(R.drawable.welfare_flag_disabled);
            }
            // Only the two counting branches leave a timer to start.
            if (countDownTimer != null) {
                countDownTimer.start();
            }
        }
    }

    /**
     * Lets the adapter record the timer after each bind; the value changes whenever
     * updateCountDown runs.
     */
    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    @OnClick(R.id.recEventCover)
    public void onClickImage(){
        if(listener!=null && event!=null) listener.onEventClick(event.getId());
    }

    @Override
    public void onClick(View v) {
        // Only taps on the row itself count, and they are ignored until both an event and a
        // listener are set.
        if (v == itemView && listener != null && event != null) {
            listener.onEventClick(event.getId());
        }
    }

    public void setOnEventClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
