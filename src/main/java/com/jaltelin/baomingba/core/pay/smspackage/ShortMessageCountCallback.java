/*
 * Reports SMS counts fetched for ShortMessageCountPresenter to IShortMessageCountView: the left,
 * total and used counts on success, or the server's message on failure.
 */
package com.jaltelin.baomingba.core.pay.smspackage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.ShortMessageCountResponse;

class ShortMessageCountCallback extends ApiSubscriber<ShortMessageCountResponse> {
    final ShortMessageCountPresenter presenter;

    ShortMessageCountCallback(ShortMessageCountPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public void onSuccess(ShortMessageCountResponse shortMessageCountResponse) {
        // The three counts are unpacked as longs in the order left, all, used, which is the
        // argument order of onShortMessageCountLoad.
        long left = shortMessageCountResponse.getSmsLeftCount();
        long all = shortMessageCountResponse.getSmsAllCount();
        long out = shortMessageCountResponse.getSmsUseCount();
        // Only an attached view is needed here; there is no showing check, unlike the flow list
        // callbacks.
        if(this.presenter.getActiveView() != null) {
            ((IShortMessageCountView)this.presenter.getActiveView()).onShortMessageCountLoad(left, all, out);
        }

    }

    public void onFail(NetworkResponse networkResponse) {
        if(this.presenter.getActiveView() != null) {
            ((IShortMessageCountView)this.presenter.getActiveView()).onShortMessageCountLoadFail(networkResponse.getMessage());
        }

    }
}
