/*
 * Immutable record of a gallery photo's measured pixel size. PhotoLoadListener stores it in the
 * adapter's imageSizes map under the photo's id.
 */
package com.jaltelin.baomingba.component.gallery;

/**
 * The pixel size of a gallery photo once known, with the url it was measured for.
 */
class ImageSize {
    /**
     * The uri that the image loader reported for the loaded bitmap.
     */
    private final String url;
    private final int height;
    private final int width;

    /**
     * Height comes before width.
     */
    ImageSize(String url, int height, int width) {
        this.url = url;
        this.height = height;
        this.width = width;
    }

    public String getUrl() {
        return url;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
