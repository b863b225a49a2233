/*
 * Rewrites an image URL so its query becomes an imageMogr2 instruction string with auto-orient, an
 * optional thumbnail size and an optional blur step. process first fills and caps the size against
 * maxWidth, storing the result in the fields, then replaces any existing query.
 */
package com.jaltelin.baomingba.component.image;

import com.jaltelin.baomingba.utils.StringUtil;

public class ImageMogrProcessor implements ImageUrlProcessor{
    int blurRadius;
    int blurSigma;
    int width;
    int height;

    ImageMogrProcessor(ImageMogrBuilder builder){
        blurRadius=builder.blurRadius;
        blurSigma=builder.blurSigma;
        width=builder.width;
        height=builder.height;
    }

    public String toQueryString() {
        StringBuilder sb = new StringBuilder();

        sb.append("imageMogr2/auto-orient");
        if (width > 0 || height > 0) {
            sb.append("/thumbnail/");
            if (width > 0) sb.append(width);
            sb.append("");
            if (height > 0) sb.append(height);
        }
        if (blurRadius > 0) {
            sb.append("/blur/").append(blurRadius).append("").append(blurSigma);
        }
        return sb.toString();
    }

    @Override
    public String process(String url, int maxWidth) {

        if (!StringUtil.isBlank(url)) {
            // The size is written back to the fields, so a reused processor keeps it; with width 0
            // and maxWidth 640 both sides become 640, so the thumbnail step is always present
            // after process.
            if (width <= 0) {
                width = maxWidth;
            }
            if (height <= 0) {
                height = maxWidth;
            }

            width = Math.min(width, maxWidth);
            height = Math.min(height, maxWidth);

            if (!url.contains("?")) {
                url = url + "?" + this.toQueryString();
            } else {
                url = url.substring(0, url.indexOf("?")) + "?" + this.toQueryString();
            }
        }
        return url;
    }
}
