/*
 * Screen listing the users who tipped on one event, under a zooming header that shows the viewer's
 * avatar, a total amount, and whether that money was received or given. The event id comes from
 * the starting intent. The presenter loads the first page, a refresh or the next page and calls
 * back into the show methods, which rebind the whole adapter and header from the returned model
 * and pass hasMore to setLoadComplete. The refreshing and loadingMore flags track requests in
 * flight, and lifecycle events are forwarded to the presenter.
 */
package com.jaltelin.baomingba.core.event.reward;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.PullToZoomListViewEx;
import com.jaltelin.baomingba.component.customView.LoadBeginListener;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.model.EventRewardListModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.SharedState;

public class RewardListActivity extends BMBBaseActivity implements LoadBeginListener, RewardListView {

  @Bind(R.id.list) PullToZoomListViewEx mListView;
  @Bind(R.id.loading) ImageView mLoadingRotateView;
  @Bind(R.id.reward_detail_user_count_sticky) View mStickyUserCount;
  @Bind(R.id.reward_detail_user_count_text) TextView mStickyUserCountText;
  @Bind(R.id.reward_list_title) TextView mRewardListTitle;

  RewardListPresenter presenter;
  Handler mainHandler;
  RewardListAdapter adapter;
  String eventId;
  RotateAnimation loadingAnimation;

  boolean refreshing = false;
  boolean loadingMore = false;

  View headerView, centerWrapper;
  ImageView myHeadView;
  TextView moneyText, detailText;
  private Drawable navIcon;

  AbsListView.LayoutParams headerLayoutParams;
  int headerHeight;

  /**
   * Does nothing when either argument is null; the id is stored under "INTENT_EVENT_ID", which
   * initPresenter reads back.
   */
  public static void start(Context context, String eventId) {
    if (context != null && eventId != null) {
      Intent intent = new Intent(context, RewardListActivity.class);
      intent.putExtra("INTENT_EVENT_ID", eventId);

      context.startActivity(intent);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reward_user_list);

    ButterKnife.bind(this);

    // The loading view stays up until showFirstPage or showFirstPageError dismisses it.
    showLoadingView(R.id.list);

    initPresenter();
  }

  @Override
  protected void onResume() {
    super.onResume();
    presenter.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    presenter.onPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.onDestroy();
  }

  private void initPresenter() {
    // Tints the navigation icon white, which matches what applyToolbarAlpha shows at delta 0.
    navIcon = getToolbar().getNavigationIcon();
    if (navIcon != null) {
      navIcon.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
    }

    // The presenter and adapter must exist before setupListView attaches the adapter and before
    // any load is requested.
    this.presenter = new RewardListPresenterImpl(this);
    mainHandler = new Handler(getMainLooper());
    adapter = new RewardListAdapter(this);

    setupListView();

    Intent intent = getIntent();
    this.eventId = intent.getStringExtra("INTENT_EVENT_ID");
    presenter.loadFirstPage(eventId);
    // The rotating view is hidden here and only animated while startRefresh's request runs.
    mLoadingRotateView.setVisibility(View.GONE);

    presenter.onCreate();

    // startRefresh depends on this animation.
    loadingAnimation = (RotateAnimation) AnimationUtils
            .loadAnimation(this, R.anim.loading_rorate);
  }

