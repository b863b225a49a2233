/*
 * Collects feedback text and posts it through ApiClient. The text watcher enables the send button
 * whenever the input is non-empty. A click reads the text again: non-empty text shows a loading
 * dialog and passes both to FeedbackCallback, while empty text shows a message dialog instead.
 * onCreate must find the views before adding listeners, because the callbacks use those fields.
 */
package com.jaltelin.baomingba.core.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.LoadingDialog;
import com.jaltelin.baomingba.component.customView.LoadingDialogBuilder;
import com.jaltelin.baomingba.component.customView.MessageDialogBuilder;
import com.jaltelin.baomingba.network.ApiClient;

public class FeedbackActivity extends BMBBaseActivity implements TextWatcher, View.OnClickListener {

	private EditText feedbackInput;
	private TextView sendButton;

	/**
	 * The loading dialog is handed to FeedbackCallback together with this activity, so the
	 * callback receives them when the request completes.
	 */
	private void submitFeedback(String feedbackString) {

		LoadingDialog loadingDialog = new LoadingDialogBuilder(this).setMessage("正在提交...").show();

		ApiClient.getInstance().postFeedback(feedbackString, new FeedbackCallback(this, loadingDialog));
	}

	private void onSendClicked() {

		String feedbackInputString = feedbackInput.getText().toString();

		// The watcher only runs after an edit, so the button's enabled state before any typing
		// comes from the layout; this check still catches empty input. Whitespace-only text
		// passes.
		if (feedbackInputString.length() > 0) {
			submitFeedback(feedbackInputString);
		} else {
			new MessageDialogBuilder(this).setMessage("请输入内容").show();
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		sendButton.setEnabled(s.length() > 0);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void onClick(View v) {

		// Compares by identity; sendButton is the only view that registers this listener.
		if (v == sendButton) {
			onSendClicked();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_feedback);

		feedbackInput = (EditText)findViewById(R.id.feedback_text);
		sendButton = (TextView)findViewById(R.id.send);

		feedbackInput.addTextChangedListener(this);
		sendButton.setOnClickListener(this);
	}
}
