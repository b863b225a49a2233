/*
 * Pager adapter for a two-page intro. Each page is built in instantiateItem and added to the
 * container. The page view itself is the key the pager tracks, which is why isViewFromObject
 * compares by identity and destroyItem removes that same view. The last page inflates a layout
 * with a button, and the adapter's own onClick handles that button.
 */
package com.jaltelin.baomingba.core.main;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.data.session.UserPrefs;

/**
 * Intro pages of the older guide screen. The last page's button goes to login when logged out,
 * otherwise straight to the main screen.
 */
class GuideAdapter extends PagerAdapter implements View.OnClickListener {
    final GuideInActivity activity;
    final Context context;
    /**
     * This array sets the page order and count. Adding a drawable adds a page and moves the button
     * to the new last page.
     */
    final int[] images = {R.drawable.new_guide4, R.drawable.new_guide5};

    GuideAdapter(GuideInActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With two images, only position 1 takes this branch.
        if (position == getCount() - 1) {
            View layout = LayoutInflater.from(context).inflate(R.layout.guide_in_last, container, false);
            // The layout is inflated with attachToRoot set to false, so it has to be added to the
            // container by hand here.
            container.addView(layout);
            ((ImageView) layout.findViewById(R.id.img)).setImageDrawable(ContextCompat.getDrawable(context, images[position]));
            layout.findViewById(R.id.to_explorer).setOnClickListener(this);
            return layout;
        }
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Plain pages fill the pager, and their image is cropped to cover it.
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setImageDrawable(ContextCompat.getDrawable(context, images[position]));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Key and view are the same object, so removing the key is enough to drop the page.
        container.removeView((View) object);
    }

    @Override
    public void onClick(View v) {
        // The login state is read at click time, not when the page was built.
        if (UserPrefs.getInstance().isLoggedIn()) {
            activity.startMainActivity();
        } else {
            activity.openLogin();
        }
    }
}
