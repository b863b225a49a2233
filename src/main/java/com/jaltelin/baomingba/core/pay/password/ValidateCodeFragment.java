/*
 * Runs the SMS code check that opens the set and reset trade password flows. Tapping the resend
 * area requests a code, and tapping the validate button submits the typed one. Each tap shows a
 * progress dialog and calls TradePswPresenter, and the result comes back through the
 * TradePswCheckView callbacks, which dismiss that dialog. A sent code starts a 60-second countdown
 * on a new thread with the resend area disabled, and a verified code calls the activity's
 * onConfirm so it can show SetTradePswFragment.
 */
package com.jaltelin.baomingba.core.pay.password;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;
import com.jaltelin.baomingba.model.PersonInfo1;
import com.jaltelin.baomingba.utils.MaskUtil;

public class ValidateCodeFragment extends BMBBaseFragment
        implements TextWatcher,View.OnClickListener,CompoundButton.OnCheckedChangeListener,TradePswCheckView{

    int mode;
    /**
     * The number of seconds before another code can be requested. startCountDown sets it back to
     * 60 each time a code is sent.
     */
    int countDown = 60;
    boolean viewDestroyed = false;

    @Bind(R.id.validate_code_tip_0)
    TextView mValidateTip0;

    @Bind(R.id.validate_code_tip_1)
    TextView mValidateTip1;

    @Bind(R.id.validate_code_tip_2)
    TextView mValidateTip2;

    @Bind(R.id.validate_identified_code_phone)
    TextView mValidatePhoneNumber;

    @Bind(R.id.validate_cnt_down_wrapper)
    View mValidateCntDownWrapper;

    @Bind(R.id.validate_count_down)
    TextView mValidateCntDown;

    @Bind(R.id.vilidate_code_input)
    EditText mValidateCodeInput;

    @Bind(R.id.validate_btn)
    Button mValidateBtn;

    /**
     * Created in onCreate with this fragment as its view and registered through setPresenter. Its
     * results arrive on the callback methods below.
     */
    private TradePswPresenter presenter;
    /**
     * Replaced on every tap and dismissed by whichever callback answers, so each callback expects
     * a tap to have created it first.
     */
    private ProgressDialog progressDialog;
    /**
     * The host activity, cast in onAttach. Its onConfirm is the only way this step hands off to
     * the next one.
     */
    private ConfirmCallback delegate;

    public static ValidateCodeFragment newInstance(int mode ) {
        ValidateCodeFragment fragment = new ValidateCodeFragment();
        Bundle args = new Bundle();
        args.putInt("ARGUMENT_MODE", mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.delegate = (ConfirmCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement ValidateCodeFragmentDelegate");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created in onCreate, before onCreateView attaches the click listeners,
        // so it exists before any tap can reach onClick.
        presenter = new TradePswPresenter(this);
        setPresenter(presenter);

        if (getArguments() != null) {
            mode = getArguments().getInt("ARGUMENT_MODE");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewDestroyed = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_validate_identified_code, container, false);
        ButterKnife.bind(this, view);
        bindStageTips();
        bindClickListeners();
        return view;
    }

    private void bindStageTips(){
        // Any mode other than 1001, including 0, takes the else branch and gets stage strings 3 to
        // 5. The first tip is shown at full opacity to mark the first stage.
        if(1001 == mode){
            mValidateTip0.setText(this.getResources().getString(R.string.bmb_pay_trade_password_stage_tip_0));
            mValidateTip0.setTextColor(ContextCompat.getColor(getActivity(),R.color.accent_orange));
            mValidateTip0.setAlpha(1f);

            mValidateTip1.setText(this.getResources().getString(R.string.bmb_pay_trade_password_stage_tip_1));
            mValidateTip1.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_sublevel));

            mValidateTip2.setText(this.getResources().getString(R.string.bmb_pay_trade_password_stage_tip_2));
            mValidateTip2.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_sublevel));
        }
        // 重置支付密码
        else {
            mValidateTip0.setText(this.getResources().getString(R.string.bmb_pay_trade_password_stage_tip_3));
            mValidateTip0.setTextColor(ContextCompat.getColor(getActivity(), R.color.accent_orange));
            mValidateTip0.setAlpha(1f);

            mValidateTip1.setText(this.getResources().getString(R.string.bmb_pay_trade_password_stage_tip_4));
            mValidateTip1.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_sublevel));

            mValidateTip2.setText(this.getResources().getString(R.string.bmb_pay_trade_password_stage_tip_5));
            mValidateTip2.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_sublevel));
        }

        // The stored telephone number is shown through MaskUtil.maskMiddle. Without account info,
        // the view keeps its layout text.
        PersonInfo1 info = AccountManager.getInstance().getAccountInfo();
        if(info!=null) mValidatePhoneNumber.setText(MaskUtil.maskMiddle(info.getTelephone()));

    }

    private void bindClickListeners() {
        mValidateCntDownWrapper.setOnClickListener(this);
        mValidateBtn.setOnClickListener(this);
        // Text changes go to a CodeInputWatcher that is given this fragment, not to this class's
        // own TextWatcher methods.
        mValidateCodeInput.addTextChangedListener(new CodeInputWatcher(this));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onCodeSent() {
        // The countdown starts only once the presenter reports that the code was sent, so a failed
        // send leaves the resend area enabled.
        progressDialog.dismiss();
        startCountDown();
    }

    @Override
    public void onCodeSendFailed(String reason) {
        progressDialog.dismiss();
        ToastUtil.show(getContext(), reason, Toast.LENGTH_SHORT);
    }

    @Override
    public void onVerifySuccess() {
        progressDialog.dismiss();
        // The activity then replaces this fragment with SetTradePswFragment and adds the change to
        // the back stack.
        delegate.onConfirm();
    }

    @Override
    public void onVerifyFailed(String reason) {
        progressDialog.dismiss();
        SmartDialogBuilder builder = new SmartDialogBuilder(getActivity());
        // The dialog's listener, ClearCodeDialogListener, receives this fragment so it can act on
        // the code input after the user confirms.
        builder.setMessage(reason)
                .setPositiveTextRes(R.string.dialog_positive_confirm)
                .setListener(new ClearCodeDialogListener(this))
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.validate_btn:
                progressDialog = new ProgressDialogBuilder(getActivity()).setTitle("正在验证").show();
                // The field text is passed to verifyCode as typed, and an empty field is sent as
                // an empty string.
                String code = mValidateCodeInput.getText().toString();
                presenter.verifyCode(code);
                break;
            case R.id.validate_cnt_down_wrapper:
                progressDialog = new ProgressDialogBuilder(getActivity()).setTitle("正在获取验证码").show();
                // A tap on the resend control calls sendSmsCode. The countdown starts only from
                // onCodeSent, not here.
                presenter.sendSmsCode();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    private void startCountDown() {
        // Resetting countDown before disabling the button and starting the thread gives each sent
        // code a full 60 seconds.
        countDown = 60;
        disableSendButton();
        // CountDownRunnable receives this fragment and runs on a new thread, separate from the
        // main thread.
        new Thread(new CountDownRunnable(this)).start();
    }

    private void disableSendButton() {
        mValidateCntDownWrapper.setEnabled(false);
        mValidateCntDownWrapper.setClickable(false);
    }

    /**
     * Package-visible rather than private, so it can be called from within this package. It makes
     * the resend area usable again and puts back the send-code label in place of the countdown
     * text.
     */
    final void enableSendButton() {
        mValidateCntDownWrapper.setEnabled(true);
        mValidateCntDownWrapper.setClickable(true);
        mValidateCntDown.setText(getString(R.string.bmb_pay_trade_password_send_code));
    }
}
