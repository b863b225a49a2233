/*
 * Edits the advanced settings of an event held in an EventEditModel that arrives in the launching
 * intent and goes back to the caller on back press. onCreate binds the views, fills them from the
 * model and draws the condition tiles before it attaches any listener, so the switch states set
 * while filling do not reach onCheckedChanged. Each settings row opens a sub-screen under its own
 * request code. onActivityResult sends each code to a handler that writes the answer into the
 * model and the matching view, while the switches write straight into the model.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BMBExpandListView;
import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.core.pay.PayStatusUtils;
import com.jaltelin.baomingba.core.publish.advanced.condition.EditComplexConditionActivity;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.model.CustomOrgModel;
import com.jaltelin.baomingba.model.EventEditModel;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.infrastructure.pickers.DateTimePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AdvancedSettingsActivity extends BMBBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    SwitchButton hideSignUpSwitch;
    SwitchButton hideAddressSwitch;
    SwitchButton onlyCommentSwitch;
    SwitchButton hideRewardSwitch;
    SwitchButton hideGallerySwitch;
    BMBExpandListView singleChoiceList;
    SingleChoiceAdapter singleChoiceAdapter;
    View addSingleChoiceView;


    private LinearLayout conditionList;
    private View beginTimeWrapper;
    TextView signUpTimeText;
    private View endTimeWrapper;
    TextView expireTimeText;
    private View organizerWrapper;
    private TextView organizerText;
    private View contactWrapper;
    private TextView contactName;
    /**
     * The one copy of the event being edited. Every handler and switch mutates it, and
     * onBackPressed returns it.
     */
    EventEditModel eventModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced_settings);
        initViews();
        populateFromEvent();
        renderConditions();
        setListeners();
    }

    /**
     * Dates are shown only when present and later than the epoch; otherwise the text keeps its
     * layout default. The pattern shows the date, the short weekday in parentheses, and 24-hour
     * time.
     */
    private void populateFromEvent() {
        if (getIntent()==null){
            return;
        }
        eventModel = getIntent().getParcelableExtra("INTENT_EVENT_MODEL");
        Date start = eventModel.getSignUpStartTime();
        if (start != null && start.getTime()>0) {
            signUpTimeText.setText(DateTimeUtils.formatWithPattern(start, "yyyy\u5e74MM\u6708dd\u65e5(EE) HH:mm"));
        }
        Date expire  = eventModel.getExpireTime();
        if(expire != null && expire.getTime()>0){
            expireTimeText.setText(DateTimeUtils.formatWithPattern(expire, "yyyy\u5e74MM\u6708dd\u65e5(EE) HH:mm"));
        }
        List<CustomOrgModel> customOrganizers = eventModel.getCustomOrganizers();
        showSelectedOrganizer(customOrganizers);
        if(!StringUtil.isBlank(eventModel.getTelephone())){
            contactName.setText(eventModel.getTelephone());
        }

        // The anonymous sign-up flag is an int, and only the value 1 turns the switch on. The
        // reward and gallery switches are inverted: switched on means the model's show flag is
        // false.
        hideSignUpSwitch.setChecked(eventModel.getAnonSignUp() == 1);
        hideAddressSwitch.setChecked(eventModel.isHideAddr());
        onlyCommentSwitch.setChecked(eventModel.isOnlyApplComtable());
        hideRewardSwitch.setChecked(!eventModel.isShowReward());
        hideGallerySwitch.setChecked(!eventModel.isShowGallery());

    }

    /**
     * Shows the name of the first checked organizer, so for [A unchecked, B checked, C checked] it
     * shows B. A null or empty list, or one with nothing checked, clears the text.
     */
    private void showSelectedOrganizer(List<CustomOrgModel> customOrganizers) {
        if(customOrganizers!=null && customOrganizers.size() > 0){
            for(CustomOrgModel org : customOrganizers){
                if(org.isChecked()){
                    organizerText.setText(org.getOrganizerName());
                    return;
                }
            }
        }
        organizerText.setText("");
    }

    private void initViews() {
        singleChoiceList = (BMBExpandListView)findViewById(R.id.singleChoiceList);
        // The single-choice list starts empty and grows only through handleSingleChoiceResult.
        singleChoiceAdapter = new SingleChoiceAdapter(this,new ArrayList<ConditionModel>());
        singleChoiceList.setAdapter(singleChoiceAdapter);
        addSingleChoiceView = findViewById(R.id.addSingleChoice);
        beginTimeWrapper = findViewById(R.id.beginTime_wrapper);
        signUpTimeText = (TextView)findViewById(R.id.signUpTimeText);
        endTimeWrapper = findViewById(R.id.endTime_wrapper);
        expireTimeText = (TextView)findViewById(R.id.expireTimeText);
        organizerWrapper = findViewById(R.id.organizer_wrapper);
        organizerText = (TextView)findViewById(R.id.organizer_text);
        contactWrapper =  findViewById(R.id.contact_wrapper);
        contactName = (TextView)findViewById(R.id.contact_name);
        hideSignUpSwitch = (SwitchButton) findViewById(R.id.hide_signup_switch);
        hideAddressSwitch = (SwitchButton) findViewById(R.id.hide_address_switch);
        hideRewardSwitch = (SwitchButton) findViewById(R.id.hide_reward_switch);
        hideGallerySwitch = (SwitchButton) findViewById(R.id.hide_gallery_switch);
        onlyCommentSwitch = (SwitchButton) findViewById(R.id.only_sign_up_can_comment_switch);

    }

    /**
     * Rebuilds the tile row from scratch, which is why it can be called again without duplicating
     * tiles. It shows at most the first three conditions, then the add tile. With five conditions,
     * it draws tiles for the first three plus the add tile: four tiles of weight 1, so each has a
     * quarter of the row.
     */
    private void renderConditions() {
        conditionList = (LinearLayout) findViewById(R.id.condition_list);
        conditionList.removeAllViewsInLayout();
        List<ConditionModel> conditions = eventModel.getConditions();
        for (int i = 0; i < conditions.size() && i < 3; ++i) {
            final ConditionModel model = conditions.get(i);
            // The tile is inflated against the row but not attached, so its layout params are
            // LinearLayout.LayoutParams, as the cast on the next line needs.
            View conditionView = LayoutInflater.from(this).inflate(R.layout.item_condition_grid_new, conditionList, false);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) conditionView.getLayoutParams();
            params.weight = 1;
            params.gravity = Gravity.CENTER_VERTICAL;
            final TextView name = (TextView) conditionView.findViewById(R.id.name);
            final View itemWrapper  = conditionView.findViewById(R.id.item_wrapper);
            final TextView requiredIndicator = (TextView) conditionView.findViewById(R.id.required_indicator);
            name.setText(model.getText());
            name.setOnClickListener(new ConditionToggleListener(this,model, name, itemWrapper, requiredIndicator));
            // Styling must come after setOnClickListener, because setting a click listener makes
            // the view clickable again and would undo the setClickable(false) applied to read-only
            // conditions.
            styleCondition(model, name, itemWrapper, requiredIndicator);
            conditionList.addView(conditionView);
        }
        View addView = LayoutInflater.from(this).inflate(R.layout.item_condition_grid_add_new, conditionList, false);
        LinearLayout.LayoutParams addParams = (LinearLayout.LayoutParams) addView.getLayoutParams();
        addParams.weight = 1;
        addParams.gravity = Gravity.CENTER_VERTICAL;
        addView.setOnClickListener(new AddConditionClickListener(this));
        conditionList.addView(addView);
    }

    /**
     * Enabled is tested first, so an enabled condition always gets the blue style, and the
     * disabled-blue background if it is read-only. A disabled "tel" condition is drawn as enabled
     * when the pay path counts as closed, but its model is left unchanged. Everything else gets
     * the white style with the required indicator hidden. The condition type must be non-null.
     */
    final void styleCondition(ConditionModel model, TextView name, View itemWrapper, TextView requiredIndicator) {
        if (model.isEnabled()) {
            itemWrapper.setBackgroundResource(R.drawable.btn_bkg_condition_blue);
            name.setTextColor(getResources().getColor(R.color.white));
            if (model.isReadOnly()) {
                itemWrapper.setBackgroundResource(R.drawable.btn_bkg_condition_disable_blue);
                name.setClickable(false);
            }
            requiredIndicator.setVisibility(View.VISIBLE);
            requiredIndicator.setTextColor(getResources().getColor(R.color.white));
        } else if (model.getType().equals("tel") && PayStatusUtils.isClosedStatus(eventModel.getPayPath())) {
            itemWrapper.setBackgroundResource(R.drawable.btn_bkg_condition_blue);
            name.setTextColor(getResources().getColor(R.color.white));
            requiredIndicator.setVisibility(View.VISIBLE);
            requiredIndicator.setTextColor(getResources().getColor(R.color.white));
        } else {
            itemWrapper.setBackgroundResource(R.drawable.btn_bkg_condition_white);
            name.setTextColor(getResources().getColor(R.color.font_title));
            requiredIndicator.setVisibility(View.GONE);
        }

    }

    /**
     * The limit row is looked up here rather than stored in a field, because only its click is
     * needed.
     */
    private void setListeners() {
        addSingleChoiceView.setOnClickListener(this);
        beginTimeWrapper.setOnClickListener(this);
        endTimeWrapper.setOnClickListener(this);
        organizerWrapper.setOnClickListener(this);
        contactWrapper.setOnClickListener(this);
        findViewById(R.id.limit_wrapper).setOnClickListener(this);
        hideSignUpSwitch.setOnCheckedChangeListener(this);
        hideAddressSwitch.setOnCheckedChangeListener(this);
        onlyCommentSwitch.setOnCheckedChangeListener(this);
        hideRewardSwitch.setOnCheckedChangeListener(this);
        hideGallerySwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Back always returns RESULT_OK with the edited model, so leaving the screen saves every
     * change made on it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("INTENT_EVENT_MODEL", (Parcelable) eventModel);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.addSingleChoice:
                openAddSingleChoice();
                break;
            case R.id.beginTime_wrapper:
                openBeginTimePicker();
                break;
            case R.id.endTime_wrapper:
                openEndTimePicker();
                break;
            case R.id.organizer_wrapper:
                openOrganizerPicker();
                break;
            case R.id.contact_wrapper:
                openContactPicker();
                break;
            case R.id.limit_wrapper:
                openLimitSetting();
                break;
        }
    }

    private void openContactPicker() {
        Intent contactIntent = new Intent(this, SetContactActivity.class);
        contactIntent.putExtra("INTENT_PHONE", eventModel.getTelephone());
        contactIntent.putExtra("INTENT_NAME", eventModel.getLinkman());
        // Request codes 102 to 106 are the ones dispatched in onActivityResult; any code added
        // here needs a matching case there.
        startActivityForResult(contactIntent, 105);

    }

    private void openOrganizerPicker() {
        Intent organizerIntent = new Intent(this, SelectOrganizerActivity.class);
        organizerIntent.putExtra("INTENT_CUSTOM_ORGANIZERS", (ArrayList)
                eventModel.getCustomOrganizers());
        organizerIntent.putExtra("INTENT_AVATAR_PREFIX", eventModel.getAvatarPrefix());
        startActivityForResult(organizerIntent, 103);
    }

    /**
     * Starts from the stored sign-up start if it is valid, otherwise from now, rounded to five
     * minutes. The latest allowed pick is five minutes before the earlier of event end and expiry,
     * whichever of the two exist. For example, an end at 18:00 and an expiry at 17:00 give a
     * latest pick of 16:55.
     */
    private void openBeginTimePicker() {
        Date currentDate = DateTimeUtils.isValid(eventModel.getSignUpStartTime()) ?
                eventModel.getSignUpStartTime() : new Date();
        currentDate = DateTimeUtils.roundToFiveMinutes(currentDate);
        DateTimePicker.Builder builder = new DateTimePicker.Builder(this)
                .setCleanVisible(true).setCancelVisible(true)
                .setInterval(5).setTextSize(16)
                .setCurrentDate(currentDate)
                .setOnDatePickListener(new SignUpStartListener(this));

        Date maxDate = null;
        if (eventModel.getEndTime() != null && eventModel.getExpireTime() != null) {
            boolean isEndTimeEarlier = eventModel.getEndTime().before(eventModel.getExpireTime());
            maxDate = isEndTimeEarlier ? eventModel.getEndTime() : eventModel.getExpireTime();
            builder.setMaxDate(maxDate);
        } else if (eventModel.getExpireTime() != null) {
            maxDate = eventModel.getExpireTime();
        } else if (eventModel.getEndTime() != null) {
            maxDate = eventModel.getEndTime();
        }

        if (maxDate != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(maxDate);
            c.add(Calendar.MINUTE, -5);
            builder.setMaxDate(c.getTime());
        }
        builder.build().show();
    }

    /**
     * Picks the expiry time. It starts from the stored expiry, else the event begin time, else
     * now. The earliest allowed pick is five minutes after sign-up start, so a start at 09:00
     * allows 09:05 at the earliest. The latest allowed pick is the event end, if one is set.
     */
    private void openEndTimePicker() {
        Date currectDate = new Date();
        if (DateTimeUtils.isValid(eventModel.getExpireTime())) {
            currectDate = eventModel.getExpireTime();
        } else if (DateTimeUtils.isValid(eventModel.getBeginTime())) {
            currectDate = eventModel.getBeginTime();
        }
        DateTimePicker.Builder builder = new DateTimePicker.Builder(this)
                .setCleanVisible(true).setCancelVisible(true)
                .setInterval(5).setTextSize(16)
                .setCurrentDate(currectDate)
                .setOnDatePickListener(new ExpireTimeListener(this));

        if (eventModel.getSignUpStartTime() != null) {
            Date minDate = eventModel.getSignUpStartTime();
            Calendar c = Calendar.getInstance();
            c.setTime(minDate);
            c.add(Calendar.MINUTE, 5);
            builder.setMinDate(c.getTime());
        }
        if (eventModel.getEndTime() != null) {
            builder.setMaxDate(eventModel.getEndTime());
        }
        builder.build().show();
    }


    private void openLimitSetting() {
        // When the event already has an id, a charge above zero and pay path 3, a message is shown
        // and the limit screen is not opened.
        if (!StringUtil.isBlank(eventModel.getId())
                && eventModel.getCharge() > 0
                && eventModel.getPayPath() == 3){
            new MessageDialog(this).setMessage("线上支付活动，不能修改人数限制").show();
        } else {
            Intent limitIntent = new Intent(this, SetLimitActivity.class);
            limitIntent.putExtra("INTENT_LIMIT_NUMBER", eventModel.getSignUpLimit());
            startActivityForResult(limitIntent, 102);
        }
    }

    private void openAddSingleChoice() {
        // The saved choices come back under 104 as one radio condition.
        startActivityForResult(new Intent(this,AddSingleChoiceActivity.class), 104);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unknown request codes are ignored. Each handler also ignores any result code it does not
        // expect, leaving the model untouched.
        switch (requestCode) {
            case 102:
                handleLimitResult(resultCode, data);
                break;
            case 103:
                handleOrganizerResult(resultCode, data);
                break;
            case 104:
                handleSingleChoiceResult(resultCode, data);
                break;
            case 105:
                handleContactResult(resultCode, data);
                break;
            case 106:
                handleEventModelResult(resultCode, data);
                break;

            default:
                break;
        }
    }

    /**
     * Replaces the whole model and redraws only the condition tiles; the switches and texts are
     * not refilled from the new model.
     */
    private void handleEventModelResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            eventModel = (EventEditModel) data.getSerializableExtra("INTENT_EVENT_MODEL");
            renderConditions();
        }
    }

    private void handleLimitResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // SetLimitActivity answers 0 for no limit.
            eventModel.setSignUpLimit(data.getIntExtra("INTENT_LIMIT_SET", 0));
        }
    }

    /**
     * The condition is added both to the model and to the adapter, so the list shows it at once.
     * The condition tile row is not redrawn here.
     */
    private void handleSingleChoiceResult(int resultCode, Intent data) {
        // Answered as EditComplexConditionActivity answers a radio condition.
        if (resultCode == EditComplexConditionActivity.RESULT_COMPLEX_CODE) {
            ConditionModel condition = (ConditionModel) data.getSerializableExtra("RESULT_SIMPLE_CONDITION_MODELS");
            eventModel.getConditions().add(condition);
            singleChoiceAdapter.addChoice(condition);
        }
    }

    /**
     * A blank phone clears the contact text. The name and phone from the result are stored as
     * given, even when null.
     */
    private void handleContactResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            String name = data.getStringExtra("INTENT_NAME");
            String phone = data.getStringExtra("INTENT_PHONE");
            if (!StringUtil.isBlank(phone)) {
                contactName.setText(phone);
            } else {
                contactName.setText("");
            }
            eventModel.setTelephone(phone);
            eventModel.setLinkman(name);
        }
    }

    /**
     * The returned list replaces the model's organizer list, and the shown name is recomputed from
     * it.
     */
    private void handleOrganizerResult(int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            List<CustomOrgModel> organizers = (List<CustomOrgModel>) data.getSerializableExtra("INTENT_CUSTOM_ORGANIZERS");
            showSelectedOrganizer(organizers);
            eventModel.setCustomOrganizers(organizers);
        }
    }

    /**
     * Some cases read the switch and others read isChecked; both give the same value, because
     * buttonView is that switch. For example, turning the reward switch on stores showReward as
     * false.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.hide_signup_switch:
                eventModel.setAnonSignUp(hideSignUpSwitch.isChecked()?1:0);
                break;
            case R.id.hide_address_switch:
                eventModel.setHideAddr(hideAddressSwitch.isChecked());
                break;
            case R.id.hide_reward_switch:
                eventModel.setShowReward(!isChecked);
                break;
            case R.id.hide_gallery_switch:
                eventModel.setShowGallery(!isChecked);
                break;
            case R.id.only_sign_up_can_comment_switch:
                eventModel.setOnlyApplComtable(onlyCommentSwitch.isChecked());
                break;
        }
    }
}
