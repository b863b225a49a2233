/*
 * Feedback form: the text typed into one field is posted as the content of a JSON body to the
 * feedback endpoint. The send button stays disabled and dimmed while the field is empty, and the
 * TextWatcher callbacks keep it in step with the field. During the request a progress dialog is
 * shown; it is handed, together with this activity, to FeedbackSubmitCallback. When the screen is
 * launched with INTENT_FROM_FLAG set to 1, it switches to the wholesale variant, with its own
 * tips, hint and title.
 */
package com.jaltelin.baomingba.core.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FBackActivity extends BMBBaseActivity implements TextWatcher, View.OnClickListener {
    private EditText feedbackText;
    private View goodsFeedbackTipsWrapper;
    private TextView sendButton;
    /**
     * Only the value 1 changes the screen. A missing extra gives 0, and any value other than 1
     * shows the plain form.
     */
    private int fromFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);

        Intent intent = getIntent();
        fromFlag = intent.getIntExtra("INTENT_FROM_FLAG", 0);

        feedbackText = (EditText) findViewById(R.id.feedback_text);
        sendButton = (TextView) findViewById(R.id.send);
        goodsFeedbackTipsWrapper = findViewById(R.id.goods_feedback_tips_wrapper);

        if (fromFlag == 1) {
            goodsFeedbackTipsWrapper.setVisibility(View.VISIBLE);
            feedbackText.setHint(getString(R.string.goods_order_feedback_hint));
            setTitle("批发反馈");
        }

        // disable send button initially
        sendButton.setEnabled(false);
        // Alpha 0.3 is the disabled look. afterTextChanged switches between 0.3 and 1.0 as the
        // field empties and fills.
        sendButton.setAlpha(0.3F);

        feedbackText.addTextChangedListener(this);
        sendButton.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send:
                submitFeedback();
                break;
            default:
                break;
        }
    }

    private void submitFeedback() {
        String content = feedbackText.getText().toString();
        // Text made only of spaces still has a length above 0, so it passes this check and is
        // sent.
        if (content.length() > 0) {
            sendFeedback(content);
        } else {
            ToastUtil.show(this, "请输入反馈内容", Toast.LENGTH_SHORT);
        }
    }

    private void sendFeedback(String content) {
        final ProgressDialog progressDialog = new ProgressDialogBuilder(this)
                .setMessage("正在提交...")
                .show();

        // create feed back request body
        final JSONObject requestBody = new JSONObject();
        requestBody.put("content", content);

        // send requests
        HttpClient.getService()
                .postFeedback(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FeedbackSubmitCallback(this, progressDialog));
    }

    /**
     * Required by TextWatcher; only afterTextChanged does any work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, deleting the last character gives length 0, so the button is disabled and
        // dimmed again.
        if (s.length() > 0) {
            sendButton.setEnabled(true);
            sendButton.setAlpha(1.0F);
        } else {
            sendButton.setEnabled(false);
            sendButton.setAlpha(0.3F);
        }
    }
}
