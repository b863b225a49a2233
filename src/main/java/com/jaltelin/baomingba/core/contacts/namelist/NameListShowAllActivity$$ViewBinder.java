/*
 * Binds the six view fields of NameListShowAllActivity by id through ButterKnife's Finder and
 * clears them again on unbind. Each lookup uses findRequiredView, which throws with the quoted
 * field description when the id is absent from the inflated layout. castView then checks that the
 * view has the declared type before it is assigned.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class NameListShowAllActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.contacts.namelist.NameListShowAllActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each find must be followed directly by
    // its cast and assignment.
    View view;
    // The quoted string names the target field and appears only in the error raised for a missing
    // or mistyped view.
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = (RelativeLayout) finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.member_list, "field 'mMemberList'");
    target.mMemberList = (StickyListHeadersListView) finder.castView(view, R.id.member_list, "field 'mMemberList'");
    view = finder.findRequiredView(source, R.id.selected_layout, "field 'mSelectedWrapper'");
    target.mSelectedWrapper = (HorizontalScrollView) finder.castView(view, R.id.selected_layout, "field 'mSelectedWrapper'");
    // The field name, spelled mSeletctedItemsLinearLayout, must match the activity's field
    // exactly, or this line no longer compiles.
    view = finder.findRequiredView(source, R.id.selected_items, "field 'mSeletctedItemsLinearLayout'");
    target.mSeletctedItemsLinearLayout = (LinearLayout) finder.castView(view, R.id.selected_items, "field 'mSeletctedItemsLinearLayout'");
    view = finder.findRequiredView(source, R.id.menu_remove, "field 'mMenuRemove'");
    target.mMenuRemove = (TextView) finder.castView(view, R.id.menu_remove, "field 'mMenuRemove'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    // The title view is bound last, and onCreate sets its text right after binding.
    target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mContent = null;
    target.mMemberList = null;
    target.mSelectedWrapper = null;
    target.mSeletctedItemsLinearLayout = null;
    target.mMenuRemove = null;
    target.mTitle = null;
  }
}
