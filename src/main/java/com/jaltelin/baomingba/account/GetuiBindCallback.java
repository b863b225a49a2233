/*
 * Subscriber for the push-binding request made in AccountManager.login. On success it records
 * FLAG_GETUIBINDED as true in UserPrefs through the manager's dataStore. Failures do nothing, so
 * the flag keeps whatever value it had.
 */
package com.jaltelin.baomingba.account;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/***************************************************************************************************
 * 绑定推送身份
 *
 **************************************************************************************************/
class GetuiBindCallback extends ApiSubscriber {

    final AccountManager accountManager;

    GetuiBindCallback(AccountManager accountManager) {
        super();
        this.accountManager = accountManager;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast assumes the bind call emits an EmptyResponse; any other type would throw
        // ClassCastException.
        handleBindResponse((EmptyResponse) o);
    }

    public void handleBindResponse(EmptyResponse response){
        // The response body is not read; reaching this point is what sets the flag.
        accountManager.dataStore.setBoolean("FLAG_GETUIBINDED", true);
    }

    @Override
    public void onFail(NetworkResponse response) {
    }
}
