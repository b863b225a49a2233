/*
 * Shows the ID-check flows from ValidateIdCountDetailPresenter in a list, with further pages on
 * load more. The fragment creates the presenter in onCreate and starts the cache read in
 * onCreateView, and the presenter's callbacks then fill ValidateIdCountDetailAdapter.
 */
package com.jaltelin.baomingba.core.pay.vidpackage;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.data.db.schema.ValidateIdFlow;

import java.util.List;

/**
 * ID-check flow list shown under the counts of ValidateIdActivity. The host learns through
 * Delegate whether any flow exists.
 */
public class ValidateIdCountDetailFragment extends BMBBaseListFragment implements IValidateIdCountDetailView {

    /**
     * isHasFlow is true when the delivered list has at least one row.
     */
    public interface Delegate {
        void onFlowsLoad(boolean isHasFlow);
    }

    ValidateIdCountDetailAdapter mAdapter;
    private ValidateIdCountDetailPresenter mPresenter;
    private Delegate mDelegate;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement Delegate leaves mDelegate null, and notifyFlows then does
        // nothing.
        if (activity instanceof Delegate) {
            mDelegate = (Delegate) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setPresenter hands this same instance to the base list fragment.
        mPresenter = new ValidateIdCountDetailPresenter(this);
        setPresenter(mPresenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Order matters: showInitLoading runs before loadCachedFlows, whose callback may replace
        // the loading state with cached rows.
        initEmptyView(R.layout.empty_sms_count_detail);
        showInitLoading();
        mPresenter.loadCachedFlows();
        return view;
    }

    @Override
    protected void initAdapter() {
        mAdapter = new ValidateIdCountDetailAdapter(getActivity());
        setAdapter(mAdapter);
    }

    @Override
    public void onCacheLoaded(List<ValidateIdFlow> items) {
        // An empty cache keeps the loading state until the server answers.
        if (items.size() > 0) {
            mAdapter.resetData(items);
            mAdapter.notifyDataSetChanged();
            showData();
            notifyFlows(items);
        }
    }

    @Override
    public void onSyncSuccess(List<ValidateIdFlow> items, boolean isLastPage) {
        // Server rows replace the adapter's rows, and showData gets true unless this was the last
        // page; for example, 20 rows give isLastPage false and so showData(true).
        mAdapter.resetData(items);
        mAdapter.notifyDataSetChanged();
        showData(!isLastPage);
        notifyFlows(items);
    }

    @Override
    public void onSyncFail(String message) {
        showData(false);
        // The toast shows the failure message after a fixed prefix.
        ToastUtil.show(getContext(), "同步失败," + message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onFlowsNextPageLoad(List<ValidateIdFlow> pageOfFlows, boolean hasNextPage) {
        // Next pages are appended to the rows already in the adapter rather than replacing them.
        mAdapter.appendData(pageOfFlows);
        mAdapter.notifyDataSetChanged();
        showData(hasNextPage);
    }

    @Override
    public void onFlowsNextPageLoadFail(String message) {
        showData(false);
        ToastUtil.show(getContext(), "加载失败," + message, Toast.LENGTH_SHORT);
    }

    private void notifyFlows(List<ValidateIdFlow> items) {
        if (mDelegate != null) {
            mDelegate.onFlowsLoad(items.size() > 0);
        }
    }

    @Override
    public void doRefresh() {
        mPresenter.refreshData();
    }

    @Override
    protected void doLoadMore() {
        // The next page starts after the last row's anchor, taken from the adapter.
        mPresenter.loadNextPage(mAdapter.getLastAnchor());
    }

    @Override
    protected void doReload() {
        // Reload skips the cache and goes straight to the server, behind the loading state.
        showInitLoading();
        mPresenter.refreshData();
    }
}
