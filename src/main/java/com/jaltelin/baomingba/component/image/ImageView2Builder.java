/*
 * Holds default imageView2 settings, mode 2 and quality 75, which build copies into a new
 * ImageView2Processor.
 */
package com.jaltelin.baomingba.component.image;

/**
 *
 * ImageView2 Builder
 *
 */
public class ImageView2Builder {
    int mode = 2;
    int fallbackWidth = 0;
    int fallbackHeight = 0;
    int width = 0;
    int height = 0;
    int quality = 75;
    String format = "";
    boolean interlace = false;


    public ImageView2Processor build(){
        return  new ImageView2Processor(this);
    }
}
