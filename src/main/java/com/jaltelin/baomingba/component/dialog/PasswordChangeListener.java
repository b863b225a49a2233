/*
 * Listens to PayPasswordDialog's six-digit password view and checks the entered password with the
 * server. When input is complete, the digits go out as old_pwd in a JSON body through HttpClient's
 * service. The request runs on the io scheduler, and the result comes back on the Android main
 * thread, where PayPasswordCheckCallback updates the dialog and tells the host.
 */
package com.jaltelin.baomingba.component.dialog;

import com.alibaba.fastjson.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.jaltelin.baomingba.core.pay.password.PasswordInputListener;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

/**
 * Once all six digits are typed, checks the pay password with the server; PayPasswordCheckCallback
 * tells the dialog's host the result.
 */
class PasswordChangeListener implements PasswordInputListener {
    final PayPasswordDialog dialog;

    PasswordChangeListener(PayPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onInputComplete(String input) {
        // Partial or null input never reaches the server; for example five typed digits return
        // here and send no request.
        if (input == null || input.length() != 6) {
            return;
        }
        JSONObject json = new JSONObject();
        json.put("old_pwd", input);
        HttpClient.getService().setOldPayPwd(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayPasswordCheckCallback(dialog));
    }

    @Override
    public void onInputChanged(String input) {
    }
}
