package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.model.PersonInfo1;

/**
 * Passes the profile from loadPersonInfo to the presenter's view. The profile is dropped if the
 * view is no longer active.
 */
class PersonInfoCallback implements com.jaltelin.baomingba.cache.PersonInfoCallback {

    final AccountPresenter presenter;

    PersonInfoCallback(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPersonInfo(PersonInfo1 personInfo) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().showAccountInfo(personInfo);
        }
    }
}
