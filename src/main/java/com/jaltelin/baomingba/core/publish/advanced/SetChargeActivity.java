/*
 * Lets the user choose how an event is charged and returns the choice as a charge amount and a pay
 * path code: 0 free, 1 AA, 2 offline amount, 3 online amount. The incoming extras set the starting
 * path and amount. A click on the free or AA row finishes at once with a zero charge, and typing
 * in either amount field switches the path and updates charge. Leaving by Back or Enter goes
 * through amount checks that can keep the screen open with a dialog.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.DecimalInputFilter;
import com.jaltelin.baomingba.component.customView.MessageDialog;

public class SetChargeActivity extends BMBBaseActivity implements TextWatcher{

    /**
     * Each option has a flag view, and the choose and select methods keep only the chosen option's
     * flag visible.
     */
    View freeWrapper;
    View freeFlag;
    View aaWrapper;
    View aaFlag;
    View offlineWrapper;
    View offlineFlag;
    EditText onlineChargeInput;
    EditText offlineChargeInput;
    View inputFlag;


    /**
     * These two fields are exactly what finishWithResult sends back. charge only matters for paths
     * 2 and 3, since the free and AA paths reset it to 0.
     */
    private int payPath;
    private double charge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_charge);

        // Binding must follow setContentView so the binder can find the rows and inputs.
        ButterKnife.bind(this);

        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initViews() {
        freeWrapper = findViewById(R.id.free_wrapper);
        freeFlag = findViewById(R.id.free_flag);

        aaWrapper = findViewById(R.id.aa_wrapper);
        aaFlag = findViewById(R.id.aa_flag);

        offlineWrapper = findViewById(R.id.offline_wrapper);
        offlineFlag = findViewById(R.id.offline_flag);

        onlineChargeInput = (EditText) findViewById(R.id.charge_input);
        offlineChargeInput = (EditText) findViewById(R.id.offline_charge_input);

        setupChargeInput(onlineChargeInput);
        setupChargeInput(offlineChargeInput);

        offlineChargeInput.setOnFocusChangeListener(new OfflineChargeFocusListener(this));

        onlineChargeInput.setOnFocusChangeListener(new OnlineChargeFocusListener(this));

        inputFlag = findViewById(R.id.input_flag);

        // Initial settings
        if(getIntent() != null){
            // Missing extras default to a zero charge and path 0, the free option.
            charge = getIntent().getDoubleExtra("INTENT_CHARGE", 0);
            payPath = getIntent().getIntExtra("INTENT_PAYPATH", 0);

            switch (payPath) {
                case 0:
                    freeFlag.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    aaFlag.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    offlineFlag.setVisibility(View.VISIBLE);
                    offlineChargeInput.removeTextChangedListener(this);
                    // The double becomes text such as 12.5 or 0.0.
                    offlineChargeInput.setText(charge+"");
                    offlineChargeInput.addTextChangedListener(this);
                    break;
                case 3:
                    inputFlag.setVisibility(View.VISIBLE);
                    onlineChargeInput.addTextChangedListener(this);
                    onlineChargeInput.setText(charge+"");
                    onlineChargeInput.removeTextChangedListener(this);
                    break;
                // Any other path code leaves every flag hidden.
                default:

            }

        }
    }
    @Override
    public void onBackPressed() {
        // Back checks only the typed paths. A charge of 0.005 is rejected on either typed path,
        // while 600 is rejected online but accepted offline.
        if(charge < 0.01 && (payPath == 3 || payPath == 2)) {
            new MessageDialog(this).setMessage("金额不可为0").show();
        }else if(charge > 500.00 && payPath == 3){
            new MessageDialog(this).setMessage("最大金额不可超过500元").show();
        }else{
            finishWithResult();
        }
    }


    @OnClick(R.id.free_wrapper)
    void doChooseFree(){
        // Set flags
        aaFlag.setVisibility(View.GONE);
        inputFlag.setVisibility(View.GONE);
        offlineFlag.setVisibility(View.GONE);
        freeFlag.setVisibility(View.VISIBLE);

        // Free and AA finish immediately, so the charge is reset here to keep an earlier typed
        // amount out of the result.
        charge = 0;
        payPath = 0;

        // Finish
        finishWithResult();
    }

    @OnClick(R.id.aa_wrapper)
    void doChooseAA(){
        // Set flags
        aaFlag.setVisibility(View.VISIBLE);
        offlineFlag.setVisibility(View.GONE);
        inputFlag.setVisibility(View.GONE);
        freeFlag.setVisibility(View.GONE);

        charge = 0;
        payPath = 1;

        // Finish
        finishWithResult();
    }

    /**
     * Every confirming exit ends here; the caller reads INTENT_CHARGE and INTENT_PAYPATH.
     */
    private void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("INTENT_CHARGE", charge);
        data.putExtra("INTENT_PAYPATH", payPath);
        setResult(RESULT_OK, data);
        finish();
    }

    @OnTextChanged(R.id.offline_charge_input)
    public void doInputOfflineCharge(){
        // Select offline path
        selectOfflinePath();

        try {
            // Empty or partial input such as a lone dot fails to parse and counts as a zero
            // charge.
            charge = Double.valueOf(offlineChargeInput.getText().toString());
        } catch (NumberFormatException e) {
            charge = 0;
        }
    }

    final void selectOfflinePath(){
        // This runs on every text change, so the guard skips the flag updates once the offline
        // path is already chosen.
        if(payPath != 2) {

            // Set flags
            aaFlag.setVisibility(View.GONE);
            offlineFlag.setVisibility(View.VISIBLE);
            inputFlag.setVisibility(View.GONE);
            freeFlag.setVisibility(View.GONE);

            payPath = 2;
        }
    }

    @OnTextChanged(R.id.charge_input)
    public void doInputOnlineCharge(){
        selectOnlinePath();

        try {
            // If parsing fails, the exception is only logged and charge keeps its last parsed
            // value.
            charge = Double.valueOf(onlineChargeInput.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    final void selectOnlinePath(){
        if(payPath != 3) {

            aaFlag.setVisibility(View.GONE);
            offlineFlag.setVisibility(View.GONE);
            inputFlag.setVisibility(View.VISIBLE);
            freeFlag.setVisibility(View.GONE);

            payPath = 3;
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

    }

    private void setupChargeInput(EditText editText) {
        // Both amount fields get the same setup. The decimal filter screens typed text, and
        // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from switching to its full-screen editor.
        editText.setFilters(new InputFilter[]{new DecimalInputFilter()});
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        editText.setCustomSelectionActionModeCallback(new ChargeSelectionCallback(this));
    }


  @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter runs the zero-amount check on every path, so Enter on the free or AA path with a
        // zero charge also shows the dialog and consumes the key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // 回车提交表单
            if (charge < 0.01) {
                new MessageDialog(this).setMessage("金额不可为0").show();
                return true;
            } else if (charge > 500.00 && payPath == 3) {
                // Over the limit: show the warning and let the key event pass on
                new MessageDialog(this).setMessage("最大金额不可超过500元").show();
            } else {
                finishWithResult();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
