/*
 * Picks a people limit, where 0 means no limit, and returns it as INTENT_LIMIT_SET. Views are
 * found, then listeners bound, then the intent read, so setting the prefilled number runs
 * afterTextChanged just as a typed entry would. The no-limit row finishes at once with 0, while
 * Back and Enter return the current limit.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.utils.NavigationUtils;

public class SetLimitActivity extends BMBBaseActivity implements TextWatcher, View.OnClickListener{

    View nolimitWrapper;
    View nolimitFlag;

    EditText limitInput;
    View limitFlag;

    /**
     * Holds 0 for no limit, a positive count, or -1 when the intent carries no limit extra and
     * nothing has been typed.
     */
    private int limit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_limit);

        // Find views
        findViews();

        // Bind listeners
        bindListeners();

        // Read intent
        readLimitIntent();

        NavigationUtils.showKeyboardDelayed(this, 100);
    }

    private void readLimitIntent() {

        if(getIntent() != null){

            // A negative limit, the -1 default included, changes neither flag and leaves the input
            // empty.
            limit = getIntent().getIntExtra("INTENT_LIMIT_NUMBER", -1);
            if(limit == 0){
                // 无限人数
                limitFlag.setVisibility(View.GONE);
                nolimitFlag.setVisibility(View.VISIBLE);
            }else if(limit > 0){
                limitFlag.setVisibility(View.VISIBLE);
                nolimitFlag.setVisibility(View.GONE);

                limitInput.setText(limit + "");
            }

            // 处理文字选中的问题
            Editable editable = limitInput.getText();
            // With all of the prefilled text selected, for example all of 25, typing replaces it
            // instead of appending to it.
            if (editable instanceof Spannable) {
                Spannable spannable = (Spannable) editable;
                Selection.setSelection(spannable,
                                0, spannable.length());
            }
        }
    }


    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // Back confirms rather than cancels: RESULT_OK is set with whatever limit currently holds.
        data.putExtra("INTENT_LIMIT_SET", limit);
        setResult(RESULT_OK, data);
        finish();
    }

    private void bindListeners() {
        nolimitWrapper.setOnClickListener(this);
        limitInput.addTextChangedListener(this);
    }

    private void findViews() {
        nolimitWrapper = findViewById(R.id.nolimit_wrapper);
        nolimitFlag = findViewById(R.id.nolimit_flag);

        limitInput = (EditText) findViewById(R.id.limit_input);
        limitFlag = findViewById(R.id.limit_flag);
    }

    @Override
    public void onClick(View view) {

        if(view == nolimitWrapper) {
            nolimitFlag.setVisibility(View.VISIBLE);
            limitFlag.setVisibility(View.GONE);

            limit = 0;

            Intent data = new Intent();
            data.putExtra("INTENT_LIMIT_SET", limit);
            setResult(RESULT_OK, data);
            finish();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            // Empty text, or a number too large for an int such as 99999999999, becomes 0; the
            // limit flag is shown either way.
            limit = Integer.valueOf(limitInput.getText().toString());
        } catch (NumberFormatException e) {
            limit = 0;
        }

        limitFlag.setVisibility(View.VISIBLE);
        nolimitFlag.setVisibility(View.GONE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter confirms like Back does, and returning true keeps the key from reaching the input.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // 回车提交表单
            Intent data = new Intent();
            data.putExtra("INTENT_LIMIT_SET", limit);
            setResult(RESULT_OK, data);
            finish();

            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }
}
