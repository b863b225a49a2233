/*
 * Runs the countdown shown in the event-detail footer. Each tick writes the remaining time into
 * the state label of one footer variant, and the finish callback swaps that label for the sign-up
 * button. Both callbacks pick the variant with the same two tests, status.isOwned() and
 * event.getEventStatus().isNeedPay(), which give four footers held by the activity. Those footers
 * must be inflated before the countdown starts. On finish, recFlag sets the button text and
 * decides whether the button is enabled or the event detail is reloaded.
 */
package com.jaltelin.baomingba.core.event;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.event.signup.SignUpModeChecker;
import com.jaltelin.baomingba.model.UserStatus;
import com.jaltelin.baomingba.utils.CountDownListener;
import com.jaltelin.baomingba.utils.DateTimeUtils;

class FooterCountdownListener implements CountDownListener {

    final EventDetailActivity activity;
    final UserStatus status;
    /**
     * Layout params supplied by the caller and applied to the state label on every tick.
     */
    final LayoutParams params;

    FooterCountdownListener(EventDetailActivity activity, UserStatus status, LayoutParams params) {
        this.activity = activity;
        this.status = status;
        this.params = params;
    }

    @Override
    public void onTick(long millisInFuture) {
        String countdownText = DateTimeUtils.formatDuration(millisInFuture);

        // Stays null only if findViewById finds no view, which the guard below covers.
        TextView stateTextView = null;
        if (status.isOwned()) {
            if (activity.event.getEventStatus().isNeedPay()) {
                stateTextView = (TextView) activity.mChargedOwnerFooter.findViewById
                        (R.id.charged_owned_signup_state);
                View myImg = activity.mChargedOwnerFooter.findViewById
                        (R.id.charged_owned_signup_img);
                // The footer icon is hidden while the countdown text fills the state label; every
                // branch does the same.
                myImg.setVisibility(View.GONE);
            } else {
                stateTextView = (TextView) activity.mOwnedFooter.findViewById(R.id
                        .owned_signup_state);
                View myImg = activity.mOwnedFooter.findViewById(R.id
                        .owned_signup_img);
                myImg.setVisibility(View.GONE);
            }
        } else {
            if (activity.event.getEventStatus().isNeedPay()) {
                stateTextView = (TextView) activity.mVisitorToSignChargedFooter.findViewById
                        (R.id.charged_footer_visitor_signup_state);
                View myImg = activity.mVisitorToSignChargedFooter.findViewById
                        (R.id.charged_footer_visitor_signup_img);
                myImg.setVisibility(View.GONE);
            } else {
                stateTextView = (TextView) activity.mVisitorToSignFooter.findViewById(R.id
                        .footer_visitor_signup_state);
                View myImg = activity.mVisitorToSignFooter.findViewById(R.id
                        .footer_visitor_signup_img);
                myImg.setVisibility(View.GONE);
            }
        }

        SpannableString spanText;
        // Labels the activity has hidden are left alone, so a tick on a collapsed footer changes
        // nothing.
        if (stateTextView != null && stateTextView.getVisibility() == View.VISIBLE) {
            stateTextView.setBackgroundResource(R.drawable.btn_bkg_count_down_orange);
            stateTextView.setLayoutParams(params);
            // Prefix wording follows recFlag: a mode accepted by SignUpModeChecker counts down to
            // the rush opening, 2 counts down to the event's end, and any other value counts down
            // to sign-up opening.
            if (SignUpModeChecker.isValidMode(activity.event.getRecFlag())) {
                spanText = new SpannableString("距离开抢还有 " + countdownText);
            } else {
                if (activity.event.getRecFlag() == 2) {
                    spanText = new SpannableString("距活动结束 " + countdownText);
                } else {
                    spanText = new SpannableString("距报名开始 " + countdownText);
                }
            }
            // The size span runs from index 6 to the end. With the first prefix, index 6 is the
            // trailing space, so the whole time string is drawn at 15; the true flag makes the
            // size density-independent (dip).
            spanText.setSpan(new AbsoluteSizeSpan(15, true), 6, spanText.length(), Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            // Half-transparent white text (alpha 128 of 255) over the orange countdown background
            // set above.
            stateTextView.setTextColor(Color.argb(128, 255, 255, 255));
            stateTextView.setText(spanText);
        }

    }

    @Override
    public void onFinished() {
        // Each branch hides the matching footer's state wrapper and shows its sign-up wrapper,
        // then chooses the TextView that becomes the action button.
        TextView stateView = null;
        if (status.isOwned()) {
            if (activity.event.getEventStatus().isNeedPay()) {
                // charged owner
                View theSignupState = activity.mChargedOwnerFooter.findViewById(R.id
                        .charged_owned_signup_state_wrapper);
                View theSignup = activity.mChargedOwnerFooter.findViewById(R.id
                        .charged_owned_go2signup_wrapper);
                View footerDivider = activity.mChargedOwnerFooter.findViewById(R.id
                        .footer_charged_owned_separator);
                theSignupState.setVisibility(View.GONE);
                theSignup.setVisibility(View.VISIBLE);
                // Only the owner footers have a separator between the state and sign-up areas, and
                // it is hidden along with the state.
                footerDivider.setVisibility(View.GONE);
                // This view is looked up on the whole activity rather than on the footer, unlike
                // the visitor branches.
                stateView = (TextView) activity.findViewById(R.id.charged_owned_go2signup);
            } else {
                // free owner
                View theSignupState = activity.mOwnedFooter.findViewById(R.id
                        .owned_signup_state_wrapper);
                View theSignup = activity.mOwnedFooter.findViewById(R.id.owned_go2signup_wrapper);
                View footerDivider = activity.mOwnedFooter.findViewById(R.id.footer_owned_separator);
                theSignupState.setVisibility(View.GONE);
                theSignup.setVisibility(View.VISIBLE);
                footerDivider.setVisibility(View.GONE);
                stateView = (TextView) activity.findViewById(R.id.owned_go2signup);
            }
        } else {
            if (activity.event.getEventStatus().isNeedPay()) {
                // charged visitor
                View theSignupState = activity.mVisitorToSignChargedFooter.findViewById(R.id
                        .charged_footer_visitor_signup_state_wrapper);
                View theSignup = activity.mVisitorToSignChargedFooter.findViewById(R.id
                        .visitor_tosign_charged_wrapper);
                theSignupState.setVisibility(View.GONE);
                theSignup.setVisibility(View.VISIBLE);
                stateView = (TextView) activity.mVisitorToSignChargedFooter.findViewById(R.id
                        .visitor_tosign_charged);
            } else {
                // A free event with recFlag 2 keeps the state label itself as the target and shows
                // no sign-up wrapper, because it is marked as ended below.
                if (activity.event.getRecFlag() == 2) {
                    //活动结束
                    stateView = (TextView) activity.mVisitorToSignFooter.findViewById(R.id
                            .footer_visitor_signup_state);
                } else {
                    //free visitor
                    View theSignupState = activity.mVisitorToSignFooter.findViewById(R.id
                            .footer_visitor_signup_state_wrapper);
                    View theSignup = activity.mVisitorToSignFooter.findViewById(R.id
                            .visitor_tosign_wrapper);
                    theSignupState.setVisibility(View.GONE);
                    theSignup.setVisibility(View.VISIBLE);
                    stateView = (TextView) activity.mVisitorToSignFooter.findViewById(R.id
                            .visitor_tosign);
                }
            }
        }
        // Same visibility guard as onTick: a hidden button is not relabelled or rewired.
        if (stateView != null && stateView.getVisibility() == View.VISIBLE) {
            // 根据 recFlag 设置按钮文字与状态

            if (activity.event.getRecFlag() == 0) {
                stateView.setText("我要抢福利");
            } else if (activity.event.getRecFlag() == 1) {
                // Besides the text, recFlag 1 writes signup status 7 into the event's user status.
                activity.event.getUserStatus().setSignupStatus(7);
                stateView.setText("戳这里秒杀");
            } else {
                stateView.setText("我要报名");
            }

            // recFlag 2 replaces the text chosen above, disables the button and reloads the event
            // detail with the activity's eventId and srcStat.
            if (activity.event.getRecFlag() == 2) {
                stateView.setEnabled(false);
                stateView.setText("活动已结束");
                activity.presenter.loadEventDetail(activity.eventId, activity.srcStat);
            } else {
                stateView.setEnabled(true);
                // The click listener is built with this countdown listener instance.
                stateView.setOnClickListener(new FooterSignUpClickListener(this));
            }
        }
    }

}
