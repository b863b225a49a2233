/*
 * Lets the user set up and publish an info-style list from a scene template or an existing event,
 * with the mode extra choosing the source. onCreate asks SurveyPresenter to load, and the
 * SurveyView callbacks drive the screen. showEvent stores the model, fills in the title, merges
 * the conditions into the default list and adds an EditConditionFragment before enabling
 * publishing. publishEvent writes the title and the fragment's conditions into that model and
 * sends it through the presenter, and onPublishSuccess or onPublishFailed handles the reply.
 * Unlike StatisticActivity, the layout has no history entry and scene loading passes 6.
 */
package com.jaltelin.baomingba.core.publish.statistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.manage.EventManageActivity;
import com.jaltelin.baomingba.core.publish.advanced.condition.EditConditionFragment;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.model.EventEditModel;
import com.jaltelin.baomingba.network.NetworkResponse;

import java.util.Date;
import java.util.List;

public class StatisticInfoActivity extends BMBBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        SurveyView {
    private SurveyPresenter presenter;
    // 1: load by scene id, 2: load by event id
    private int mode;
    @Bind(R.id.title_input)
    EditText mTitleInput;
    @Bind(R.id.hide_signup_switch)
    SwitchButton mHideSignUpSwitch;

    private ProgressDialog loadingDialog;

    @Bind(R.id.publish_now)
    View publishNow;

    /**
     * Null until showEvent assigns it; the switch listener and publishEvent both modify this
     * object.
     */
    private EventEditModel eventModel;
    /**
     * Built in showEvent; publishEvent collects the edited conditions from it.
     */
    private EditConditionFragment conditionFragment;

    /**
     * Mode 2 makes onCreate load by this event id.
     */
    public static void startByEventId(Activity activity, String eventId) {
        Intent intent = new Intent(activity, StatisticInfoActivity.class);
        intent.putExtra("INTENT_MODE", 2);
        intent.putExtra("INTENT_EVENT_ID", eventId);
        activity.startActivity(intent);
    }

    /**
     * Mode 1 makes onCreate load by scene id.
     */
    public static void startBySceneId(Activity activity, int sceneId) {
        Intent intent = new Intent(activity, StatisticInfoActivity.class);
        intent.putExtra("INTENT_MODE", 1);
        intent.putExtra("INTENT_SCENE_ID", sceneId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic_info_publish);
        ButterKnife.bind(this);
        // Without extras the mode falls back to 1 and the scene id to 0, giving a scene load of
        // scene 0.
        mode = getIntent().getIntExtra("INTENT_MODE", 1);
        String eventId = getIntent().getStringExtra("INTENT_EVENT_ID");
        int sceneId = getIntent().getIntExtra("INTENT_SCENE_ID", 0);
        presenter = new SurveyPresenter(this);
        setPresenter(presenter);

        if (mode == 1) {
            presenter.loadScene(sceneId, 6);
        } else {
            presenter.loadEvent(eventId);
        }
        publishNow.setOnClickListener(this);
        // Stays disabled until showEvent has provided the model and fragment that publishEvent
        // needs.
        publishNow.setEnabled(false);
    }

