/*
 * Pager adapter that shows one zoomable PhotoView per remaining URL and removes pages without
 * shrinking the URL list. photoUrls keeps its length, and removed entries become null. positionMap
 * translates each visible page index into an index in photoUrls. It is rebuilt after every
 * removal, so getCount, getPhotoUrl and savePhoto see only the remaining photos. TapToExitListener
 * reads the busy flag to block tap-to-exit.
 */
package com.jaltelin.baomingba.component;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.core.chat.photoview.PhotoView;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;

class ImagePagerAdapter extends PagerAdapter {
    ImageManageActivity activity;

    // url列表，长度不能改变
    ArrayList<String> photoUrls;

    // [0,拆分后的size) -> [0,photoUrls.size-1]
    private HashMap<Integer, Integer> positionMap = new HashMap<>();

    boolean busy;

    public ImagePagerAdapter(ImageManageActivity activity, ArrayList<String>
            urls, boolean busy) {
        this.activity = activity;
        this.photoUrls = urls;
        this.busy = busy;
        rebuildPositionMap();
    }

    /**
     * Returns the photoUrls index of the removed page, or -1 when the page index is not mapped.
     * For example, with [a, b, c], removing page 1 nulls b and returns 1, and the map becomes 0 to
     * 0, 1 to 2. Removing page 1 again then returns 2.
     */
    public int removePhoto(int position) {
        int result;
        Integer mapped = positionMap.get(position);
        if (mapped == null) {
            result = -1;
        } else {
            result = mapped.intValue();
            // 并未真正移除，仅仅是置为null
            photoUrls.set(result, null);
            rebuildPositionMap();
            notifyDataSetChanged();
        }

        return result;
    }

    /**
     * Walks photoUrls in order and gives each non-null entry the next page number j, so page
     * numbers stay contiguous from zero.
     */
    private void rebuildPositionMap() {
        positionMap.clear();
        for (int i = 0, j = 0; i < photoUrls.size(); i++) {
            if (photoUrls.get(i) != null) {
                positionMap.put(j, i);
                j++;
            }
        }
    }

    public int getPhotoCount() {
        return getCount();
    }

    public void savePhoto(int position, boolean strip) {
        String url = getPhotoUrl(position);
        if (strip) {
            String stripUrl = UrlUtils.stripQueryString(url);
            ImageUtils.saveImage(activity.getApplicationContext(), stripUrl);
        } else {
            ImageUtils.saveImage(activity.getApplicationContext(), url);
        }

    }

    public String getPhotoUrl(int position) {
        // The position must be a current page index below getCount(). An unmapped position makes
        // the unboxing of the null map value throw NullPointerException.
        int mapped = positionMap.get(Integer.valueOf(position));
        return this.photoUrls.get(mapped);
    }

    @Override
    public int getCount() {
        return positionMap.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView image = new PhotoView(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image.setTransitionName("profile");
        }
        image.setBackground(new ColorDrawable(0));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(image, new ViewGroup.LayoutParams(ViewGroup
                    .LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        final String imagePath = getPhotoUrl(position);
        // 注意：使用photoview加载图片时，不启用memory cache，以节省占用内存。
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
        // Before loading, the path is passed through UrlUtils.addScheme with the FILE source type,
        // and the tap listener shares this adapter's busy flag.
        ImageHelper.getInstance().display(UrlUtils.addScheme(UrlUtils
                .SrcType.FILE,imagePath), image, options);
        image.setOnPhotoTapListener(new TapToExitListener(this));
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // 这里必须重写，因为notifyDataSetChanged时，会重新加载数据
    // 默认情况下返回值为POSITION_UNCHANGED，只有改成POSITION_NONE才会再次调用
    // instantiateItem重新加载数据
    @Override
    public int getItemPosition(Object object) {
        DebugLog.logDebug("xxx", "getItemPosition");
        // Returning POSITION_NONE makes the pager drop and re-create every page after
        // notifyDataSetChanged, which removePhoto relies on to show the shifted URLs.
        return POSITION_NONE;
    }
}
