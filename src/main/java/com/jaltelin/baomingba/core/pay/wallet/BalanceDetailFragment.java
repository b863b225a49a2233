/*
 * Shows the wallet's payment-order list and passes list gestures to BalancePresenter, which calls
 * back into the BalanceDetailView methods with cached, refreshed or appended pages. When the view
 * is created it shows a loading state and asks for cached orders first; the presenter then chains
 * a network refresh. Pull-to-refresh and reload call refreshOrders, while load-more passes the
 * adapter's last anchor as the paging cursor. When the host activity implements
 * WalletEmptyListener, every full replacement of the list reports whether it came back empty.
 */
package com.jaltelin.baomingba.core.pay.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.BalanceChangedEvent;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.pay.balance.BalanceDetailAdapter;
import com.jaltelin.baomingba.data.db.schema.PaymentOrder;

import java.util.List;

import de.greenrobot.event.EventBus;

public class BalanceDetailFragment extends BMBBaseListFragment implements BalanceDetailView {

    private BalancePresenter presenter;

    /**
     * Stays null when the host activity does not implement WalletEmptyListener; every use checks
     * for null first.
     */
    private WalletEmptyListener listener;

    BalanceDetailAdapter adapter;

    @Override
    public void setOrders(List<PaymentOrder> orders) {
        adapter.resetData(orders);
        adapter.notifyDataSetChanged();
        showData();
        if (listener != null) {
            // Only full replacements report emptiness; appendOrders leaves the empty flag as it
            // was.
            listener.setEmptyVisible(orders.size() == 0);
        }
    }

    @Override
    public void replaceOrders(List<PaymentOrder> orders, boolean hasMore) {
        adapter.resetData(orders);
        adapter.notifyDataSetChanged();
        showData(hasMore);
        if (listener != null) {
            listener.setEmptyVisible(orders.size() == 0);
        }
    }

    @Override
    public void onLoadError(String message) {
        // Reports no further pages, the same flag that appendOrders passes as hasMore.
        showData(false);
        ToastUtil.showToast(getContext(), "同步失败," + message, Toast.LENGTH_SHORT);
    }

    @Override
    public void appendOrders(List<PaymentOrder> orders, boolean hasMore) {
        adapter.appendData(orders);
        adapter.notifyDataSetChanged();
        showData(hasMore);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (WalletEmptyListener) activity;
        } catch (ClassCastException e) {
            // the host activity need not listen for the empty state
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so balance-change events reach
        // onEventMainThread for the fragment's whole life, not only while it is visible.
        EventBus.getDefault().register(this);
        // The presenter must exist before onCreateView, which calls loadCachedOrders on it.
        presenter = new BalancePresenter(this);
        setPresenter(presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = super.onCreateView(inflater, container, savedInstanceState);
        initEmptyView(R.layout.empty_balance_detail);
        showInitLoading();
        // Starts the cache-then-network chain: CachedOrdersSubscriber shows any cached rows and
        // then calls refreshOrders.
        presenter.loadCachedOrders();
        return mainView;
    }

    @Override
    protected void initAdapter() {
        adapter = new BalanceDetailAdapter(getActivity());
        setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void doRefresh() {
        presenter.refreshOrders();
    }

    /**
     * EventBus calls this on the main thread for each BalanceChangedEvent; it re-reads the unread
     * order ids and redraws the rows without changing the list data.
     */
    public void onEventMainThread(BalanceChangedEvent event) {
        adapter.refreshUnreadOrderIds();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void doLoadMore() {
        // The anchor of the last loaded row becomes the server cursor; BalancePresenter sends it
        // as lastPaidAt with a page size of 20.
        presenter.loadMoreOrders(adapter.getLastAnchor());
    }

    @Override
    protected void doReload() {
        showInitLoading();
        presenter.refreshOrders();
    }
}