    /**
     * Dismisses the progress dialog if one was shown, then opens the management screen for the
     * event with a success notice. CLEAR_TOP drops activities above an existing instance of that
     * screen, and this screen finishes.
     */
    @Override
    public void onPublishSuccess(String eventId) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        Intent intent = new Intent(this, EventManageActivity.class);
        intent.putExtra("INTENT_EVENT_ID", eventId);
        intent.putExtra("INTENT_SHOWSUCCESS", true);
        intent.putExtra("INTENT_ORGRANIZER", true);
        intent.putExtra("INTENT_SHOWSUCCESSTYPE", 301);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void onPublishFailed(NetworkResponse response) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        // Codes 122, 120 and 125 each show a dialog that must be confirmed, naming the title, the
        // content or the sign-up options as rejected; other codes show the server message in a
        // toast.
        if (response.getCode() == 122) {
            new SmartDialogBuilder(this).setMessage("很抱歉，标题涉嫌敏感、违规内容，无法发布")
                    .setPositiveButton(R.string.dialog_positive_confirm)
                    .setCancelable(false)
                    .show();
        } else if (response.getCode() == 120) {
            new SmartDialogBuilder(this).setMessage("很抱歉，内容涉嫌敏感、违规内容，无法发布")
                    .setPositiveButton(R.string.dialog_positive_confirm)
                    .setCancelable(false)
                    .show();
        } else if (response.getCode() == 125) {
            new SmartDialogBuilder(this).setMessage("很抱歉，报名选项涉嫌敏感、违规内容，无法发布")
                    .setPositiveButton(R.string.dialog_positive_confirm)
                    .setCancelable(false)
                    .show();
        } else {
            ToastUtil.show(this, "发布失败," + response.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showEvent(EventEditModel model) {
        // The stored reference is the loaded object itself, so edits made later apply to it
        // directly.
        eventModel = model;
        if (model.getTitle() != null) {
            mTitleInput.setText(model.getTitle());
            mTitleInput.setSelection(model.getTitle().length());
        }
        // A missing begin time becomes the current time.
        if (model.getBeginTime() == null) {
            model.setBeginTime(new Date());
        }
        // Runs before newInstance because it swaps in the merged list that the fragment receives.
        mergeDefaultConditions(eventModel);
        conditionFragment =
                EditConditionFragment.newInstance(model.getConditions(),
                        model.getPayPath());
        getSupportFragmentManager().beginTransaction().add(R.id.container, conditionFragment).commit();
        // Detaching the listener keeps this programmatic setChecked from calling onCheckedChanged;
        // the listener is reattached for user changes.
        mHideSignUpSwitch.setOnCheckedChangeListener(null);
        mHideSignUpSwitch.setChecked(model.getAnonSignUp() == 1);
        mHideSignUpSwitch.setOnCheckedChangeListener(this);
        publishNow.setEnabled(true);
    }

    //以默认条件为主干，保持默认顺序
    private void mergeDefaultConditions(EventEditModel model) {
        // Example: defaults [A,B] and loaded [B,Y] give [A,B,Y]. B is the default entry set
        // enabled, Y is appended and enabled, and A keeps its default state. Equality through
        // contains and indexOf decides whether a loaded condition matches a default.
        List<ConditionModel> eventConditions = model.getConditions();
        model.setConditions(ConditionModel.loadDefaultConditions());
        // In mode 2 the loaded conditions start disabled. A matched one is replaced by its enabled
        // default entry, and an unmatched one is enabled again when appended.
        if (mode == 2) {
            for (ConditionModel c : eventConditions) {
                c.setEnabled(false);
            }
        }
        //1.设置原有的条件
        for (ConditionModel e : eventConditions) {
            if (model.getConditions().contains(e)) {
                int index = model.getConditions().indexOf(e);
                ConditionModel c = model.getConditions().get(index);
                c.setEnabled(true);
            } else {   //2.没有的条件，附在最后面
                e.setEnabled(true);
                model.getConditions().add(e);
            }
        }
    }

    @Override
    public void onLoadFailed(NetworkResponse response) {
        // Keeps publishing off, since nothing was loaded.
        publishNow.setEnabled(false);
        ToastUtil.show(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publish_now:
                publishEvent();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is forwarded to the condition fragment, which exists only after showEvent.
        conditionFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == mHideSignUpSwitch) {
            // Stored as 1 when checked and 0 otherwise, the same encoding showEvent reads.
            eventModel.setAnonSignUp(isChecked ? 1 : 0);
        }
    }

    public void publishEvent() {
        String title = mTitleInput.getText().toString();
        // Only an empty title is rejected; the text is not trimmed, so spaces alone pass.
        if (title.length() == 0) {
            ToastUtil.show(this, "请填写主题名称 ", Toast.LENGTH_SHORT);
        } else {
            eventModel.setTitle(title);
            // Held in a field so the publish callbacks can dismiss it.
            loadingDialog =
                    new ProgressDialogBuilder(this).setTitle("正在发布").show();
            // Replaces the model's conditions with those edited in the fragment, just before
            // saving.
            eventModel.setConditions(conditionFragment.collectConditions(true));
            presenter.saveEvent(eventModel);
        }
    }


}
