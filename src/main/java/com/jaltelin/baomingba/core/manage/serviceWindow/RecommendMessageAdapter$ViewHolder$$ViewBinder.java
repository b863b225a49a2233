/*
 * Binds and clears the four views of a recommend-message row holder. bind finds each required view
 * by id in the source and casts it into the matching field. unbind nulls every field so the holder
 * stops referencing the row.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class RecommendMessageAdapter$ViewHolder$$ViewBinder<T extends RecommendMessageAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field name in its message when the id is absent, so
    // the row layout must keep all four ids.
    target.messageTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.message_time, "field 'messageTime'"), R.id.message_time, "field 'messageTime'");
    target.cover = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cover, "field 'cover'"), R.id.cover, "field 'cover'");
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.beginTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.begin_time, "field 'beginTime'"), R.id.begin_time, "field 'beginTime'");
  }

  @Override public void unbind(T target) {
    target.messageTime = null;
    target.cover = null;
    target.title = null;
    target.beginTime = null;
  }
}
