/*
 * Lets the user write one text message for a chosen set of applicants, shows how many message
 * parts it splits into, and blocks sending while the bought quota is too small. onCreate reads the
 * event id, phones and applicant ids from the intent and asks ShortMessageSendPresenter for a
 * template. The presenter answers through onFetchMessageTempSucc or onFetchMessageTempFail, and
 * later through onSaveMessageSucc or onSaveMessageFail, where type 1 is a draft save and type 2 a
 * submission. canSend, neededCount, boughtCount and contentChanged are shared by these callbacks,
 * the purchase result and the listeners set up in setupListeners.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.pay.smspackage.IShortMessageSendtView;
import com.jaltelin.baomingba.core.pay.smspackage.ShortMessageSendPresenter;
import com.jaltelin.baomingba.network.response.pay.ShortMessageSendResponse;

import java.util.ArrayList;

public class BatchTextingActivity extends BMBBaseActivity implements IShortMessageSendtView {

    @Bind(R.id.text_content)
    EditText mTextContent;
    @Bind(R.id.sms_not_enough)
    LinearLayout smsNotEnough;
    @Bind(R.id.buy_sms)
    TextView buySms;
    @Bind(R.id.split_count)
    TextView splitCountView;
    @Bind(R.id.real_send_sms)
    TextView realSendSms;
    @Bind(R.id.total_count)
    TextView totalCountView;
    String eventId;
    ShortMessageSendPresenter presenter;

    String content = "";
    /**
     * Starts at 34, but onFetchMessageTempSucc overwrites it with the character count of the
     * loaded content.
     */
    int maxCharsPerSms = 34;
    int smsCount = 1;
    long neededCount = 0;
    long boughtCount = 0;
    /**
     * Stays true until the template shows that boughtCount is below neededCount. Only a purchase
     * result that covers the need sets it back to true.
     */
    boolean canSend = true;
    /**
     * Cleared after the template fills the editor. onBackPressed asks whether to save only while
     * this is true.
     */
    boolean contentChanged = false;
    ArrayList<Integer> applicantIds;
    private ArrayList<String> phones;
    /**
     * Holds the type of the last loaded template. 0 means the string resource replaced the
     * returned content.
     */
    Integer tempType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_texting);
        ButterKnife.bind(this);

        eventId = getIntent().getStringExtra("INTENT_EVENT_ID");
        phones = getIntent().getStringArrayListExtra("INTENT_PHONES");
        applicantIds = getIntent().getIntegerArrayListExtra("INTENT_APPLICANT_IDS");

        showLoadingView(R.id.container);
        presenter = new ShortMessageSendPresenter(this);
        setPresenter(presenter);
        // The loading view stays up until one of the template callbacks dismisses it.
        presenter.fetchMessageTemp(eventId);

        // Runs after ButterKnife.bind, so the views that get listeners are already assigned.
        setupListeners();
    }

    @Override
    public void onBackPressed() {
        // With unsaved edits, a dialog that cannot be cancelled offers save
        // (BatchTextingSaveListener) or discard (BatchTextingDialogListener). Otherwise the screen
        // closes directly.
        if (contentChanged) {
            new SmartDialogBuilder(BatchTextingActivity.this).setPositiveText("保存").setNegativeText("不保存").setTitle("是否保存此次内容").setCancelable(false).setPositiveListener
                    (new BatchTextingSaveListener(this)).setNegativeListener(new BatchTextingDialogListener(BatchTextingActivity.this)).show();
        } else {
            super.onBackPressed();
        }
    }

    public void setupListeners() {
        mTextContent.addTextChangedListener(new BatchTextWatcher(this));
        buySms.setOnClickListener(new OpenShortMessageListener(this));
        realSendSms.setOnClickListener(new SendSmsClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1009 finishes the activity whatever its result code, and the result-code check
        // below still runs afterwards.
        if (1009 == requestCode) {
            finish();
        }
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                // The purchase result adds its buyCount extra (default 0) to the quota. For
                // example, 50 bought and 120 needed, plus a purchase of 100, gives 150, which
                // hides the shortage banner and allows sending again.
                case 10000:
                    boughtCount += data.getIntExtra("buyCount", 0);
                    if (boughtCount >= neededCount) {
                        smsNotEnough.setVisibility(View.INVISIBLE);
                        canSend = true;
                    }
                    break;
            }
        }
    }

    @Override
    public void onSaveMessageSucc(Integer type) {
        // A submission shows a dialog whose listener finishes the screen. A draft save leaves
        // through the base class's back handling, which skips the save prompt in this class's
        // onBackPressed.
        if (type == 2) {
            new SmartDialogBuilder(BatchTextingActivity.this).setTitle("提交成功").setCancelable(false).setMessage(getString(R.string.batch_texting_msg_succ)).setPositiveText
                    ("我知道了").setPositiveListener(new FinishWithResultListener(BatchTextingActivity.this)).show();
        } else if (type == 1) {
            super.onBackPressed();
        }
    }

    @Override
    public void onSaveMessageFail(Integer type, String errorMessage) {
        // Any type other than 1 or 2 leaves the dialog title empty.
        String title = "";
        if (type == 1) {
            title = "保存草稿失败";
        } else if (type == 2) {
            title = "提交失败";
        }
        new SmartDialogBuilder(BatchTextingActivity.this).setTitle(title).setCancelable(false).setPositiveText("确定")
                .setPositiveListener(new FinishIfOkListener(BatchTextingActivity.this, type)).show();
    }

    @Override
    public void onFetchMessageTempFail(String errorMsg) {
        dismissLoadingView();
        ToastUtil.show(BatchTextingActivity.this, "服务器内部错误", Toast.LENGTH_SHORT);
    }

    @Override
    public void onFetchMessageDetailSucc(ShortMessageSendResponse statusData) {
    }

    @Override
    public void onFetchMessageDetailFail(String errorMsg) {
    }

    @Override
    public void onFetchMessageTempSucc(Integer type, String content, Integer messageSize, String eventTitle) {
        // The parameter content shadows the field. For type 0 it is replaced by the resource text
        // with 活动名称 swapped for eventTitle.
        if (type == 0) {
            content = getResources().getString(R.string.batch_texting_msg_temp).replace("活动名称", eventTitle);
        }
        maxCharsPerSms = content.length();
        // one message holds up to 60 characters
        smsCount = maxCharsPerSms == 0 ? 0 : maxCharsPerSms % 60 == 0 ? maxCharsPerSms / 60 : (maxCharsPerSms / 60) + 1;
        splitCountView.setText("共" + maxCharsPerSms + "个字/分为" + smsCount + "条");
        boughtCount = messageSize;
        // One unit per part per applicant. For example, 3 parts for 40 applicants needs 120; a
        // messageSize below that shows the banner and blocks sending.
        neededCount = smsCount * applicantIds.size();
        if (boughtCount < neededCount) {
            smsNotEnough.setVisibility(View.VISIBLE);
            canSend = false;
        }
        totalCountView.setText("已选" + applicantIds.size() + "人，共" + neededCount + "条短信");
        totalCountView.setVisibility(View.VISIBLE);
        this.tempType = type;
        // setText notifies the text watcher added in setupListeners. contentChanged is therefore
        // cleared afterwards, so the loaded template counts as unedited.
        mTextContent.setText(content);
        this.content = mTextContent.getText().toString();
        contentChanged = false;
        dismissLoadingView();
    }
}
