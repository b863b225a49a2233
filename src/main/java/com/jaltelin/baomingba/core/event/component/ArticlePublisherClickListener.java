/*
 * Forwards a click, through ButterKnife's debouncing listener base, to the publisher widget's
 * author-click handler.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ArticlePublisherClickListener extends DebouncingOnClickListener {
    final ArticlePublisherWidget$$ViewBinder binder;
    final ArticlePublisherWidget widget;

    ArticlePublisherClickListener(ArticlePublisherWidget$$ViewBinder binder, ArticlePublisherWidget widget) {
        this.binder = binder;
        this.widget = widget;
    }

    /**
     * The clicked view is not used; every accepted click takes the same path into the widget.
     */
    @Override
    public void doClick(View view) {
        this.widget.handleAuthorClick();
    }
}
