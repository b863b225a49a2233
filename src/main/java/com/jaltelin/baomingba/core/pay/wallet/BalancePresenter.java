/*
 * Loads the wallet's payment orders in steps that chain through separate subscriber classes. First
 * the local cache is read through PaymentOrderManager. Then a first page of 20 comes from the
 * server and is saved back to the cache before it is shown. Later pages are fetched with the last
 * row's paid-at value as the cursor and are appended without being saved. Every call runs its work
 * on the IO scheduler and delivers results on the Android main thread, so the callbacks can touch
 * views directly.
 */
package com.jaltelin.baomingba.core.pay.wallet;

import com.jaltelin.baomingba.cache.PaymentOrderManager;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.data.db.schema.PaymentOrder;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BalancePresenter extends BasePresenter<BalanceDetailView> {

    PaymentOrderManager orderRepository = PaymentOrderManager.getInstance();

    public BalancePresenter(BalanceDetailView view) {
        super(view);
    }

    public void loadCachedOrders() {
        orderRepository.loadOrders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CachedOrdersSubscriber(this));
    }

    public void refreshOrders() {
        // A null cursor asks for the newest page; RefreshCallback passes the result to saveOrders
        // instead of showing it directly.
        HttpClient.getService().getPaymentOrderRecords(null, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshCallback(this));
    }

    /**
     * Package-private so that RefreshCallback can call it; the list that SavedOrdersSubscriber
     * receives from saveOrders is what replaces the view's rows.
     */
    void saveOrders(List<PaymentOrder> orders) {
        orderRepository.saveOrders(orders)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SavedOrdersSubscriber(this));
    }

    public void loadMoreOrders(String lastPaidAt) {
        HttpClient.getService().getPaymentOrderRecords(lastPaidAt, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadMoreCallback(this));
    }
}
