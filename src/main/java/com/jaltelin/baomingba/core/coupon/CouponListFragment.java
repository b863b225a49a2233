/*
 * Shows one page-wise coupon list, current or overdue, chosen by the listType argument set in
 * newInstance. onCreate reads that argument and builds a CouponListPresenter for the same type.
 * onViewCreated shows the initial loading state and triggers the first refresh. The presenter
 * calls back into showCouponList or showCouponListError. Tapping a coupon opens
 * CouponDetailActivity, and for current coupons a successful result removes the tapped row.
 */
package com.jaltelin.baomingba.core.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.model.CouponModel;
import com.jaltelin.baomingba.network.response.coupon.CouponListResponse;
import com.jaltelin.baomingba.utils.CollectionUtils;
import com.jaltelin.baomingba.utils.DensityUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CouponListFragment extends BMBBaseListFragment implements CouponItemListener, CouponListView {

    /**
     * Bundle key under which newInstance stores the list type for onCreate to read back.
     */
    private static final String ARG_COUPON_LIST_TYPE = "ARG_COUPON_LIST_TYPE";

    private CouponListAdapter adapter;
    private CouponListPresenter presenter;

    /**
     * Defaults to 0, the current-coupon list, when the fragment has no arguments.
     */
    private int listType = 0;

    public static CouponListFragment newInstance(int listType) {
        Bundle args = new Bundle();
        args.putInt(ARG_COUPON_LIST_TYPE, listType);
        CouponListFragment fragment = new CouponListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            listType = getArguments().getInt(ARG_COUPON_LIST_TYPE);
        }

        // The presenter must exist before the view is created, since onViewCreated immediately
        // asks it to load.
        presenter = new CouponListPresenter(this, listType);
        setPresenter(presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setupListView relies on mListView, which only exists once the base onCreateView has run.
        View parentView = super.onCreateView(inflater, container, savedInstanceState);
        setupListView();
        addEmptyView(inflater);
        return parentView;
    }

    private void setupListView() {
        // Bottom padding of 15dp combined with clipToPadding false lets the last row scroll clear
        // of the list's bottom edge.
        mListView.setPadding(mListView.getPaddingLeft(), mListView.getPaddingTop(), mListView.getPaddingRight(),
                DensityUtils.dp2px(getContext(), 15.0F));
        mListView.setClipToPadding(false);
        mListView.setVerticalScrollBarEnabled(false);

    }

    private void addEmptyView(LayoutInflater inflater) {
        View emptyView = inflater.inflate(R.layout.empty_follow_list, null);
        initEmptyView(emptyView);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page is requested as soon as the view exists, with the loading indicator
        // showing until the presenter answers.
        showInitLoading();
        doRefresh();
    }

    @Override
    protected void initAdapter() {
        adapter = new CouponListAdapter(getContext(), listType);
        adapter.setListener(this);
        setAdapter(adapter);
    }

    @Override
    protected void doRefresh() {
        // Anchor "0" asks for the first page and the true flag makes the result replace the
        // current rows.
        presenter.loadCoupons("0", true);
    }

    @Override
    protected void doLoadMore() {
        // Continues from the last loaded coupon's anchor and appends the next page.
        presenter.loadCoupons(adapter.getLastAnchor(), false);
    }

    @Override
    protected void doReload() {
        presenter.loadCoupons("0", true);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Returning false keeps the pull-to-refresh frame from starting a refresh by gesture on
        // this list.
        return false;
    }

    @Override
    public void showCouponList(CouponListResponse response, boolean isRefresh) {
        // A null response or coupon list leaves the adapter untouched, but showData below still
        // runs so the loading state ends.
        if (response != null && response.getCoupons() != null) {
            if (isRefresh) {
                adapter.resetData(response.getCoupons());
            } else {
                adapter.appendData(response.getCoupons());
            }
            adapter.notifyDataSetChanged();
        }

        // The flag is true only when the page held at least 10 coupons, the presenter's page size.
        // For example, 10 coupons gives true, while 7, none, or a null response gives false.
        showData(response != null && !CollectionUtils.isCollectionEmpty(response.getCoupons()) && response.getCoupons().size() >= 10);
    }

    @Override
    public void showCouponListError(String errorMessage) {
        showData(false);
    }

    @Override
    public void onCouponClick(CouponModel model, int position) {
        if (model != null) {
            Intent intent = new Intent(getContext(), CouponDetailActivity.class);
            intent.putExtra("INTENT_COUPON_ID", model.getUserCouponId());

            // Only current coupons pass their position and wait for a result, because only those
            // rows can be removed after the coupon is used.
            if (listType == 0) {
                intent.putExtra("INTENT_DATA_POSITION", position);
                startActivityForResult(intent, 100);
            } else {
                startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 100 is started only from the current list. A RESULT_OK reply that carries a
        // position removes that row, so position 3 drops the fourth coupon. A missing position
        // reads as -1 and leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            int position = data.getIntExtra("INTENT_DATA_POSITION", -1);
            if (position != -1){
                adapter.removeItem(position);
                adapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void clearNewCouponFlag() {
        // Only the current-coupon list clears the new-coupon flag; an overdue list ignores the
        // call.
        if (listType == 0) {
            presenter.clearNewCouponFlag();
        }
    }
}
