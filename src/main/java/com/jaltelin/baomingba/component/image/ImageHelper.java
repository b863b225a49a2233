/*
 * Shows images in ImageViews through Universal Image Loader after rewriting the URL with an
 * ImageUrlProcessor. Each display overload fills its missing arguments with null and funnels into
 * the six-argument version, which passes the URL to ImageUrlHelper.resolveUrl and hands the result
 * to the ImageLoader singleton. There a null processor is replaced by the default imageView2
 * processor, and URLs that UrlUtils.isNotHttpUrl accepts are left as they are; the rest are capped
 * at 640 pixels.
 */
package com.jaltelin.baomingba.component.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * Display Image
 *
 */
public class ImageHelper {
    private static ImageHelper instance;

    public synchronized static ImageHelper getInstance() {
        if (instance == null) {
            instance = new ImageHelper();
        }
        return instance;
    }

    public void display(String url, ImageView view, final ImageUrlProcessor preDisplayProcessor,
            DisplayImageOptions displayImageOptions, ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {

        // A blank url passes through resolveUrl unchanged.
        url = ImageUrlHelper.resolveUrl(url, preDisplayProcessor);
        ImageLoader.getInstance().displayImage(url, view, displayImageOptions, listener, progressListener);

    }

    public void display(String url, ImageView view, final ImageUrlProcessor preDisplayProcessor,
            DisplayImageOptions displayImageOptions, ImageLoadingListener listener) {
        display(url, view, preDisplayProcessor, displayImageOptions, listener, null);
    }

    public void display(String url, ImageView view, final ImageUrlProcessor preDisplayProcessor,
            DisplayImageOptions displayImageOptions) {
        display(url, view, preDisplayProcessor, displayImageOptions, null);
    }

    public void display(String url, ImageView view, DisplayImageOptions displayImageOptions) {
        display(url, view, null, displayImageOptions);
    }

    public void display(String url, ImageView view) {
        display(url, view, null, null);
    }


    /**
     * The builder clamps radius to 0 through 50 and sigma to at least 0; a radius of 0 adds no
     * blur step to the URL.
     */
    public void display(String url, ImageView view, int radius, int sigma, DisplayImageOptions displayImageOptions) {
        ImageMogrProcessor processor = new ImageMogrBuilder().setBlurRadius(radius).setBlurSigma(sigma).build();
        display(url, view, processor, displayImageOptions);
    }
}
