/*
 * Rewrites an image URL so its query becomes an imageView2 instruction string built from mode,
 * size, format, quality and interlace. process fills a missing width or height with maxWidth, caps
 * both at maxWidth through the setters, then replaces any existing query with toQueryString. The
 * capped size stays in the fields, so later calls on the same processor start from it.
 */
package com.jaltelin.baomingba.component.image;

import com.jaltelin.baomingba.utils.StringUtil;

/**
 *  ImageView2 Url Processor
 *
 */

public class ImageView2Processor implements ImageUrlProcessor{
    private int mode;
    private int fallbackWidth;
    private int fallbackHeight;
    private int width;
    private int height;
    private int quality;
    private boolean interlace;
    private String format;
    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    ImageView2Processor(ImageView2Builder builder){
         mode=builder.mode;
         fallbackHeight=builder.fallbackHeight;
         fallbackWidth=builder.fallbackWidth;
         width =builder.width;
         height=builder.height;
         quality=builder.quality;
         format=builder.format;
         interlace=builder.interlace;
    }

    public String toQueryString() {
        StringBuilder sb = new StringBuilder();
        sb.append("imageView2/").append(mode);

        // Modes 0, 4 and 5 take the fallback size instead of width and height, so the size that
        // process sets is not written in those modes; with the builder's zero fallbacks nothing is
        // appended.
        if (mode == 0 || mode == 4 || mode == 5) {
            if (fallbackWidth > 0) sb.append("").append(fallbackWidth);
        } else {
            if (width > 0) sb.append("").append(width);
        }


        if (mode == 0 || mode == 4 || mode == 5) {
            if (fallbackHeight > 0) sb.append("").append(fallbackHeight);
        } else {
            if (height > 0) sb.append("").append(height);
        }
        // The format step is added only when format differs from the builder's default.
        if(!format.equals("")) {
            sb.append("/format/").append(format);

        }

        // Quality is written only when it differs from the default 75.
        if(quality != 75){
            sb.append("").append(quality);
        }

        // Interlace appears as /interlace/1 when enabled.
        if (interlace) {
            sb.append("/interlace/").append(1);
        }

        return sb.toString();
    }

    @Override
    public String process(String url,int maxWidth) {
        if (!StringUtil.isBlank(url)) {
            if (getWidth() <= 0) {
                setWidth(maxWidth);
            }
            if (getHeight() <= 0) {
                setHeight(maxWidth);
            }

            setWidth(Math.min(maxWidth, getWidth()));
            setHeight(Math.min(maxWidth, getHeight()));

            // Any existing query, from the first '?' on, is replaced rather than extended.
            if (!url.contains("?")) {
                url = url + "?" + this.toQueryString();
            } else {
                url = url.substring(0, url.indexOf("?")) + "?" + this.toQueryString();
            }
        }
        return  url;
    }
}
