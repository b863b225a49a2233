/*
 * Screen for entering an SMS code. The phone number and useType from the arguments choose which
 * ApiClient check and resend calls run: 101 register, 102 reset password, 103 bind, 104 change.
 * onCreateView binds the views, shows the number and a 60-second label, then starts a countdown
 * thread running ValidateCountdownTask, which is given this fragment. countDown, isDestroyed and
 * enableResendButton are package-visible, so that task can reach them; isDestroyed turns true in
 * onDestroyView. The host activity must implement ActionCallback.
 */
package com.jaltelin.baomingba.core.authenticate;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.LoadingDialog;
import com.jaltelin.baomingba.component.customView.LoadingDialogBuilder;
import com.jaltelin.baomingba.network.ApiClient;
import com.jaltelin.baomingba.network.callback.CodeRequest;

public class ValidateMsgFragment extends Fragment implements View.OnClickListener {

    ActionCallback delegate;

    Button nextButton;
    TextView countDownText;
    View countDownWrapper;
    TextView codeMsgSent;
    EditText codeInput;

    LoadingDialog loadingDialog;

    private String phoneNumber;
    private int useType;

    /**
     * Starts at 60 and is set back to 60 in both onCreateView and startCountdown.
     */
    int countDown = 60;

    boolean isDestroyed = false;

    /**
     * Stores both values in the argument bundle, so they come back in onCreate after the fragment
     * is recreated.
     */
    public static ValidateMsgFragment newInstance(String phoneNumber, int fragmentType) {

        ValidateMsgFragment fragment = new ValidateMsgFragment();

        Bundle args = new Bundle();
        args.putString("ARGUMENT_PHONE_NUMBER", phoneNumber);
        args.putInt("use_type",fragmentType);
        fragment.setArguments(args);

        return fragment;
    }

    public ValidateMsgFragment() {
        // Required empty public constructor
    }

    private void bindListeners() {

        countDownWrapper.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        codeInput.addTextChangedListener(new InputWatcher(this));
    }

    // 确认注册验证码
    private void verifyRegisterCode(String smsCode) {

        // The register check uses BindCodeCallback, the same result handler as the bind check.
        ApiClient.getInstance().checkRegisterCode(smsCode, new BindCodeCallback(this));
    }

    // 重新发送验证码
    private void resendCode() {
        // 101, 102, 103 and 104 send a new code; other types send nothing, although onClick
        // still restarts the countdown.
        switch (useType){
            case 101 :
                ApiClient.getInstance().sendRegisterCode(phoneNumber,new CodeRequest());
                break;
            case 102 :
                ApiClient.getInstance().sendResetPasswordCode(phoneNumber,new CodeRequest());
                break;
            case 103 :
            case 104 :
                ApiClient.getInstance().sendBindCode(phoneNumber,new CodeRequest());
                break;
            default:

        }
    }

    // 确认重置密码验证码
    private void verifyResetCode(String smsCode) {

        ApiClient.getInstance().checkResetPasswordCode(smsCode, new ResetCodeCallback(this));
    }

    // 开始倒计时
    private void startCountdown() {

        // Runs before the thread starts, so the new countdown begins at 60. The wrapper is made
        // unclickable first, which keeps further resend taps from starting another thread until it
        // is enabled again.
        countDown = 60;
        disableResendButton();

        Thread t = new Thread(new ValidateCountdownTask(this));
        t.start();
    }

    private void verifyBindCode(String smsCode) {

        ApiClient.getInstance().checkBindCode(smsCode,new BindCodeCallback(this));
    }

    // 取消验证码按钮点击效果
    private void disableResendButton() {

        countDownWrapper.setClickable(false);
        countDownText.setTextColor(Color.GRAY);
        countDownWrapper.setBackgroundResource(R.drawable.border_bkg_disabled);
    }

    private void verifyChangeCode(String smsCode) {

        ApiClient.getInstance().checkChangeCode(smsCode, new ChangeCodeCallback(this));
    }

    // 启动验证码按钮点击效果
    final void enableResendButton() {

        countDownWrapper.setClickable(true);
        countDownText.setText(getString(R.string.refetch_msg));
        countDownText.setTextColor(Color.WHITE);
        countDownWrapper.setBackgroundResource(R.drawable.cntdown_bkg_active);
    }


    // Fragment 与 Activity 之间传递数据的接口方法
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the cast fails, the ClassCastException is rethrown with the activity's text, so a
        // host that lacks the interface fails at attach time.
        try {
            delegate = (ActionCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement InputPhoneFragmentDelegate");
        }
    }

    @Override
    public void onClick(View v) {

        // The loading dialog is shown before the useType switch, so a type outside 101–104 shows
        // the dialog and sends no check.
        switch (v.getId()) {
            case R.id.next_step_btn:
                String smsCode = codeInput.getText().toString();
                loadingDialog = new LoadingDialogBuilder(getActivity()).setMessage("正在处理").show();
                switch (useType){
                    case 101:
                        verifyRegisterCode(smsCode);
                        break;
                    case 102:
                        verifyResetCode(smsCode);
                        break;
                    case 103:
                        verifyBindCode(smsCode);
                        break;
                    case 104:
                        verifyChangeCode(smsCode);
                }
                break;
            // Asks for a new code, then restarts the 60-second countdown; the countdown restarts
            // even for types that send nothing.
            case R.id.cnt_down_wrapper:
                resendCode();
                startCountdown();
                break;
            default:
                break;
        }
    }

    // 这里是这个 Fragment 的创建方法

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, phoneNumber stays null and useType stays 0, which matches no case.
        // The label then reads "null", and neither button sends a request.
        if (getArguments() != null) {
            phoneNumber = getArguments().getString("ARGUMENT_PHONE_NUMBER");
            useType = getArguments().getInt("use_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_validate_msg, container, false);

        codeMsgSent = (TextView)v.findViewById(R.id.code_msg_sent);
        nextButton = (Button)v.findViewById(R.id.next_step_btn);
        countDownWrapper = v.findViewById(R.id.cnt_down_wrapper);
        countDownText = (TextView)v.findViewById(R.id.count_down);
        codeInput = (EditText)v.findViewById(R.id.code_input);

        codeMsgSent.setText("已发送短信验证码至" + phoneNumber + ",请查收");

        // Sets the first label before the countdown thread starts, so the text is correct from the
        // first frame.
        countDown = 60;
        String countDownTemp = countDown + "秒后重新获取";
        countDownText.setText(countDownTemp);

        countDownWrapper.setClickable(false);

        bindListeners();

        startCountdown();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isDestroyed = true;
    }
}
