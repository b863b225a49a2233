/*
 * Passed to ShowBigImage.showImage so it can fill one page's picture.
 */
package com.jaltelin.baomingba.core.chat;

import com.jaltelin.baomingba.core.chat.photoview.PhotoView;

/**
 * The zoomable image of one ShowBigImage page.
 */
class ImageViewHolder {
    PhotoView imageView;
}
