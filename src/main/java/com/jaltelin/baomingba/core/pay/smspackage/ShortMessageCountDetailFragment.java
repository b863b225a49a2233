package com.jaltelin.baomingba.core.pay.smspackage;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.ShortMessageCountEvent;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.data.db.schema.ShortMessageFlow;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ShortMessageCountDetailFragment extends BMBBaseListFragment implements IShortMessageCountDetailView {
    public interface Delegate {
        void onFlowsLoad(boolean hasFlow);
    }

    ShortMessageCountDetailAdapter mAdapter;
    private ShortMessageCountDetailPresenter mPresenter;
    private Delegate mDelegate;

    public static ShortMessageCountDetailFragment newInstance() {
        ShortMessageCountDetailFragment fragment = new ShortMessageCountDetailFragment();
        return fragment;
    }

    @Override
    public void onCacheLoaded(List<ShortMessageFlow> list) {
        mAdapter.resetData(list);
        mAdapter.notifyDataSetChanged();
        showData();
        if (mDelegate != null) {
            mDelegate.onFlowsLoad(list.size() > 0);
        }
    }

    @Override
    public void onSyncSuccess(List<ShortMessageFlow> data, boolean hasNext) {
        mAdapter.resetData(data);
        mAdapter.notifyDataSetChanged();
        showData(hasNext);
        if (mDelegate != null) {
            mDelegate.onFlowsLoad(data.size() > 0);
        }
    }

    @Override
    public void onSyncFail(String errorMessage) {
        showData(false);
        ToastUtil.show(getContext(), "同步失败," + errorMessage, Toast.LENGTH_SHORT);
    }

    @Override
    public void onFlowsNextPageLoad(List<ShortMessageFlow> data, boolean hasNext) {
        mAdapter.appendData(data);
        mAdapter.notifyDataSetChanged();
        showData(hasNext);
    }

    @Override
    public void onFlowsNextPageLoadFail(String errorMessage) {
        showData(false);
        ToastUtil.show(getContext(), "加载失败," + errorMessage, Toast.LENGTH_SHORT);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mDelegate = (Delegate) activity;
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mPresenter = new ShortMessageCountDetailPresenter(this);
        setPresenter(mPresenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initEmptyView(R.layout.empty_sms_count_detail);
        showInitLoading();
        mPresenter.refreshData();
        return view;
    }

    @Override
    protected void initAdapter() {
        mAdapter = new ShortMessageCountDetailAdapter(getActivity());
        setAdapter(mAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void doRefresh() {
        mPresenter.refreshData();
    }

    @Override
    protected void doLoadMore() {
        mPresenter.loadBalanceNextPage(mAdapter.getLastAnchor());
    }

    @Override
    protected void doReload() {
        showInitLoading();
        mPresenter.refreshData();
    }

    public void onEventMainThread(ShortMessageCountEvent event) {
        mAdapter.resetLatestFlowIds();
        mAdapter.notifyDataSetChanged();
    }
}
