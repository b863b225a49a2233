/*
 * Lets the user write an abuse report for the event whose id arrives in the INTENT_EVENT_ID extra,
 * and sends it to the server. The text watcher enables the send button only while the input is
 * non-empty. A click shows a progress dialog, then fills a ReportAbuseForm with the event id and
 * text and posts it through HttpClient. The request runs on the RxJava io scheduler, and its
 * result is delivered on the main thread to ReportAbuseCallback, which receives this activity.
 */
package com.jaltelin.baomingba.core.event;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.model.ReportAbuseForm;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportAbuseActivity extends BMBBaseActivity implements TextWatcher, View.OnClickListener {
    /**
     * One form object is reused for every send, so each submission overwrites the previous id and
     * text.
     */
    private ReportAbuseForm form = new ReportAbuseForm();
    private String eventId;
    /**
     * Held in a field after submitReport returns, while the request runs.
     */
    ProgressDialog progressDialog;

    private TextView sendButton;
    private EditText inputView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_abuse);
        Intent intent = getIntent();
        eventId = intent.getStringExtra("INTENT_EVENT_ID");

        // findViews must run before bindListeners, which attaches listeners to the views it looks
        // up.
        findViews();
        bindListeners();
    }

    private void bindListeners() {
        sendButton.setOnClickListener(this);
        inputView.addTextChangedListener(this);
    }

    private void findViews() {
        sendButton = (TextView) findViewById(R.id.send);
        inputView = (EditText) findViewById(R.id.input);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send:
                submitReport();
                break;
        }
    }

    private void submitReport() {
        // The dialog is shown before the request starts.
        progressDialog = new ProgressDialogBuilder(this)
                .setTitle("正在发送举报...")
                .show();
        sendReport();
    }

    private void sendReport() {
        // Post the abuse report for the event
        form.setEventId(eventId);
        form.setContent(inputView.getText().toString());

        // The event id goes both into the path argument and inside the form body. subscribeOn
        // moves the network call off the main thread, and observeOn brings the callback back to it
        // so it can touch views.
        HttpClient.getService().reportEvent(form.getEventId(), form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReportAbuseCallback(this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Enablement follows only the length, so whitespace-only text still enables sending.
        if (s.length() > 0) {
            sendButton.setEnabled(true);
        } else {
            sendButton.setEnabled(false);
        }
    }
}
