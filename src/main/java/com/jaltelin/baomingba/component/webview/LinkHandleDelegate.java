/*
 * Receives page links that are not QR links.
 */
package com.jaltelin.baomingba.component.webview;

public interface LinkHandleDelegate {
    void onWebViewHandleNormalLink(String url);
}
