/*
 * Pages a list of banner images, each filling its page with a center crop, and opens a web page
 * for a banner when its image is tapped. instantiateItem stores the banner on its ImageView as the
 * view tag, and the adapter's single onClick reads that tag back to fill the WebViewActivity
 * intent. The page object returned is the ImageView itself, which isViewFromObject and destroyItem
 * both rely on.
 */
package com.jaltelin.baomingba.core.event;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaltelin.baomingba.component.WebViewActivity;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.model.BannerModel;
import com.jaltelin.baomingba.utils.ImageUtils;

import java.util.List;

public class DiscoverBannerPagerAdapter extends PagerAdapter implements
    View.OnClickListener {

  private List<BannerModel> banners;
  private Context context;

  public DiscoverBannerPagerAdapter(Context context, List<BannerModel> banners) {
    this.banners = banners;
    this.context = context;
  }
  /**
   * Replaces the list only; by the PagerAdapter contract notifyDataSetChanged must follow before
   * the pager re-reads getCount.
   */
  public void setBanners(List<BannerModel> banners){
    this.banners=banners;
  }

  @Override
  public int getCount() {
    // banners must be non-null; an empty list gives zero pages.
    return banners.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // True only for the very ImageView that instantiateItem returned for that page.
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    ImageView imageView = new ImageView(context);
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    container.addView(imageView, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    BannerModel banner = banners.get(position);
      // One listener serves every page, so the tag set next is the only way onClick tells banners
      // apart.
      imageView.setOnClickListener(this);
      imageView.setTag(banner);
    ImageHelper.getInstance().display(banner.getImgUrl(), imageView,
        ImageUtils.bannerOptions());
    return imageView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public void onClick(View v) {
    // The tag is always a BannerModel here because instantiateItem set it before any click could
    // happen.
    BannerModel banner = (BannerModel) v.getTag();

    Intent intent = new Intent(context, WebViewActivity.class);
    // Extras are keyed by plain strings, so WebViewActivity has to read them under these exact
    // names.
    intent.putExtra("INTENT_TITLE", banner.getTitle());
    intent.putExtra("INTENT_DATA_URL", banner.getLinkUrl());
    intent.putExtra("INTENT_DATA_DESCRIPTION",
        banner.getLinkDescription());
    intent.putExtra("INTENT_DATA_IMG_URL", banner.getImgUrl());
    intent.putExtra("INTENT_NEED_SHARE", true);
    context.startActivity(intent);
  }
}
