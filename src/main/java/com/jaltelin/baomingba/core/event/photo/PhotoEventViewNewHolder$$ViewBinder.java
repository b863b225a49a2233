/*
 * ButterKnife binder for PhotoEventViewNewHolder. bind fills each of the holder's nine @Bind
 * fields from the row view, and unbind clears them. ButterKnife.bind in the holder's constructor
 * finds this class by its name, so the fields and ids here must match the holder's annotations.
 */
package com.jaltelin.baomingba.core.event.photo;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class PhotoEventViewNewHolder$$ViewBinder<T extends PhotoEventViewNewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when the id is missing from the layout, naming the field in the
        // message. The two wrapper fields take the plain View without a cast.
        target.evtWrapper = finder.findRequiredView(source, R.id.photo_evt_wrapper, "field 'evtWrapper'");
        target.mUserWrapper = finder.findRequiredView(source, R.id.photo_user_wrapper, "field 'mUserWrapper'");
        // castView converts the found view to the field's declared type and fails with the same
        // field description if the view is of another type.
        target.evtUserName = finder.castView((View) finder.findRequiredView(source, R.id.photo_evt_user_name, "field 'evtUserName'"), R.id.photo_evt_user_name, "field 'evtUserName'");
        target.evtTitle = finder.castView((View) finder.findRequiredView(source, R.id.photo_evt_title, "field 'evtTitle'"), R.id.photo_evt_title, "field 'evtTitle'");
        target.evtImgWrapper = finder.castView((View) finder.findRequiredView(source, R.id.photo_evt_image_wrapper, "field 'evtImgWrapper'"), R.id.photo_evt_image_wrapper, "field 'evtImgWrapper'");
        target.evtImgGroup = finder.castView((View) finder.findRequiredView(source, R.id.photo_evt_image_group, "field 'evtImgGroup'"), R.id.photo_evt_image_group, "field 'evtImgGroup'");
        target.evtUserQr = finder.castView((View) finder.findRequiredView(source, R.id.photo_evt_user_qr, "field 'evtUserQr'"), R.id.photo_evt_user_qr, "field 'evtUserQr'");
        target.evtTime = finder.castView((View) finder.findRequiredView(source, R.id.photo_evt_time, "field 'evtTime'"), R.id.photo_evt_time, "field 'evtTime'");
        target.evtAction = finder.castView((View) finder.findRequiredView(source, R.id.photo_evt_action, "field 'evtAction'"), R.id.photo_evt_action, "field 'evtAction'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the holder let go of its row views once it is unbound.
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
