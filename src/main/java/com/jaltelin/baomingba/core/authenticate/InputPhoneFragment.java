/*
 * Drives phone entry and code verification for a use type passed through newInstance. The user
 * types a phone number and the picture code, taps the countdown area to request an SMS code, then
 * enters that code and taps the validate button. onClick and requestSmsCode choose a
 * PhoneBindPresenter call by use type (101 to 104) and show a progress dialog. The presenter
 * answers through PhoneBindView callbacks, which dismiss the dialog and then show a toast, start
 * the 60-second resend countdown, or notify the host activity through ActionCallback.onAction. The
 * picture code comes from the shared CaptchaHelper and is compared locally before any SMS request.
 */
package com.jaltelin.baomingba.core.authenticate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.cache.JsonResultCallback;
import com.jaltelin.baomingba.component.WebViewActivity;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.PersonInfo1;
import com.jaltelin.baomingba.utils.CaptchaHelper;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.ValidateUtil;

/**
 * Fragment for inputting phone number, submitting and validating.
 */
public class InputPhoneFragment extends BMBBaseFragment implements TextWatcher,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, PhoneBindView {

    /**
     * Becomes true in onDestroyView and is not reset anywhere in this class.
     */
    boolean destroyed = false;
    /**
     * Reset to 60 at every startCountdown call.
     */
    int countdownSeconds = 60;
    /**
     * The host activity, cast in onAttach; it receives onAction after a successful code check,
     * submit or verification.
     */
    private ActionCallback callback;
    private PhoneBindPresenter presenter;
    private CaptchaHelper captchaHelper;
    /**
     * Holds only the latest dialog: each validate or SMS request replaces it, and the result
     * callbacks dismiss it when it is non-null.
     */
    private ProgressDialog progressDialog;
    @Bind(R.id.user_phone_input) EditText mPhoneInput;
    @Bind(R.id.cnt_down_wrapper) View mCountDownWrapper;
    @Bind(R.id.count_down) TextView mCountDownView;
    @Bind(R.id.code_input) EditText mCodeInput;
    @Bind(R.id.validate_btn) Button mValidateBtn;
    @Bind(R.id.agreement) TextView mUserAgreement;
    @Bind(R.id.agree_checkbox) CheckBox mCheckbox;

    @Bind(R.id.pic_code_input) EditText mPicCodeInput;
    @Bind(R.id.pic_code_img_wrapper) View mPicCodeImgWrapper;
    @Bind(R.id.pic_code_img) ImageView mPicCodeImg;

    private Bitmap captchaBitmap;
    /**
     * The picture-code text as typed at the last SMS request; use types 101 and 102 send it along
     * with the phone.
     */
    private String inputCaptcha;
    /**
     * The expected picture code from CaptchaHelper, compared case-insensitively in requestSmsCode.
     */
    private String captchaCode;

    /**
     * Read from the "use_type" argument; it stays 0 without arguments, and then none of the
     * use-type switch branches matches.
     */
    private int useType;

