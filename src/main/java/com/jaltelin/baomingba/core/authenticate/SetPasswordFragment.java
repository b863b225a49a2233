/*
 * Screen where the user enters a password either to finish registration or to reset it; an integer
 * use type passed in the arguments picks which. newInstance stores the type, onCreate reads it
 * back, onCreateView sets the hint and button text for it, and a button click submits to the
 * matching endpoint. Each submit shows a progress dialog and hands it to its callback, which
 * dismisses it and, on success, notifies the host activity through SetPasswordDelegate.
 */
package com.jaltelin.baomingba.core.authenticate;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPasswordFragment extends Fragment implements View.OnClickListener {
    private static final String USE_TYPE_KEY = "use_type";
    Button completeButton;
    EditText passwordInput;
    /**
     * Set in onAttach; the submit callbacks call it on success, so the host activity has to
     * implement SetPasswordDelegate.
     */
    SetPasswordDelegate delegate;
    /**
     * Stays 0 when no arguments were set, and then neither layout branch runs and a click submits
     * nothing.
     */
    private int useType;

    public SetPasswordFragment() {
    }

    /**
     * The only way shown here to supply useType: it goes into the argument bundle, which onCreate
     * reads back.
     */
    public static SetPasswordFragment newInstance(int useType) {
        SetPasswordFragment fragment = new SetPasswordFragment();
        Bundle args = new Bundle();
        args.putInt(USE_TYPE_KEY, useType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the delegate fails here at attach time with a
            // ClassCastException rather than later at submit time.
            delegate = (SetPasswordDelegate) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement InputPhoneFragmentDelegate");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            useType = getArguments().getInt(USE_TYPE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_password, container, false);
        completeButton = (Button) view.findViewById(R.id.complete_btn);
        passwordInput = (EditText) view.findViewById(R.id.user_password_input);

        // 101: register, 102: reset
        if(useType == 101){
            passwordInput.setHint(getString(R.string.hint_set_password));
            completeButton.setText(getString(R.string.complete_register));
        } else if (useType == 102){
            passwordInput.setHint(getString(R.string.hint_reset_password));
            completeButton.setText(getString(R.string.complete_reset));
        }

        bindListeners();
        return view;
    }

    private void bindListeners() {
        completeButton.setOnClickListener(this);

        // Enables the complete button only while the password field is non-empty, so deleting the
        // last character disables it again.
        passwordInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    completeButton.setEnabled(true);
                } else {
                    completeButton.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The password is sent exactly as typed, with no trimming or length check in this class.
        String password = passwordInput.getText().toString();
        int id = v.getId();
        switch (id) {
            case R.id.complete_btn:
                // An unknown use type matches neither case, so the click does nothing.
                switch (useType){
                    case 101:
                        this.submitRegister(password);
                        break;
                    case 102:
                        this.submitReset(password);
                        break;
                }
                break;
        }
    }

    private void submitRegister(String password){
        // The dialog is shown before the request and passed to the callback, which dismisses it on
        // both success and failure.
        final ProgressDialog dialog = new ProgressDialogBuilder(getActivity())
                .setTitle("设置中...").show();
        JSONObject jo = new JSONObject();
        jo.put("pwd", password);
        // The registration path (use type 101) posts the password to registerPwd, and
        // SetPasswordRegisterCallback handles the reply.
        HttpClient.getService().registerPwd(jo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SetPasswordRegisterCallback(this, dialog));
    }

    private void submitReset(String password){
        final ProgressDialog dialog = new ProgressDialogBuilder(getActivity())
                .setTitle("设置中...").show();
        JSONObject jo = new JSONObject();
        jo.put("pwd", password);
        // Same body as submitRegister but sent to resetPwdByPassword, with
        // SetPasswordResetCallback handling the reply.
        HttpClient.getService().resetPwdByPassword(jo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SetPasswordResetCallback(this, dialog));
    }

}
