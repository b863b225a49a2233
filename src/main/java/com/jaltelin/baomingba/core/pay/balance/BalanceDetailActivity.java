/*
 * Shows the user's balance history. The activity places a BalanceDetailFragment into
 * R.id.container. The fragment is a BMBBaseListFragment backed by a BalanceDetailAdapter, and it
 * loads payment orders through HttpClient's service. The request runs on the io scheduler, and its
 * result is delivered on the main thread to a BalanceDetailSubscriber that is given the fragment.
 */
package com.jaltelin.baomingba.core.pay.balance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BalanceDetailActivity extends BMBBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super
                .onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_detail);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, new BalanceDetailFragment())
                .commit();
    }

    public static class BalanceDetailFragment extends BMBBaseListFragment {
        BalanceDetailAdapter adapter;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
                savedInstanceState) {
            View rootView = super.onCreateView(inflater, container, savedInstanceState);
            // The empty-state layout is set and the initial loading indicator is shown before the
            // first request goes out, so the list never appears blank while waiting.
            initEmptyView(R.layout.empty_balance_detail);
            showInitLoading();
            loadBalanceDetails();
            return rootView;
        }

        @Override
        protected void initAdapter() {
            adapter = new BalanceDetailAdapter(getActivity());
            setAdapter(adapter);
        }

        /**
         * A refresh reruns the same full load. doReload and doLoadMore are empty, so this list has
         * no paging.
         */
        @Override
        protected void doRefresh() {
            loadBalanceDetails();
        }

        @Override
        protected void doReload() {

        }

        @Override
        protected void doLoadMore() {

        }

        /**
         * subscribeOn moves the network call off the main thread, and observeOn returns the
         * results to the main thread so the subscriber can update the list views.
         */
        public void loadBalanceDetails() {
            HttpClient.getService()
                    .getPaymentOrders()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BalanceDetailSubscriber(this));
        }
    }
}
