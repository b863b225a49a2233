/*
 * Holds an update check result made of a flag, an id, a tips string and a url, all bound by setter
 * name with no JSON renames.
 */
package com.jaltelin.baomingba.network.response.startup;

public class CheckUpdateResponse {
    boolean hasNewVersion;
    String id;
    String tips;
    String url;

    public void setHasNewVersion(boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Named isHasNewVersion because the boolean field itself starts with has; returns false when
     * never set.
     */
    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getTips() {
        return tips;
    }
}
