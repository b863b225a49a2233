/*
 * Holds the views of one signup row in the review list and fills them from a ReviewSignup and from
 * the owning adapter's state: mode, pay status, flags, keyword and selection sets. bindViews must
 * run first, because bindListeners and fillData use the fields it sets. Listeners created in
 * bindListeners call back into this holder to reach its views and adapter. The expanded state
 * lives on the signup, not here, so a reused row shows the state of whichever signup it was last
 * filled with.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BMBExpandListView;
import com.jaltelin.baomingba.component.customView.BmbListView;
import com.jaltelin.baomingba.core.pay.PayStatusUtils;
import com.jaltelin.baomingba.model.CancelReason;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.model.ConditionModel4Show;
import com.jaltelin.baomingba.model.ReviewSignup;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

class ReviewSignupViewHolder {
    /**
     * Source of the mode, status, context, keyword, selection sets and callback for this row and
     * its listeners.
     */
    final ReviewSignupAdapter owner;

    // views
    View container;

    // expanded contents
    View expandedWrapper;
    ImageView organizerAvatar;
    TextView nameText;
    TextView cancelTimeText;
    /**
     * Shown in every mode but 2; filled only in modes 3 and 5.
     */
    BmbListView reasonList;

    // layout of all conditions
    View conditionsView;
    /**
     * Filled in fillData with one row per condition, plus a charge row when the pay status is
     * closed.
     */
    BMBExpandListView conditionList;

    View head;
    ImageView expandFlag;
    private ConditionListAdapter conditionAdapter;
    /**
     * Created only by fillData in modes 3 and 5, and null until then.
     */
    CancelReasonAdapter reasonAdapter;

    // operation bar
    ImageView dialIcon;
    TextView dialText;
    ImageView sendMsgIcon;
    TextView sendMsgText;
    ImageView rejectIcon;
    TextView rejectText;
    /**
     * Visible only in mode 2.
     */
    LinearLayout operationBar;
    private View dialOptionBar;
    private View sendMsgOptionBar;
    private View rejectOptionBar;

    // 再报名
    private View signUpAgainWrapper;
    private SwitchButton signUpAgainSwitch;
    private TextView signInFlag;
    /**
     * Its selected state stands for membership in the owner's selectedIds.
     */
    ImageView userSmsCheckbox;

    ReviewSignupViewHolder(ReviewSignupAdapter owner) {
        this.owner = owner;
    }

    public void bindViews(View layout, ReviewSignup signup) {
        container = layout.findViewById(R.id.container);
        head = layout.findViewById(R.id.head);
        signInFlag = (TextView) layout.findViewById(R.id.sign_in_flag);
        organizerAvatar = (ImageView) layout.findViewById(R.id.organizer_avatar);
        nameText = (TextView) layout.findViewById(R.id.name);
        cancelTimeText = (TextView) layout.findViewById(R.id.cancel_time);
        reasonList = (BmbListView) layout.findViewById(R.id.reason_list);
        operationBar = (LinearLayout) layout.findViewById(R.id.operation_bar);

        expandFlag = (ImageView) layout.findViewById(R.id.expand_flag);
        expandedWrapper = layout.findViewById(R.id.expanded_wrapper);
        conditionsView = layout.findViewById(R.id.conditions);
        conditionList = (BMBExpandListView) layout.findViewById(R.id.condition_list);
        // operation bar
        dialIcon = (ImageView) layout.findViewById(R.id.dial);
        dialText = (TextView) layout.findViewById(R.id.dial_txt);
        dialOptionBar = layout.findViewById(R.id.review_opt_bar_dial);
        sendMsgIcon = (ImageView) layout.findViewById(R.id.send_msg);
        sendMsgText = (TextView) layout.findViewById(R.id.send_message);
        sendMsgOptionBar = layout.findViewById(R.id.review_opt_bar_send_msg);
        rejectIcon = (ImageView) layout.findViewById(R.id.reject);
        rejectText = (TextView) layout.findViewById(R.id.reject_txt);
        rejectOptionBar = layout.findViewById(R.id.review_opt_bar_reject);
        // 再报名
        signUpAgainWrapper = layout.findViewById(R.id.sign_up_again_wrapper);
        signUpAgainSwitch = (SwitchButton) layout.findViewById(R.id.sign_up_again_switch);

        //发送消息
        userSmsCheckbox = (ImageView) layout.findViewById(R.id.user_sms_item_checkbox);


        // Mode 2 swaps the reason list for the operation bar; mode 3 alone also shows the
        // sign-up-again switch.
        if (owner.mode == 2) {
            operationBar.setVisibility(View.VISIBLE);
            reasonList.setVisibility(View.GONE);
        } else {
            operationBar.setVisibility(View.GONE);
            reasonList.setVisibility(View.VISIBLE);
        }
        if (owner.mode == 3) {
            signUpAgainWrapper.setVisibility(View.VISIBLE);
        } else {
            signUpAgainWrapper.setVisibility(View.GONE);
        }
    }

    public void setCheckboxVisible(boolean visibility) {
        if (visibility) {
            userSmsCheckbox.setVisibility(View.VISIBLE);
        } else {
            userSmsCheckbox.setVisibility(View.GONE);
        }
    }

    /**
     * When allSelected is true, ids in the list become selected. Otherwise, listed ids are cleared
     * and then re-selected if the owner's selectedIds holds them. Rows whose id is in neither are
     * cleared.
     */
    public void updateCheckboxState(int position, ReviewSignup signup, boolean allSelected, List<Integer> ids) {
        if (!ids.contains(signup.getId()) && !owner.selectedIds.contains(signup.getId())) {
            userSmsCheckbox.setSelected(false);
        }
        // With allSelected false, ids [1, 2] and selectedIds [2]: signup 1 ends cleared, signup 2
        // is cleared then selected, and signup 3 is cleared. With allSelected true, a signup in
        // selectedIds but not in ids keeps its state.
        if (allSelected) {
            if (ids.contains(signup.getId())) {
                userSmsCheckbox.setSelected(true);
            }
        } else {
            if (ids.contains(signup.getId())) {
                userSmsCheckbox.setSelected(false);
            }
            if (owner.selectedIds.contains(signup.getId())) {
                userSmsCheckbox.setSelected(true);
            }
        }
    }

    /**
     * New listeners are built on every call and capture this signup, so rebinding a reused row
     * replaces the old ones; the reject bar gets the position instead of the signup.
     */
    public void bindListeners(Context context, int position, ReviewSignup signup) {
        head.setOnClickListener(new ExpandClickListener(this, signup));
        organizerAvatar.setOnClickListener(new ContactFriendClickListener(this, signup));
        userSmsCheckbox.setOnClickListener(new SignupSelectClickListener(this, signup));
        sendMsgOptionBar.setOnClickListener(new SmsClickListener(this, signup, context));
        dialOptionBar.setOnClickListener(new DialClickListener(this, signup, context));
        rejectOptionBar.setOnClickListener(new SignupActionClickListener(this, position));
        signUpAgainSwitch.setOnCheckedChangeListener(new SignupCheckedChangeListener(this, signup));
    }

    public void fillData(Context context, ReviewSignup signup) {
        // Reasons are shown only in mode 3, as one entry built from the reject reason and update
        // time, and in mode 5, from the applicant remarks.
        if (owner.mode == 3 || owner.mode == 5) {
            // reason list
            List<CancelReason> cancelReasons = new ArrayList<>();
            if (owner.mode == 3) {
                CancelReason reason = new CancelReason();
                reason.setCreateTime(signup.getUpdatetime());
                reason.setReason(signup.getRejectReason());
                cancelReasons.add(reason);
            } else if (owner.mode == 5) {
                if (signup.getApplicantRemarks() != null) {
                    cancelReasons.addAll(signup.getApplicantRemarks());
                }
                // In mode 5 a signup with no remarks disables the head, so the row cannot be
                // expanded.
                if (cancelReasons.size() < 1) {
                    head.setEnabled(false);
                } else {
                    head.setEnabled(true);
                }
            }
            // A new adapter is made on each fill, replacing any left from the signup this row
            // showed before.
            reasonAdapter = new CancelReasonAdapter(context);
            reasonAdapter.resetData(cancelReasons);
            reasonList.setAdapter(reasonAdapter);
            reasonAdapter.notifyDataSetChanged();
        }
        // The sign-up-again switch mirrors isSignupPermit on every fill.
        if (signup.isSignupPermit()) {
            signUpAgainSwitch.setChecked(true);
        } else {
            signUpAgainSwitch.setChecked(false);
        }
        // With a blank phone, the dial and SMS parts are greyed and disabled.
        if (StringUtil.isBlank(signup.getTelephone())) {
            sendMsgText.setTextColor(0xFFD5D5D5);
            sendMsgIcon.setEnabled(false);
            sendMsgOptionBar.setEnabled(false);
            dialText.setTextColor(0xFFD5D5D5);
            dialIcon.setEnabled(false);
            dialOptionBar.setEnabled(false);
        } else {
            sendMsgIcon.setEnabled(true);
            sendMsgOptionBar.setEnabled(true);
            dialIcon.setEnabled(true);
            dialOptionBar.setEnabled(true);
        }
        ImageLoader.getInstance().displayImage(
                signup.getHeadPhoto(),
                organizerAvatar,
                ImageUtils.avatarDisplayOptions());
        nameText.setText(signup.getUsername());

        // show the time of the first applicant remark
        List<CancelReason> reasons = signup.getApplicantRemarks();
        // The time is set only in mode 5 with a non-null first remark; otherwise the view keeps
        // its earlier text.
        if (owner.mode == 5 && reasons != null && reasons.size() > 0) {
            CancelReason reason = reasons.get(0);
            if (reason != null) {
                cancelTimeText.setText(DateTimeUtils.formatRelativeDay(reason.getCreateTime()));
            }
        }

        // expandable condition views
        List<ConditionModel> conditions = signup.getConditions();
        // Each condition is wrapped for display; null conditions give an empty list.
        List<ConditionModel4Show> conditionList = new ArrayList<>();
        if (conditions != null) {
            if (conditions != null) {
                for (int i = 0; i < conditions.size(); i++) {
                    conditionList.add(new ConditionModel4Show(conditions.get(i)));
                }
            }
        }
        // For a closed pay status, a charge row of view type 8 goes first; status 5 uses the
        // selected-charge label and other statuses the paid label. The charge must be a Float for
        // ConditionListAdapter's cast.
        if (PayStatusUtils.isClosedStatus(owner.status)) {
            ConditionModel4Show chargeModel = new ConditionModel4Show();
            chargeModel.setName("charge");
            if (owner.status == 5) {
                chargeModel.setText("所选收费项");
            } else {
                chargeModel.setText("已支付");
            }
            chargeModel.setValue(signup.getCharge());
            chargeModel.setViewType(8);
            conditionList.add(0, chargeModel);
        }
        // The list goes to the owner before the adapter is built on it.
        owner.applyConditions(conditionList);
        // The owner's keyword becomes the adapter's tag, which reaches the image widget.
        conditionAdapter = new ConditionListAdapter(context, conditionList, owner.keyword);
        this.conditionList.setAdapter(conditionAdapter);
        if (conditionAdapter.getCount() == 0) {
            conditionsView.setVisibility(View.GONE);
        } else {
            conditionsView.setVisibility(View.VISIBLE);
        }

        // operation bar
        if (!owner.showAvatar && !owner.showPhone && owner.exportAll) {
            if (signup.getSignIn() == 0) {
                rejectIcon.setEnabled(true);
                rejectOptionBar.setEnabled(true);
            } else {
                rejectText.setTextColor(0xFFD5D5D5);
                rejectIcon.setEnabled(false);
                rejectOptionBar.setEnabled(false);
            }
        } else {
            rejectText.setTextColor(0xFFD5D5D5);
            rejectIcon.setEnabled(false);
            rejectOptionBar.setEnabled(false);
        }
        // Any nonzero signIn shows the signed-in flag.
        if (signup.getSignIn() == 0) {
            signInFlag.setVisibility(View.GONE);
        } else {
            signInFlag.setVisibility(View.VISIBLE);
        }
        // Restored from the signup, so a reused row does not keep the previous signup's expanded
        // state.
        if (signup.isConditionViewVisible()) {
            expandedWrapper.setVisibility(View.VISIBLE);
            expandFlag.setImageDrawable(ContextCompat.getDrawable(owner.context, R.mipmap.review_up_arrow));
        } else {
            expandedWrapper.setVisibility(View.GONE);
            expandFlag.setImageDrawable(ContextCompat.getDrawable(owner.context, R.mipmap.review_down_arrow));
        }
    }
}