    /**
     * The use type travels in the arguments Bundle rather than a constructor, so it is kept when
     * the system recreates the fragment.
     */
    public static InputPhoneFragment newInstance(int useType) {
        InputPhoneFragment ret = new InputPhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("use_type", useType);
        ret.setArguments(bundle);
        return ret;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement ActionCallback; if it does not, attaching fails with a
        // ClassCastException that names the activity.
        try {
            callback = (ActionCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement InputPhoneFragmentDelegate");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            useType = getArguments().getInt("use_type");
        }

        presenter = new PhoneBindPresenter(this);
        setPresenter(presenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_phone, container, false);
        bindViews(view);
        bindListeners();
        setupViews();
        loadCaptcha();
        return view;
    }

    private void bindViews(View view) {
        ButterKnife.bind(this, view);
        // The agreement row is shown only for use type 101; INVISIBLE keeps its space in the
        // layout.
        if(useType != 101) {
            view.findViewById(R.id.agreement_wrapper).setVisibility(View.INVISIBLE);
        }
    }

    private void bindListeners() {
        mCountDownWrapper.setOnClickListener(this);
        mValidateBtn.setOnClickListener(this);
        mUserAgreement.setOnClickListener(this);
        mPicCodeImg.setOnClickListener(this);
        mCheckbox.setOnCheckedChangeListener(this);
        mPhoneInput.addTextChangedListener(this);
        mCodeInput.addTextChangedListener(new SmsCodeInputWatcher(this));
        mPicCodeInput.addTextChangedListener(new PicCodeInputWatcher(this));
    }

    private void setupViews() {
        String str = getString(R.string.agreement);
        Spannable spannable = new SpannableString(str);
        // The underline span covers the whole string, from 0 to str.length().
        spannable.setSpan(new UnderlineSpan(), 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mUserAgreement.setText(spannable);
        // For use type 102 with a logged-in user, the phone is prefilled from the stored account
        // and made non-focusable, and sending is allowed at once. Otherwise the send area starts
        // disabled until onTextChanged enables it.
        if (useType == 102 &&
                UserPrefs.getInstance().isLoggedIn()) {
            PersonInfo1 account = AccountManager.getInstance().getAccountInfo();
            mPhoneInput.setText(account.getTelephone()+"");
            mPhoneInput.setFocusable(false);
            mPhoneInput.setTextColor(getResources().getColor(R.color.disabled_text_color));
            setCountdownEnabled();
        } else {
            setCountdownDisabled();
        }
    }

    private void loadCaptcha(){
        // Picture code and bitmap come from the shared CaptchaHelper; the bitmap is only shown
        // later, in showCaptcha.
        captchaHelper = CaptchaHelper.getInstance();
        captchaBitmap = captchaHelper.getCaptchaBitmap();
        captchaCode = captchaHelper.getCaptchaCode();
        // Tapping the captcha image calls loadCaptcha again, which re-reads both values from the
        // helper and uploads the code again.
        presenter.uploadImageCode(captchaCode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyed = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The send area becomes clickable only when the phone text is non-empty, the agreement box
        // is ticked and the picture-code field is not blank. Example: one digit typed, box ticked,
        // picture code empty: the area stays disabled.
        if (s.length() > 0 && mCheckbox.isChecked() && !StringUtil.isBlank(mPicCodeInput.getText().toString())) {
            setCountdownEnabled();
        } else {
            setCountdownDisabled();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.validate_btn: {
                // The code is sent as typed; no local format check runs before the presenter call.
                String code = mCodeInput.getText().toString();
                progressDialog = new ProgressDialogBuilder(getActivity()).setTitle("正在验证").show();
                switch (useType){
                    case 101:
                        presenter.verifyCode(code);
                        break;
                    case 102:
                        presenter.bindCode(code);
                        break;
                    case 103:
                        presenter.checkCode(code);
                        break;
                    case 104:
                        presenter.submitCode(code);
                        break;
                }
                break;
            }
            case R.id.cnt_down_wrapper:{
                requestSmsCode();
                break;
            }
            case R.id.pic_code_img:{
                loadCaptcha();
                break;
            }
            case R.id.agreement: {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("INTENT_TITLE",getResources().getString(R.string.user_agreement_content));
                intent.putExtra("INTENT_DATA_URL","html/eula.html");
                intent.putExtra("INTENT_NEED_SHARE",false);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    private void requestSmsCode(){
        inputCaptcha = mPicCodeInput.getText().toString();
        // The comparison ignores case, so an expected "aB3d" accepts "AB3D". The picture code is
        // checked before the phone, so a wrong picture code is reported even when the phone is
        // also invalid.
        if(!captchaCode.equalsIgnoreCase(inputCaptcha)) {
            ToastUtil.show(getActivity(), "图形验证码错误，请重新输入", Toast.LENGTH_SHORT);
        } else {
            String phone = mPhoneInput.getText().toString();
            if (!isPhoneValid(phone)) {
                ToastUtil.show(getActivity(), "请输入有效的手机号", Toast.LENGTH_SHORT);
            } else {
                progressDialog = new ProgressDialogBuilder(getActivity()).setTitle("正在获取验证码").show();
                // Use types 101 and 102 pass the typed picture code along; 103 and 104 send only
                // the phone.
                switch (useType) {
                    case 101:
                        presenter.sendSmsCode(phone, inputCaptcha);
                        break;
                    case 102:
                        presenter.sendResetSmsCode(phone, inputCaptcha);
                        break;
                    case 103:
                        presenter.checkPhone(phone);
                        break;
                    case 104:
                        presenter.bindPhone(phone);
                        break;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSmsSent() {
        if(progressDialog != null){
            progressDialog.dismiss();
        }
        startCountdown();
    }

    @Override
    public void onSmsError(String msg) {
        if(progressDialog != null){
            progressDialog.dismiss();
        }
        ToastUtil.show(getActivity(),msg,Toast.LENGTH_SHORT);
    }

    @Override
    public void onResetSmsSent() {
        if(progressDialog != null){
            progressDialog.dismiss();
        }
        startCountdown();
    }

    @Override
    public void onResetSmsError(String msg) {
        if(progressDialog != null){
            progressDialog.dismiss();
        }
        ToastUtil.show(getActivity(),msg,Toast.LENGTH_SHORT);
    }

    /**
     * Handled with bind set to false, so status 1 opens the continue-or-cancel dialog instead of
     * checking the stored account.
     */
    @Override
    public void onPhoneStatus(int status) {
        handleBindResult(status, false);
    }

    @Override
    public void onCheckSuccess() {
        if(progressDialog != null){
            progressDialog.dismiss();
        }
        callback.onAction();
    }

    /**
     * Handled with bind set to true: status 1 starts the countdown only when the stored account
     * has a blank telephone, and otherwise shows the already-bound message.
     */
    @Override
    public void onBindStatus(int status) {
        handleBindResult(status, true);
    }

    @Override
    public void onBindError(String msg) {
        if(progressDialog != null){
            progressDialog.dismiss();
        }
        ToastUtil.show(getActivity(), msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onCheckFail() {
        if(progressDialog != null){
            progressDialog.dismiss();
        }
        ToastUtil.show(getActivity(), getString(R.string.wrong_validate_code), Toast.LENGTH_SHORT);
    }

    @Override
    public void onBindFail(String msg) {
        if(progressDialog != null){
            progressDialog.dismiss();
        }
        ToastUtil.show(getActivity(), msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onCodeSuccess() {
        if(progressDialog != null){
            progressDialog.dismiss();
        }
        callback.onAction();
    }

    @Override
    public void onValidateCodeWrong() {
        if(progressDialog != null){
            progressDialog.dismiss();
        }
        ToastUtil.show(getActivity(), getString(R.string.wrong_validate_code), Toast.LENGTH_SHORT);
    }

    @Override
    public void onCodeFail(String msg) {
        if(progressDialog != null){
            progressDialog.dismiss();
        }
        ToastUtil.show(getActivity(), "验证失败 "+msg,Toast.LENGTH_SHORT);
    }

    @Override
    public void onCodeRetry() {
        if(progressDialog != null){
            progressDialog.dismiss();
        }
        ToastUtil.show(getActivity(), getString(R.string.wrong_validate_code), Toast.LENGTH_SHORT);
    }

    @Override
    public void onSubmitFail(String msg) {
        if(progressDialog != null){
            progressDialog.dismiss();
        }
        ToastUtil.show(getActivity(), "验证失败 "+msg,Toast.LENGTH_SHORT);
    }

    @Override
    public void onCodeChecked() {
        if(progressDialog != null){
            progressDialog.dismiss();
        }
        // The account type is set to 2 before the host is notified; with a null callback, nothing
        // here waits for that update or sees its result.
        AccountManager.getInstance().updateAccountType(2, (JsonResultCallback) null);
        callback.onAction();
    }

    @Override
    public void showCaptcha() {
        mPicCodeImg.setImageBitmap(captchaBitmap);
    }

    @Override
    public void onImageFail(String msg) {
        ToastUtil.show(getActivity(),"获取图形验证码失败，请点击刷新",Toast.LENGTH_SHORT);
        // The placeholder stays until the user taps the image, and onClick then reloads the
        // captcha.
        mPicCodeImg.setImageResource(R.mipmap.ios_loading);
    }

    /**
     * Shared by onPhoneStatus and onBindStatus. Status 0 starts the countdown, 2 shows the
     * already-bound toast, and 1 depends on bind; any other code only dismisses the dialog.
     * Example: bind true, status 1, account phone blank gives the countdown; with a phone set, the
     * case continues into the already-bound toast.
     */
    private void handleBindResult(int errCode, boolean bind) {
        if(progressDialog != null){
            progressDialog.dismiss();
        }
        switch (errCode) {
            case 0:
                startCountdown();
                break;
            case 1: {
                if (!bind) {
                    new SmartDialogBuilder(getActivity())
                            .setMessage(getString(R.string.dialog_phone_used_single))
                            .setPositiveText(getString(R.string.dialog_positive_continue))
                            .setNegativeText(getString(R.string.dialog_negative_cancel))
                            .setListener(new PhoneDialogListener(this)).show();
                    break;
                }
                if (AccountManager.getInstance().getAccountInfo() != null && StringUtil.isBlank(AccountManager.getInstance().getAccountInfo().getTelephone())) {
                    startCountdown();
                    break;
                }
                // account already has a phone: fall through to the "already bound" message
            }
            case 2: {
                ToastUtil.show(getActivity(), getActivity().getString(R.string.err_bindphone_phonebinded), Toast.LENGTH_SHORT);
                break;
            }
            default:
                break;
        }
    }

    private boolean isPhoneValid(String phone) {
        return ValidateUtil.isPhone(phone);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This controls the validate button, not the send area: it is enabled only while the box
        // is ticked and the phone field is non-empty. Example: unticking the box disables it even
        // with a phone typed.
        if(mCheckbox.isChecked() && mPhoneInput.getText().length() > 0){
            mValidateBtn.setEnabled(true);
        }else{
            mValidateBtn.setEnabled(false);
        }
    }

    /**
     * The phone is used by another account and the user chose to continue: the code was sent, so
     * the resend countdown starts.
     */
    final void onDialogConfirmed() {
        startCountdown();
    }

    /**
     * Resets the counter and blocks re-sending through disableCountdown, then runs CountdownTask
     * on a new thread with this fragment.
     */
    final void startCountdown() {
        countdownSeconds = 60;
        disableCountdown();
        new Thread(new CountdownTask(this)).start();
    }

    private void disableCountdown(){
        // Removing the watcher stops phone edits from making the send area clickable again while
        // the countdown runs.
        mPhoneInput.removeTextChangedListener(this);
        mCountDownWrapper.setEnabled(false);
        mCountDownWrapper.setClickable(false);
    }

    /**
     * Re-attaches the phone watcher that disableCountdown removed and restores the send label. The
     * area becomes clickable only if the phone field is non-blank; without the watcher, later
     * typing would never toggle the area again.
     */
    final void enableCountdown() {
        mPhoneInput.addTextChangedListener(this);
        mCountDownWrapper.setEnabled(true);
        if(StringUtil.isBlank(mPhoneInput.getText().toString())){
            setCountdownDisabled();
        }else{
            setCountdownEnabled();
        }
        mCountDownView.setText(getString(R.string.bmb_pay_trade_password_send_code));
    }

    /**
     * Dims the label to 30% opacity and makes the area unclickable, but leaves its enabled state
     * alone; disableCountdown and enableCountdown handle that.
     */
    final void setCountdownDisabled() {
        mCountDownView.setAlpha(0.3f);
        mCountDownWrapper.setClickable(false);
    }

    final void setCountdownEnabled() {
        mCountDownView.setAlpha(1f);
        mCountDownWrapper.setClickable(true);
    }

}
