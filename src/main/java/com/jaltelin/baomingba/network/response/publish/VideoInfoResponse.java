/*
 * Nests a static VideoInfo holder inside the outer class. The outer object keeps one VideoInfo
 * reference, and VideoInfo keeps three strings, each set and read through its own accessor pair.
 */
package com.jaltelin.baomingba.network.response.publish;

public class VideoInfoResponse {

    VideoInfo videoinfo;

    public void setVideoinfo(VideoInfo videoinfo) {
        this.videoinfo = videoinfo;
    }

    public VideoInfo getVideoinfo() {
        return videoinfo;
    }

    /**
     * Because it is static, it can be created without an outer instance and holds no link back to
     * the object that contains it.
     */
    public static class VideoInfo {

        String sourceURL;
        String thumbnail;
        String embeddedURL;

        public void setEmbeddedURL(String embeddedURL) {
            this.embeddedURL = embeddedURL;
        }

        public void setSourceURL(String sourceURL) {
            this.sourceURL = sourceURL;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getSourceURL() {
            return sourceURL;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getEmbeddedURL() {
            return embeddedURL;
        }
    }
}
