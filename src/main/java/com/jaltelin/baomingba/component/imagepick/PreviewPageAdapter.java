/*
 * Pager adapter that makes one full-size ImageView per position and loads the local file into it
 * through Universal Image Loader. setImages must be called before the pager asks for getCount,
 * which reads the list's size.
 */
package com.jaltelin.baomingba.component.imagepick;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.utils.ImageUtils;

import java.util.ArrayList;

public class PreviewPageAdapter extends PagerAdapter {
    private ArrayList<String> images;
    Context context;

    public PreviewPageAdapter(Context context) {
        this.context = context;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    @Override
    public int getCount() {

        return this.images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is made for each page. The view itself is returned as the page key, which
        // isViewFromObject compares by identity and destroyItem removes from the container.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        imageView.setLayoutParams(params);
        // Paths are plain filesystem paths, so the file scheme is prefixed; bannerGrayOptions
        // supplies the display settings.
        ImageLoader.getInstance().displayImage("file://" + images.get(position), imageView,ImageUtils.bannerGrayOptions());
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


}
