/*
 * ButterKnife ViewBinder for MyRankListAdapter.ViewHolder. bind finds the rank, avatar, name,
 * points and won-indicator views inside one list row and casts each to its field type; the won
 * indicator stays a plain View. unbind nulls every field. The holder's constructor runs this
 * binding against the inflated row, and each lookup fails with the quoted description when the row
 * layout lacks that id.
 */
package com.jaltelin.baomingba.core.event.groupAssist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class MyRankListAdapter$ViewHolder$$ViewBinder<T extends MyRankListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rank, "field 'rank'");
    target.rank = finder.castView(view, R.id.rank, "field 'rank'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.popularity_value, "field 'popularityValue'");
    target.popularityValue = finder.castView(view, R.id.popularity_value, "field 'popularityValue'");
    view = finder.findRequiredView(source, R.id.won_indicator, "field 'wonIndicator'");
    target.wonIndicator = view;
  }

  @Override public void unbind(T target) {
    target.rank = null;
    target.avatar = null;
    target.name = null;
    target.popularityValue = null;
    target.wonIndicator = null;
  }
}
