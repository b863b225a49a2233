package com.jaltelin.baomingba.core.contacts.namelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.model.GoodsOrderModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the full order list and the search results apart. mData holds a copy of whichever one is
 * shown, so closing a search brings the orders back without a reload.
 */
class GoodsOrderListActivity$GoodsOrderListFragment$GoodsOrderListAdapter extends DataListAdapter<GoodsOrderModel> implements View.OnClickListener {

	private List<GoodsOrderModel> orders = new ArrayList<>();
	private List<GoodsOrderModel> searchResults = new ArrayList<>();
	private boolean showingSearchResults;
	final GoodsOrderListActivity$GoodsOrderListFragment fragment;

	public GoodsOrderListActivity$GoodsOrderListFragment$GoodsOrderListAdapter(GoodsOrderListActivity$GoodsOrderListFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	public List<GoodsOrderModel> getOrders() {
		return orders;
	}

	public void setOrders(List<GoodsOrderModel> orders) {
		this.orders = orders;
	}

	public List<GoodsOrderModel> getSearchResults() {
		return searchResults;
	}

	public void setSearchResults(List<GoodsOrderModel> searchResults) {
		this.searchResults = searchResults;
	}

	/**
	 * Copies rather than aliases, so appending to orders or searchResults shows only after the
	 * next showList.
	 */
	private void showList(List<? extends GoodsOrderModel> showing) {
		if (mData == null) {
			mData = new ArrayList<>();
		} else {
			mData.clear();
		}

		mData.addAll(showing);
		fragment.adapter.notifyDataSetChanged();
	}

	public void showOrders() {
		showingSearchResults = false;
		showList(orders);
	}

	public void showSearchResults() {
		showingSearchResults = true;
		showList(searchResults);
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		GoodsOrderListActivity$GoodsOrderListFragment$GoodsOrderListAdapter$ViewHolder tag;
		View result;
		GoodsOrderModel orderModel = mData.get(i);

		if (convertView == null) {
			result = LayoutInflater.from(mContext).inflate(R.layout.goods_order_list_item, viewGroup, false);
			tag = new GoodsOrderListActivity$GoodsOrderListFragment$GoodsOrderListAdapter$ViewHolder(this, result);
			result.setTag(tag);
		} else {
			result = convertView;
			tag = (GoodsOrderListActivity$GoodsOrderListFragment$GoodsOrderListAdapter$ViewHolder) convertView.getTag();
		}

		tag.bind(result, orderModel, i);
		return result;
	}

	@Override
	public void onClick(View view) {
		GoodsOrderListActivity$GoodsOrderListFragment$GoodsOrderListAdapter$ViewHolder tag = (GoodsOrderListActivity$GoodsOrderListFragment$GoodsOrderListAdapter$ViewHolder) view.getTag();

		// Skips a holder whose position lies past the current data after the list was swapped.
		if (tag != null && tag.position < mData.size()) {
			GoodsOrderModel orderModel = mData.get(tag.position);

			if (fragment.searchHost != null) {
				fragment.searchHost.onItemSelected(orderModel);
			}
		}
	}

	@Override
	public String getLastAnchor() {
		// The paging anchor is taken from the last item of the active list, which must not be
		// empty.
		return showingSearchResults ? (searchResults.get(searchResults.size() - 1).getAnchor())
				: (orders.get(orders.size() - 1).getAnchor());
	}
}
