/*
 * Offers to save the image under a long press. It asks the web view what was hit and shows a
 * one-item dialog, and choosing that item goes through ImageSaveListener.
 */
package com.jaltelin.baomingba.component.webview;

import android.view.View;
import android.webkit.WebView;

import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.utils.UrlUtils;
import com.jaltelin.baomingba.utils.StringUtil;

class ImageLongClickListener implements View.OnLongClickListener {

    final BMBWebView webView;

    ImageLongClickListener(BMBWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onLongClick(View v) {
        // The listener returns true only when the dialog was shown, which consumes the long press;
        // otherwise default handling continues.
        boolean isPopWindowShowed = false;
        WebView.HitTestResult result = webView.getHitTestResult();

        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
            String url = result.getExtra();

            if (StringUtil.isBlank(url)) {
                return isPopWindowShowed;
            }

            String strippedUrl = UrlUtils.stripQueryString(url);

            String tip = "保存图片";

            // The saved URL is always the one without its query string, and the label changes when
            // a query string was removed. For example, a.jpg?w=200 is saved as a.jpg.
            if (!strippedUrl.equals(url)) {
                tip = "保存原图";
            }

            new SmartDialogBuilder(webView.context)
                    .items(new CharSequence[]{tip})
                    .itemsCallback(new ImageSaveListener(this, strippedUrl))
                    .show();

            isPopWindowShowed = true;
        }

        return isPopWindowShowed;
    }
}
