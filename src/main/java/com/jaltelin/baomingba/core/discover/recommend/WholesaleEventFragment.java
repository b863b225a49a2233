/*
 * Pull-to-refresh list of wholesale goods, driven by WholesaleEventPresenter and drawn by a
 * WholesaleEventAdapter. onCreate builds the presenter, and onCreateView starts the first load and
 * registers the fragment on the EventBus. The presenter's results arrive through the WholesaleView
 * methods. Refresh reloads the first page, load-more passes the adapter's last anchor, and tapping
 * a goods item opens its detail page, whose RESULT_OK return triggers a refresh.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.core.event.GoodsDetailPageActivity;
import com.jaltelin.baomingba.core.model.LoginEvent;
import com.jaltelin.baomingba.core.model.LogoutEvent;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.BannerModel;
import com.jaltelin.baomingba.model.GoodsModel;

import java.util.List;

import de.greenrobot.event.EventBus;

public class WholesaleEventFragment extends BMBBaseListFragment implements GoodsClickListener,WholesaleView {

    public static WholesaleEventFragment newInstance() {
        WholesaleEventFragment fragment = new WholesaleEventFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    WholesaleEventAdapter goodsAdapter;

    WholesaleEventPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new WholesaleEventPresenter(this);
        setPresenter(presenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from request 102, the goods detail page, causes a refresh. Other results
        // are ignored.
        if(resultCode==Activity.RESULT_OK){
            switch (requestCode){
                case 102:
                    doRefresh();
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        mListView.setVerticalScrollBarEnabled(false);
        // The presenter already exists here because onCreate ran first.
        presenter.refresh();
        // Unregistered in onDestroyView, so registration lasts only as long as the view.
        EventBus.getDefault().register(this);
        mPtrFrame.disableWhenHorizontalMove(true);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * LoginEvent sets moreAvailable to true and LogoutEvent sets it to false. Both then scroll to
     * the top and reload.
     */
    public void onEvent(LoginEvent dummy) {
        // Sets moreAvailable to true on login and to false on logout, then scrolls to the top and
        // reloads.
        if (goodsAdapter != null) goodsAdapter.setMoreAvailable(true);
        goTopAndRefresh();
    }

    public void onEvent(LogoutEvent blank) {
        if (goodsAdapter != null) goodsAdapter.setMoreAvailable(false);
        goTopAndRefresh();
    }

    @Override
    protected void initAdapter() {
        // moreAvailable starts from the current login state, and the login and logout events
        // update it later.
        goodsAdapter = new WholesaleEventAdapter(getContext(),
                UserPrefs.getInstance().isLoggedIn());
        goodsAdapter.setOnGoodsClickListener(this);
        setAdapter(goodsAdapter);
    }

    @Override
    protected void doRefresh() {
        presenter.refresh();
        // Refresh is marked complete right after the request starts, not when the response
        // arrives.
        notifyRefreshComplete();
    }

    @Override
    protected void doLoadMore() {
        // Passes the anchor of the last item loaded, or an empty string when nothing is loaded,
        // which is the same anchor the first page uses.
        presenter.loadMore(goodsAdapter.getLastAnchor());
    }

    @Override
    protected void doReload() {

    }

    @Override
    public void onStart() {
        super.onStart();
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showBanners(List<BannerModel> bannerList) {
        goodsAdapter.setBanners(bannerList);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showGoods(List<GoodsModel> events,boolean hasMore) {
        goodsAdapter.setGoods(events);
        // hasMore decides whether the base list offers load-more.
        showData(hasMore);
    }

    @Override
    public void hideLoading() {
        // The callback calls this after a failure or a null response. It shows the current data
        // with load-more turned off.
        showData(false);
    }

    @Override
    public void appendGoods(List<GoodsModel> events,boolean hasMore) {
        goodsAdapter.appendGoods(events);
        notifyLoadMoreComplete(hasMore);
    }

    @Override
    public void showError(String errorMessage) {
        // Every error is reported as a load-more failure.
        notifyLoadMoreFail();
    }

    @Override
    public void onGoodsClick(GoodsModel model) {
        Intent intent = new Intent(getContext(), GoodsDetailPageActivity.class);
        intent.putExtra("INTENT_EVENT_ID", model.getId());
        // onActivityResult refreshes when this request code 102 returns RESULT_OK.
        startActivityForResult(intent, 102);
    }
}