  private void setupListView() {
    mListView.setAdapter(adapter);
    mListView.setLoadMoreHandler(this);
    // Nothing more is asked for before the first page has arrived.
    mListView.setLoadComplete(false);
    mListView.setRefreshOffset(
            getResources().getDimensionPixelOffset(R.dimen.moment_pull_refresh_threshold));

    headerView = LayoutInflater.from(this).inflate(R.layout.reward_detail_top, null, false);

    centerWrapper = headerView.findViewById(R.id.reward_center_wrapper);
    myHeadView = (ImageView) headerView.findViewById(R.id.reward_detail_my_head);
    moneyText = (TextView) headerView.findViewById(R.id.reward_detail_money);
    detailText = (TextView) headerView.findViewById(R.id.reward_detail_text);

    headerView.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
    ));
    mListView.setZoomView(headerView);

    // The header height comes from a dimension resource, and its width comes from
    // SharedState.firstValue.
    headerHeight = (int) getResources().getDimension(R.dimen.reward_detail_header_view_height);

    headerLayoutParams = new AbsListView.LayoutParams(SharedState.firstValue, headerHeight);
    mListView.setHeaderLayoutParams(headerLayoutParams);
    mListView.setExtraListener(new RewardListScrollListener(this));
    mListView.setRefreshDelegate(new RewardLoadingListener(this));
  }

  @Override
  public void showFirstPage(EventRewardListModel model, boolean hasMore) {
    bindAdapter(model);
    bindHeader(model);

    dismissLoadingView();
    mListView.setLoadComplete(hasMore);
  }

  @Override
  public void showFirstPageError(NetworkResponse error) {
    dismissLoadingView();
    ToastUtil.show(this, "网络错误,请稍后重试", Toast.LENGTH_SHORT);
  }

  @Override
  public void showRefresh(EventRewardListModel model, boolean hasMore) {
    bindAdapter(model);
    bindHeader(model);

    mLoadingRotateView.clearAnimation();
    mLoadingRotateView.setVisibility(View.INVISIBLE);
    refreshing = false;

    mListView.setLoadComplete(hasMore);
  }

  @Override
  public void showRefreshError(NetworkResponse error) {
    refreshing = false;
    ToastUtil.show(this, "网络错误,请稍后重试", Toast.LENGTH_SHORT);
  }

  @Override
  public void showMore(EventRewardListModel model, boolean hasMore) {
    loadingMore = false;
    bindAdapter(model);
    bindHeader(model);

    mListView.setLoadComplete(hasMore);
  }

  @Override
  public void showMoreError(NetworkResponse error) {
    loadingMore = false;
    mListView.stopLoadMore();
    ToastUtil.show(this, "网络错误,请稍后重试", Toast.LENGTH_SHORT);
  }

  @Override
  public void onLoadBegin() {
    if (!loadingMore) {
      presenter.loadMore(eventId);
      loadingMore = true;
    }
  }

  private void bindAdapter(EventRewardListModel model) {
    adapter.setImageBaseUrl(model.getHeadPhotoPrefix());
    adapter.setRewardCount(model.getTipUserCount());
    adapter.resetData(model.getTipUsers());
    adapter.notifyDataSetChanged();
  }

  private void bindHeader(EventRewardListModel model) {
    // With 5 tipping users this reads "5人打赏".
    mStickyUserCountText.setText(model.getTipUserCount() + "人打赏");
    moneyText.setText(model.getTotalFee() + "");

    // The caption depends on whether the viewer published the event.
    if (model.isPublisher()) {
      detailText.setText("收到的赏钱");
    } else {
      detailText.setText("赏出去的钱");
    }

    // The avatar URL is the shared photo prefix followed by the viewer's photo path.
    String headerUrl = model.getHeadPhotoPrefix() + model.getLoginUserHeadPhoto();
    ImageLoader.getInstance().displayImage(headerUrl,
            myHeadView, ImageUtils.avatarDisplayOptions());
  }

  final void startRefresh() {
    refreshing = true;
    mLoadingRotateView.startAnimation(loadingAnimation);
    presenter.refresh(eventId);
  }

  /**
   * Fades the navigation icon and title out in white over the first half of delta and back in as
   * grey over the second half. For example, 0 gives white at alpha 255, 0.25 gives 127, 0.5 gives
   * 0, 0.75 gives grey at 127, and 1 or more gives 255.
   */
  void applyToolbarAlpha(float delta) {
    if (delta > 0.5f) {
      if (delta > 1.f) { // clamp to 1
        delta = 1;
      }
      navIcon.setColorFilter(ContextCompat.getColor(this, R.color.font_paragraph),
              PorterDuff.Mode.SRC_IN);
      navIcon.setAlpha((int) ((delta * 2 - 1) * 255));
      mRewardListTitle.setTextColor(Color.argb((int) ((delta * 2 - 1) * 255), 0x55, 0x55, 0x55));
    } else {
      if (delta < 0) { // clamp to 0
        delta = 0;
      }

      navIcon.setColorFilter(0xffffffff, PorterDuff.Mode.SRC_IN);
      navIcon.setAlpha((int) ((1 - delta * 2) * 255));
      mRewardListTitle.setTextColor(Color.argb((int) ((1 - delta * 2) * 255), 255, 255, 255));

    }
  }

}
