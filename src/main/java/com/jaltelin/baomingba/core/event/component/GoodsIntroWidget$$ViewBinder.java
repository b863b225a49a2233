/*
 * Binds the event_content_web view of a GoodsIntroWidget layout to its mIntroWebView field as a
 * BMBWebView, failing with the quoted field text if it is missing or of another type, and nulls
 * the field on unbind.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.webview.BMBWebView;

public class GoodsIntroWidget$$ViewBinder<T extends GoodsIntroWidget> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.event_content_web, "field 'mIntroWebView'");
        target.mIntroWebView = (BMBWebView) finder.castView(view, R.id.event_content_web, "field 'mIntroWebView'");
    }

    @Override
    public void unbind(T target) {
        target.mIntroWebView = null;
    }
}
