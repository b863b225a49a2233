/*
 * Supplies pages for the guide pager: one full-screen image per entry in images. The last page
 * instead inflates guide_in_last with its image and a button that hands control back to
 * GuideInActivity. Pages are built on demand in instantiateItem and removed in destroyItem. The
 * page view itself is the key object, which is why isViewFromObject compares by identity.
 */
package com.jaltelin.baomingba.core.main.guide;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaltelin.baomingba.R;

import java.util.ArrayList;

class GuidePagerAdapter extends PagerAdapter {
    Context context;
    /**
     * Drawable resource ids; their count and order decide the pages, and the last entry always
     * gets the button layout.
     */
    ArrayList<Integer> images;
    final GuideInActivity activity;

    public GuidePagerAdapter(GuideInActivity _activity, Context context) {
        super();
        images = new ArrayList<Integer>();
        this.activity = _activity;

        // populating the 'images' list
        this.context = context;
        images.add(R.drawable.new_guide4);
        images.add(R.drawable.new_guide5);
    }

    // return the number of images
    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // create the page for the given position.  The adapter is also responsible
    // for adding the view to the container
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View returnView;
        // With two images, position 1 takes this branch and position 0 takes the plain image
        // branch.
        if (position == this.getCount() - 1) {
            View layout = LayoutInflater.from(context).inflate(R.layout.guide_in_last, container, false);
            // Added by hand because inflate was called without attaching.
            container.addView(layout);
            setupLastPage(position, layout);
            returnView = layout;
        } else {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setImageDrawable(ContextCompat.getDrawable(context, images.get(position)));
            returnView = imageView;

        }
        return returnView;

    }

    private void setupLastPage(int position, View layout) {
        ImageView imageView = (ImageView) layout.findViewById(R.id.img);
        imageView.setImageDrawable(ContextCompat.getDrawable(context, images.get(position)));
        ImageView btn = (ImageView) layout.findViewById(R.id.to_explorer);
        // The button is 41% of the screen width: a 1080px-wide screen gives 442.8, truncated to
        // 442.
        double width = context.getResources().getDisplayMetrics().widthPixels * 0.41;
        ViewGroup.LayoutParams lp = btn.getLayoutParams();
        lp.width = (int) width;
        btn.setLayoutParams(lp);
        btn.setOnClickListener(new LastPageClickListener(this));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The object is the view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    /**
     * Returning POSITION_NONE makes the pager recreate its pages
     * whenever the data set changes.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
