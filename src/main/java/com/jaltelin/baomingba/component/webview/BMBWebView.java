/*
 * A WebView that reports once when its page has loaded and has content, and that adds image
 * handling: a JavaScript bridge named imageHandler for taps and a long-click listener for saving.
 * All three constructors build the view on the application context but keep the given context for
 * the bridge, dialogs and resource setup. The callback set by setDelegate receives both the render
 * event and the save-image event.
 */
package com.jaltelin.baomingba.component.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jaltelin.baomingba.data.session.UserPrefs;

public class BMBWebView extends WebView {

	Context context;
	boolean contentRendered = false;
	WebViewCallback callback;

	public BMBWebView(Context ctx) {
		super(ctx.getApplicationContext());
		this.context = ctx;
		setupSettings();
	}

	public BMBWebView(Context ctx, AttributeSet attrs) {
		super(ctx.getApplicationContext(), attrs);
		this.context = ctx;
		setupSettings();
	}

	public BMBWebView(Context ctx, AttributeSet attrs, int defStyle) {
		super(ctx.getApplicationContext(), attrs, defStyle);
		this.context = ctx;
		setupSettings();
	}

	@Override
	public void invalidate() {
		super.invalidate();

		// Checked on every invalidate. contentRendered is never reset, so the callback fires at
		// most once per view.
		if (getContentHeight() > 0 && getProgress() >= 100) {
			if (!contentRendered) {
				contentRendered = true;

				if (callback != null) {
					callback.onWebViewContentRendered();
				}
			}
		}
	}

	public void setDelegate(WebViewCallback cb) {
		this.callback = cb;
	}

	@SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
	private void setupSettings(){
		if(UserPrefs.getInstance().getBoolean("KEY_APP_SECRET_AGREE")){
			ChromeResourceHelper.addChromeResourceIfNeeded(context);
		}
		getSettings().setJavaScriptEnabled(true);
		getSettings().setBlockNetworkImage(false);
		getSettings().setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}
		getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		addJavascriptInterface(new ImageJsBridge(this, context), "imageHandler");
		setOnLongClickListener(new ImageLongClickListener(this));
	}
}
