/*
 * Screen for writing a survey event. Through SurveyPresenter it loads either a template built from
 * a scene or an existing event. It then fills the title, plain-text intro, cut-off time and
 * anonymous-signup switch from that event and hands the options to an EditConditionNewFragment.
 * Publish and more-settings stay disabled until showEvent has stored the event, because publish,
 * the switch listener and the fragment calls all need it. On publish, the inputs are copied back
 * into that same event object and sent through the presenter, with a progress dialog shown until
 * onPublishSuccess or onPublishFailed.
 */
package com.jaltelin.baomingba.core.publish.statistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.onegravity.rteditor.RTManager;
import com.onegravity.rteditor.api.RTApi;
import com.onegravity.rteditor.api.RTMediaFactoryImpl;
import com.onegravity.rteditor.api.RTProxyImpl;
import com.onegravity.rteditor.api.format.RTFormat;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.manage.EventManageActivity;
import com.jaltelin.baomingba.core.publish.advanced.condition.EditConditionNewFragment;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.model.EventEditModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.infrastructure.pickers.DateTimePicker;

import java.util.Date;
import java.util.List;

public class SurveyActivity extends BMBBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SurveyView {

    @Bind(R.id.title_input)
    EditText mTitleInput;
    @Bind(R.id.hide_signup_switch)
    SwitchButton mHideSignUpSwitch;
    @Bind(R.id.survey_detail_input)
    EditText mSurveyDetail;
    @Bind(R.id.publish_now)
    View publishNow;
    @Bind(R.id.more_settings)
    View moreSettings;
    @Bind(R.id.survey_cutoff_limit_wrapper)
    View mSurveyCutOffLimitWrapper;
    @Bind(R.id.survey_cutoff_limit)
    TextView mSurveyCutOffLimit;

    // 1: create from a scene, 2: edit an existing event
    private int mode;

    /**
     * Package-visible so that CutOffTimePickListener can set its end time. It is null until
     * showEvent runs.
     */
    EventEditModel event;

    private com.onegravity.rteditor.api.format.RTText richTextContent;
    /**
     * Built from the saved state; here it only converts HTML intros into plain text.
     */
    private RTManager richTextManager;
    /**
     * Created in publish and dismissed by either result callback.
     */
    private ProgressDialog loadingDialog;

