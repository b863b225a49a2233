/*
 * Shows a goods item's main photos as a square, auto-scrolling image pager at the top of the page,
 * with a page indicator when there is more than one photo. setGoodsModel stores the model,
 * createView binds the views, and onViewCreated builds the pager from the photos named by
 * getPackageMain. Auto-scroll is started in onResume and stopped in onPause only while the pager
 * is visible. Tapping a photo opens ImageManageActivity at that photo.
 */
package com.jaltelin.baomingba.core.event.component;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBImagePagerAdapter;
import com.jaltelin.baomingba.component.ImageManageActivity;
import com.jaltelin.baomingba.component.ItemSelectListener;
import com.jaltelin.baomingba.model.GoodsModel;
import com.jaltelin.baomingba.model.PhotoModel;
import com.jaltelin.baomingba.utils.SharedState;
import com.jaltelin.baomingba.utils.StringUtil;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class GoodsHeadWidget extends EventComponent
        implements  ItemSelectListener {
    private int pagerHeight;

    @Bind(R.id.top_dim_mask)
    View mTopDimMask;

    @Bind(R.id.pager)
    AutoScrollViewPager mPager;

    @Bind(R.id.pager_indicator)
    CirclePageIndicator mPagerIndicator;

    GoodsModel goodsModel;

    private boolean hasPhotos;
    private BMBImagePagerAdapter pagerAdapter;

    public static GoodsHeadWidget newInstance(GoodsModel model) {
        GoodsHeadWidget fragment = new GoodsHeadWidget();
        fragment.setGoodsModel(model);
        return fragment;
    }

    public void setGoodsModel(GoodsModel goodsModel) {
        this.goodsModel = goodsModel;
        initIfCreated();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The visibility check skips auto-scroll when updatePager hid the pager for lack of
        // photos.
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
        refreshContent();
    }

    @Override
    View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.widget_goods_head, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    private void refreshContent() {
        updatePager();
    }

    private void updatePager() {
        // A blank package-main value leaves every view as the layout defines it; no visibility is
        // changed.
        if (!StringUtil.isBlank(goodsModel.getPackageMain())) {
            List<PhotoModel> headPics = goodsModel.getPhotoModelList(goodsModel.getPackageMain());
            // A null photo list counts as empty, which hides the pager, mask and indicator below.
            int size = headPics == null ? 0 : headPics.size();
            mPager.setInterval(4 * 1000);
            hasPhotos = size > 0;
            if (hasPhotos) {
                // The height equals the screen width, so a 1080-pixel-wide screen gets a
                // 1080-pixel-tall square pager.
                pagerHeight = 1 * SharedState.screenWidth;
                ViewGroup.LayoutParams pagerLayoutParam = mPager.getLayoutParams();
                pagerLayoutParam.height = pagerHeight;
                mPager.setLayoutParams(pagerLayoutParam);
                mPager.setVisibility(View.VISIBLE);
                // The adapter starts with an empty list and gets the photos through setPhotos;
                // registering this widget routes image taps to onItemSelected.
                pagerAdapter = new BMBImagePagerAdapter(getContext(), new ArrayList<PhotoModel>(), "");
                pagerAdapter.setPhotos(headPics);
                pagerAdapter.setOnImageClickListener(this);
                mPager.setAdapter(pagerAdapter);
                // A single photo needs no page dots, so the indicator is hidden and not attached
                // to the pager.
                if (1 == size) {
                    mPagerIndicator.setVisibility(View.GONE);
                } else {
                    mPagerIndicator.setVisibility(View.VISIBLE);
                    mPagerIndicator.setViewPager(mPager);
                }
            } else {
                mPager.setVisibility(View.GONE);
                mTopDimMask.setVisibility(View.GONE);
                mPagerIndicator.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemSelected(int position) {
        Intent intent = new Intent(getContext(), ImageManageActivity.class);
        intent.putExtra("INTENT_TITLE", "封面图片");
        intent.putExtra("INTENT_ENABLE_DELETE", false);
        intent.putExtra("INTENT_LAST_PHOTO_ENABLE_DELETE", true);
        // The viewer receives every image URL from the adapter along with the tapped position, so
        // it can start on the photo that was tapped.
        intent.putExtra("INTENT_PHOTO_URIS", pagerAdapter.getImageUrls());
        intent.putExtra("INTENT_PHOTO_CURINDEX", position);
        startActivity(intent);
    }
}
