/*
 * Shows and edits the per-event settings carried in an EventManageModel passed by intent. onCreate
 * binds views, reads the model, the local event record and the blocked chat-group ids, and sets
 * the switch states; only then does it attach listeners. A switch change goes through
 * onCheckedChanged to the presenter's saveSetting with a SETTING_* key. The presenter answers
 * through onSettingChanged, which updates the in-memory model and may show a dialog, or through
 * onSettingUpdateFailed, which flips the switch back. Blocking takes its own path, and the weekly
 * period is picked in SetEventPeriodActivity and returned through onActivityResult.
 */
package com.jaltelin.baomingba.core.manage.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.manage.periodical.PubCycleConverter;
import com.jaltelin.baomingba.core.manage.periodical.SetEventPeriodActivity;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.EventManageModel;
import com.jaltelin.baomingba.model.UserSettingsModel;
import com.jaltelin.baomingba.utils.JsonUtil;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public class MoreSettingsActivity extends BMBBaseActivity
        implements CompoundButton.OnCheckedChangeListener, SettingsView {

    /**
     * Request code that onActivityResult checks to recognise the result coming back from
     * SetEventPeriodActivity.
     */
    private static final int REQUEST_PUB_CYCLE = 101;
    /**
     * Key names of the toggle settings. Each SETTING_* constant below is an index into this array;
     * for example, SETTING_HIDE_ADDR = 2 selects "hideAddr". The array and the constants must be
     * reordered together.
     */
    public static final String[] SETTING_KEYS = {"isCheck", "anonSignUp",
            "hideAddr", "onlyApplComtable", "closeSignUp", "closeTip", "closePhotoWall"};

    /**
     * Keys passed to presenter.saveSetting and received by onSettingChanged and
     * onSettingUpdateFailed, whose switch statements dispatch on them.
     */
    public static final int SETTING_IS_CHECK = 0;
    public static final int SETTING_ANON_SIGN_UP = 1;
    public static final int SETTING_HIDE_ADDR = 2;
    public static final int SETTING_ONLY_APPL_COMTABLE = 3;
    public static final int SETTING_CLOSE_SIGN_UP = 4;
    public static final int SETTING_CLOSE_TIP = 5;
    public static final int SETTING_CLOSE_PHOTO_WALL = 6;

    /**
     * Package-visible rather than private, so the binder and PeriodClickListener in this package
     * can assign or read these fields.
     */
    @Bind(R.id.period_wrapper)      View                mSetEventPeriodView;
    @Bind(R.id.period_title)        TextView            mSetEventPeriodTitle;
    @Bind(R.id.event_period_text)   TextView            mEventPeriodText;
    @Bind(R.id.hide_signup_title)   TextView            mHideSignupTitle;
    @Bind(R.id.hide_signup_switch)  SwitchButton        mHideSignupSwitch;
    @Bind(R.id.hide_address_title)  TextView            mHideAddressTitle;
    @Bind(R.id.hide_address_switch) SwitchButton        mHideAddressSwitch;
    @Bind(R.id.only_sign_up_can_comment_wrapper) View   mOnlySignUpCanCommentView;
    @Bind(R.id.only_sign_up_can_comment_title)   TextView mOnlySignupCanCommentTitle;
    @Bind(R.id.only_sign_up_can_comment_switch)  SwitchButton mOnlySignupCanCommentSwitch;

    @Bind(R.id.public_wrapper)      View mPublicView;
    @Bind(R.id.public_title)        TextView mPublicTitle;
    @Bind(R.id.public_switch)       SwitchButton mPublicSwitch;
    @Bind(R.id.block_switch)        SwitchButton mBlockSwitch;
    @Bind(R.id.hide_photowall_switch) SwitchButton mPhotoWallSwitch;
    @Bind(R.id.hide_photowall_title) TextView mPhotoWallTitle;
    @Bind(R.id.hide_tip_switch)      SwitchButton mTipControlSwitch;
    @Bind(R.id.hide_tip_title)       TextView mHideTipTitle;
    @Bind(R.id.review_switch)        SwitchButton mReviewSwitch;

    private MoreSettingsPresenter presenter;
    /**
     * Package-visible working copy of the event's settings, taken from the intent. Each reported
     * change is written into it, and PeriodClickListener reads it.
     */
    EventManageModel eventManageModel;
    /**
     * Null when presenter.getEvent finds no local record. In that case the block switch is not set
     * at start and setBlocked ignores every change.
     */
    private EventItem eventItem;
    /**
     * Mutable list taken from the intent. addBlockedGroup and removeBlockedGroup edit it in place
     * and persist the whole list each time.
     */
    private List<String> blockedGroupIds;
    /**
     * Last block state applied, so setBlocked acts only when the value really changes.
     */
    private boolean blocked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_settings);
        // Binding must come after setContentView, because views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        initData();
        bindSwitchStates();
        // Listeners are attached last so that the setCheckedImmediately calls in bindSwitchStates
        // do not reach onCheckedChanged and save values the event already has.
        // onSettingUpdateFailed detaches listeners for the same reason.
        bindListeners();
    }

    /**
     * The presenter must exist before getEvent is called. The model extra must be present, because
     * its id is read straight away.
     */
    private void initData() {
        presenter = new MoreSettingsPresenter(this);
        setPresenter(presenter);
        eventManageModel = getIntent().getParcelableExtra("INTENT_EVENT_MANAGE_MODEL");
        //noinspection unchecked
        blockedGroupIds = (ArrayList<String>) getIntent().getSerializableExtra("INTENT_BLOCKED_GROUP_IDS");
        eventItem = presenter.getEvent(eventManageModel.getId());
        blocked = eventItem != null && eventItem.isBlock();
    }

    /**
     * Sets the initial switch states and enablement from the model. When getActCat() is 0, every
     * option is editable. For any other value, the period row is dimmed and not clickable, and the
     * address, photo-wall and tip switches are disabled. For values 3 and 4, anonymous sign-up is
     * disabled as well.
     */
    private void bindSwitchStates() {
        mReviewSwitch.setCheckedImmediately(eventManageModel.isCheck());
        if (eventManageModel.getActCat() == 0) {
            mSetEventPeriodView.setClickable(true);
            mSetEventPeriodTitle.setTextColor(ContextCompat.getColor(this, R.color.font_title));
            updatePeriodText(eventManageModel.getPubCycle());

            // The badge stays visible until PeriodClickListener clears this preference on the
            // first tap.
            if (UserPrefs.getInstance().shouldShowNewIndicatorForSetEventPeriod()) {
                mSetEventPeriodView.findViewById(R.id.new_indicator_set_event_period).setVisibility(View.VISIBLE);
            }

            // Anonymous sign-up is stored as an int, and only the value 1 counts as on.
            mHideSignupSwitch.setCheckedImmediately(eventManageModel.getAnonSignUp() == 1);
            mHideAddressSwitch.setCheckedImmediately(eventManageModel.isHideAddr());

            mOnlySignupCanCommentSwitch.setCheckedImmediately(eventManageModel.isOnlyApplComtable());
            if (UserPrefs.getInstance().shouldShowNewIndicatorForOnlySignUpCanComment()) {
                mOnlySignUpCanCommentView.findViewById(R.id.new_indicator_only_sign_up_can_comment).setVisibility(View.VISIBLE);
            }

            mPublicSwitch.setCheckedImmediately(eventManageModel.isSignUpClosed());
            // The closed-sign-up switch is locked when the status code is 4 or the event has
            // ended. It still shows the stored state.
            if (eventManageModel.getStatus() == 4 || eventManageModel.isEventEnded()) {
                mPublicSwitch.setEnabled(false);
            }
            if (eventItem != null) {
                mBlockSwitch.setCheckedImmediately(eventItem.isBlock());
            }
            // The tip and photo-wall switches show the negation of the model flags: checked means
            // the control flag is false. This matches the inversion in onSettingChanged.
            mTipControlSwitch.setCheckedImmediately(!eventManageModel.isTipControl());
            mPhotoWallSwitch.setCheckedImmediately(!(eventManageModel.isPhotowallControl()));
        } else {
            mSetEventPeriodView.setClickable(false);
            mSetEventPeriodTitle.setTextColor(ContextCompat.getColor(this, R.color.font_sublevel));
            if (UserPrefs.getInstance().shouldShowNewIndicatorForSetEventPeriod()) {
                mSetEventPeriodView.findViewById(R.id.new_indicator_set_event_period).setVisibility(View.VISIBLE);
                // Outside category 0 the badge still appears, but at half opacity to match the
                // dimmed, non-clickable row.
                mSetEventPeriodView.findViewById(R.id.new_indicator_set_event_period).setAlpha(0.5f);
            }

            // For values 3 and 4 the switch is disabled and not set from the model. Otherwise it
            // reflects the model, as in category 0.
            if (3 == eventManageModel.getActCat() || 4 == eventManageModel.getActCat()) {
                mHideSignupSwitch.setEnabled(false);
                mHideSignupTitle.setTextColor(ContextCompat.getColor(this, R.color.font_sublevel));
            } else {
                mHideSignupSwitch.setCheckedImmediately(eventManageModel.getAnonSignUp() == 1);
            }
            mHideAddressSwitch.setEnabled(false);
            mHideAddressTitle.setTextColor(ContextCompat.getColor(this, R.color.font_sublevel));

            mOnlySignupCanCommentSwitch.setCheckedImmediately(eventManageModel.isOnlyApplComtable());
            if (UserPrefs.getInstance().shouldShowNewIndicatorForOnlySignUpCanComment()) {
                mOnlySignUpCanCommentView.findViewById(R.id.new_indicator_only_sign_up_can_comment).setVisibility(View.VISIBLE);
            }

            mPublicSwitch.setCheckedImmediately(eventManageModel.isSignUpClosed());
            if (eventManageModel.getStatus() == 4 || eventManageModel.isEventEnded()) {
                mPublicSwitch.setEnabled(false);
            }

            // Value 3 only relabels the comment-restriction and closed-sign-up rows; the same
            // setting keys are still saved.
            if (3 == eventManageModel.getActCat()) {
                mOnlySignupCanCommentTitle.setText("仅投票者可评论");
                mPublicTitle.setText("禁止投票");
            }

            if (eventItem != null) {
                mBlockSwitch.setCheckedImmediately(eventItem.isBlock());
            }
            // Outside category 0 the photo-wall and tip switches are disabled without being set
            // from the model.
            mPhotoWallSwitch.setEnabled(false);
            mPhotoWallTitle.setTextColor(ContextCompat.getColor(this, R.color.font_sublevel));
            mTipControlSwitch.setEnabled(false);
            mHideTipTitle.setTextColor(ContextCompat.getColor(this, R.color.font_sublevel));
        }
    }

    /**
     * All eight switches share this activity as their listener and are told apart by id in
     * onCheckedChanged.
     */
    private void bindListeners() {
        if (eventManageModel.getActCat() == 0) {
            // Only category 0 gets a click handler on the period row, consistent with the row
            // being non-clickable otherwise.
            mSetEventPeriodView.setOnClickListener(new PeriodClickListener(this));
        }

        mPublicView.setOnClickListener(new StatusToastClickListener(this));

        mHideSignupSwitch.setOnCheckedChangeListener(this);
        mHideAddressSwitch.setOnCheckedChangeListener(this);
        mOnlySignupCanCommentSwitch.setOnCheckedChangeListener(this);
        mPublicSwitch.setOnCheckedChangeListener(this);
        mBlockSwitch.setOnCheckedChangeListener(this);
        mPhotoWallSwitch.setOnCheckedChangeListener(this);
        mTipControlSwitch.setOnCheckedChangeListener(this);
        mReviewSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Renders a day summary from the pubCycle mask. A value of 0 gives empty text, and 127 (all
     * seven low bits set) gives the every-day label. Any other value lists at most two names from
     * weekDayNames. For example, if the converted BitSet has indexes 1, 3 and 5 set, the text
     * becomes names[1] + "、" + names[3]; the third hit adds "..." and stops the loop.
     */
    private void updatePeriodText(int pubCycle) {
        int appendCount = 0;
        if (pubCycle == 0) {
            mEventPeriodText.setText("");
        } else if (pubCycle == 127) {
            mEventPeriodText.setText("每天");
        } else {
            BitSet bitSet = PubCycleConverter.toBitSet(pubCycle);
            String text = "";
            for (int i = 0; i < 7; i++) {
                if (bitSet.get(i)) {
                    // The pre-increment makes the first set day count as 1.
                    if ((++appendCount) == 1) {
                        text = SetEventPeriodActivity.weekDayNames[i];
                    } else if (appendCount == 2) {
                        text = text + "、" + SetEventPeriodActivity.weekDayNames[i];
                    } else if (appendCount == 3) {
                        text = text + "...";
                        break;
                    }
                }
            }
            mEventPeriodText.setText(text);
        }
    }

    /**
     * Package-visible and final so PeriodClickListener can call it. It passes the current advance
     * minutes, cycle and event id, so the picker starts from the saved values. The result returns
     * under REQUEST_PUB_CYCLE.
     */
    final void openPeriodPicker() {
        Intent intent = new Intent(this, SetEventPeriodActivity.class);
        intent.putExtra("INTENT_ADVANCED_MINS", eventManageModel.getPubAdvanceMins());
        intent.putExtra("INTENT_PUB_CYCLE", eventManageModel.getPubCycle());
        intent.putExtra("INTENT_EVENT_ID", eventManageModel.getId());
        startActivityForResult(intent, REQUEST_PUB_CYCLE);
        // Slides the picker up from the bottom while this screen stays still.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_still);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the picker is handled; a cancelled picker changes nothing.
        // Missing extras fall back to cycle 0, which clears the text, and to 1440 advance minutes.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PUB_CYCLE) {
            int pubCycle = data.getIntExtra("INTENT_PUB_CYCLE", 0);
            int advancedMins = data.getIntExtra("INTENT_ADVANCED_MINS", 1440);

            updatePeriodText(pubCycle);

            // Writing these values into the model lets a later openPeriodPicker call start from
            // them.
            eventManageModel.setPubCycle(pubCycle);
            eventManageModel.setPubAdvanceMins(advancedMins);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Routes each switch by view id to its setter. Ids with no case are ignored.
        switch (buttonView.getId()) {
            case R.id.hide_signup_switch:
                setAnonSignUp(isChecked);
                break;
            case R.id.hide_address_switch:
                setAddressHidden(isChecked);
                break;
            case R.id.only_sign_up_can_comment_switch:
                setOnlyApplComment(isChecked);
                break;
            case R.id.block_switch:
                setBlocked(isChecked);
                break;
            case R.id.review_switch:
                setReviewEnabled(isChecked);
                break;
            case R.id.hide_photowall_switch:
                setPhotoWallHidden(isChecked);
                break;
            case R.id.hide_tip_switch:
                setTipHidden(isChecked);
                break;
            case R.id.public_switch:
                setSignUpClosed(isChecked);
                break;
            default:
                break;
        }
    }

    /**
     * Each of these setters forwards the switch value with its SETTING_* key and the event id. The
     * model changes only when the presenter reports back through onSettingChanged.
     */
    private void setPhotoWallHidden(boolean isChecked) {
        presenter.saveSetting(eventManageModel.getId(), SETTING_CLOSE_PHOTO_WALL, isChecked);
    }

    private void setTipHidden(boolean isChecked) {
        presenter.saveSetting(eventManageModel.getId(), SETTING_CLOSE_TIP, isChecked);
    }

    private void setReviewEnabled(boolean isChecked) {
        presenter.saveSetting(eventManageModel.getId(), SETTING_IS_CHECK, isChecked);//是否强制审核
    }

    private void setAnonSignUp(boolean isChecked) {
        presenter.saveSetting(eventManageModel.getId(), SETTING_ANON_SIGN_UP, isChecked);
    }

    private void setAddressHidden(boolean isChecked) {
        presenter.saveSetting(eventManageModel.getId(), SETTING_HIDE_ADDR, isChecked);
    }

    private void setOnlyApplComment(boolean isChecked) {
        presenter.saveSetting(eventManageModel.getId(), SETTING_ONLY_APPL_COMTABLE, isChecked);
    }

    private void setSignUpClosed(boolean isChecked) {
        presenter.saveSetting(eventManageModel.getId(), SETTING_CLOSE_SIGN_UP, isChecked);
    }

    /**
     * Unlike the other switches, blocking goes through presenter.setEventBlocked and also edits
     * the blocked chat-group list. It requires a local event record. Repeated events with the same
     * value are filtered out by the blocked field, which is updated before the call.
     */
    private void setBlocked(boolean isChecked) {
        if (eventItem != null && isChecked != blocked) {
            blocked = isChecked;
            presenter.setEventBlocked(eventManageModel.getId(), isChecked);
            if (isChecked) {
                addBlockedGroup();
            } else {
                removeBlockedGroup();
            }
        }
    }

    private void addBlockedGroup() {
        // A blank chat-group id, or one already in the list, is skipped, so the list never gains a
        // duplicate. The whole list is rewritten as a JSON array, and KEY_BLOCKED_IDS_REFRESHED is
        // set to true.
        if (!StringUtil.isBlank(eventManageModel.getChatGroupId()) && !blockedGroupIds.contains(eventManageModel.getChatGroupId())) {
            blockedGroupIds.add(eventManageModel.getChatGroupId());
            UserSettingsModel.setValue("USER_SETTING_MSG_BLOCKED_GROUP_IDS", JsonUtil.toJsonArray(blockedGroupIds));
            UserPrefs.getInstance().setBoolean("KEY_BLOCKED_IDS_REFRESHED", true);
        }
    }

    private void removeBlockedGroup() {
        // Works like addBlockedGroup in reverse: it removes the id only if present, then rewrites
        // the stored list and sets the same flag.
        if (!StringUtil.isBlank(eventManageModel.getChatGroupId()) && blockedGroupIds.contains(eventManageModel.getChatGroupId())) {
            blockedGroupIds.remove(eventManageModel.getChatGroupId());
            UserSettingsModel.setValue("USER_SETTING_MSG_BLOCKED_GROUP_IDS", JsonUtil.toJsonArray(blockedGroupIds));
            UserPrefs.getInstance().setBoolean("KEY_BLOCKED_IDS_REFRESHED", true);
        }
    }


    /**
     * Applies the setting reported for key to the in-memory model, and for some keys shows a
     * dialog. The anonymous sign-up, hidden address and comment-restriction dialogs appear only
     * when a setting is turned on. They also appear only while UserPrefs.shouldShowDialog allows
     * that key, and each wires its negative button to its own listener.
     */
    @Override
    public void onSettingChanged(int key, boolean isChecked) {
        switch (key) {
            case SETTING_IS_CHECK:
                eventManageModel.setIsCheck(isChecked);
                if (isChecked) {
                    new SmartDialogBuilder(this)
                            .setMessage("立即前往报名名单")
                            .setPositiveText(R.string.dialog_positive_confirm)
                            .setNegativeText(R.string.dialog_negative_later)
                            .setPositiveListener(new NoOpDialogListener(this))
                            .show();
                }
                // Turning review off prompts only when some applications were rejected. For
                // example, with 2 rejected, the title includes the number 2.
                if (!isChecked && eventManageModel.getRejectedCount() > 0) {
                    new SmartDialogBuilder(this)
                            .setTitle("您已拒绝" + eventManageModel.getRejectedCount() + "份报名申请")
                            .setMessage("关闭审核后，\n可在报名名单中撤销操作")
                            .setPositiveText(R.string.dialog_positive_confirm)
                            .show();
                }
                break;

            case SETTING_ANON_SIGN_UP:
                // Stored as 1 or 0 to match the int that bindSwitchStates compares with 1.
                eventManageModel.setAnonSignUp(isChecked ? 1 : 0);
                if (isChecked && UserPrefs.getInstance().shouldShowDialog(SETTING_ANON_SIGN_UP)) {
                    new SmartDialogBuilder(this)
                            .setMessage("详情页将不显示已报名人")
                            .setPositiveText(R.string.dialog_positive_confirm)
                            .setNegativeText(R.string.dialog_negative_never_prompt_again)
                            .setNegativeListener(new OptionOneDialogListener(this))
                            .show();
                }
                break;

            case SETTING_HIDE_ADDR:
                eventManageModel.setHideAddr(isChecked);
                if (isChecked && UserPrefs.getInstance().shouldShowDialog(SETTING_HIDE_ADDR)) {
                    new SmartDialogBuilder(this)
                            .setTitle("设置成功")
                            .setMessage("详情页将不显示活动地址")
                            .setPositiveText(R.string.dialog_positive_confirm)
                            .setNegativeText(R.string.dialog_negative_never_prompt_again)
                            .setNegativeListener(new OptionTwoDialogListener(this))
                            .show();
                }
                break;

            case SETTING_ONLY_APPL_COMTABLE:
                eventManageModel.setOnlyApplComtable(isChecked);
                // The first change, in either direction, clears this row's new-feature preference
                // and hides its badge.
                if (UserPrefs.getInstance().shouldShowNewIndicatorForOnlySignUpCanComment()) {
                    UserPrefs.getInstance().hideNewIndicatorForOnlySignUpCanComment();
                    mOnlySignUpCanCommentView.findViewById(R.id.new_indicator_only_sign_up_can_comment).setVisibility(View.GONE);
                }
                if (isChecked && UserPrefs.getInstance().shouldShowDialog(SETTING_ONLY_APPL_COMTABLE)) {
                    new SmartDialogBuilder(this)
                            .setMessage("只有报名者才能在详情页发表评论")
                            .setPositiveText(R.string.dialog_positive_confirm)
                            .setNegativeText(R.string.dialog_negative_never_prompt_again)
                            .setNegativeListener(new OptionThreeDialogListener(this))
                            .show();
                }
                break;

            case SETTING_CLOSE_SIGN_UP:
                eventManageModel.setSignUpClosed(isChecked);
                break;

            case SETTING_CLOSE_TIP:
                // Inverted, matching checked = !isTipControl() in bindSwitchStates. The same holds
                // for the photo wall below.
                eventManageModel.setTipControl(!isChecked);
                break;

            case SETTING_CLOSE_PHOTO_WALL:
                eventManageModel.setPhotowallControl(!isChecked);
                break;

            default:
                break;
        }
    }

    /**
     * Shows the failure text and sets the switch for key back to the opposite of the value that
     * failed. The listener is removed while reverting, so setCheckedImmediately does not trigger
     * another saveSetting, and is then reattached. The block switch has no case here, so it is
     * never reverted.
     */
    @Override
    public void onSettingUpdateFailed(String message, int key, boolean isChecked) {
        ToastUtil.show(this, message, 0);

        switch (key) {
            case SETTING_IS_CHECK:
                mReviewSwitch.setOnCheckedChangeListener(null);
                mReviewSwitch.setCheckedImmediately(!isChecked);
                mReviewSwitch.setOnCheckedChangeListener(this);
                break;

            case SETTING_ANON_SIGN_UP:
                mHideSignupSwitch.setOnCheckedChangeListener(null);
                mHideSignupSwitch.setCheckedImmediately(!isChecked);
                mHideSignupSwitch.setOnCheckedChangeListener(this);
                break;

            case SETTING_HIDE_ADDR:
                mHideAddressSwitch.setOnCheckedChangeListener(null);
                mHideAddressSwitch.setCheckedImmediately(!isChecked);
                mHideAddressSwitch.setOnCheckedChangeListener(this);
                break;

            case SETTING_ONLY_APPL_COMTABLE:
                mOnlySignupCanCommentSwitch.setOnCheckedChangeListener(null);
                mOnlySignupCanCommentSwitch.setCheckedImmediately(!isChecked);
                mOnlySignupCanCommentSwitch.setOnCheckedChangeListener(this);
                break;

            case SETTING_CLOSE_SIGN_UP:
                mPublicSwitch.setOnCheckedChangeListener(null);
                mPublicSwitch.setCheckedImmediately(!isChecked);
                mPublicSwitch.setOnCheckedChangeListener(this);
                break;

            case SETTING_CLOSE_TIP:
                mTipControlSwitch.setOnCheckedChangeListener(null);
                mTipControlSwitch.setCheckedImmediately(!isChecked);
                mTipControlSwitch.setOnCheckedChangeListener(this);
                break;

            case SETTING_CLOSE_PHOTO_WALL:
                mPhotoWallSwitch.setOnCheckedChangeListener(null);
                mPhotoWallSwitch.setCheckedImmediately(!isChecked);
                mPhotoWallSwitch.setOnCheckedChangeListener(this);
                break;

            default:
                break;
        }
    }

    @Override
    public void showMessage(String message, boolean shouldFinish) {
        ToastUtil.show(this, message, 0);
    }
}
