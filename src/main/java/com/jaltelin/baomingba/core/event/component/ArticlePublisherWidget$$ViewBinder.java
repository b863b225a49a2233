/*
 * ButterKnife binder for ArticlePublisherWidget. bind looks up the avatar, author label and
 * timestamp views by id in the source, casts them into the widget's fields and attaches click
 * listeners to the first two. unbind clears the three fields.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class ArticlePublisherWidget$$ViewBinder<T extends ArticlePublisherWidget> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the inflated
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.author_avatar, "field 'mAvatar' and method 'handleAuthorClick'");
    target.mAvatar = finder.castView(view, R.id.author_avatar, "field 'mAvatar'");
    view.setOnClickListener(new AuthorClickListener(this, target));
    view = finder.findRequiredView(source, R.id.author_text, "field 'mAuthorLabel' and method 'handleAuthorClick'");
    target.mAuthorLabel = finder.castView(view, R.id.author_text, "field 'mAuthorLabel'");
    view.setOnClickListener(new ArticlePublisherClickListener(this, target));
    view = finder.findRequiredView(source, R.id.time_stamp, "field 'mTimeStamp'");
    target.mTimeStamp = finder.castView(view, R.id.time_stamp, "field 'mTimeStamp'");
  }

  @Override public void unbind(T target) {
    target.mAvatar = null;
    target.mAuthorLabel = null;
    target.mTimeStamp = null;
  }
}
