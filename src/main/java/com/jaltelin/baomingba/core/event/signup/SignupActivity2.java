/*
 * Shows an event's sign-up form in a single list and submits the answers, uploading a picked image
 * first when the form has one. onCreate binds the list and attaches a ConditionAdapter whose
 * submit listener is this activity. It then reads the event id, share info, sign-in mode and
 * sign-in id from the intent, shows the loading view and requests the form, which bindForm pushes
 * into the adapter. onSubmit validates, opens a loading dialog, and either asks ApiClient for
 * upload info with ImageConditionCallback or calls submitForm directly. Once a submission
 * succeeds, onSubmitSuccess posts on EventBus and leaves for the event detail or management
 * screen.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.imagepick.ImagePickerManager;
import com.jaltelin.baomingba.component.customView.LoadingDialog;
import com.jaltelin.baomingba.component.customView.LoadingDialogBuilder;
import com.jaltelin.baomingba.component.customView.MessageDialogBuilder;
import com.jaltelin.baomingba.core.bus.EventSignupChanged;
import com.jaltelin.baomingba.core.event.EventDetailActivity;
import com.jaltelin.baomingba.core.manage.EventManageActivity;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.model.SignUpForm;
import com.jaltelin.baomingba.network.ApiClient;
import com.jaltelin.baomingba.network.upload.UploadTask;
import com.jaltelin.baomingba.utils.ShareUtil;
import com.jaltelin.baomingba.utils.ValidateUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SignupActivity2 extends BMBBaseActivity implements SubmitListener {

    @Bind(R.id.condition_list) ListView mConditionList;

    ConditionAdapter adapter;
    LoadingDialog loadingDialog;
    SignUpForm form;
    private ShareUtil.ShareInfo shareInfo;
    private String eventId;
    private boolean signInMode = false;
    private String signInId;
    /**
     * Image picker that gets first chance at activity results; it is set from outside through
     * setListener.
     */
    private ImagePickerManager listener;

    private ConditionModel findImageCondition(List<ConditionModel> list) {
        for (ConditionModel model : list) {
            // Returns the first image condition that already has a value, so onSubmit uploads at
            // most one image; null means the form is submitted directly.
            if (model.getType().equals("image") && model.getValue() != null) {
                return model;
            }
        }
        return null;
    }

    final void onSubmitSuccess(JSONObject data) {
        EventBus.getDefault().post(new EventSignupChanged());
        if (signInMode) {
            loadingDialog.dismiss();
            // A signin value of 0 means the sign-up is awaiting review; any other value means the
            // sign-in succeeded.
            String msg = data.getInteger("signin") == 0 ? "报名成功，等待审核" : "签到成功";
            new MessageDialogBuilder(this).setMessage(msg).show();
            Intent intent = new Intent(this, EventDetailActivity.class);
            intent.putExtra("INTENT_EVENT_ID", eventId);
            startActivity(intent);
            finish();
        } else {
            loadingDialog.dismiss();
            new MessageDialogBuilder(this).setMessage("报名成功").show();
            goToEventManage();
        }
    }

    // Uploads the image paths of the given condition in the background.
    final void uploadImage(ConditionModel condition, String eventId, List<String> srcPaths) {
        // Runs on the shared thread pool rather than AsyncTask's default serial executor. The
        // form's photo tag goes with the paths, and UploadCallback receives the condition.
        new UploadTask(srcPaths, form.getPhotoTag(), eventId, new UploadCallback(this, condition))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Relies on adapter, which onCreate creates before requesting the form.
     */
    final void bindForm(SignUpForm form) {
        adapter.setConditions(form.getConditions());
        adapter.setTitle(form.getTitle());
        adapter.notifyDataSetChanged();
    }

    private boolean validateConditions(List<ConditionModel> list) {
        for (ConditionModel model : list) {
            // Any condition without a value fails, whatever its type; tel and email values are
            // also format-checked, and the first failure shows a toast and stops.
            if (model.getValue() == null) {
                Toast.makeText(SignupActivity2.this, "请填写正确的信息", Toast.LENGTH_SHORT)
                        .show();
                return false;
            }

            if (model.getType().equals("tel") && !ValidateUtil.isValidPhone((String) model.getValue())) {
                Toast.makeText(SignupActivity2.this, "请填写正确的手机号", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (model.getType().equals("email") && !ValidateUtil.isValidEmail((String) model.getValue())) {
                Toast.makeText(SignupActivity2.this, "请填写正确的邮箱", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

    private void loadForm() {
        ApiClient.getInstance().getSignUpForm(eventId, new ConditionFormCallback(this));
    }

    final void submitForm() {
        ApiClient.getInstance().signUp(form, signInId, signInMode, new SubmitConditionsCallback(this));
    }

    private void goToEventManage() {
        Intent intent = new Intent(this, EventManageActivity.class);
        intent.putExtra("INTENT_EVENT_ID", eventId);
        intent.putExtra("INTENT_SHOWSUCCESS", true);
        intent.putExtra("INTENT_ORGRANIZER", false);
        intent.putExtra("INTENT_SHOWSUCCESSTYPE", 302);
        // CLEAR_TOP removes activities above an existing management screen in the task, and finish
        // drops this form so back does not return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override public void onSubmit() {
        List<ConditionModel> list = adapter.getConditions();
        if (!validateConditions(list)) return;
        // The dialog opens before the image branch, so it covers both the upload path and the
        // direct submit, and onSubmitSuccess dismisses it.
        loadingDialog = new LoadingDialogBuilder(this).setMessage("正在提交报名").show();
        ConditionModel model = findImageCondition(list);
        if (model != null) {
            ApiClient.getInstance().requestUploadInfo(new ImageConditionCallback(this, model));
        } else {
            submitForm();
        }
    }

    public void setListener(ImagePickerManager listener) {
        this.listener = listener;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the picker consumes the result, nothing else happens; otherwise the superclass
        // handles it.
        if (listener != null && listener.handleActivityResult(requestCode, resultCode, data)) {

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override public void onBackPressed() {
        // Back asks for confirmation instead of leaving. Only the positive button runs
        // DiscardConfirmCallback, and cancel just closes the dialog.
        new android.support.v7.app.AlertDialog.Builder(this).setMessage("确定放弃报名?").setPositiveButton(R.string.dialog_positive_confirm, new DiscardConfirmCallback(this))
                .setNegativeButton(R.string.dialog_negative_cancel, null).show();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup2);
        ButterKnife.bind(this);

        adapter = new ConditionAdapter(this, new ArrayList<ConditionModel>(), "fdfd", 0, 0, "");
        adapter.setSubmitListener(this);

        // Lets focusable inputs inside the rows take focus.
        mConditionList.setItemsCanFocus(true);
        mConditionList.setAdapter(adapter);
        mConditionList.setOnScrollListener(new ListScrollListener(this));

        eventId = getIntent().getStringExtra("INTENT_EVENT_ID");
        shareInfo =
                getIntent().getParcelableExtra("INTENT_SHARE_INFO");
        signInMode = getIntent().getBooleanExtra("INTENT_SIGNIN_MODE", false);
        signInId = getIntent().getStringExtra("INTENT_SIGNIN_ID");

        // Called before loadForm, so the loading view is up while the form request is pending.
        showLoadingView(R.id.condition_list);

        loadForm();
    }

}
