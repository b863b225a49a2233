/*
 * Lets the user set up and publish a sign-up list, starting from either a scene template or an
 * existing event, as chosen by the mode extra. onCreate asks SurveyPresenter to load the data, and
 * the results return through the SurveyView methods. showEvent fills in the title, merges the
 * conditions into the default list, adds an EditConditionFragment and only then enables
 * publishing. publishEvent copies the title and the fragment's conditions into the shared
 * EventEditModel and passes it to the presenter; the outcome arrives in onPublishSuccess or
 * onPublishFailed. The anonymous sign-up switch writes straight into that same model.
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
import com.jaltelin.baomingba.core.publish.statistics.history.StatisticHistoryActivity;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.model.EventEditModel;
import com.jaltelin.baomingba.network.NetworkResponse;

import java.util.Date;
import java.util.List;

public class StatisticActivity extends BMBBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        SurveyView {
    private SurveyPresenter presenter;
    // 1: load by scene id, 2: load by event id
    private int mode;
    @Bind(R.id.stat_history)
    View mHistory;
    @Bind(R.id.title_input)
    EditText mTitleInput;
    @Bind(R.id.hide_signup_switch)
    SwitchButton mHideSignUpSwitch;

    private ProgressDialog loadingDialog;

    @Bind(R.id.publish_now)
    View publishNow;

    /**
     * Model being edited; null until showEvent runs, and both the switch listener and publishEvent
     * write into it.
     */
    private EventEditModel eventModel;
    /**
     * Created in showEvent from the merged conditions; publishEvent reads the user's edited
     * conditions back out of it.
     */
    private EditConditionFragment conditionFragment;

    /**
     * Mode 2 makes onCreate load an existing event by this id.
     */
    public static void startByEventId(Activity activity, String eventId) {
        Intent intent = new Intent(activity, StatisticActivity.class);
        intent.putExtra("INTENT_MODE", 2);
        intent.putExtra("INTENT_EVENT_ID", eventId);
        activity.startActivity(intent);
    }

    /**
     * Mode 1 makes onCreate load by scene id instead.
     */
    public static void startBySceneId(Activity activity, int sceneId) {
        Intent intent = new Intent(activity, StatisticActivity.class);
        intent.putExtra("INTENT_MODE", 1);
        intent.putExtra("INTENT_SCENE_ID", sceneId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic_publish);
        ButterKnife.bind(this);
        // A missing mode defaults to 1 and a missing scene id to 0, so an Intent with no extras
        // takes the scene path with scene 0.
        mode = getIntent().getIntExtra("INTENT_MODE", 1);
        String eventId = getIntent().getStringExtra("INTENT_EVENT_ID");
        int sceneId = getIntent().getIntExtra("INTENT_SCENE_ID", 0);
        presenter = new SurveyPresenter(this);
        setPresenter(presenter);

        if (mode == 1) {
            presenter.loadScene(sceneId, 2);
        } else {
            presenter.loadEvent(eventId);
        }
        mHistory.setOnClickListener(this);
        publishNow.setOnClickListener(this);
        // Publishing stays disabled until showEvent has set eventModel and conditionFragment, both
        // of which publishEvent uses.
        publishNow.setEnabled(false);
    }

    /**
     * Opens the management screen for the published event, flagged to show a success notice.
     * CLEAR_TOP closes any activities above an existing instance of that screen, and then this
     * screen finishes.
     */
    @Override
    public void onPublishSuccess(String eventId) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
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
        // Codes 122, 120 and 125 each get a dialog that can't be dismissed without confirming,
        // naming the title, the content or the sign-up options as rejected. Any other failure
        // shows the server message in a short toast.
        if (response.getCode() == 122) {
            new SmartDialogBuilder(this).setMessage("很抱歉，名单标题涉嫌敏感、违规内容，无法发布")
                    .setPositiveButton(R.string.dialog_positive_confirm)
                    .setCancelable(false)
                    .show();
        } else if (response.getCode() == 120) {
            new SmartDialogBuilder(this).setMessage("很抱歉，名单内容涉嫌敏感、违规内容，无法发布")
                    .setPositiveButton(R.string.dialog_positive_confirm)
                    .setCancelable(false)
                    .show();
        } else if (response.getCode() == 125) {
            new SmartDialogBuilder(this).setMessage("很抱歉，名单报名选项涉嫌敏感、违规内容，无法发布")
                    .setPositiveButton(R.string.dialog_positive_confirm)
                    .setCancelable(false)
                    .show();
        } else {
            ToastUtil.show(this, "名单发布失败," + response.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showEvent(EventEditModel model) {
        // Keeps this exact object, so later switch changes and publishEvent edit the model that
        // was loaded.
        eventModel = model;
        if (model.getTitle() != null) {
            mTitleInput.setText(model.getTitle());
            // Places the cursor after the prefilled title.
            mTitleInput.setSelection(model.getTitle().length());
        }
        // A missing begin time is filled with the current moment.
        if (model.getBeginTime() == null) {
            model.setBeginTime(new Date());
        }
        // Must run before the fragment is built, since it replaces the condition list that
        // newInstance receives.
        mergeDefaultConditions(eventModel);
        conditionFragment =
                EditConditionFragment.newInstance(model.getConditions(),
                        model.getPayPath());
        getSupportFragmentManager().beginTransaction().add(R.id.container, conditionFragment).commit();
        // The listener is detached while the switch is set from the model, so this programmatic
        // change does not reach onCheckedChanged; it is reattached afterwards for user changes.
        mHideSignUpSwitch.setOnCheckedChangeListener(null);
        mHideSignUpSwitch.setChecked(model.getAnonSignUp() == 1);
        mHideSignUpSwitch.setOnCheckedChangeListener(this);
        publishNow.setEnabled(true);
    }

    //以默认条件为主干，保持默认顺序
    private void mergeDefaultConditions(EventEditModel model) {
        // Example: defaults [A,B,C] and loaded [C,X] give [A,B,C,X]. C is the default entry, now
        // enabled; X is appended and enabled; A and B keep whatever state loadDefaultConditions
        // gave them. Matching relies on ConditionModel equality through contains and indexOf.
        List<ConditionModel> eventConditions = model.getConditions();
        model.setConditions(ConditionModel.loadDefaultConditions());
        // In mode 2 the loaded conditions are first marked disabled. Those matching a default are
        // then represented by the enabled default entry, and unmatched ones are enabled again as
        // they are appended.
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
        // Publishing stays off, because eventModel and conditionFragment were never set.
        publishNow.setEnabled(false);
        ToastUtil.show(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publish_now:
                publishEvent();
                break;
            case R.id.stat_history:
                // Opens the history screen without passing any data.
                startActivity(new Intent(this, StatisticHistoryActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the condition fragment, which is assigned only in showEvent.
        conditionFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == mHideSignUpSwitch) {
            // The model stores anonymous sign-up as 1 for on and 0 for off, matching the check in
            // showEvent.
            eventModel.setAnonSignUp(isChecked ? 1 : 0);
        }
    }

    public void publishEvent() {
        String title = mTitleInput.getText().toString();
        // An empty title stops here with a toast and sends no request; whitespace-only titles
        // pass, since the text is not trimmed.
        if (title.length() == 0) {
            ToastUtil.show(this, "请填写名单名称 ", Toast.LENGTH_SHORT);
        } else {
            eventModel.setTitle(title);
            // The dialog is kept in a field so the publish callbacks can dismiss it.
            loadingDialog =
                    new ProgressDialogBuilder(this).setTitle("正在发布").show();
            // collectConditions(true) reads the edited conditions from the fragment, replacing the
            // merged list before the model is sent.
            eventModel.setConditions(conditionFragment.collectConditions(true));
            presenter.saveEvent(eventModel);
        }
    }


}
