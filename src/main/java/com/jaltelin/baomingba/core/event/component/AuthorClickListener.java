/*
 * Forwards each click that DebouncingOnClickListener lets through to the held widget's
 * handleAuthorClick method, so rapid repeated taps on the author view start that handling once.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuthorClickListener extends DebouncingOnClickListener {
  final ArticlePublisherWidget$$ViewBinder binder;
  final ArticlePublisherWidget widget;

  AuthorClickListener(ArticlePublisherWidget$$ViewBinder binder,
      ArticlePublisherWidget widget) {
    this.binder = binder;
    this.widget = widget;
  }

  @Override
  public void doClick(View view) {
    widget.handleAuthorClick();
  }
}
