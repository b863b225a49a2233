/*
 * Shows one goods item as a widget list, either from a model handed in through arguments or by
 * fetching it through GoodsDetailPresenter when an id is given. The hosting activity must
 * implement GoodsDetailHost. The fragment pushes the loaded model, the spec and count picks and a
 * header fade value to the host, and it lends the host's views to the adapter through
 * GoodsHeaderHost. The presenter reports back through showGoods or showGoodsError, and scroll
 * callbacks turn the first row's offset into the header alpha.
 */
package com.jaltelin.baomingba.core.event;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.event.component.WidgetListAdapter;
import com.jaltelin.baomingba.core.model.LoginEvent;
import com.jaltelin.baomingba.model.GoodsModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.StringUtil;

import de.greenrobot.event.EventBus;

public class GoodsDetailContentFragment extends WidgetListBaseFragment
        implements AbsListView.OnScrollListener, GoodsHeaderHost, GoodsDetailView {

    /**
     * Argument keys are written by newInstance and read back in onCreate, so a recreated fragment
     * gets the same id and model.
     */
    private static final String ARG_GOODS_ID = "ARG_GOODS_ID";
    private static final String ARG_MODEL = "ARG_MODEL";
    /**
     * GoodsDetailPageActivity fills this from its INTENT_EVENT_ID extra. A blank value means
     * goodsModel is shown as passed, without a server call.
     */
    private String goodsId;
    private GoodsModel goodsModel;
    private GoodsDetailAdapter adapter;
    private GoodsDetailPresenter presenter;
    private GoodsDetailHost goodsDetailHost;

    @Override
    public void onLocationPicked(int count, double notVipFee, double vipFee, boolean hasSpecChosen, String specsId) {
        // Forwards the count, both unit fees, whether a spec was chosen and its id to the host,
        // which updates its price footer.
        if (goodsDetailHost != null) {
            goodsDetailHost.onLocationPicked(count, notVipFee, vipFee, hasSpecChosen, specsId);
        }
    }

    /**
     * In GoodsDetailPageActivity the head view is its popup anchor and the title view (see
     * getAttrView) is its price footer. Both are null while no host is attached.
     */
    @Override
    public View getMapView() {
        return goodsDetailHost != null ? goodsDetailHost.getHeadView() : null;
    }

    @Override
    public View getAttrView() {
        return goodsDetailHost != null ? goodsDetailHost.getTitleView() : null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException when the activity does not implement GoodsDetailHost,
        // so only such activities can host this fragment.
        goodsDetailHost = (GoodsDetailHost) activity;
    }

    /**
     * Stores both values as arguments rather than fields so they survive recreation. The model
     * must be Parcelable for putParcelable.
     */
    public static GoodsDetailContentFragment newInstance(String goodsId, GoodsModel goodsModel) {
        GoodsDetailContentFragment fragment = new GoodsDetailContentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_GOODS_ID, goodsId);
        args.putParcelable(ARG_MODEL, goodsModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called from the host's onNewIntent to show another item in the same fragment. mListView must
     * already exist, so this only works once the view has been created.
     */
    public void setGoods (String goodsId, GoodsModel goodsModel) {
        this.goodsId = goodsId;
        this.goodsModel = goodsModel;
        // scroll to initial position
        mListView.setSelection(0);
        loadGoods();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle args = getArguments();
            goodsId = args.getString(ARG_GOODS_ID);
            goodsModel = args.getParcelable(ARG_MODEL);
        }
        // The presenter is built with this fragment as its view, so its results arrive in
        // showGoods or showGoodsError.
        presenter = new GoodsDetailPresenter(this);
        setPresenter(presenter);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers err_goods_detail_deleted as the error layout, hides the scrollbar, whitens the
        // backgrounds and starts the first load once mListView exists.
        initErrorView(R.layout.err_goods_detail_deleted);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setLoadingFooterBackGroundColor(Color.WHITE);
        if (getView() != null) {
            getView().setBackgroundColor(Color.WHITE);
        }
        mListView.setOnScrollListener(this);
        loadGoods();
    }

    /**
     * Both branches switch off pull-to-refresh and load-more. adapter is assigned in
     * createListComponent, which must have run before this.
     */
    private void loadGoods() {
        if (StringUtil.isBlank(goodsId)) {
            // they already have goods, just bind data
            adapter.setGoods(goodsModel);
            setCanPullRefresh(false);
            setSupportLoadMore(false);
            if (goodsDetailHost != null) {
                goodsDetailHost.bindGoods(goodsModel);
            }
        } else {
            // try get data from server
            showInitLoading();
            setCanPullRefresh(false);
            setSupportLoadMore(false);
            // The loading view stays up until the presenter calls showGoods or showGoodsError.
            presenter.loadGoodsDetail(goodsId);
        }
    }

    @Override
    protected WidgetListAdapter createListComponent() {
        adapter = new GoodsDetailAdapter();
        adapter.setHeaderHost(this);
        return adapter;
    }

    @Override
    public void showGoods(GoodsModel goodsModel) {
        this.goodsModel = goodsModel;
        if (goodsDetailHost != null) {
            goodsDetailHost.bindGoods(goodsModel);
        }
        adapter.setGoods(this.goodsModel);
        showData();
    }

    @Override
    public void showGoodsError(NetworkResponse e) {
        // Ends a running pull-to-refresh first. It then toasts the server message, shows the error
        // layout and closes the screen through GoodsDetailFinishRunnable 2000 ms later on the main
        // looper. Nothing is scheduled once the fragment has lost its activity.
        if (mPtrFrame.isRefreshing()) {
            mPtrFrame.refreshComplete();
        }
        ToastUtil.show(getContext(), "加载商品详情失败:" + e.getMessage(), Toast.LENGTH_SHORT);
        showError();
        if (getActivity() != null) {
            new Handler(Looper.getMainLooper()).postDelayed(new GoodsDetailFinishRunnable(this), 2000);
        }
    }

    /**
     * Any LoginEvent posted on the default EventBus refetches the item. Registration lasts from
     * onCreate to onDestroy.
     */
    public void onEvent(LoginEvent dummy) {
        // A blank id means the item came in as a model and has nothing to refetch.
        if (StringUtil.isBlank(goodsId)) {
            return;
        }
        presenter.loadGoodsDetail(goodsId);
    }

    /**
     * Refresh, load-more and reload all fetch the whole detail again with the same id, and none of
     * them appends rows.
     */
    @Override
    protected void doRefresh() {
        // refresh content
        presenter.loadGoodsDetail(goodsId);
    }

    @Override
    protected void doLoadMore() {
        presenter.loadGoodsDetail(goodsId);
    }

    @Override
    protected void doReload() {
        presenter.loadGoodsDetail(goodsId);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            DebugLog.logDebug("Kaiwen", "scroll state: touch scroll ");
        } else if (scrollState == SCROLL_STATE_IDLE) {
            DebugLog.logDebug("Kaiwen", "scroll state: idle");
        } else if (scrollState== SCROLL_STATE_FLING) {
            DebugLog.logDebug("Kaiwen", "scroll state: fling");
        }
    }

    @Override
    public void onScroll(AbsListView view, int visibleItem, int visibleCount, int totalItemCount) {
        // An empty or not-yet-laid-out list has no first child to measure, so the call is skipped.
        if (visibleCount == 0 || totalItemCount == 0) {
            return;
        }
        updateHeaderAlpha(visibleItem, visibleItem + visibleCount -1);
    }

    /**
     * While the header row is the first visible row, the fade is how far it has scrolled off the
     * top divided by its height minus the toolbar height, capped at 1. Once the header has
     * scrolled away, the fade is 1. For a 600 px header under a 100 px toolbar, a top of -250
     * gives 250 / 500 = 0.5, and a top of -550 gives 1.1, which is capped to 1.
     */
    private void updateHeaderAlpha(int first, int last) {

        if (first == 0) {
            float dif;
            float difPercent;
            View v = mListView.getChildAt(0);
            dif = -v.getTop();
            // header height minus the toolbar height
            float headerHeight = (  v.getHeight()) - goodsDetailHost.getWidgetType();
            difPercent = dif/headerHeight;

            if (difPercent > 1) {
                difPercent = 1;
            }
            if (goodsDetailHost != null) {
                goodsDetailHost.setHeaderAlpha(difPercent);
            }
        } else {
            if (goodsDetailHost != null) {
                goodsDetailHost.setHeaderAlpha(1);
            }
        }
    }

}
