/*
 * Feeds a ListView with the signup form. Row 0 is an event header, the last row is the commit
 * footer, and each row between shows one ConditionModel, taken from index position - 1.
 * getItemViewType maps each model's type string to a view type from 0 to 10, and getView and
 * getConditionView pick a row builder for each type. The builders reuse convertView, which relies
 * on the ListView recycling rows only within the same view type. Header and footer content comes
 * from fields set by the constructor, setTitle and updateEvent. Text and select rows write entered
 * values back into their ConditionModel, and commit, follow and widget events go to listener, with
 * submitListener as the fallback for commit only.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BMBMoneyInput;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.core.event.signup.widgets.LinearCheckBoxWidget;
import com.jaltelin.baomingba.core.event.signup.widgets.LinearRadioWidget;
import com.jaltelin.baomingba.core.event.signup.widgets.SignupOptionListener;
import com.jaltelin.baomingba.core.event.signup.widgets.SignupWidgetImage;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.MoneyUtil;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConditionAdapter extends BaseAdapter implements SignupOptionListener {
    /**
     * Context for inflating rows, reading focus and resources; OptionClickListener also reads it
     * to build its dialog, which is why it is not private.
     */
    protected Activity activity;
    /**
     * Kept by reference: positions 1 to size() map to indices 0 to size() - 1.
     */
    private List<ConditionModel> conditions;
    /**
     * Receives follow, widget and commit events; while it is null, follow and widget events are
     * dropped.
     */
    public SignupActionListener listener;
    SubmitListener submitListener;
    private String title;
    private String subtitle;
    /**
     * Upper limit shown in the charge row's hint; the money input gets 100 times this value as its
     * limit.
     */
    private int maxAmount;
    private int authType;
    private int authSubtype;
    private int formType;
    private double price;
    /**
     * Codes read in this file: 1 and 2 show the commit tips, 4 selects the ticket price text, and
     * 0, 1 and 2 take part in the free, AA and on-site pay cases in getTitleView, where a price of
     * -1 also means AA.
     */
    private int feeType;
    private int signupLimit;
    private int signedCount;
    /**
     * Shown as it is in the header when mode is 2 or 3, instead of signupLimit - signedCount.
     */
    private int remainingQuota;
    private String coverUrl;
    /**
     * When true, the commit row hides both the follow checkbox and the follow guide.
     */
    private boolean hideFollowGuide;
    private boolean authRequired;
    private String introText;
    /**
     * Read by the commit row, where 0 and 1 choose the button label, and by the header quota text,
     * where 2 and 3 show remainingQuota and 0 and 1 show the places left.
     */
    final private int mode;

    /**
     * Static, so every adapter instance shares it. A type string that is not in this map, not a
     * text type and not radio becomes view type 10, an empty placeholder.
     */
    static Map<String, Integer> typeCodes = new HashMap<>();
    static {
        // 报名项类型 -> item view type
        typeCodes.put("textarea", 4);
        typeCodes.put("checkbox", 6);
        typeCodes.put("image", 7);
        typeCodes.put("local_date", 8);

        // Charge rows use view type 0, which getConditionView builds with getChargeView.
        typeCodes.put("charge", 0);
    }

    /**
     * Only title, maxAmount, mode and coverUrl are set here; the other header fields keep Java
     * defaults until updateEvent. With those defaults the header shows 免费活动 (feeType 0, price 0),
     * 人数不限 (signupLimit 0 with mode 0 or 1) and the sign_auth_no wrapper (authRequired false,
     * authType 0).
     */
    public ConditionAdapter(Activity context, List<ConditionModel> conditions, String title, int maxAmount, int mode, String coverUrl) {
        this.activity = context;
        this.conditions = conditions;
        // 设置标题
        this.title = title;
        this.maxAmount = maxAmount;
        this.mode = mode;
        this.coverUrl = coverUrl;
    }


    @Override
    public int getCount() {
        // Adds one row before and one after the conditions. With 3 conditions the count is 5:
        // position 0 is the header, positions 1 to 3 are conditions 0 to 2, and position 4 is the
        // commit row.
        return conditions.size() + 2;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Header and commit rows use their position as id. A condition row uses the hash of its
        // name, so refreshItem can find it by name; a blank name falls back to the position.
        int type = getItemViewType(position);
        if (type == 1 || type == 9) {
            return position;
        } else {
            ConditionModel conditionModel = conditions.get(position - 1);
            if (StringUtil.isBlank(conditionModel.getName())) {
                return position;
            } else {
                return conditionModel.getName().hashCode();
            }
        }
    }

    // 将子视图的事件转发给 listener
    @Override
    public void onItemAdded(int position, String value) {
        // onItemAdded is reported as onValueChanged and onItemRemoved as onTextChanged, with
        // position and string passed on unchanged.
        if (listener != null) {
            listener.onValueChanged(position, value);
        }
    }

    @Override
    public void onItemRemoved(int position, String text) {
        if (listener != null) {
            listener.onTextChanged(position, text);
        }
    }

    // 重新绑定可见区域中 id 与 name 对应的 item
    public void refreshItem(ListView listView, String name) {
        // Rows off screen are not touched; they are bound normally when they scroll in. A null
        // listView is ignored, but name must be non-null, because its hashCode is taken on every
        // pass of the loop.
        if (listView != null) {
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            for (int position = listView.getFirstVisiblePosition(); position
                    <= listView.getLastVisiblePosition(); position++) {
                if (listView.getItemIdAtPosition(position) == name.hashCode()) {
                    // getChildAt counts visible children from 0, so position p is child p -
                    // firstVisiblePosition; for example, with first visible 3, position 5 is child
                    // 2. getView rebinds the view it is given, so its result is not needed here.
                    getView(position, listView.getChildAt(position - firstVisiblePosition), listView);
                }
            }
        }
    }

    /**
     * Replaces any previous listener; it is read when an event happens, so setting it after rows
     * are bound still works.
     */
    public void setListener(SignupActionListener listener) {
        this.listener = listener;
    }

    /**
     * Commit taps go to submitListener when no SignupActionListener is set.
     */
    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    // 生成 View
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Focus is dropped before any row is bound, so no input keeps focus while its text and
        // watchers are replaced.
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
        // Header (1) and commit (9) sit at fixed positions, 10 marks an unknown condition type,
        // and every other type is a condition row.
        switch (getItemViewType(position)) {
            case 1:
                convertView = getTitleView(convertView, parent);
                break;
            case 9:
                convertView = getCommitView(convertView, parent);
                break;
            case 10:
                // 未知类型，占位的空视图
                if (convertView == null) {
                    // A 0 by 0 view takes no space, so unknown types are invisible; a recycled one
                    // is returned unchanged.
                    convertView = new View(activity);
                    convertView.setLayoutParams(new AbsListView.LayoutParams(0, 0));
                }
                break;
            // 报名项
            default:
                ConditionModel conditionModel = conditions.get(position - 1);
                // This flag becomes lastSame in getConditionView; only input rows (types 2 and 8)
                // use it, to decide whether to show a top gap.
                boolean condition = false;
                // previousConditionModel 为上一个报名条件 (position - 2 就是之前的)
                ConditionModel previousConditionModel = null;
                // Position 1 is the first condition; it has no condition before it and counts as
                // same.
                if (position > 1) {
                    Integer prevType = null;
                    Integer currentType = null;
                    previousConditionModel = conditions.get(position - 2);
                    if (previousConditionModel != null) {
                        prevType = getItemType(previousConditionModel);
                        currentType = getItemType(conditionModel);
                        // Two rows count as same when their types match, or when a text input (2)
                        // sits next to a select-style radio (3) in either order. For example, a
                        // text row after a select row gets true and no top gap, while a text row
                        // after a textarea (4) gets false and shows the gap.
                        if (prevType == currentType) {
                            condition = true;
                        } else if (prevType == 2 && currentType == 3) {
                            condition = true;
                        } else if (prevType == 3 && currentType == 2) {
                            condition = true;
                        }

                    }
                    // A null previous model also counts as same.
                    if (prevType == null || currentType == null) {
                        condition = true;
                    }
                } else {
                    condition = true;
                }
                convertView = getConditionView(position, conditionModel, condition, convertView, parent);
                // Condition rows are marked as having transient state, which AbsListView checks
                // when it puts rows into its recycler.
                convertView.setHasTransientState(true);
                break;
        }
        return convertView;
    }

    protected View getCommitView(View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_signup_commit, parent, false);
        }

        Button commit = (Button) convertView.findViewById(R.id.commit);
        // Any other mode value keeps the button text from the layout.
        if (mode == 0) {
            commit.setText("戳这里，抢福利");
        } else if (mode == 1) {
            commit.setText("提交");
        }
        // 必填项提示
        TextView requiredOptionHint = (TextView) convertView.findViewById(R.id.required_option_hint);
        // Colours the single character at index 3 of the required_option_hint string in the
        // required indicator colour, so that string must have at least 4 characters.
        SpannableString spannableString = new SpannableString(activity.getString(R.string.required_option_hint));
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.required_option_indicator)),
                3, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        requiredOptionHint.setText(spannableString);
        // 提交信息时候提示(commit_tips)
        TextView tips = (TextView) convertView.findViewById(R.id.commit_tips);
        // feeType 1 and 2 are the codes that getTitleView treats as AA and on-site pay.
        if (2 == feeType || 1 == feeType) {
            tips.setVisibility(View.VISIBLE);

        }
        // Each bind sets a new CommitClickListener in place of the old one; it reads the adapter's
        // listeners only when tapped.
        commit.setOnClickListener(new CommitClickListener(this));

        View followPublisherGuide = convertView.findViewById(R.id.follow_publisher_guide);
        View followCheckboxWrapper = convertView.findViewById(R.id.follow_checkbox_wrapper);
        // Both visibility branches run on every bind, so a change to hideFollowGuide or to the
        // saved guide flag appears on the next bind.
        if (hideFollowGuide) {
            followCheckboxWrapper.setVisibility(View.GONE);
            followPublisherGuide.setVisibility(View.GONE);
        } else {
            followCheckboxWrapper.setVisibility(View.VISIBLE);

            CheckBox followCheckbox = (CheckBox) convertView.findViewById(R.id.follow_checkbox);
            followCheckbox.setOnCheckedChangeListener(new FollowCheckListener(this));

            // The guide stays hidden once FollowGuideClickListener has saved the shown flag in
            // UserPrefs.
            if (UserPrefs.getInstance().isSignUpFollowPublisherGuideShown()) {
                followPublisherGuide.setVisibility(View.GONE);
            } else {
                // show follow publisher guide
                followPublisherGuide.setVisibility(View.VISIBLE);
                followPublisherGuide.setOnClickListener(new FollowGuideClickListener(this,followPublisherGuide));
            }
        }

        return convertView;
    }

    protected View getTitleView(View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.signup_condition_title, parent, false);
        }

        TextView eventTitle = (TextView) convertView.findViewById(R.id.title);
        TextView numberLimit = (TextView) convertView.findViewById(R.id.signup_number_limit);
        TextView signupCost = (TextView) convertView.findViewById(R.id.signup_cost);
        ImageView cover = (ImageView) convertView.findViewById(R.id.cover);

        View normalWrapper = convertView.findViewById(R.id.normal_wrapper);
        View signAuthNoWrapper = convertView.findViewById(R.id.sign_auth_no_wrapper);
        View signAuthYesWrapper = convertView.findViewById(R.id.sign_auth_yes_wrapper);
        TextView signAuthYes = (TextView) convertView.findViewById(R.id.sign_auth_yes);

        View introWrapper = convertView.findViewById(R.id.intro_wrapper);
        TextView intro = (TextView) convertView.findViewById(R.id.intro);

        // 这几种表单类型不显示人数和费用
        if (6 == formType || 8 == formType || 9 == formType) {
            numberLimit.setVisibility(View.GONE);
            signupCost.setVisibility(View.GONE);
        }

        // 简介
        if (8 == formType && !StringUtil.isBlank(introText)) {
            introWrapper.setVisibility(View.VISIBLE);
            intro.setText(introText);
        }

        // authRequired takes precedence over authType. Otherwise authType 2 picks by subtype: 1
        // (个人认证) keeps the normal wrapper, while 2 (企业认证) and every other subtype (组织认证) show the
        // yes wrapper with that name inserted. Any other authType shows the no wrapper. Each
        // branch leaves exactly one wrapper visible.
        if(authRequired){
            normalWrapper.setVisibility(View.VISIBLE);
            signAuthYesWrapper.setVisibility(View.GONE);
            signAuthNoWrapper.setVisibility(View.GONE);
        }else if(authType == 2) {
            String authTypeName;
            if (authSubtype == 1) {
                authTypeName = "个人认证";
                normalWrapper.setVisibility(View.VISIBLE);
                signAuthYesWrapper.setVisibility(View.GONE);
                signAuthNoWrapper.setVisibility(View.GONE);
            } else if (authSubtype == 2) {
                authTypeName = "企业认证";
                normalWrapper.setVisibility(View.GONE);
                signAuthYesWrapper.setVisibility(View.VISIBLE);
                signAuthNoWrapper.setVisibility(View.GONE);
            } else {
                authTypeName = "组织认证";
                normalWrapper.setVisibility(View.GONE);
                signAuthYesWrapper.setVisibility(View.VISIBLE);
                signAuthNoWrapper.setVisibility(View.GONE);
            }
            signAuthYes.setText(activity.getString(R.string.authenticate_in_signup_yes_words, authTypeName));
        }else{
            normalWrapper.setVisibility(View.GONE);
            signAuthYesWrapper.setVisibility(View.GONE);
            signAuthNoWrapper.setVisibility(View.VISIBLE);
        }

        ImageHelper.getInstance().display(coverUrl, cover, ImageUtils.whiteWalletOptions());
        // 设置活动标题
        eventTitle.setText(title);

        final int textSubtitleColor = ContextCompat.getColor(activity, R.color.font_subtitle);
        final int textCostColor = ContextCompat.getColor(activity, R.color.font_cost);
        // 票务模式
        if (4 == feeType) {
            signupCost.setTextColor(textCostColor);
            signupCost.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
            SpannableString price = new SpannableString("¥0.01起");
            price.setSpan(new AbsoluteSizeSpan(13, true), 5, 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            signupCost.setText(price);
            // 免费活动
        } else if (0 == price && feeType == 0) {
            signupCost.setTextColor(textSubtitleColor);
            signupCost.setText("免费活动");
            // AA 活动
        } else if (price == -1 || feeType == 1) {
            signupCost.setTextColor(textSubtitleColor);
            signupCost.setText("活动后再AA");
            // 现场支付
        } else if (feeType == 2 && price > 0) {
            String txtPrice = "¥" + MoneyUtil.formatTwoDecimals(price);
            // '现场付款 ' is 5 characters long, so the bold cost-coloured span runs from index 5 to
            // the end and covers only the amount; its size is 13dp converted to pixels by
            // DensityUtils.
            SpannableString context = new SpannableString("现场付款 " + txtPrice);
            context.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, DensityUtils.dp2px(activity, 13f), ColorStateList.valueOf(textCostColor),
                            null), "现场付款 ".length(),
                    context.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            signupCost.setText(context);
        } else if (price >= 0.01f) {
            signupCost.setTextColor(textCostColor);
            signupCost.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
            signupCost.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            signupCost.setText("¥" + MoneyUtil.formatTwoDecimals(price));
        } else {
            signupCost.setTextColor(textSubtitleColor);
            signupCost.setText("免费");
        }

        // 报名人数限制
        if (mode == 2 || mode == 3) {
            String leftString = String.valueOf(remainingQuota);
            SpannableString txt = new SpannableString("仅有" + leftString + "个名额");
            txt.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.font_cost)),
                    "仅有".length(), "仅有".length() + leftString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            numberLimit.setText(txt);
        } else if (signupLimit > 0) {
            if (mode == 0 || mode == 1) {
                // The result is not clamped: signupLimit 50 with signedCount 48 gives 仅剩2个名额 with
                // the 2 coloured from index 2 to 3, while 48 signed against a limit of 40 would
                // give -8.
                String leftToEnroll = String.valueOf(signupLimit - signedCount);
                SpannableString left = new SpannableString("仅剩" + leftToEnroll + "个名额");
                left.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.font_cost)),
                        "仅剩".length(), "仅剩".length() + leftToEnroll.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                numberLimit.setText(left);
            } else {
                numberLimit.setText("已报名  " + signedCount + "/" + signupLimit);
            }
        } else {
            numberLimit.setText("人数不限");
        }
        return convertView;
    }

    // 根据 condition 得到 body 的 item
    private View getConditionView(int position, ConditionModel conditionModel, boolean lastSame, View convertView, ViewGroup parent) {
        // The type is worked out again from position; header, commit and type 10 rows never reach
        // here because getView handles them first.
        View view = null;
        switch (getItemViewType(position)) {
            case 0:
                view = getChargeView(conditionModel, convertView, parent);
                break;
            case 2:
                view = getInputView(lastSame, conditionModel, convertView, parent);
                break;
            case 3:
                view = getSelectView(conditionModel, convertView, parent);
                break;
            case 4:
                view = getTextareaView(conditionModel, convertView, parent);
                break;
            case 5:
                view = getRadioView(conditionModel, convertView);
                break;
            case 6:
                view = getCheckboxView(conditionModel, convertView);
                break;
            case 7:
                view = getImageView(position, convertView, conditionModel);
                break;
            case 8:
                // local_date rows (type 8) are built exactly like text rows, through
                // ConditionViewHolder.
                view = getInputView(lastSame, conditionModel, convertView, parent);
                break;
            default:
                view = LayoutInflater.from(activity).inflate(R.layout.item_condition_input, parent, false);
                break;
        }
        return view;
    }

    private View getChargeView(final ConditionModel conditionModel, View chargeView, ViewGroup parent) {
        if (chargeView == null) {
            chargeView = LayoutInflater.from(activity).inflate(R.layout.item_signup_charge, parent, false);
        }

        final BMBMoneyInput moneyInput = (BMBMoneyInput) chargeView.findViewById(R.id.input);
        View asteriskView = chargeView.findViewById(R.id.asterisk);
        asteriskView.setVisibility(conditionModel.getRequiredBoolean() ? View.VISIBLE : View.INVISIBLE);
        // For example, maxAmount 500 gives a limit of 50000 and the hint 请输入金额(最多￥500).
        moneyInput.setMaxMoneyLimit(maxAmount * 100);
        moneyInput.setHint("请输入金额(最多￥" + maxAmount + ")");
        // The charge value must be non-null here, because toString is called on it; the cursor is
        // then placed after the text.
        moneyInput.setText(conditionModel.getValue().toString());
        moneyInput.setSelection(moneyInput.getText().length());
        // The watcher is added after setText, so the text set during this bind is not reported to
        // it.
        moneyInput.addTextChangedListener(new ChargeTextWatcher(this, conditionModel, moneyInput));

        return chargeView;
    }

    private View getImageView(int position, View imageView, final ConditionModel conditionModel) {

        SignupWidgetImage widgetImage;
        // Widget rows are created in code with full-width, wrap-content list params; a recycled
        // view of this type is the same widget class and is cast back.
        if (imageView == null) {
            widgetImage = new SignupWidgetImage(activity);
            widgetImage.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        } else {
            widgetImage = (SignupWidgetImage) imageView;
        }
        widgetImage.setConditionModel(conditionModel);
        widgetImage.setDelegate(this);
        return widgetImage;
    }

    private View getCheckboxView(ConditionModel conditionModel, View checkboxView) {
        LinearCheckBoxWidget linearCheckBoxWidget;
        if (checkboxView == null) {
            linearCheckBoxWidget = new LinearCheckBoxWidget(activity);
            linearCheckBoxWidget.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        } else {
            linearCheckBoxWidget = (LinearCheckBoxWidget) checkboxView;
        }
        // The model is set on every call because a recycled widget may still hold another row's
        // model.
        linearCheckBoxWidget.setCheckboxModel(conditionModel);
        return linearCheckBoxWidget;
    }

    private View getTextareaView(final ConditionModel conditionModel, View textareaView, ViewGroup parent) {

        if (textareaView == null) {
            textareaView = LayoutInflater.from(activity).inflate(R.layout.item_condition_textarea, parent, false);
        }
        TextView nameTextView = (TextView) textareaView.findViewById(R.id.name);
        EditText input = (EditText) textareaView.findViewById(R.id.input);
        View asteriskView = textareaView.findViewById(R.id.asterisk);
        asteriskView.setVisibility(conditionModel.getRequiredBoolean() ?
                View.VISIBLE : View.INVISIBLE);
        nameTextView.setText(conditionModel.getText());
        // A null value leaves the input's current text as it is.
        if(conditionModel.getValue()!=null){
            input.setText(conditionModel.getValue().toString());
        }
        input.addTextChangedListener(new TextareaTextWatcher(this, input, conditionModel));

        return textareaView;

    }

    private View getRadioView(ConditionModel conditionModel, View checkboxView) {
        LinearRadioWidget linearRadioWidget;
        if (checkboxView == null) {
            linearRadioWidget = new LinearRadioWidget(activity);
            linearRadioWidget.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        } else {
            linearRadioWidget = (LinearRadioWidget) checkboxView;
        }
        linearRadioWidget.setCheckboxModel(conditionModel);
        return linearRadioWidget;
    }

    private View getSelectView(final ConditionModel conditionModel, View selectView, ViewGroup parent) {
        if (selectView == null) {
            selectView = LayoutInflater.from(activity).inflate(R.layout.item_condition_input, parent, false);
        }
        TextView nameTextView = (TextView) selectView.findViewById(R.id.name);
        final TextView input = (EditText) selectView.findViewById(R.id.input);
        View asteriskView = selectView.findViewById(R.id.asterisk);
        asteriskView.setVisibility(conditionModel.getRequiredBoolean() ?
                View.VISIBLE : View.INVISIBLE);
        nameTextView.setText(conditionModel.getText());
        final List<ConditionModel.OptionModel> options = conditionModel.getOptions();
        // selections[i] is the name of options.get(i), so a dialog index maps straight back to its
        // option; an empty option list gives an empty dialog.
        final CharSequence[] selections = new CharSequence[options.size()];
        for (int i = 0; i < options.size(); i++) {
            selections[i] = options.get(i).getName();
        }
        input.setText(ConditionModel.getSelectedName(conditionModel));

        // Select rows reuse the input layout, but making the field non-focusable means a tap runs
        // OptionClickListener and opens the choice dialog instead of the keyboard.
        input.setFocusable(false);

        input.setOnClickListener(new OptionClickListener(this, selections, input, conditionModel, options));

        return selectView;
    }

    private View getInputView(boolean lastLineType1, final ConditionModel model, View convertView2, ViewGroup parent) {

        ConditionViewHolder viewHolder;
        // The ConditionViewHolder is created together with the view and stored in its tag, so a
        // recycled view of type 2 or 8 carries one.
        if (convertView2 == null) {
            convertView2 = LayoutInflater.from(activity).inflate(R.layout.item_condition_input, parent, false);
            viewHolder = new ConditionViewHolder(convertView2, activity);

            convertView2.setTag(viewHolder);
        } else {
            viewHolder = (ConditionViewHolder) convertView2.getTag();
        }

        viewHolder.bind(lastLineType1, model);

        return convertView2;
    }


    public void setConditions(List<ConditionModel> conditions) {
        // Swaps the list by reference; no change notification is sent here, and getCount and every
        // position lookup use the new list from the next call on.
        this.conditions = conditions;
        clearState();
    }

    public List<ConditionModel> getConditions() {
        return conditions;
    }

    private void clearState() {
    }

    /**
     * Sets every header field from one event: name becomes title, count becomes signedCount and
     * maxAttendee becomes signupLimit. Nothing is redrawn here; the header and commit rows read
     * these values on their next bind.
     */
    public void updateEvent(String name, String format, int count, int maxAttendee, double price, int feeType,
                            boolean hideFollowGuide, int remainingQuota, String coverUrl, boolean authRequired, int authType, int authSubtype,
                            int formType, String introText) {
        this.title = name;
        this.subtitle = format;
        this.signedCount = count;
        this.signupLimit = maxAttendee;
        this.price = price;
        this.feeType = feeType;
        this.hideFollowGuide = hideFollowGuide;
        this.remainingQuota = remainingQuota;
        this.coverUrl = coverUrl;
        this.authRequired = authRequired;
        this.authType = authType;
        this.authSubtype = authSubtype;
        this.formType = formType;
        this.introText = introText;
    }

    @Override
    // 得到 Item 的 type: 0 ... 10
    public int getItemViewType(int position) {
        // With no conditions the count is 2, so position 1 is already the commit row.
        if (position == 0) {
            return 1;
        } else if (position == getCount() - 1) {
            return 9;
        }

        return getItemType(conditions.get(position - 1));
    }

    // 得到报名表该信息的 item type
    private int getItemType(ConditionModel conditionModel) {
        // 得到类型(来自报名表)
        String type = conditionModel.getType();
        // This check runs first, so text, number, tel and email all share type 2 without
        // consulting typeCodes. Past this point the type string must be non-null, because equals
        // is called on it.
        if (this.isTextInput(conditionModel)) {
            // 普通的文字型输入(text / number / tel / email)返回 2
            return 2;
        } else if (type.equals("radio")) {
            // A radio model found in ConditionModel.loadDefaultConditions() becomes 3 and is drawn
            // as a select field with a dialog; any other radio becomes 5 and is drawn with
            // LinearRadioWidget.
            if (ConditionModel.loadDefaultConditions().contains(conditionModel)) {
                return 3;
            } else {
                return 5;
            }
        } else if (typeCodes.containsKey(type)) {
            // type = textarea / checkbox / image / local_date / charge
            return typeCodes.get(type);
        } else {
            // 如果不是上述的 base type 都返回信号 10
            return 10;
        }
    }

    // item view type 取值 0 ~ 10
    @Override
    public int getViewTypeCount() {
        // Must exceed the largest type that getItemViewType returns, which is 10.
        return 11;
    }

    private boolean isTextInput(ConditionModel model) {
        return "text".equals(model.getType())
                || "number".equals(model.getType())
                || "tel".equals(model.getType())
                || "email".equals(model.getType());
    }


}
