/*
 * Receives a web view's one-time content-rendered event and its save-image requests.
 */
package com.jaltelin.baomingba.component.webview;

public interface WebViewCallback {
	void onWebViewContentRendered();
	void onTrySaveImage(String url);
}
