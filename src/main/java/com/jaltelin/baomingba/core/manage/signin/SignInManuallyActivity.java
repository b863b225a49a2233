/*
 * Manual sign-in by typed key for one event. The confirm button sends the event id and key to the
 * server for checking. KeyCheckCallback passes a valid result to showConfirmDialog, which shows
 * the applicant's photo and name. Confirming sends the returned uid together with the key, and
 * KeyInputResetCallback empties the input once that succeeds. All three network calls run on the
 * io scheduler and deliver results on the main thread.
 */
package com.jaltelin.baomingba.core.manage.signin;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.events.SignInKeyResponse;
import com.jaltelin.baomingba.utils.ImageUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignInManuallyActivity extends BMBBaseActivity {

    @Bind(R.id.key_input)
    EditText mKeyInput;

    @Bind(R.id.confirm)
    TextView mConfirmBtn;

    /**
     * Package-private so ConfirmClickListener can read it when the button is pressed.
     */
    String eventId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_sign_in_key);
        eventId = getIntent().getStringExtra("INTENT_EVENT_ID");
        // Binding comes before bindListeners, which registers listeners on the bound views.
        ButterKnife.bind(this);
        bindListeners();
    }

    final void submitSignIn(String eventId, String code) {
        HttpClient.getService()
                .getSignInCode(eventId, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new KeyCheckCallback(this));
    }

    private void bindListeners() {
        mKeyInput.addTextChangedListener(textWatcher);
        mConfirmBtn.setOnClickListener(new ConfirmClickListener(this));
    }

    /**
     * A single instance is kept so that onDestroy can remove exactly the watcher that
     * bindListeners added.
     */
    TextWatcher textWatcher = new KeyInputWatcher(this);

    void showConfirmDialog(SignInKeyResponse keyResponse) {
        // The layout is inflated without a parent, because the dialog builder places it.
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_input_key_confirm, null, false);
        RoundedImageView headSimpleView = (RoundedImageView) customView.findViewById(R.id.avatar);
        TextView nameView = (TextView) customView.findViewById(R.id.name);
        TextView noteView = (TextView) customView.findViewById(R.id.note);
        ImageLoader.getInstance().displayImage(keyResponse.getApplicant().getHeadPhoto(),
                headSimpleView, ImageUtils.headOptions());
        nameView.setText(keyResponse.getApplicant().getUsername());
        // The note reads "Signing in for <username>", using the same name as the name line above
        // it.
        noteView.setText(String.format("正在为 %s 签到", keyResponse.getApplicant().getUsername()));
        // The uid is captured now and handed to the dialog's confirm listener; the later
        // submission uses this uid.
        final String signInUid = keyResponse.getSignInUid();
        new SmartDialogBuilder(this)
                .setCustomView(customView,false)
                .setPositiveText("确定")
                .setNegativeText("取消")
                .setPositiveListener(new ConfirmSignInListener(this,signInUid))
                .setNegativeListener(new DismissDialogListener(this))
                .show();
    }

    void confirmSignIn(String signInUid) {
        // The body holds the uid from the check response plus the key, which is read from the
        // input again at this point, so it is whatever the field holds when the user confirms.
        JSONObject body = new JSONObject();
        body.put("uid",signInUid);
        body.put("code",mKeyInput.getText().toString());
        HttpClient.getService()
                .submitSignInCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new KeyInputResetCallback(this));
    }

    @Override
    protected void onDestroy() {
        // The watcher is removed before the base class tears down the activity, so it is not
        // called on a destroyed screen.
        mKeyInput.removeTextChangedListener(textWatcher);
        super.onDestroy();
    }
}
