/*
 * Wires each view of one ballot list row into a BallotListAdapter.ViewHolder. bind looks up each
 * child of the row by id and stores it in the matching holder field, and unbind clears the same
 * fields. ButterKnife.bind in the holder's constructor runs bind, so every field is set before the
 * holder's own bind method uses them.
 */
package com.jaltelin.baomingba.core.manage.ballot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BmbListView;

public class BallotListAdapter$ViewHolder$$ViewBinder<T extends BallotListAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws when the id is absent from the row, so a layout that lacks
   * any of these ids fails on the first row inflated. The description string names the field in
   * that error.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'mHead'");
    // castView casts the found view to the field's declared type, such as ImageView here. Fields
    // declared as plain View are assigned without a cast.
    target.mHead = finder.castView(view, R.id.avatar, "field 'mHead'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.expand_flag, "field 'mExpandFlag'");
    target.mExpandFlag = finder.castView(view, R.id.expand_flag, "field 'mExpandFlag'");
    view = finder.findRequiredView(source, R.id.record_list, "field 'mRecordList'");
    target.mRecordList = finder.castView(view, R.id.record_list, "field 'mRecordList'");
    view = finder.findRequiredView(source, R.id.expanded_wrapper, "field 'mExpandWrapper'");
    target.mExpandWrapper = view;
    view = finder.findRequiredView(source, R.id.separtor, "field 'mSepartor'");
    target.mSepartor = view;
    view = finder.findRequiredView(source, R.id.dial, "field 'mDial'");
    target.mDial = finder.castView(view, R.id.dial, "field 'mDial'");
    view = finder.findRequiredView(source, R.id.dial_txt, "field 'mDialTxt'");
    target.mDialTxt = finder.castView(view, R.id.dial_txt, "field 'mDialTxt'");
    view = finder.findRequiredView(source, R.id.review_opt_bar_dial, "field 'mDialLO'");
    target.mDialLO = view;
    view = finder.findRequiredView(source, R.id.send_msg, "field 'mSendMsg'");
    target.mSendMsg = finder.castView(view, R.id.send_msg, "field 'mSendMsg'");
    view = finder.findRequiredView(source, R.id.send_message, "field 'mSendMsgTxt'");
    target.mSendMsgTxt = finder.castView(view, R.id.send_message, "field 'mSendMsgTxt'");
    view = finder.findRequiredView(source, R.id.review_opt_bar_send_msg, "field 'mSendMsgLO'");
    target.mSendMsgLO = view;
    view = finder.findRequiredView(source, R.id.head_wrapper, "field 'mHeadWrapper'");
    target.mHeadWrapper = view;
  }

  /**
   * Nulls all thirteen references set in bind, so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.mHead = null;
    target.mName = null;
    target.mExpandFlag = null;
    target.mRecordList = null;
    target.mExpandWrapper = null;
    target.mSepartor = null;
    target.mDial = null;
    target.mDialTxt = null;
    target.mDialLO = null;
    target.mSendMsg = null;
    target.mSendMsgTxt = null;
    target.mSendMsgLO = null;
    target.mHeadWrapper = null;
  }
}
