/*
 * Turns an image URL into one sized for a given maximum width.
 */
package com.jaltelin.baomingba.component.image;

public interface ImageUrlProcessor {
    public String process(String input,int maxWidth);
}
