package com.jaltelin.baomingba.component.image;

import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.UrlUtils;

/**
 *
 * Applies an image url processor (imageView2 by default) to http image urls
 *
 */
public class ImageUrlHelper {
    public static String resolveUrl(String url, ImageUrlProcessor processor) {
        if (!StringUtil.isBlank(url)) {

            if(processor==null){
                processor = new ImageView2Builder().build();
            }

            if (!UrlUtils.isNotHttpUrl(url)) {
                url = processor.process(url,640);
            }
        }

        return url;
    }
}
