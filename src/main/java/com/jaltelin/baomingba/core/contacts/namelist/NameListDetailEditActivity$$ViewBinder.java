/*
 * Fills the six view fields of the detail-edit activity from its layout by id, and unbind sets
 * those same fields back to null. findRequiredView fails if the layout lacks a view, and castView
 * converts each view to its field's type. Only mAllMember is kept as a plain View without a cast.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.view.View;

import com.jaltelin.baomingba.R;

public class NameListDetailEditActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.contacts.namelist.NameListDetailEditActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.name_wrapper, "field 'mNameWrapper'");
    target.mNameWrapper = finder.castView(view, R.id.name_wrapper, "field 'mNameWrapper'");
    view = finder.findRequiredView(source, R.id.members, "field 'mMemberGridView'");
    target.mMemberGridView = finder.castView(view, R.id.members, "field 'mMemberGridView'");
    view = finder.findRequiredView(source, R.id.all_members_wrapper, "field 'mAllMember'");
    target.mAllMember = view;
    target.mRemoveNameList = finder.castView(finder.findRequiredView(source, R.id.remove_name_list, "field 'mRemoveNameList'"), R.id.remove_name_list, "field 'mRemoveNameList'");
    view = finder.findRequiredView(source, R.id.all_members_text, "field 'mAllMemberText'");
    target.mAllMemberText = finder.castView(view, R.id.all_members_text, "field 'mAllMemberText'");
  }

  @Override public void unbind(T target) {
    target.mName = null;
    target.mNameWrapper = null;
    target.mMemberGridView = null;
    target.mAllMember = null;
    target.mRemoveNameList = null;
    target.mAllMemberText = null;
  }
}
