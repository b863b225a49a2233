/*
 * Lets the user edit the remark shown for another user and returns the saved value to the screen
 * that opened it. The user id, row position and starting remark come from the Intent. The input
 * starts with that remark and watches each edit, keeping the latest text and enabling Done only
 * when it differs from the start. Done sends the text through SetRemarkPresenter. On success the
 * activity finishes with RESULT_OK, carrying the saved name and the original position.
 */
package com.jaltelin.baomingba.core.fans;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;

public class SetRemarkActivity extends BMBBaseActivity implements TextWatcher, SetRemarkView {
    @Bind(R.id.done_btn)
    TextView doneBtn;
    @Bind(R.id.remark_input)
    EditText remarkInput;

    private String userId;
    private String originalRemark;
    private String remark;
    private int position;
    private SetRemarkPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_remark);
        ButterKnife.bind(this);

        userId = getIntent().getStringExtra("INTENT_USER_ID");
        // -1 stands for no position passed; it is echoed back unchanged in the result.
        position = getIntent().getIntExtra("INTENT_USER_POSITION", -1);
        originalRemark = getIntent().getStringExtra("INTENT_USER_ORIGINAL_REMARK");

        presenter = new SetRemarkPresenter(this);
        setPresenter(presenter);

        // Text is set before the watcher is added, so filling in the starting remark does not run
        // afterTextChanged.
        remarkInput.setText(originalRemark);
        remarkInput.addTextChangedListener(this);
    }

    @OnClick(R.id.done_btn)
    public void onDoneClick() {
        presenter.saveRemark(userId, remark);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        remark = s.toString();
        // Calling equals on the new text also copes with a null originalRemark: any text then
        // enables Done.
        if (remark.equals(originalRemark)) {
            doneBtn.setEnabled(false);
        } else {
            doneBtn.setEnabled(true);
        }
    }

    @Override
    public void onRemarkSaved(String name) {
        final Intent intent = new Intent();
        intent.putExtra("INTENT_USER_REMARK", name);
        intent.putExtra("INTENT_USER_POSITION", position);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.show(this, errorMsg, Toast.LENGTH_SHORT);
    }
}
