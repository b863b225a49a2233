/*
 * Presenter over an AuthView that starts an AccountManager person-info fetch;
 * AuthPresenterListener carries the outcome back to the view.
 */
package com.jaltelin.baomingba.core.authenticate;

import com.jaltelin.baomingba.account.AccountManager;
import com.jaltelin.baomingba.core.prototype.BasePresenter;

public class BindPhonePresenter extends BasePresenter<AuthView> {
    public BindPhonePresenter(AuthView view) {
        super(view);
    }

    public void loadPersonInfo(){
        AccountManager.getInstance().fetchPersonInfo(new AuthPresenterListener(this));
    }
}
