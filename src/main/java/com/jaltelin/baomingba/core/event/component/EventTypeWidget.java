/*
 * Formats an event's price and signup quota into two styled lines of text. bindEvent copies the
 * needed values from EventDetailModel into fields and calls initIfCreated. onViewCreated then runs
 * updateInfo, which writes the cost line first and the quota line second. Both lines are built as
 * SpannableStrings, so only the number inside each line gets a colour or a larger bold face.
 */
package com.jaltelin.baomingba.core.event.component;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.event.signup.SignUpModeChecker;
import com.jaltelin.baomingba.model.ChargeRationModel;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.MoneyUtil;

import java.util.ArrayList;

public class EventTypeWidget extends EventComponent {

    public static EventTypeWidget newInstance(EventDetailModel model) {
        EventTypeWidget fragment = new EventTypeWidget();
        fragment.bindEvent(model);
        return fragment;
    }

    @Bind(R.id.event_type_info_number_limit)
    TextView mEventTypeInfo_number;
    @Bind(R.id.event_type_info_cost)
    TextView mEventTypeInfo_cost;

    int payPath;
    double charge;
    int signUpLimit;
    int recFlag;
    int signUpCount;
    int awardCount;
    ArrayList<ChargeRationModel> activityCharges;
    int actCat;

    /**
     * The scalar values are copied, so later changes to the model show on screen only after
     * bindEvent is called again.
     */
    public void bindEvent(EventDetailModel data) {
        this.payPath = data.getPayPath();
        this.charge = data.getCharge();
        this.signUpLimit = data.getSignUpLimit();
        this.recFlag = data.getRecFlag();
        this.signUpCount = data.getSignUpCount();
        this.awardCount = data.getAwardCount();
        this.activityCharges = data.getActivityCharges();
        this.actCat = data.getActCat();
        initIfCreated();
    }

    @Override
    protected void onViewCreated() {
        updateInfo();
    }

    @Override
    View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.widget_event_type, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void updateInfo() {
        updateCostInfo();
        updateNumberInfo();
    }

