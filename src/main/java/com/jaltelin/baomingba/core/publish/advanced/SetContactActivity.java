/*
 * Fills the inputs from the INTENT_PHONE and INTENT_NAME extras and raises the keyboard after a
 * delay. On Back it either keeps the screen open with a toast, when the phone is blank, or sets
 * RESULT_OK with both values and lets the normal Back handling finish.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.utils.NavigationUtils;
import com.jaltelin.baomingba.utils.StringUtil;

/**
 * Edits the contact phone and name; both are sent back.
 */
public class SetContactActivity extends BMBBaseActivity {
    @Bind(R.id.phone_input) EditText mPhoneInput;
    @Bind(R.id.name_input) EditText mNameInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_contact);
        ButterKnife.bind(this);

        String name = getIntent().getStringExtra("INTENT_NAME");
        String phone = getIntent().getStringExtra("INTENT_PHONE");

        if (phone != null) {
            mPhoneInput.setText(phone);
            // Selecting the prefilled phone lets the first keystroke replace it.
            mPhoneInput.selectAll();
        }
        if (name != null) {
            mNameInput.setText(name);
        }

        NavigationUtils.showKeyboardDelayed(this, 200);
    }

    @Override
    public void onBackPressed() {
        // Inject contact info
        String phone = mPhoneInput.getText().toString();

        // Only the phone is required; an empty name is still returned, as an empty string.
        if(StringUtil.isBlank(phone)) {
            ToastUtil.show(this, "联系人电话不能为空", Toast.LENGTH_SHORT);
        }else {

            NavigationUtils.hideKeyboard(this);
            Intent data = new Intent();
            data.putExtra("INTENT_PHONE", phone);
            data.putExtra("INTENT_NAME", mNameInput.getText().toString());
            setResult(RESULT_OK, data);

            // setResult has to come before super.onBackPressed, which finishes the activity with
            // that result.
            super.onBackPressed();
        }
    }
}
