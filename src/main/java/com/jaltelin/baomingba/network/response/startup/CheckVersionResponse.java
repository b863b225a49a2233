/*
 * Maps a version check payload whose JSON keys differ from the Java names: fastjson renames url,
 * isHided, id and isSupported onto downloadUrl, hided, latest_version and supported. A nested
 * SharePrefix holds one string per share target, renamed from default, qq, weixin and weibo. Both
 * booleans read false when never set.
 */
package com.jaltelin.baomingba.network.response.startup;

import com.alibaba.fastjson.annotation.JSONField;

public class CheckVersionResponse {
    @JSONField(name = "url")
    String downloadUrl;
    /**
     * No annotation, so this nested object binds under its own name forwardUrls.
     */
    SharePrefix forwardUrls;
    @JSONField(name = "isHided")
    boolean hided;
    /**
     * The JSON id value lands here; the setter and getter keep the underscore, so their names
     * match this field's name.
     */
    @JSONField(name = "id")
    String latest_version;
    @JSONField(name = "isSupported")
    boolean supported;

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForwardUrls(SharePrefix forwardUrls) {
        this.forwardUrls = forwardUrls;
    }

    public void setHided(boolean hided) {
        this.hided = hided;
    }

    public void setLatest_version(String latest_version) {
        this.latest_version = latest_version;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public boolean isSupported() {
        return supported;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getLatest_version() {
        return latest_version;
    }

    public boolean isHided() {
        return hided;
    }

    public SharePrefix getForwardUrls() {
        return forwardUrls;
    }

    /**
     * Static nested, so fastjson can build it without an outer CheckVersionResponse instance.
     */
    public static class SharePrefix {

        /**
         * default is a Java keyword, so that key is mapped onto defaultSharePrefix.
         */
        @JSONField(name = "default")
        String defaultSharePrefix;
        @JSONField(name = "qq")
        String qqSharePrefix;
        @JSONField(name = "weixin")
        String weChatSharePrefix;
        @JSONField(name = "weibo")
        String weiboSharePrefix;

        public void setDefaultSharePrefix(String defaultSharePrefix) {
            this.defaultSharePrefix = defaultSharePrefix;
        }

        public void setQqSharePrefix(String qqSharePrefix) {
            this.qqSharePrefix = qqSharePrefix;
        }

        public void setWeChatSharePrefix(String weChatSharePrefix) {
            this.weChatSharePrefix = weChatSharePrefix;
        }

        public void setWeiboSharePrefix(String weiboSharePrefix) {
            this.weiboSharePrefix = weiboSharePrefix;
        }

        public String getDefaultSharePrefix() {
            return defaultSharePrefix;
        }

        public String getQqSharePrefix() {
            return qqSharePrefix;
        }

        public String getWeChatSharePrefix() {
            return weChatSharePrefix;
        }

        public String getWeiboSharePrefix() {
            return weiboSharePrefix;
        }
    }
}
