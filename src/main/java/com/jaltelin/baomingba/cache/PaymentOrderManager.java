package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.account.AccountListener;
import com.jaltelin.baomingba.data.db.dao.PaymentOrderDao;
import com.jaltelin.baomingba.data.db.dao.PaymentOrderDaoImpl;
import com.jaltelin.baomingba.data.db.schema.PaymentOrder;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * 收支明细的本地缓存
 */
public class PaymentOrderManager extends AccountListener {

    private static PaymentOrderManager instance;

    public static synchronized PaymentOrderManager getInstance() {
        if (instance == null) {
            instance = new PaymentOrderManager();
        }
        return instance;
    }

    private PaymentOrderManager() {
    }

    final PaymentOrderDao dao = new PaymentOrderDaoImpl();

    public Observable<List<PaymentOrder>> loadOrders() {
        return Observable.fromCallable(new Callable<List<PaymentOrder>>() {
            @Override
            public List<PaymentOrder> call() {
                return dao.listPaymentOrders();
            }
        });
    }

    public Observable<List<PaymentOrder>> saveOrders(final List<PaymentOrder> orders) {
        return Observable.fromCallable(new Callable<List<PaymentOrder>>() {
            @Override
            public List<PaymentOrder> call() {
                return dao.savePaymentOrders(orders);
            }
        });
    }
}
