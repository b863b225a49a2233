/*
 * Callbacks a share screen receives: when sharing starts, and when share info or a share URL
 * becomes available.
 */
package com.jaltelin.baomingba.core.event.share;

import com.jaltelin.baomingba.utils.ShareUtil;

public interface ShareView {
    /**
     * 开始分享
     */
    public void onShareStart();

    public void onShareInfo(ShareUtil.ShareInfo shareInfo);

    public void onShareUrl(String url);
}
