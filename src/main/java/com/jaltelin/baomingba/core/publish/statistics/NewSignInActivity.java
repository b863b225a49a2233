/*
 * Screen that edits and publishes an event model in one of two modes chosen by its launch helpers.
 * It asks SurveyPresenter for either a scene template or an existing event, and publishing stays
 * off until showEvent delivers the model. showEvent fills in the title, default times and merged
 * condition list, then mounts EditConditionFragmentNew to edit the conditions. The time pickers
 * and the anonymity switch write into eventModel. publish checks the title and time order, reads
 * the conditions back from the fragment and sends the model to the presenter; the presenter's
 * callbacks open the management screen or show an error.
 */
package com.jaltelin.baomingba.core.publish.statistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.manage.EventManageActivity;
import com.jaltelin.baomingba.core.publish.advanced.condition.EditConditionFragmentNew;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.model.EventEditModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.infrastructure.pickers.DateTimePicker;

import java.util.Date;
import java.util.List;

public class NewSignInActivity extends BMBBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SurveyView {
    /**
     * Null until showEvent runs. The pickers check for null, and the switch listener and the
     * enabled publish button are only set up after this field is assigned.
     */
    EventEditModel eventModel;
    @Bind(R.id.title_input)
    EditText mTitleInput;
    @Bind(R.id.hide_signup_switch)
    SwitchButton mHideSignUpSwitch;
    @Bind(R.id.publish_now)
    View publishNow;
    @Bind(R.id.beginTime_wrapper)
    View mBeginTimeWrapper;
    @Bind(R.id.signUpTimeText)
    TextView mSignUpTime;
    @Bind(R.id.endTime_wrapper)
    View mEndTimeWrapper;
    @Bind(R.id.expireTimeText)
    TextView mExpireTime;
    private SurveyPresenter presenter;
    private ProgressDialog loadingDialog;
    // 1: new from a scene, 2: existing event loaded by id
    private int mode;
    private EditConditionFragmentNew conditionFragment;

    /**
     * Mode 2 carries an event id, so onCreate loads that event instead of a scene.
     */
    public static void startWithEventId(Activity activity, String eventId) {
        Intent intent = new Intent(activity, NewSignInActivity.class);
        intent.putExtra("INTENT_MODE", 2);
        intent.putExtra("INTENT_EVENT_ID", eventId);
        activity.startActivity(intent);
    }

    /**
     * Mode 1 carries a scene id, so onCreate loads the scene as a template.
     */
    public static void startWithSceneId(Activity activity, int sceneId) {
        Intent intent = new Intent(activity, NewSignInActivity.class);
        intent.putExtra("INTENT_MODE", 1);
        intent.putExtra("INTENT_SCENE_ID", sceneId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_signin_publish);

        ButterKnife.bind(this);
        // A missing mode extra falls back to 1, and a missing scene id falls back to 0.
        mode = getIntent().getIntExtra("INTENT_MODE", 1);
        String eventId = getIntent().getStringExtra("INTENT_EVENT_ID");
        int sceneId = getIntent().getIntExtra("INTENT_SCENE_ID", 0);
        presenter = new SurveyPresenter(this);
        setPresenter(presenter);
        if (mode == 1) {
            presenter.loadScene(sceneId, 9);
        } else {
            presenter.loadEvent(eventId);
        }
        publishNow.setOnClickListener(this);
        // The button stays disabled until showEvent supplies a model, so publish cannot run
        // against a null eventModel.
        publishNow.setEnabled(false);
        mBeginTimeWrapper.setOnClickListener(this);
        mEndTimeWrapper.setOnClickListener(this);
    }

