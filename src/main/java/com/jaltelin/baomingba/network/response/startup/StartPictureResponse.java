/*
 * Holds one image URL string, null until setImageUrl stores a value.
 */
package com.jaltelin.baomingba.network.response.startup;

public class StartPictureResponse {
    String imageUrl;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
