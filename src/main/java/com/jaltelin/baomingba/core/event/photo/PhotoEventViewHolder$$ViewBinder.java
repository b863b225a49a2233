/*
 * Binds the nine views of a PhotoEventViewHolder from a source view by id and clears them again on
 * unbind. Each lookup uses findRequiredView, so a missing id fails with the description string
 * naming the field. Fields typed more narrowly than View go through castView to their declared
 * classes.
 */
package com.jaltelin.baomingba.core.event.photo;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class PhotoEventViewHolder$$ViewBinder<T extends PhotoEventViewHolder> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
      View view;
      // evtWrapper and mUserWrapper are plain View fields, so the found view is assigned without a
      // cast.
      view = finder.findRequiredView(source, R.id.photo_evt_wrapper, "field 'evtWrapper'");
      target.evtWrapper = view;

      view = finder.findRequiredView(source, R.id.photo_user_wrapper, "field 'mUserWrapper'");
      target.mUserWrapper = view;

      view = finder.findRequiredView(source, R.id.photo_evt_user_name, "field 'evtUserName'");
      // castView converts to the field's type, here TextView, and reports the same field name if
      // the view has another class.
      target.evtUserName = finder.castView(view, R.id.photo_evt_user_name, "field 'evtUserName'");

      view = finder.findRequiredView(source, R.id.photo_evt_title, "field 'evtTitle'");
      target.evtTitle = finder.castView(view, R.id.photo_evt_title, "field 'evtTitle'");

      view = finder.findRequiredView(source, R.id.photo_evt_image_wrapper, "field 'evtImgWrapper'");
      target.evtImgWrapper = finder.castView(view, R.id.photo_evt_image_wrapper, "field 'evtImgWrapper'");

      view = finder.findRequiredView(source, R.id.photo_evt_image_group, "field 'evtImgGroup'");
      target.evtImgGroup = finder.castView(view, R.id.photo_evt_image_group, "field 'evtImgGroup'");

      view = finder.findRequiredView(source, R.id.photo_evt_user_qr, "field 'evtUserQr'");
      target.evtUserQr = finder.castView(view, R.id.photo_evt_user_qr, "field 'evtUserQr'");

      view = finder.findRequiredView(source, R.id.photo_evt_time, "field 'evtTime'");
      target.evtTime = finder.castView(view, R.id.photo_evt_time, "field 'evtTime'");

      view = finder.findRequiredView(source, R.id.photo_evt_action, "field 'evtAction'");
      target.evtAction = finder.castView(view, R.id.photo_evt_action, "field 'evtAction'");
    }

    /**
     * Sets each bound field back to null, dropping the view references; the fields cleared here
     * must match those set in bind.
     */
    @Override public void unbind(T target) {
      target.evtWrapper = null;
      target.mUserWrapper = null;
      target.evtUserName = null;
      target.evtTitle = null;
      target.evtImgWrapper = null;
      target.evtImgGroup = null;
      target.evtUserQr = null;
      target.evtTime = null;
      target.evtAction = null;
    }
  }
