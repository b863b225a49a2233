package com.jaltelin.baomingba.core.contacts.namelist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.listpicker.GoodsOrderListView;
import com.jaltelin.baomingba.component.listpicker.GoodsPickerCallback;
import com.jaltelin.baomingba.component.listpicker.GoodsSearchHost;
import com.jaltelin.baomingba.core.discover.recommend.GoodsOrderDetailActivity;
import com.jaltelin.baomingba.core.manage.calendar.GoodsOrderCalendarActivity;
import com.jaltelin.baomingba.model.GoodsOrderModel;
import com.jaltelin.baomingba.network.NetworkResponse;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * Goods order list paged in PAGE_SIZE steps. One adapter switches between the normal list and
 * search results.
 */
public class GoodsOrderListActivity$GoodsOrderListFragment extends BMBBaseListFragment implements GoodsPickerCallback<GoodsOrderModel>, GoodsOrderListView {

	/**
	 * A page shorter than this turns load-more off, e.g. 10 items keep it on and 7 turn it off.
	 */
	private static final int PAGE_SIZE = 10;

	GoodsOrderListPresenter presenter;
	GoodsSearchHost searchHost;
	PageState pageState;
	GoodsOrderListActivity$GoodsOrderListFragment$GoodsOrderListAdapter adapter;

	public GoodsOrderListActivity$GoodsOrderListFragment() {

	}

	public static GoodsOrderListActivity$GoodsOrderListFragment newInstance() {
		return new GoodsOrderListActivity$GoodsOrderListFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		presenter = new GoodsOrderListPresenter(this);
		setPresenter(presenter);
		pageState = new PageState(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View result = super.onCreateView(inflater, container, savedInstanceState);

		initEmptyView(R.layout.goods_order_list_empty);
		showInitLoading();
		// Starts the first page load every time the view is created.
		presenter.loadOrders(PAGE_SIZE);

		return result;
	}

	public void setSearchHost(GoodsSearchHost searchHost) {
		this.searchHost = searchHost;
	}

	@Override
	protected void initAdapter() {
		adapter = new GoodsOrderListActivity$GoodsOrderListFragment$GoodsOrderListAdapter(this, getActivity());
		setAdapter(adapter);
	}

	/**
	 * Pull-to-refresh is disabled by checkCanDoRefresh returning false; reloads go through
	 * doReload.
	 */
	@Override
	protected void doRefresh() {
	}

	@Override
	protected void doLoadMore() {
		// Without a search host, paging stops at once.
		if (searchHost == null) {
			notifyLoadMoreComplete(false);
		} else if (!searchHost.isSearching()) {
			presenter.loadOrdersWithKeyword(adapter.getLastAnchor(), PAGE_SIZE);
		} else if (searchHost != null) {
			presenter.loadOrdersFiltered(adapter.getLastAnchor(), PAGE_SIZE, searchHost.getSearchText());
		}
	}

	@Override
	protected void doReload() {
		presenter.loadOrders(PAGE_SIZE);
	}

	/**
	 * Left empty. The hosting activity handles results and reloads this list on RESULT_OK.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onSearchClosed() {
		adapter.showOrders();
		// Restores the position kept in pageState after swapping back from search results.
		mListView.setSelection(pageState.getPage());
		// Load-more stays on; a short page then ends it.
		showData(true);
	}

	@Override
	public void loadSearchResults(int previousIndex, String keyword) {
		mListView.getFirstVisiblePosition();
		presenter.loadOrdersWithTag(previousIndex, keyword);
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frameLayout, View mListView, View content) {
		return false;
	}

	@Override
	public void onItemSelected(GoodsOrderModel order) {
		Intent intent = new Intent(getContext(), GoodsOrderDetailActivity.class);
		intent.putExtra("GOODS_ORDER_ID", order.getId());
		// Request code 101 has no handler here; the activity's onActivityResult reloads on any
		// RESULT_OK.
		startActivityForResult(intent, 101);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		GoodsOrderModel orderModel = adapter.getItem(position);
		Intent intent = new Intent(getContext(), GoodsOrderDetailActivity.class);
		intent.putExtra("GOODS_ORDER_ID", orderModel.getId());
		startActivityForResult(intent, 101);
	}

	@Override
	public void confirmSelection() {
		GoodsOrderCalendarActivity.start(getActivity());
	}

	@Override
	public void onRefreshed(List<GoodsOrderModel> orders) {
		adapter.setOrders(orders);
		adapter.showOrders();
		showData(orders.size() >= PAGE_SIZE);
	}

	@Override
	public void onRefreshFailed(NetworkResponse res) {
		showLoadFailToast();
		showData();
	}

	@Override
	public void onLoadedMore(List<GoodsOrderModel> orders) {
		// Appends to the stored list in place, then copies it into the display again.
		adapter.getOrders().addAll(orders);
		adapter.showOrders();
		notifyLoadMoreComplete(orders.size() >= PAGE_SIZE);
	}

	@Override
	public void onLoadMoreFailed(NetworkResponse res) {
		notifyLoadMoreFail();
	}

	@Override
	public void onSearchResults(List<GoodsOrderModel> orders) {
		adapter.setSearchResults(orders);
		adapter.showSearchResults();
		showData(orders.size() >= PAGE_SIZE);
	}

	@Override
	public void onSearchFailed(NetworkResponse res) {
		showLoadFailToast();
		showData();
	}

	@Override
	public void onRetried(List<GoodsOrderModel> orders) {
		// Appends to the stored search results, paging the search the same way.
		adapter.getSearchResults().addAll(orders);
		adapter.showSearchResults();
		notifyLoadMoreComplete(orders.size() >= PAGE_SIZE);
	}

	@Override
	public void onRetryFailed(NetworkResponse res) {
		showLoadFailToast();
		notifyLoadMoreFail();
	}

	private void showLoadFailToast() {
		ToastUtil.show(getActivity(), "加载失败,请稍后重试", Toast.LENGTH_SHORT);
	}
}
