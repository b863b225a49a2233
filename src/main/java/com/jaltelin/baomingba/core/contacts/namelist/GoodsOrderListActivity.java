/*
 * Shows the user's goods orders as a paged list with keyword search, and opens an order's detail
 * on tap. The activity hosts one GoodsOrderListFragment in R.id.container, connects it as search
 * host and picker callback, and reloads it when a launched screen returns RESULT_OK. The fragment
 * asks a presenter for pages of PAGE_SIZE orders, with the next page keyed by the last row's
 * anchor. The presenter's callbacks fill the adapter's two lists, all orders and search results,
 * and the adapter copies whichever list is active into the rows it displays.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.component.listpicker.GoodsOrderListView;
import com.jaltelin.baomingba.component.listpicker.GoodsOrderSearchPickerActivity;
import com.jaltelin.baomingba.component.listpicker.GoodsPickerCallback;
import com.jaltelin.baomingba.component.listpicker.GoodsSearchHost;
import com.jaltelin.baomingba.core.discover.recommend.GoodsOrderDetailActivity;
import com.jaltelin.baomingba.core.manage.calendar.GoodsOrderCalendarActivity;
import com.jaltelin.baomingba.model.GoodsOrderModel;
import com.jaltelin.baomingba.model.GoodsSpecsModel;
import com.jaltelin.baomingba.model.PhotoModel;
import com.jaltelin.baomingba.model.SimpleGoodsModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.ImageUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GoodsOrderListActivity extends GoodsOrderSearchPickerActivity<GoodsOrderModel> {

	private GoodsOrderListFragment listFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// On first creation a new fragment is added; after recreation the fragment manager has
		// already restored it, so it is looked up instead of adding a second one.
		if (savedInstanceState == null) {
			listFragment = GoodsOrderListFragment.newInstance();

			getSupportFragmentManager().beginTransaction().add(R.id.container, listFragment).commit();
		} else {
			listFragment = (GoodsOrderListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
		}

		// Runs on both paths because the search host is a plain field that a recreated fragment
		// starts without.
		listFragment.setSearchHost(this);
		setCallback(listFragment);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any OK result, such as from the order detail the fragment opens with request code 101,
		// reloads the first page here without calling super; all other results go to the
		// superclass.
		if (resultCode == RESULT_OK && listFragment != null) {
			listFragment.doReload();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	public static class GoodsOrderListFragment extends BMBBaseListFragment implements GoodsPickerCallback<GoodsOrderModel>, GoodsOrderListView {

		/**
		 * Rows requested per page; a response shorter than this is treated as the last page and
		 * turns load-more off.
		 */
		private static final int PAGE_SIZE = 10;

		GoodsOrderListPresenter presenter;
		GoodsSearchHost searchHost;
		PageState pageState;
		GoodsOrderListAdapter adapter;

		public GoodsOrderListFragment() {

		}

		public static GoodsOrderListFragment newInstance() {
			return new GoodsOrderListFragment();
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			// Presenter and PageState are built before super.onCreate, so both exist by the time
			// the base fragment's own onCreate runs.
			presenter = new GoodsOrderListPresenter(this);
			setPresenter(presenter);
			pageState = new PageState(this);
			super.onCreate(savedInstanceState);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View result = super.onCreateView(inflater, container, savedInstanceState);

			// Every new view starts in the loading state with a fresh first-page request, so a
			// view recreated from the back stack also reloads.
			initEmptyView(R.layout.goods_order_list_empty);
			showInitLoading();
			presenter.loadOrders(PAGE_SIZE);

			return result;
		}

		public void setSearchHost(GoodsSearchHost searchHost) {
			this.searchHost = searchHost;
		}

		@Override
		protected void initAdapter() {
			adapter = new GoodsOrderListAdapter(this, getActivity());
			setAdapter(adapter);
		}

		@Override
		protected void doRefresh() {
		}

		/**
		 * With no search host, load-more ends with no further pages. Otherwise the next page
		 * continues whichever list is active from the adapter's last anchor, and uses the search
		 * text while a search is running.
		 */
		@Override
		protected void doLoadMore() {
			if (searchHost == null) {
				notifyLoadMoreComplete(false);
			} else if (!searchHost.isSearching()) {
				presenter.loadMoreOrders(adapter.getLastAnchor(), PAGE_SIZE);
			} else if (searchHost != null) {
				presenter.loadOrdersFiltered(adapter.getLastAnchor(), PAGE_SIZE, searchHost.getSearchText());
			}
		}

		@Override
		protected void doReload() {
			presenter.loadOrders(PAGE_SIZE);
		}

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
		}

		@Override
		public void onSearchClosed() {
			// Switches the rows back to the full order list, which is kept unchanged while
			// searching, then scrolls to the position pageState reports.
			adapter.showOrders();
			mListView.setSelection(pageState.getPage());
			// Load-more stays on; a short page then ends it.
			showData(true);
		}

		@Override
		public void loadSearchResults(int previousIndex, String keyword) {
			mListView.getFirstVisiblePosition();
			// Passes previousIndex and keyword to the presenter's tagged search; the result comes
			// back through onSearchResults or onSearchFailed.
			presenter.loadOrdersWithTag(previousIndex, keyword);
		}

		@Override
		public boolean checkCanDoRefresh(PtrFrameLayout frameLayout, View mListView, View content) {
			// Pull-to-refresh never starts, which is why doRefresh has no body.
			return false;
		}

		@Override
		public void onItemSelected(GoodsOrderModel order) {
			Intent intent = new Intent(getContext(), GoodsOrderDetailActivity.class);
			intent.putExtra("GOODS_ORDER_ID", order.getId());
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
			// Confirming opens the order calendar screen rather than returning a selection.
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
		public void onSearchLoadedMore(List<GoodsOrderModel> orders) {
			adapter.getSearchResults().addAll(orders);
			adapter.showSearchResults();
			notifyLoadMoreComplete(orders.size() >= PAGE_SIZE);
		}

		@Override
		public void onSearchLoadMoreFailed(NetworkResponse res) {
			showLoadFailToast();
			notifyLoadMoreFail();
		}

		private void showLoadFailToast() {
			ToastUtil.show(getActivity(), "加载失败,请稍后重试", Toast.LENGTH_SHORT);
		}

		/**
		 * Keeps two lists, all orders and search results, plus a flag for which one is shown.
		 * mData from DataListAdapter holds a copy of the shown list's elements and feeds getView
		 * and onClick.
		 */
		static class GoodsOrderListAdapter extends DataListAdapter<GoodsOrderModel> implements View.OnClickListener {

			private List<GoodsOrderModel> orders = new ArrayList<>();
			private List<GoodsOrderModel> searchResults = new ArrayList<>();
			private boolean showingSearchResults;
			final GoodsOrderListFragment fragment;

			public GoodsOrderListAdapter(GoodsOrderListFragment fragment, Context context) {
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

			private void showList(List<? extends GoodsOrderModel> showing) {
				// mData may still be null before the first show. Otherwise it is cleared and
				// refilled, so it never aliases orders or searchResults, and additions to those
				// lists reach the rows only on the next showList.
				if (mData == null) {
					mData = new ArrayList<>();
				} else {
					mData.clear();
				}

				mData.addAll(showing);
				// fragment.adapter is this adapter once the fragment's initAdapter has run.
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
				ViewHolder tag;
				View result;
				GoodsOrderModel orderModel = mData.get(i);

				// Reuses a recycled row together with the holder stored in its tag, and inflates a
				// new row and holder only when none is given.
				if (convertView == null) {
					result = LayoutInflater.from(mContext).inflate(R.layout.goods_order_list_item, viewGroup, false);
					tag = new ViewHolder(this, result);
					result.setTag(tag);
				} else {
					result = convertView;
					tag = (ViewHolder) convertView.getTag();
				}

				// Rebinds on every call, which also updates the holder's position that onClick
				// reads.
				tag.bind(result, orderModel, i);
				return result;
			}

			@Override
			public void onClick(View view) {
				ViewHolder tag = (ViewHolder) view.getTag();

				// The bounds check skips a tag whose stored position is no longer inside the
				// current data, for example after the shown list shrinks.
				if (tag != null && tag.position < mData.size()) {
					GoodsOrderModel orderModel = mData.get(tag.position);

					if (fragment.searchHost != null) {
						fragment.searchHost.onItemSelected(orderModel);
					}
				}
			}

			@Override
			public String getLastAnchor() {
				return showingSearchResults ? (searchResults.get(searchResults.size() - 1).getAnchor())
						: (orders.get(orders.size() - 1).getAnchor());
			}

			/**
			 * Holds one row's views, bound by ButterKnife, together with the index last bound and
			 * the status text's original colors.
			 */
			static class ViewHolder {
				int position;
				final GoodsOrderListAdapter adapter;

				@Bind(R.id.goods_order_time)
				TextView goodsOrderTime;
				@Bind(R.id.goods_order_statue)
				TextView goodsOrderStatus;

				@Bind(R.id.cover)
				ImageView goodsCover;
				@Bind(R.id.goods_title)
				TextView goodsTitle;
				@Bind(R.id.goods_specs)
				TextView goodsSpecs;
				@Bind(R.id.goods_price)
				TextView goodsPrice;
				@Bind(R.id.goods_count)
				TextView goodsCount;

				@Bind(R.id.vip_discount)
				TextView vipDiscount;
				@Bind(R.id.freight_fee)
				TextView freightFee;
				@Bind(R.id.goods_total_fee)
				TextView goodsTotalFee;
				ColorStateList defaultStatusColors;

				public ViewHolder(GoodsOrderListAdapter adapter, View v) {
					this.adapter = adapter;
					bindViews(v);
					// Captures the status colors before any bind recolors them, so a recycled row
					// whose status is 1 gets its default colors back.
					defaultStatusColors = goodsOrderStatus.getTextColors();
				}

				void bindViews(View v) {
					ButterKnife.bind(this, v);
				}

				void bind(View view, GoodsOrderModel orderModel, int i) {
					position = i;

					//处理商品信息
					SimpleGoodsModel goodsModel = orderModel.getGood();
					GoodsSpecsModel goodsSpecsModel = goodsModel.getSpec();
					long count = orderModel.getCount();
					long fee = orderModel.getTotalFee();

					List<PhotoModel> photoModels = goodsModel.getPhotoModelList(goodsModel.getPackageMain());
					// The cover is the first photo of the main package's photo list, so that list
					// must hold at least one photo.
					ImageHelper.getInstance().display(photoModels.get(0).getName(), goodsCover, ImageUtils.whiteWalletOptions());

					goodsTitle.setText(goodsModel.getName());
					goodsSpecs.setText(goodsSpecsModel.getName());
					goodsPrice.setText(goodsModel.getPriceStr(goodsSpecsModel.getFee(), true));
					// The count is shown after a multiplication sign, for example ×3.
					goodsCount.setText("\u00D7" + count);

					// Discount = spec fee × count − total fee. For example, a fee of 50 with 3
					// items and a total of 135 gives 15; any total of 150 or more shows 0.
					if ((goodsSpecsModel.getFee() * count - fee) > 0) {
						double discount = goodsSpecsModel.getFee() * count - fee;
						vipDiscount.setText("会员优惠：-" + goodsModel.getPriceStr(discount, true));
					} else {
						vipDiscount.setText("会员优惠：-" + goodsModel.getPriceStr(0.0, true));
					}
					goodsTotalFee.setText(goodsModel.getPriceStr(fee, true));


					// The pay creation time is read as milliseconds since the epoch by Date and
					// shown as yyyy/MM/dd.
					goodsOrderTime.setText(DateTimeUtils.formatWithPattern(new Date(orderModel.getPayCreateTime()), "yyyy/MM/dd"));
					goodsOrderStatus.setText(orderModel.getOrderTradeStatusDesc(orderModel.getTradeStatus()));

					// Status 1 keeps the default colors and every other status uses font_sublevel;
					// both branches are needed because holders are reused across orders.
					if (orderModel.getTradeStatus() != 1) {
						goodsOrderStatus.setTextColor(adapter.fragment.getResources().getColor(R.color.font_sublevel));
					} else {
						goodsOrderStatus.setTextColor(defaultStatusColors);
					}
				}

			}
		}
	}
}
