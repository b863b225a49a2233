/*
 * Pager adapter that shows one full-size ImageView for each PhotoModel, loading each image through
 * ImageHelper with banner options. A photo name that is neither a file-scheme path nor an http URL
 * is treated as relative and gets urlPrefix prepended. getImageUrls applies the same rule to the
 * whole list. Each page's click is handled by a PagerClickListener that receives the adapter and
 * the page's position.
 */
package com.jaltelin.baomingba.component;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.model.PhotoModel;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

public class BMBImagePagerAdapter extends PagerAdapter {

    Context context;

    private List<PhotoModel> photos;
    private String urlPrefix;
    ItemSelectListener listener;

    public void setOnImageClickListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public BMBImagePagerAdapter(Context context, List<PhotoModel> photos, String urlPrefix) {
        this.context = context;
        this.photos = photos;
        this.urlPrefix = urlPrefix;
    }

    /**
     * Example: with prefix P, the name a.jpg becomes Pa.jpg, while a file-scheme path or an http
     * URL is kept as it is.
     */
    public ArrayList<String> getImageUrls() {
        ArrayList<String> urls = new ArrayList<>();

        for (PhotoModel m: photos) {
            if (!UrlUtils.hasFileScheme(m.getName()) && UrlUtils.isNotHttpUrl(m.getName())) {
                urls.add(urlPrefix + m.getName());
            } else {
                urls.add(m.getName());
            }
            DebugLog.logInfo("9527++", "urls is:"+urls);
        }

        return urls;
    }

    /**
     * The photos' names (storage keys or local paths), in page order.
     */
    public List<String> getPhotoKeys() {
        List<String> keys = new ArrayList<>();
        for (PhotoModel m : photos) {
            keys.add(m.getName());
        }
        return keys;
    }

    /**
     * Does not call notifyDataSetChanged; the caller must, after which getItemPosition makes every
     * page rebuild.
     */
    public void setPhotos(List<PhotoModel> photos) {
        this.photos = photos;
        for (PhotoModel photo:photos) {
            DebugLog.logInfo("9527++", "model photo is:"+photo.getName());
        }
    }

    public void setUrlPrefix(String prefix) {
        urlPrefix = prefix;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page after notifyDataSetChanged,
        // so replaced photo lists always show.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoModel photo = photos.get(position);

        ImageView view = new ImageView(context);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.general_dark_bkg));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Same prefix rule as getImageUrls, so the displayed URL and the listed URL for a page
        // match.
        String url = UrlUtils.hasFileScheme(photo.getName()) || !UrlUtils.isNotHttpUrl(photo.getName())
                ? photo.getName()
                : urlPrefix + photo.getName();

        ImageHelper.getInstance()
                .display(url, view, ImageUtils.bannerOptions());
        view.setOnClickListener(new PagerClickListener(this, position));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
