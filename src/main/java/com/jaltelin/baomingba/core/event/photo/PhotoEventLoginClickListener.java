/*
 * Handles a click on a record's host. A logged-in user's click sends the organization id, or the
 * user id when the record is not an organization activity, to the holder's listener together with
 * that flag, and any other click opens the login screen.
 */
package com.jaltelin.baomingba.core.event.photo;

import android.app.Activity;
import android.view.View;

import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.event.PhotoEventRecord;

class PhotoEventLoginClickListener implements View.OnClickListener {

  final PhotoEventViewNewHolder holder;
  final PhotoEventRecord record;

  PhotoEventLoginClickListener(PhotoEventViewNewHolder holder, PhotoEventRecord record) {
    this.holder = holder;
    this.record = record;
  }

  @Override
  public void onClick(View view) {
    // The login branch casts holder.context to Activity, so the holder must carry an Activity
    // context.
    if (UserPrefs.getInstance().isLoggedIn()) {
      if (holder.listener != null) {
        // The same flag picks the id and is passed on, so the listener knows which kind of id it
        // got.
        String id = record.isOrgActivityStatus() ? record.getOrgId() : record.getUserId();
        holder.listener.onOrgAction(id, record.isOrgActivityStatus());
      }
    } else {
      // 跳转登录界面
      LoginActivity.start((Activity) holder.context);
    }
  }
}
