package com.jaltelin.baomingba.core.moments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class MomentsListAdapter$ViewHolder$$ViewBinder<T extends MomentsListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fc_signup_cnt, "field 'fc_signup_cnt'");
    target.fc_signup_cnt = finder.castView(view, R.id.fc_signup_cnt, "field 'fc_signup_cnt'");
    view = finder.findRequiredView(source, R.id.fc_user_name, "field 'fc_user_name'");
    target.fc_user_name = finder.castView(view, R.id.fc_user_name, "field 'fc_user_name'");
    view = finder.findRequiredView(source, R.id.expandLayout, "field 'fc_share_text_layout'");
    target.fc_share_text_layout = finder.castView(view, R.id.expandLayout, "field 'fc_share_text_layout'");
    view = finder.findRequiredView(source, R.id.fc_event_title, "field 'fc_event_title'");
    target.fc_event_title = finder.castView(view, R.id.fc_event_title, "field 'fc_event_title'");
    view = finder.findRequiredView(source, R.id.fc_actvity_role, "field 'fc_activity_role'");
    target.fc_activity_role = finder.castView(view, R.id.fc_actvity_role, "field 'fc_activity_role'");
    view = finder.findRequiredView(source, R.id.fc_image_group, "field 'fc_image_group'");
    target.fc_image_group = finder.castView(view, R.id.fc_image_group, "field 'fc_image_group'");
    view = finder.findRequiredView(source, R.id.fc_city, "field 'fc_city'");
    target.fc_city = finder.castView(view, R.id.fc_city, "field 'fc_city'");
    view = finder.findRequiredView(source, R.id.fc_publishTimestamp, "field 'fc_event_begintime'");
    target.fc_event_begintime = finder.castView(view, R.id.fc_publishTimestamp, "field 'fc_event_begintime'");
    view = finder.findRequiredView(source, R.id.fc_timestamp, "field 'fc_act_time'");
    target.fc_act_time = finder.castView(view, R.id.fc_timestamp, "field 'fc_act_time'");
    view = finder.findRequiredView(source, R.id.fc_user_img, "field 'fc_user_avatar'");
    target.fc_user_avatar = finder.castView(view, R.id.fc_user_img, "field 'fc_user_avatar'");
    view = finder.findRequiredView(source, R.id.fc_remove, "field 'fc_remove'");
    target.fc_remove = finder.castView(view, R.id.fc_remove, "field 'fc_remove'");
    view = finder.findRequiredView(source, R.id.action_like, "field 'fc_action_like'");
    target.fc_action_like = finder.castView(view, R.id.action_like, "field 'fc_action_like'");
    view = finder.findRequiredView(source, R.id.moment_liked_list, "field 'fc_liked_list'");
    target.fc_liked_list = finder.castView(view, R.id.moment_liked_list, "field 'fc_liked_list'");
    view = finder.findRequiredView(source, R.id.moment_interaction_layout, "field 'fc_interaction_area'");
    target.fc_interaction_area = finder.castView(view, R.id.moment_interaction_layout, "field 'fc_interaction_area'");
  }

  /**
   * Drops all view references held by the row holder.
   */
  @Override public void unbind(T target) {
    target.fc_signup_cnt = null;
    target.fc_user_name = null;
    target.fc_share_text_layout = null;
    target.fc_event_title = null;
    target.fc_activity_role = null;
    target.fc_image_group = null;
    target.fc_city = null;
    target.fc_event_begintime = null;
    target.fc_act_time = null;
    target.fc_user_avatar = null;
    target.fc_remove = null;
    target.fc_action_like = null;
    target.fc_liked_list = null;
    target.fc_interaction_area = null;
  }
}