    @Override
    public void onPublishSuccess(String postId) {
        // Only publish creates loadingDialog, hence the null check here and in onPublishFailed.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Intent intent = new Intent(this, EventManageActivity.class);
        intent.putExtra("INTENT_EVENT_ID", postId);
        intent.putExtra("INTENT_SHOWSUCCESS", true);
        intent.putExtra("INTENT_ORGRANIZER", true);
        intent.putExtra("INTENT_SHOWSUCCESSTYPE", 301);
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing EventManageActivity in the
        // task, and finish also removes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPublishFailed(NetworkResponse response) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Three specific server codes each get their own non-cancelable dialog message; any other
        // failure shows a toast with the server's message.
        if (response.getCode() == 122) {
            new SmartDialogBuilder(this)
                    .setMessage("很抱歉，标题涉嫌敏感、违规内容，无法发布")
                    .setPositiveButton(R.string.dialog_positive_confirm)
                    .setCancelable(false)
                    .show();
        } else if (response.getCode() == 120) {
            new SmartDialogBuilder(this)
                    .setMessage("很抱歉，内容涉嫌敏感、违规内容，无法发布")
                    .setPositiveButton(R.string.dialog_positive_confirm)
                    .setCancelable(false)
                    .show();
        } else if (response.getCode() == 125) {
            new SmartDialogBuilder(this)
                    .setMessage("很抱歉，报名选项涉嫌敏感、违规内容，无法发布")
                    .setPositiveButton(R.string.dialog_positive_confirm)
                    .setCancelable(false)
                    .show();
        } else {
            ToastUtil.show(this, "发布失败," + response.getMessage(), 0);
        }
    }

    @Override
    public void showEvent(EventEditModel eventEditModel) {

        eventModel = eventEditModel;
        if (eventModel.getTitle() != null) {
            mTitleInput.setText(eventModel.getTitle());
            // Places the cursor after the loaded title.
            mTitleInput.setSelection(eventModel.getTitle().length());
        }
        if (eventModel.getBeginTime() == null) {
            eventModel.setBeginTime(new Date());
        }

        // Fills in the sign-up start and expire times when they are missing, so publish's ordering
        // check normally sees both values set.
        refreshTimeTexts();

        // This must run before the fragment is created, because the fragment is built from the
        // merged condition list.
        mergeConditions(eventModel);

        conditionFragment = EditConditionFragmentNew.newInstance(eventModel.getConditions(), eventModel.getPayPath());
        getSupportFragmentManager().beginTransaction().add(R.id.container, conditionFragment).commit();
        // Detaching the listener while setting the initial state stops setChecked from writing
        // back into eventModel through onCheckedChanged.
        mHideSignUpSwitch.setOnCheckedChangeListener(null);
        mHideSignUpSwitch.setChecked(eventModel.getAnonSignUp() == 1);
        mHideSignUpSwitch.setOnCheckedChangeListener(this);
        publishNow.setEnabled(true);
    }

    /**
     * Replaces the model's conditions with the defaults from loadDefaultConditionsNew, then merges
     * in the saved ones. A saved condition equal to a default under List.contains is represented
     * by that default object; otherwise it is appended. In mode 2 every merged saved condition
     * ends up enabled, either through its matching default or through the appended object; in mode
     * 1 the enabled flags stay as they were. Example: defaults [A, B] and saved [B, C] give [A, B,
     * C], keeping the default B. A second saved condition equal to one already appended matches
     * that entry and is not added again.
     */
    private void mergeConditions(EventEditModel eventEditModel) {
        List<ConditionModel> savedConditions = eventEditModel.getConditions();
        eventEditModel.setConditions(ConditionModel.loadDefaultConditionsNew());
        if (mode == 2) {
            for (ConditionModel conditionModel : savedConditions) {
                conditionModel.setEnabled(false);
            }
        }
        for (ConditionModel conditionModel : savedConditions) {
            ConditionModel oldCondition;
            if (eventEditModel.getConditions().contains(conditionModel)) {
                int index = eventEditModel.getConditions().indexOf(conditionModel);
                oldCondition = eventEditModel.getConditions().get(index);
                if (mode == 2) {
                    oldCondition.setEnabled(true);
                }
            } else {
                if (mode == 2) {
                    conditionModel.setEnabled(true);
                }
                eventEditModel.getConditions().add(conditionModel);
            }
        }
    }

