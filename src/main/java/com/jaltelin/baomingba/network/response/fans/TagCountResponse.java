/*
 * Holds one integer, tagCount, from the reply. It reads 0 when the key is absent, since int fields
 * default to zero.
 */
package com.jaltelin.baomingba.network.response.fans;

/**
 *  标签图标显示数字量
 */
public class TagCountResponse {
    int tagCount;

    public void setTagCount(int tagCount) {
        this.tagCount = tagCount;
    }

    public int getTagCount() {
        return tagCount;
    }
}
