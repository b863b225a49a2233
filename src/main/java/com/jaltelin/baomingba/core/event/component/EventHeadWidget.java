/*
 * Draws an event's header: an auto-scrolling photo pager with page dots, and a count line whose
 * text depends on recFlag. newInstance stores the model, and onViewCreated runs updatePager.
 * updatePager decides from the photos and actCat whether the pager shows at all, and restyles the
 * count to match. onResume and onPause start and stop scrolling only for a visible pager, and a
 * tap on a photo opens the image viewer at that index.
 */
package com.jaltelin.baomingba.core.event.component;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBImagePagerAdapter;
import com.jaltelin.baomingba.component.ImageManageActivity;
import com.jaltelin.baomingba.component.ItemSelectListener;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.utils.SharedState;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class EventHeadWidget extends EventComponent implements ItemSelectListener {

  @Bind(R.id.pager)
  AutoScrollViewPager mPager;
  @Bind(R.id.pager_indicator)
  CirclePageIndicator mPagerIndicator;
  @Bind(R.id.head_event_intro)
  View mHeadIntro;
  @Bind(R.id.read_cnt)
  TextView mReadCnt;
  @Bind(R.id.top_dim_mask)
  View mTopDimMask;
  EventDetailModel detailModel;
  private BMBImagePagerAdapter photoAdapter;
  private int photoHeight;
  private boolean hasPhotos;

  public static EventHeadWidget newInstance(EventDetailModel detailModel) {
    EventHeadWidget fragment = new EventHeadWidget();
    fragment.bindData(detailModel);
    return fragment;
  }

  private void bindData(EventDetailModel detailModel) {
    this.detailModel = detailModel;
    initIfCreated();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Visibility is set in updatePager, so a pager hidden for lack of photos never starts
    // scrolling.
    if (mPager.getVisibility() == View.VISIBLE) {
      mPager.startAutoScroll();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (mPager.getVisibility() == View.VISIBLE) {
      mPager.stopAutoScroll();
    }
  }

  @Override
  protected void onViewCreated() {
    refreshHead();
  }

  @Override
  View createView(LayoutInflater inflater, ViewGroup container) {
    View view = inflater.inflate(R.layout.widget_event_head, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  private void refreshHead() {
    updatePager();
  }

  private void updatePager() {
    int cnt = detailModel.getPhotos().size();
    mPager.setInterval(4000);

    // Photos show only when there is at least one and actCat is not 5; otherwise the pager, mask
    // and dots are hidden.
    hasPhotos = cnt > 0 && detailModel.getActCat() != 5;
    if (hasPhotos) {
      // Pager height is three quarters of SharedState.firstValue, truncated by the int cast; a
      // value of 1080 gives 810.
      photoHeight = (int) (SharedState.firstValue * 0.75);
      ViewGroup.LayoutParams params = mPager.getLayoutParams();
      params.height = photoHeight;
      mPager.setLayoutParams(params);
      mPager.setVisibility(View.VISIBLE);
      // The adapter starts empty, then gets the photo list and URL prefix. This widget becomes its
      // click listener, so onItemSelected only fires after photoAdapter exists.
      photoAdapter = new BMBImagePagerAdapter(getContext(), new ArrayList<>() , "");
      photoAdapter.setPhotos(detailModel.getPhotos());
      photoAdapter.setUrlPrefix(detailModel.getQiniuPhotoPrefix());
      photoAdapter.setOnImageClickListener(this);
      mPager.setAdapter(photoAdapter);
      // A single photo hides the dots; two or more attach the indicator to the pager.
      if (1 == cnt) {
        mPagerIndicator.setVisibility(View.GONE);
      } else {
        mPagerIndicator.setVisibility(View.VISIBLE);
        mPagerIndicator.setViewPager(mPager);
      }
      // Over a photo the count is white with a dark translucent shadow. Without one it takes the
      // subtitle color on a cleared background.
      mReadCnt.setTextColor(getHostInt(R.color.white));
      mReadCnt.setShadowLayer(2, 0, 1, 0x80000000);
    } else {
      mPager.setVisibility(View.GONE);
      mTopDimMask.setVisibility(View.GONE);
      mPagerIndicator.setVisibility(View.GONE);
      mHeadIntro.setBackground(null);
      mReadCnt.setTextColor(getHostInt(R.color.font_subtitle));
    }

    // recFlag 2 or 3 shows the sign-up count, 1 shows the pre-sign-up count, and any other value
    // shows the formatted visitor count.
    if (detailModel.getRecFlag() == 2 || detailModel.getRecFlag() == 3) {
      mReadCnt.setText("已报名 " + detailModel.getSignUpCount());
    } else if (detailModel.getRecFlag() == 1) {
      mReadCnt.setText("预报名 " + detailModel.getPreSignUpCount());
    } else {
      mReadCnt.setText(String.format(getHostString(R.string.event_detail_read_count), detailModel.getVisitorCount()));
    }
  }

  @Override
  public void onItemSelected(int position) {
    Intent intent = new Intent(getContext(), ImageManageActivity.class);
    intent.putExtra("INTENT_TITLE", "封面图片");
    intent.putExtra("INTENT_ENABLE_DELETE", false);
    intent.putExtra("INTENT_LAST_PHOTO_ENABLE_DELETE", true);
    intent.putExtra("INTENT_PHOTO_URIS", photoAdapter.getImageUrls());
    intent.putExtra("INTENT_PHOTO_CURINDEX", position);
    startActivity(intent);
  }
}