    private void showBeginTimePicker() {
        if (eventModel == null) {
            return;
        }
        // The picker cannot go earlier than the moment it opens. It starts at the stored sign-up
        // start or at hoursFromNow(0).
        Date now = new Date();
        Date startTime = eventModel.getSignUpStartTime() != null ? eventModel.getSignUpStartTime() : DateTimeUtils.hoursFromNow(0);

        DateTimePicker.Builder builder = new DateTimePicker.Builder(this);
        builder.setCurrentDate(startTime)
                .setMinDate(now)
                .setCleanVisible(false)
                .setCancelVisible(true)
                .setTextSize(16)
                .setOnDatePickListener(new SignUpTimePickListener(this));
        builder.build().show();
    }

    private void showExpireTimePicker() {
        if (eventModel == null) {
            return;
        }
        Date now = new Date();
        // With no stored expire time, the picker starts at hoursFromNow(24), with the same lower
        // bound as the begin picker.
        Date startTime = eventModel.getExpireTime() != null ? eventModel.getExpireTime() : DateTimeUtils.hoursFromNow(24);

        DateTimePicker.Builder builder = new DateTimePicker.Builder(this);
        builder.setCurrentDate(startTime)
                .setMinDate(now)
                .setCleanVisible(false)
                .setCancelVisible(true)
                .setTextSize(16)
                .setOnDatePickListener(new ExpireTimePickListener(this));
        builder.build().show();
    }

    /**
     * Missing times are written back into the model as well as displayed, so later pickers and
     * publish see those defaults.
     */
    private void refreshTimeTexts() {
        if (eventModel.getSignUpStartTime() == null) {
            mSignUpTime.setText(DateTimeUtils.formatWithPattern(DateTimeUtils.hoursFromNow(0), "yyyy年MM月dd日(EE) HH:mm"));
            eventModel.setSignUpStartTime(DateTimeUtils.hoursFromNow(0));
        } else {
            mSignUpTime.setText(DateTimeUtils.formatWithPattern(eventModel.getSignUpStartTime(), "yyyy年MM月dd日(EE) HH:mm"));
        }

        if (eventModel.getExpireTime() == null) {
            mExpireTime.setText(DateTimeUtils.formatWithPattern(DateTimeUtils.hoursFromNow(24), "yyyy年MM月dd日(EE) HH:mm"));
            eventModel.setExpireTime(DateTimeUtils.hoursFromNow(24));
        } else {
            mExpireTime.setText(DateTimeUtils.formatWithPattern(eventModel.getExpireTime(), "yyyy年MM月dd日(EE) HH:mm"));
        }
    }

    @Override
    public void onLoadFailed(NetworkResponse response) {
        // A failed load keeps publishing off and shows only the server message.
        publishNow.setEnabled(false);
        ToastUtil.show(getApplicationContext(), response.getMessage(), 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.beginTime_wrapper:
                showBeginTimePicker();
                break;
            case R.id.endTime_wrapper:
                showExpireTimePicker();
                break;
            case R.id.publish_now:
                publish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the condition fragment regardless of request code.
        conditionFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == mHideSignUpSwitch) {
            // The anonymity flag is stored as 1 when checked and 0 when not, the same encoding
            // showEvent reads back.
            eventModel.setAnonSignUp(isChecked ? 1 : 0);
        }
    }

    public void publish() {
        String title = mTitleInput.getText().toString();

        if (title.length() == 0) {
            ToastUtil.show(this, "请填写主题名称 ", 0);
        } else if (eventModel.getExpireTime() != null && eventModel.getSignUpStartTime() != null && eventModel.getExpireTime().compareTo(eventModel.getSignUpStartTime()) <= 0) {
            ToastUtil.show(this, "结束时间应大于开始时间 ", 0);
        } else {
            eventModel.setTitle(title);
            loadingDialog = new ProgressDialogBuilder(this).setTitle("正在发布").show();
            // The fragment owns the edited conditions, so they are read back only now, right
            // before the model goes to saveEvent.
            eventModel.setConditions(conditionFragment.collectConditions(true));
            presenter.saveEvent(eventModel);
        }
    }
}