    /**
     * Created in showEvent; it owns the option list that publish collects.
     */
    private EditConditionNewFragment conditionFragment;
    private SurveyPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_survey_publish);
        ButterKnife.bind(this);

        // Must run after ButterKnife.bind, because init sets listeners on the bound views.
        init(savedInstanceState);
    }

    private void init(Bundle savedInstanceState) {
        initRichText(savedInstanceState);

        // Mode defaults to 1 and the scene id to 0. With 0, loadScene requests by category instead
        // of by scene.
        mode = getIntent().getIntExtra("INTENT_MODE", 1);
        final String eventId = getIntent().getStringExtra("INTENT_EVENT_ID");
        final int sceneId = getIntent().getIntExtra("INTENT_SCENE_ID", 0);

        presenter = new SurveyPresenter(this);
        setPresenter(presenter);

        if (mode == 1) {
            // The second argument is used only when sceneId is 0.
            presenter.loadScene(sceneId, 8);
        } else {
            //load event
            presenter.loadEvent(eventId);
        }

        publishNow.setOnClickListener(this);
        // Disabled until showEvent has an event, since publish dereferences both event and
        // conditionFragment.
        publishNow.setEnabled(false);

        moreSettings.setOnClickListener(this);
        moreSettings.setEnabled(false);

        // The wrapper stays enabled; showCutOffPicker returns early while event is null.
        mSurveyCutOffLimitWrapper.setOnClickListener(this);
    }

    private void initRichText(Bundle savedInstanceState) {
        RTApi mRtApi = new RTApi(this, new RTProxyImpl(this), new RTMediaFactoryImpl(this, true));

        this.richTextManager = new RTManager(mRtApi, savedInstanceState);
    }

    @Override
    public void onPublishSuccess(String eventId) {
        // Null if publish was never called on this instance.
        if (loadingDialog != null)
            loadingDialog.dismiss();

        Intent intent = new Intent(this, EventManageActivity.class);
        intent.putExtra("INTENT_EVENT_ID", eventId);
        intent.putExtra("INTENT_SHOWSUCCESS", true);
        intent.putExtra("INTENT_ORGRANIZER", true);
        intent.putExtra("INTENT_SHOWSUCCESSTYPE", 301);
        // CLEAR_TOP closes any activities above an existing EventManageActivity in the task, and
        // finish then closes this screen too.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        finish();
    }

    @Override
    public void onPublishFailed(NetworkResponse response) {
        if (loadingDialog != null)
            loadingDialog.dismiss();

        // Codes 122, 120 and 125 each get a non-cancelable dialog saying the title, the content or
        // the sign-up options, in that order, were rejected as sensitive. Any other code shows a
        // short toast with the server's message.
        if (response.getCode() == 122) {
            new SmartDialogBuilder(SurveyActivity.this).setMessage("很抱歉，标题涉嫌敏感、违规内容，无法发布").setPositiveButton(R.string.dialog_positive_confirm).setCancelable(false).show();
        } else if (response.getCode() == 120) {
            new SmartDialogBuilder(SurveyActivity.this).setMessage("很抱歉，内容涉嫌敏感、违规内容，无法发布").setPositiveButton(R.string.dialog_positive_confirm).setCancelable(false).show();
        } else if (response.getCode() == 125) {
            new SmartDialogBuilder(SurveyActivity.this).setMessage("很抱歉，报名选项涉嫌敏感、违规内容，无法发布").setPositiveButton(R.string.dialog_positive_confirm).setCancelable(false).show();
        } else {
            ToastUtil.showToast(SurveyActivity.this, "发布失败," + response.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showEvent(EventEditModel event) {
        this.event = event;

        // A null title leaves the field as it was. Otherwise the cursor is placed at the end of
        // the text.
        if (event.getTitle() != null) {
            mTitleInput.setText(event.getTitle());
            mTitleInput.setSelection(event.getTitle().length());
        }

        // A missing begin time is filled with the moment the event was loaded, so a later save
        // sends a value.
        if (event.getBeginTime() == null) {
            event.setBeginTime(new Date());
        }

        // The intro is HTML. It is parsed and converted to plain text, so formatting is lost in
        // the EditText, and publish writes that plain text back as the intro.
        if (event.getIntro() != null) {
            richTextContent = richTextManager.fromHtml(event.getIntro());
            com.onegravity.rteditor.api.format.RTText editable = richTextManager.convert(richTextContent, RTFormat.PLAIN_TEXT);
            mSurveyDetail.setText(editable.getText().toString());
            mSurveyDetail.setSelection(editable.getText().toString().length());
        }

        // Also gives the event an end time 24 hours ahead when it has none.
        refreshCutOffLimit();

        //mergeConditions
        mergeConditions(event);

        // The fragment is added into the container, not replaced, and receives the merged option
        // list.
        conditionFragment = EditConditionNewFragment.newInstance(event.getConditions(), event.getPayPath());
        getSupportFragmentManager().beginTransaction().add(R.id.container, conditionFragment).commit();


        // The listener is detached while the checked state is set, so loading does not write back
        // through onCheckedChanged. The switch is on only when anonymous signup is 1.
        mHideSignUpSwitch.setOnCheckedChangeListener(null);
        mHideSignUpSwitch.setChecked(event.getAnonSignUp() == 1);
        mHideSignUpSwitch.setOnCheckedChangeListener(this);

        publishNow.setEnabled(true);
        moreSettings.setEnabled(true);
    }

    /**
     * Replaces the event's options with the local defaults. Each default that equals a remote
     * option, by contains and indexOf, is then enabled, and each remote option with no local match
     * is enabled and appended. For example, defaults [A, B] and remote [B, C] give [A, B, C] with
     * B and C enabled and A unchanged. In edit mode the remote entries are first disabled, but
     * only the matched defaults or the appended entries end up in the list.
     */
    private void mergeConditions(EventEditModel event) {
        List<ConditionModel> remoteModels = event.getConditions();
        // remoteModels still refers to the previous list, so the loops below read the server's
        // options after the replacement.
        event.setConditions(ConditionModel.loadDefaultConditions());

        if (mode == 2) {
            for (ConditionModel model : remoteModels) {
                model.setEnabled(false);
            }
        }
        //先遍历remoteModels,看remote哪个需要enable
        for (ConditionModel model : remoteModels) {
            if (event.getConditions().contains(model)) {
                //启用对应的本地条件
                int index = event.getConditions().indexOf(model);
                event.getConditions().get(index).setEnabled(true);
            } else {
                model.setEnabled(true);
                event.getConditions().add(model);
            }
        }
    }

    /**
     * The picker opens at the current end time, or 24 hours ahead if none is set. The minimum is
     * now, so earlier or later times can be chosen.
     */
    private void showCutOffPicker() {
        // Before a load has finished there is no event to read or update, so the tap is ignored.
        if (event == null) {
            return;
        }
        Date currentDate;
        if (event.getEndTime() != null) {
            currentDate = event.getEndTime();
        } else {
            currentDate = DateTimeUtils.hoursFromNow(24);
        }

        DateTimePicker.Builder builder = new DateTimePicker.Builder(this);

        builder.setCurrentDate(currentDate)
                .setMinDate(new Date())
                .setCleanVisible(false)
                .setCancelVisible(true)
                .setTextSize(16)
                .setOnDatePickListener(new CutOffTimePickListener(this));

        DateTimePicker picker = builder.build();
        picker.show();
    }

    /**
     * Needs event to be set. With no end time, a time 24 hours from now is both shown and stored
     * as the end time.
     */
    private void refreshCutOffLimit() {
        if (event.getEndTime() == null) {
            mSurveyCutOffLimit.setText(DateTimeUtils.formatWithPattern(DateTimeUtils.hoursFromNow(24), "yyyy年MM月dd日(EE) HH:mm"));
            event.setEndTime(DateTimeUtils.hoursFromNow(24));
        } else {
            mSurveyCutOffLimit.setText(DateTimeUtils.formatWithPattern(event.getEndTime(), "yyyy年MM月dd日(EE) HH:mm"));
        }

    }


    @Override
    public void onLoadFailed(NetworkResponse response) {
        // A failed load keeps publishing off. The message is toasted with the application context.
        publishNow.setEnabled(false);
        moreSettings.setEnabled(false);

        ToastUtil.showToast(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publish_now:
                publish();
                break;
            case R.id.survey_cutoff_limit_wrapper:
                showCutOffPicker();
                break;
            case R.id.more_settings:
                openMoreSettings();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the condition fragment, which exists only after showEvent.
        conditionFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == mHideSignUpSwitch) {
            // Stored as 1 or 0, the same values showEvent reads back.
            event.setAnonSignUp(isChecked ? 1 : 0);
        }
    }

    /**
     * An empty title stops with a toast before anything is written to the event. A non-empty intro
     * replaces the event's intro, while an empty one keeps the intro that was loaded.
     */
    public void publish() {

        String title = mTitleInput.getText().toString();
        if (title.length() == 0) {
            ToastUtil.showToast(SurveyActivity.this, "请填写主题名称 ", Toast.LENGTH_SHORT);
            return;
        }
        event.setTitle(title);

        String intro = mSurveyDetail.getText().toString();
        if (intro.length() != 0) {
            event.setIntro(intro);
        }

        //check conditions
        event.setConditions(conditionFragment.collectConditions());

        // The fragment's collected list has already replaced the event's options. If it is empty,
        // publishing stops, but the title and intro stay written to the event.
        if (event.getConditions().size() == 0) {
            ToastUtil.showToast(SurveyActivity.this, "请至少输入一个选项 ", Toast.LENGTH_SHORT);
            return;
        }

        // Kept in loadingDialog so that the result callbacks can dismiss it.
        loadingDialog = new ProgressDialogBuilder(this).setTitle("正在发布").show();

        presenter.saveEvent(event);
    }

    public void openMoreSettings() {
        // Null before showEvent; the button is disabled then as well.
        if(conditionFragment!=null){
            conditionFragment.showPicker();
        }
    }

    /**
     * Mode 2 makes init load the event with this id for editing.
     */
    public static void launchWithEventId(Activity activity, String id) {
        Intent intent = new Intent(activity, SurveyActivity.class);
        intent.putExtra("INTENT_MODE", 2);
        intent.putExtra("INTENT_EVENT_ID", id);
        activity.startActivity(intent);
    }

    /**
     * Mode 1; an id of 0 makes the presenter request by category instead of by scene.
     */
    public static void launchWithSceneId(Activity activity, int id) {
        Intent intent = new Intent(activity, SurveyActivity.class);
        intent.putExtra("INTENT_MODE", 1);
        intent.putExtra("INTENT_SCENE_ID", id);
        activity.startActivity(intent);
    }
}
