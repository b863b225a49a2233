/*
 * Binds OrgVipListActivity's two view fields by id in bind and clears them in unbind, so the
 * activity keeps no views after unbinding.
 */
package com.jaltelin.baomingba.core.contacts.orgVip;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

/**
 * Binds the @Bind fields of OrgVipListActivity by id.
 */
public class OrgVipListActivity$$ViewBinder<T extends OrgVipListActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is absent from source, and the field name is given for its
    // error message.
    target.mListNum = finder.castView((View) finder.findRequiredView(source, R.id.list_num, "field 'mListNum'"), R.id.list_num, "field 'mListNum'");
    target.mExportList = finder.castView((View) finder.findRequiredView(source, R.id.export_list, "field 'mExportList'"), R.id.export_list, "field 'mExportList'");
  }

  @Override public void unbind(T target) {
    // Every field set in bind must be nulled here as well, or the activity keeps a reference to
    // that view.
    target.mListNum = null;
    target.mExportList = null;
  }
}
