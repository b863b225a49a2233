/*
 * Collects blur settings for an ImageMogrProcessor, clamping them as they are set; width and
 * height stay 0 because no setter here changes them.
 */
package com.jaltelin.baomingba.component.image;

/**
 *
 *  ImageMogrProcessor Builder
 *
 */
public final class ImageMogrBuilder {

    int blurRadius;
    int blurSigma;
    int width=0;
    int height=0;

    /**
     * Clamped to 0 through 50, so 80 becomes 50 and -3 becomes 0.
     */
    public ImageMogrBuilder setBlurRadius(int blurRadius) {
        this.blurRadius = blurRadius;

        if(this.blurRadius<0){
            this.blurRadius=0;
        }
        if(this.blurRadius>50){
            this.blurRadius=50;
        }

        return this;
    }

    public ImageMogrBuilder setBlurSigma(int blurSigma) {
        this.blurSigma = blurSigma;

        if(this.blurSigma<0){
            this.blurSigma=0;
        }

        return  this;
    }


    public ImageMogrProcessor build(){
        return new ImageMogrProcessor(this);
    }
}
