/*
 * Click handler for the host of a record: when logged in, it passes the organization id or, for a
 * non-organization record, the user id to the holder's listener along with that flag; when logged
 * out, it starts LoginActivity.
 */
package com.jaltelin.baomingba.core.event.photo;

import android.app.Activity;
import android.view.View;

import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.event.PhotoEventRecord;

class PhotoEventLoginClickListenerAlt implements View.OnClickListener {

  final PhotoEventViewNewHolder holder;
  final PhotoEventRecord record;

  PhotoEventLoginClickListenerAlt(PhotoEventViewNewHolder holder,
                                  PhotoEventRecord record) {
    this.holder = holder;
    this.record = record;
  }

  @Override
  public void onClick(View view) {
    // When logged in but no listener is set, nothing happens; when logged out, holder.context is
    // cast to Activity.
    if (UserPrefs.getInstance().isLoggedIn()) {
      if (holder.listener != null) {
        // isOrgActivityStatus decides both which id is sent and the flag that comes with it.
        String id = record.isOrgActivityStatus() ? record.getOrgId() : record.getUserId();
        holder.listener.onOrgAction(id,record.isOrgActivityStatus());
      }
    } else {
      // 跳转登录界面
      LoginActivity.start((Activity)holder.context);
    }
  }
}
