/*
 * Drives the sign-up countdown on the event detail footer. Each callback picks one of four footers
 * by whether the user owns the event and whether the event needs payment. onTick hides that
 * footer's sign-up image and writes the remaining time, under a label chosen by recFlag, into its
 * state view. onFinished swaps the state area for the sign-up button and sets the button text by
 * recFlag. It then either disables the button and refreshes the host, or enables it with a
 * SignupButtonClickListener. The status and layout params come from the constructor and are reused
 * on every tick.
 */
package com.jaltelin.baomingba.core.event;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.event.signup.SignUpModeChecker;
import com.jaltelin.baomingba.model.UserStatus;
import com.jaltelin.baomingba.utils.CountDownListener;
import com.jaltelin.baomingba.utils.DateTimeUtils;

class SignupCountdownListener implements CountDownListener {
    final EventDetailFooterFragment fragment;
    /**
     * Decides between the owner and visitor footers. When recFlag is 1, onFinished separately
     * updates the event model's own user status.
     */
    final UserStatus status;
    /**
     * Layout params applied to the countdown view on each tick where that view is visible.
     */
    final LinearLayout.LayoutParams params;

    SignupCountdownListener(EventDetailFooterFragment fragment, UserStatus status, LinearLayout.LayoutParams params) {
        this.fragment = fragment;
        this.status = status;
        this.params = params;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The footer views are looked up again on every tick rather than cached.
        String countDownText = DateTimeUtils.formatDuration(millisUntilFinished);
        TextView signUpTime = null;
        if(status.isOwned()) {
            // 活动组织者页面
            if(fragment.eventModel.getEventStatus().isNeedPay()) {
                // 收费活动
                signUpTime = (TextView) fragment.mChargedOwnerFooter.findViewById(R.id.charged_owned_signup_state);
                fragment.mChargedOwnerFooter.findViewById(R.id.charged_owned_signup_img).setVisibility(View.GONE);
            } else {
                // 免费活动
                signUpTime = (TextView) fragment.mOwnedFooter.findViewById(R.id.owned_signup_state);
                fragment.mOwnedFooter.findViewById(R.id.owned_signup_img).setVisibility(View.GONE);
            }
        } else {
            // 非组织者页面
            if(fragment.eventModel.getEventStatus().isNeedPay()) {
                // 非组织者收费活动页面
                signUpTime = (TextView) fragment.mVisitorToSignChargedFooter.findViewById(R.id.charged_footer_visitor_signup_state);
                fragment.mVisitorToSignChargedFooter.findViewById(R.id.charged_footer_visitor_signup_img).setVisibility(View.GONE);
            } else {
                // 非组织者免费活动页面
                signUpTime = (TextView) fragment.mVisitorToSignFooter.findViewById(R.id.footer_visitor_signup_state);
                fragment.mVisitorToSignFooter.findViewById(R.id.footer_visitor_signup_img).setVisibility(View.GONE);
            }
        }
        // When the state view is missing or not visible, a tick only hides the footer's sign-up
        // image and writes no text.
        if(signUpTime != null && signUpTime.getVisibility() == View.VISIBLE) {
            signUpTime.setBackgroundResource(R.drawable.btn_bkg_count_down_orange);
            signUpTime.setLayoutParams(params);
            SpannableString ss;
            // Label order matters. SignUpModeChecker.isValidMode is checked first, then recFlag 2
            // or 3, and any other value falls back to the "距报名开始" label.
            if (SignUpModeChecker.isValidMode(fragment.eventModel.getRecFlag())) {
                ss = new SpannableString("距离开抢还有 " + countDownText);
            } else if(fragment.eventModel.getRecFlag() == 2 || fragment.eventModel.getRecFlag() == 3){
                ss = new SpannableString("距活动结束 " + countDownText);
            } else {
                ss = new SpannableString("距报名开始 " + countDownText);
            }
            // Offset 6 is the length of "距活动结束 " and of "距报名开始 ", so for those labels the 15dip
            // span covers exactly the countdown text.
            ss.setSpan(new AbsoluteSizeSpan(15, true), 6, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // An ARGB colour: white with alpha 0x80, about half opacity.
            signUpTime.setTextColor(0x80ffffff);
            signUpTime.setText(ss);
        }
    }

    @Override
    public void onFinished() {
        TextView signUpView = null;
        if(status.isOwned()) {
            // 活动组织者页面
            if(fragment.eventModel.getEventStatus().isNeedPay()){
                // 收费活动
                View footerStateWrapper = fragment.mChargedOwnerFooter.findViewById(R.id.charged_owned_signup_state_wrapper);
                View footerMgrWrapper = fragment.mChargedOwnerFooter.findViewById(R.id.charged_owned_go2signup_wrapper);
                View separateLine = fragment.mChargedOwnerFooter.findViewById(R.id.footer_charged_owned_separator);

                // Hiding the state area and revealing the button wrapper turns the countdown
                // footer into the action footer. The separator is hidden as well.
                footerStateWrapper.setVisibility(View.GONE);
                footerMgrWrapper.setVisibility(View.VISIBLE);
                separateLine.setVisibility(View.GONE);
                // This button is looked up from the fragment's root view, while the other branches
                // search their own footer.
                signUpView = (TextView) fragment.rootView.findViewById(R.id.charged_owned_go2signup);

            } else {
                // 免费活动
                View footerStateWrapper = fragment.mOwnedFooter.findViewById(R.id.owned_signup_state_wrapper);
                View footerMgrWrapper = fragment.mOwnedFooter.findViewById(R.id.owned_go2signup_wrapper);
                View separateLine = fragment.mOwnedFooter.findViewById(R.id.footer_owned_separator);

                footerStateWrapper.setVisibility(View.GONE);
                footerMgrWrapper.setVisibility(View.VISIBLE);
                separateLine.setVisibility(View.GONE);
                signUpView = (TextView) fragment.rootView.findViewById(R.id.owned_go2signup);
            }
        } else {
            // 非组织者页面
            if(fragment.eventModel.getEventStatus().isNeedPay()) {
                // 收费活动页面
                View footerStateWrapper = fragment.mVisitorToSignChargedFooter.findViewById(R.id.charged_footer_visitor_signup_state_wrapper);
                View footerSignWrapper = fragment.mVisitorToSignChargedFooter.findViewById(R.id.visitor_tosign_charged_wrapper);

                footerStateWrapper.setVisibility(View.GONE);
                footerSignWrapper.setVisibility(View.VISIBLE);
                signUpView = (TextView) fragment.mVisitorToSignChargedFooter.findViewById(R.id.visitor_tosign_charged);
            } else {
                // 免费活动页面
                if(fragment.eventModel.getRecFlag() == 2 || fragment.eventModel.getRecFlag() == 3){
                    signUpView = (TextView) fragment.mVisitorToSignFooter.findViewById(R.id.footer_visitor_signup_state);
                } else {
                    View footerStateWrapper = fragment.mVisitorToSignFooter.findViewById(R.id.footer_visitor_signup_state_wrapper);
                    View footerSignWrapper = fragment.mVisitorToSignFooter.findViewById(R.id.visitor_tosign_wrapper);

                    footerStateWrapper.setVisibility(View.GONE);
                    footerSignWrapper.setVisibility(View.VISIBLE);
                    signUpView = (TextView) fragment.mVisitorToSignFooter.findViewById(R.id.visitor_tosign);
                }
            }
        }

        if (signUpView != null && signUpView.getVisibility() == View.VISIBLE) {
            // 改变报名形式文字
                if (fragment.eventModel.getRecFlag() == 0) {
                    signUpView.setText("我要抢福利");
                } else if (fragment.eventModel.getRecFlag() == 1) {
                    // 秒杀模式 改变用户报名状态
                    fragment.eventModel.getUserStatus().setSignupStatus(7);
                    signUpView.setText("戳这里秒杀");
                } else {
                    signUpView.setText("我要报名");
                }
                // recFlag 2 or 3 overrides the text set above. For example, 3 first gets "我要报名"
                // and then "活动已结束" (event ended). The button is disabled and the host page
                // refreshed, and host.updateData is called only when a host is set.
                if (fragment.eventModel.getRecFlag() == 2 || fragment.eventModel.getRecFlag() == 3) {
                    signUpView.setEnabled(false);
                    signUpView.setText("活动已结束");
                    fragment.refreshHostPage();
                    if (fragment.host != null) {
                        fragment.host.updateData();
                    }
                } else {
                    // Any other value re-enables the button and routes taps to handleSignUpClick
                    // through a new SignupButtonClickListener.
                    signUpView.setEnabled(true);
                    signUpView.setOnClickListener(new SignupButtonClickListener(this));
                }
            }
        }
    }