    private void updateNumberInfo() {
        // recFlag 2 or 3 shows the award count. For example, awardCount 12 gives "仅有12个名额", and
        // characters 2 to 4, the digits, are coloured font_cost.
        if (recFlag == 2 || recFlag == 3) {
            SpannableString desc = new SpannableString("仅有" + awardCount + "个名额");
            desc.setSpan(new ForegroundColorSpan(getHostInt(R.color.font_cost)), 2, String.valueOf(awardCount).length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mEventTypeInfo_number.setText(desc);
        } else {
            if (signUpLimit > 0) {
                // When there is a positive limit, an invalid signup mode shows "已报名 count / limit"
                // and a valid mode shows the places left. For example, limit 50 and count 20 give
                // "仅剩30个名额" with "30" coloured.
                if (!SignUpModeChecker.isValidMode(recFlag)) {
                    String numberStr = String.valueOf(signUpCount);
                    SpannableString desc = new SpannableString("已报名" + " " + numberStr + " / " + String.valueOf(signUpLimit));
                    // "已报名 " is 4 characters long, so for count 20 the span covers indexes 4 to 6,
                    // which are the digits only.
                    desc.setSpan(new ForegroundColorSpan(getHostInt(R.color.invitation_card_save_color)), "已报名 ".length(), "已报名 ".length() + numberStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    mEventTypeInfo_number.setText(desc);
                } else {
                    String numberStr = String.valueOf(signUpLimit - signUpCount);
                    SpannableString desc = new SpannableString("仅剩" + (signUpLimit - signUpCount) + "个名额");
                    desc.setSpan(new ForegroundColorSpan(getHostInt(R.color.font_cost)), "仅剩".length(), "仅剩".length() + numberStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    mEventTypeInfo_number.setText(desc);
                }
            } else {
                // A limit of zero or less shows only the signup count, with no slash part.
                String numberStr = String.valueOf(signUpCount);
                SpannableString desc = new SpannableString("已报名" + " " + numberStr);
                desc.setSpan(new ForegroundColorSpan(getHostInt(R.color.invitation_card_save_color)), "已报名 ".length(), "已报名 ".length() + numberStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                mEventTypeInfo_number.setText(desc);
            }
        }
    }

    private void updateCostInfo() {
        // actCat 2 hides the cost line and returns before any text is set.
        if (actCat == 2) {
            mEventTypeInfo_cost.setVisibility(View.GONE);
            return;
        }

        SpannableString desc;
        // The order of the branches decides overlapping cases. payPath 4 wins over any charge, and
        // charge -1 shows the AA text for every payPath except 4 and 0. payPath 2 or 3 with a
        // charge below 0.01 falls through to the last branch, so payPath 2 with charge 0 shows
        // "免费".
        if (payPath == 4) {
            desc = new SpannableString("¥0.01起");
            applyCostStyle();
        } else if (payPath == 0) {
            desc = new SpannableString("免费活动");
            mEventTypeInfo_cost.setTextColor(getHostInt(R.color.font_subtitle));
        } else if (payPath == 1 || charge == -1) {
            desc = new SpannableString("活动后再AA");
            mEventTypeInfo_cost.setTextColor(getHostInt(R.color.font_subtitle));
        } else if (payPath == 2 && charge >= 0.01f) {
            desc = new SpannableString("现场付款 ¥" + MoneyUtil.formatTwoDecimals(charge));
            // Only the amount after "现场付款 " gets the 23sp bold span with a fixed ARGB colour. The
            // prefix keeps the view's current style.
            desc.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, DensityUtils.spToPx(getContext(), 23), ColorStateList.valueOf(0xFFFF711B), null), "现场付款 ".length(), desc.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else if (payPath == 3 && charge >= 0.01f) {
            desc = new SpannableString("¥" + MoneyUtil.formatTwoDecimals(charge));
            applyCostStyle();
        } else if (payPath == 5) {
            if (activityCharges == null || activityCharges.size() == 0) {
                desc = new SpannableString("免费");
                mEventTypeInfo_cost.setTextColor(getHostInt(R.color.font_subtitle));
            } else {
                double min;
                double max;
                // Scans every charge for the lowest and the highest. For example, 10, 25 and 5
                // give min 5 and max 25, and the text is "¥" followed by both formatted amounts
                // joined by " ~ ". Equal values give a single price, or "免费" when that value is 0.
                min = activityCharges.get(0).getCharge();
                max = activityCharges.get(0).getCharge();
                for (ChargeRationModel model : activityCharges) {
                    if (model.getCharge() < min) {
                        min = model.getCharge();
                    }
                    if (model.getCharge() > max) {
                        max = model.getCharge();
                    }
                }
                if (min == max) {
                    if (min == 0.0) {
                        desc = new SpannableString("免费");
                        mEventTypeInfo_cost.setTextColor(getHostInt(R.color.font_subtitle));
                    } else {
                        desc = new SpannableString("¥" + MoneyUtil.formatTwoDecimals(min));
                        applyCostStyle();
                    }
                } else {
                    desc = new SpannableString("¥" + MoneyUtil.formatTwoDecimals(min) + " ~ " + MoneyUtil.formatTwoDecimals(max));
                    applyCostStyle();
                }

            }
        } else if (charge >= 0.01f) {
            desc = new SpannableString("¥" + MoneyUtil.formatTwoDecimals(charge));
            applyCostStyle();
        } else {
            desc = new SpannableString("免费");
            mEventTypeInfo_cost.setTextColor(getHostInt(R.color.font_subtitle));
        }
        mEventTypeInfo_cost.setText(desc);
    }

    /**
     * Restyles the whole cost TextView rather than a span: font_cost colour, 23dip text size and a
     * bold face.
     */
    private void applyCostStyle() {
        mEventTypeInfo_cost.setTextColor(getHostInt(R.color.font_cost));
        mEventTypeInfo_cost.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
        mEventTypeInfo_cost.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
