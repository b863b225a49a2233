/*
 * Controls link loading and image taps for pages in a WebView. A link is first offered to
 * NavigationUtils as a QR link; otherwise it goes to the LinkHandleDelegate. Only when no delegate
 * is set does the WebView load the link itself. When a page finishes, JavaScript is enabled and a
 * script runs that makes each image's click call imageHandler.openImage, the bridge that
 * BMBWebView registers.
 */
package com.jaltelin.baomingba.component.webview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaltelin.baomingba.utils.NavigationUtils;

public class LinkWebViewClient extends WebViewClient {

    private LinkHandleDelegate linkHandler;

    public void setLinkHandleDelegate(LinkHandleDelegate handler) {
        this.linkHandler = handler;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the URL itself. The value stays true when
        // the QR handler or the delegate took the link.
        boolean shouldOverrideUrlLoading = true;

        // Uses the context stored by BMBWebView rather than the view's own context, because
        // BMBWebView builds the view on the application context.
        if (!NavigationUtils.handleUrlIfQr(view instanceof BMBWebView ? ((BMBWebView) view).context : view.getContext(), url)) {
            if (this.linkHandler != null) {
                this.linkHandler.onWebViewHandleNormalLink(url);
            } else {
                shouldOverrideUrlLoading = false;
            }
        }

        return shouldOverrideUrlLoading;
    }



    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onPageFinished(WebView view, String url) {
        view.getSettings().setJavaScriptEnabled(true);
        injectImageClickScript(view);
        super.onPageFinished(view, url);

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        view.getSettings().setJavaScriptEnabled(true);
        super.onPageStarted(view,url,favicon);
    }

    private void injectImageClickScript(WebView view) {
        // Only images whose src is set, is not a data URL and does not match the gif-ending
        // pattern are kept. Each click handler captures params serialized at its own loop step, so
        // it sends the full srcList with its own index. For example, the third kept image sends
        // index 2.
        view.loadUrl("javascript:(function(){\n" +
                "    var objs = document.getElementsByTagName(\"img\");\n" +
                "    var srcList = [];\n" +
                "    var elems = [];\n" +
                "    for(var i = 0; i < objs.length; i++) {\n" +
                "        var e = objs[i];\n" +
                "        if (e.getAttribute('src') && !e.src.match(/^data:/) && !e.src.match(/.gif$/)){\n" +
                "            srcList.push(e.src);\n" +
                "            elems.push( e );\n" +
                "        }\n" +
                "    }\n" +
                "                             \n" +
                "    var params = {\n" +
                "        srcList: srcList\n" +
                "    };\n" +
                "                             \n" +
                "    for(var i = 0; i < elems.length; i++) {\n" +
                "        var e = elems[i];\n" +
                "        params.index = i;    \n" +
                "\n" +
                "        e.onclick = (function ( p ) {\n" +
                "            return function () { \n" +
                "                console.log(p);\n" +
                "                imageHandler.openImage(p); \n" +
                "            };\n" +
                "        })(JSON.stringify(params));\n" +
                "    }\n" +
                "}())");
    }

}
