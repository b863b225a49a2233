/*
 * Fills the four fields of a service-window row holder from its row view. bind finds each required
 * id in the source and casts it to the field's type: an unread indicator, two text views and an
 * image view. unbind sets each field back to null.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.UnreadIndicator;

public class ServiceWindowActivity$ServiceWindowListAdapter$ViewHolder$$ViewBinder<T extends ServiceWindowActivity.ServiceWindowListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    // A missing id or a view of another type makes bind fail, with the quoted field name in the
    // error.
    target.mUnreadIndicator = (UnreadIndicator) finder.castView((View) finder.findRequiredView(source, R.id.unread_indicator, "field 'mUnreadIndicator'"), R.id.unread_indicator, "field 'mUnreadIndicator'");
    target.mTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.mMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.message, "field 'mMessage'"), R.id.message, "field 'mMessage'");
    target.mCover = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cover, "field 'mCover'"), R.id.cover, "field 'mCover'");
  }

  @Override public void unbind(T target) {
    target.mUnreadIndicator = null;
    target.mTitle = null;
    target.mMessage = null;
    target.mCover = null;
  }
}
