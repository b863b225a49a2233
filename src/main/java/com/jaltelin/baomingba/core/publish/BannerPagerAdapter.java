/*
 * Supplies ViewPager pages from a list of BannerModel. Each page is created on demand, loads its
 * image through the shared ImageLoader, and is keyed by the view itself. The adapter is the single
 * click listener for every page: it reads the banner from the view's tag and starts
 * WebViewActivity with the banner's title and link. The list reference is held as given.
 */
package com.jaltelin.baomingba.core.publish;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.component.WebViewActivity;
import com.jaltelin.baomingba.model.BannerModel;
import com.jaltelin.baomingba.utils.ImageOptions;

import java.util.List;

/**
 * Pager adapter for the home banners; each page is one ImageView that opens the banner link when
 * tapped.
 */
public class BannerPagerAdapter extends PagerAdapter implements View.OnClickListener {
    /**
     * Must not be null, because getCount and instantiateItem read it without a check.
     */
    private List<BannerModel> banners;
    private Context context;

    public BannerPagerAdapter(Context context, List<BannerModel> banners) {
        this.banners = banners;
        this.context = context;
    }

    /**
     * The list is only replaced here; the caller must call notifyDataSetChanged for the pager to
     * see it.
     */
    public void setBanners(List<BannerModel> banners) {
        this.banners = banners;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Removes the same ImageView that instantiateItem added, since that view is the page key.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // An empty list gives zero pages.
        return banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // A new ImageView is built for each page and removed again in destroyItem.
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(iv, new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The position comes from the pager and lies in 0..getCount()-1 of the current list.
        BannerModel banner = banners.get(position);

        iv.setOnClickListener(this);
        // The tag carries the banner so a single shared click listener can tell pages apart.
        iv.setTag(banner);
        ImageLoader.getInstance().displayImage(banner.getImgUrl(), iv, ImageOptions.getDefaultOptions());

        return iv;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the view itself.
        return view == object;
    }

    @Override
    public void onClick(View v) {
        // The tag is always a BannerModel here, because only instantiateItem sets this listener,
        // and it sets the tag along with it.
        BannerModel banner = (BannerModel) v.getTag();

        Intent i = new Intent(context, WebViewActivity.class);
        i.putExtra("INTENT_TITLE", banner.getTitle());
        i.putExtra("INTENT_DATA_URL", banner.getLinkUrl());
        context.startActivity(i);
    }

}
