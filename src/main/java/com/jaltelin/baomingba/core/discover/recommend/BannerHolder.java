/*
 * Sets up the auto-scrolling banner pager inside an inflated list row and refills it when asked.
 * The constructor gives the pager an empty adapter and a circle indicator, and sizes the wrapper
 * from the screen width. updateBanners then replaces the adapter's data and restarts auto-scroll.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BMBAutoScrollViewPager;
import com.jaltelin.baomingba.core.event.DiscoverBannerPagerAdapter;
import com.jaltelin.baomingba.model.BannerModel;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class BannerHolder {
    BMBAutoScrollViewPager bannerPager;
    DiscoverBannerPagerAdapter pagerAdapter;
    CirclePageIndicator indicator;

    public BannerHolder(Context context, View view) {
        bannerPager = (BMBAutoScrollViewPager) view.findViewById(R.id.banner);
        // Starts with an empty list so the pager has an adapter before any banners arrive.
        pagerAdapter = new DiscoverBannerPagerAdapter(context, new ArrayList<BannerModel>());
        bannerPager.setAdapter(pagerAdapter);
        bannerPager.setStopScrollWhenTouch(true);
        bannerPager.setSlideBorderMode(1);
        bannerPager.setInterval(5000);

        RelativeLayout bannerWrapper = (RelativeLayout) view.findViewById(R.id.banner_wrapper);
        indicator = (CirclePageIndicator) view.findViewById(R.id.banner_indicator);
        indicator.setViewPager(bannerPager);

        // Set banner container height to be 1/2.5 as the screen width
        int bannerHeight = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.4);
        ViewGroup.LayoutParams lp = bannerWrapper.getLayoutParams();
        // On a screen 1080 px wide this gives 0.4 × 1080 = 432 px.
        lp.height = bannerHeight;
        bannerWrapper.setLayoutParams(lp);
    }

    public void updateBanners(List<BannerModel> banners) {
        if (pagerAdapter != null) {
            pagerAdapter.setBanners(banners);
            pagerAdapter.notifyDataSetChanged();
        }
        // Auto-scroll restarts on every update, even when the list has not changed.
        bannerPager.startAutoScroll();
    }
}
