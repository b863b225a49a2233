/*
 * Supplies ShowBigImage's pages from host.messages. Each page is a new PhotoView that shows the
 * placeholder, is added to the container and is then passed to host.showImage with its message.
 * The view itself serves as the page key.
 */
package com.jaltelin.baomingba.core.chat;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaltelin.baomingba.core.chat.photoview.PhotoView;

/**
 * One zoomable page per image message of ShowBigImage; a tap on a page closes the viewer.
 */
class ImagePagerAdapter extends PagerAdapter {
    final ShowBigImage activity;
    /**
     * activity is used only as the context for new views; host provides the messages, the
     * placeholder and the image loading.
     */
    final ShowBigImage host;

    ImagePagerAdapter(ShowBigImage activity, ShowBigImage host) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public int getCount() {
        // A null message list gives an empty pager.
        return host.messages == null ? 0 : host.messages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageViewHolder holder = new ImageViewHolder();
        holder.imageView = new PhotoView(activity);
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The placeholder goes in first so the page has content before showImage replaces it.
        holder.imageView.setImageResource(host.placeholderImage);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.onBackPressed();
            }
        });
        container.addView(holder.imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        host.showImage(holder, host.messages.get(position));
        return holder.imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Nothing is cached, so a page that comes back into range is built and loaded again.
        container.removeView((View) object);
    }
}
