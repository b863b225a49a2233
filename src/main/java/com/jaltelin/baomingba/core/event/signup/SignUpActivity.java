/*
 * Collects sign-up answers for an event and submits them. onCreate reads the event id, share info,
 * sign-in mode and sign-in id from the intent, requests the form through ApiClient with
 * LoadFormCallback, then builds the views and the condition adapter; bindForm puts a loaded form's
 * conditions and title on screen. Tapping commit runs validateInputs, opens a loading dialog and
 * sends the form with SignUpSubmitCallback. onSubmitSuccess announces the change on EventBus, then
 * chooses what to show next based on sign-in mode and whether share info was passed.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.faradaj.blurbehind.BlurBehind;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BMBExpandListView;
import com.jaltelin.baomingba.component.customView.LoadingDialog;
import com.jaltelin.baomingba.component.customView.LoadingDialogBuilder;
import com.jaltelin.baomingba.component.customView.MessageDialogBuilder;
import com.jaltelin.baomingba.core.bus.EventSignupChanged;
import com.jaltelin.baomingba.core.event.EventDetailActivity;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.model.SignUpForm;
import com.jaltelin.baomingba.network.ApiClient;
import com.jaltelin.baomingba.utils.ShareUtil;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.ValidateUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SignUpActivity extends BMBBaseActivity implements View.OnClickListener {


    private List<ConditionModel> conditions;
    private ConditionExpandAdapter conditionAdapter;
    private BMBExpandListView conditionList;
    /**
     * Set when commit is tapped and read in onSubmitSuccess, so a success must follow a commit in
     * this same instance.
     */
    LoadingDialog loadingDialog;
    private Button commitButton;
    private TextView titleView;
    SignUpForm form;
    // activity param
    String eventId;


    ShareUtil.ShareInfo shareInfo;
    /**
     * True when the screen is opened to sign in as well, taken from the INTENT_SIGNIN_MODE extra.
     * It is passed with signInId to the sign-up call and changes the success handling.
     */
    private boolean signInMode = false;
    private String signInId;

    final void onSubmitSuccess(JSONObject data) {
        EventBus.getDefault().post(new EventSignupChanged());
        if (signInMode) {
            loadingDialog.dismiss();
            // The server's signin field decides the message: 0 means the sign-up awaits review,
            // and any other value means the sign-in went through.
            String msg = data.getInteger("signin") == 0 ? "报名成功，等待审核" : "签到成功";
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, EventDetailActivity.class);
            intent.putExtra("INTENT_EVENT_ID", eventId);
            startActivity(intent);
            finish();
        } else {
            // Without share info, the dialog stays open while the event status is fetched with
            // EventStatusCallback. With share info, the dialog closes and a message plus the
            // blurred dialog are shown.
            if (shareInfo == null) {
                ApiClient.getInstance().getEventStatus(eventId, new EventStatusCallback(this));
            } else {
                loadingDialog.dismiss();
                new MessageDialogBuilder(this).setMessage("报名成功").show();
                showBlurDialog();
            }
        }
    }

    /**
     * Reads conditionAdapter and titleView, which initViews assigns, so it must not run before
     * initViews.
     */
    final void bindForm(SignUpForm form) {
        conditions = form.getConditions();
        conditionAdapter.setConditions(conditions);
        conditionAdapter.refresh();
        titleView.setText(form.getTitle());
    }

    private void loadForm() {
        ApiClient.getInstance().getSignUpForm(eventId, new LoadFormCallback(this));
    }

    private void initViews() {
        commitButton = (Button) findViewById(R.id.commit);
        conditionList = (BMBExpandListView) findViewById(R.id.expandList);
        titleView = (TextView) findViewById(R.id.event_title);
        conditionAdapter = new ConditionExpandAdapter(this, new ArrayList<ConditionModel>());
        conditionList.setAdapter(conditionAdapter);
        commitButton.setOnClickListener(this);
    }

    private boolean validateInputs() {
        // Null conditions means no form has been bound yet, so commit does nothing.
        if (conditions == null) return false;
        for (ConditionModel condition : conditions) {
            String type = condition.getType();
            // Each value is cast to String, and the first failing condition stops the loop with a
            // message naming its text.
            String val = (String) condition.getValue();
            String text = condition.getText();
            if (StringUtil.isEmpty(val)) {
                new MessageDialogBuilder(this).setMessage("请填写" + text).show();
                return false;
            }

            // Only email and tel types get a format check; any other type passes once it is
            // non-empty.
            if ("email".equals(type)) {
                if (!ValidateUtil.isValidEmail(val)) {
                    new MessageDialogBuilder(this).setMessage("请填写正确的" + text).show();
                    return false;
                }
            } else if ("tel".equals(type)) {
                if (!ValidateUtil.isValidPhone(val)) {
                    new MessageDialogBuilder(this).setMessage("请填写正确的" + text).show();
                    return false;
                }

            }
        }

        return true;
    }

    final void showBlurDialog() {
        BlurBehind.getInstance().execute(this, new BlurCallback(this));
    }

    @Override public void onClick(View view) {
        // An identity check against the commit button; other views routed here are ignored.
        if (view == commitButton) {
            if (!validateInputs()) return;
            loadingDialog = new LoadingDialogBuilder(this).setMessage("正在报名").show();
            ApiClient.getInstance().signUp(form, signInId, signInMode, new SignUpSubmitCallback(this));
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        eventId = getIntent().getStringExtra("INTENT_EVENT_ID");
        shareInfo =
            getIntent().getParcelableExtra("INTENT_SHARE_INFO");
        signInMode = getIntent().getBooleanExtra("INTENT_SIGNIN_MODE", false);
        signInId = getIntent().getStringExtra("INTENT_SIGNIN_ID");
        loadForm();
        initViews();
    }
}
