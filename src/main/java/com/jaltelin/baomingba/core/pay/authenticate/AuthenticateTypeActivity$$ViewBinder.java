/*
 * Wires the three authentication-type buttons from the activity's layout into the activity's
 * fields, and clears them again afterwards. bind finds each required view by id, casts it to the
 * field's type and assigns it. unbind sets the same three fields back to null so the activity no
 * longer holds the views.
 */
package com.jaltelin.baomingba.core.pay.authenticate;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class AuthenticateTypeActivity$$ViewBinder<T extends AuthenticateTypeActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.authenticate_user, "field 'userButton'");
    target.userButton = finder.castView(view, R.id.authenticate_user, "field 'userButton'");
    view = finder.findRequiredView(source, R.id.authenticate_company, "field 'companyButton'");
    target.companyButton = finder.castView(view, R.id.authenticate_company, "field 'companyButton'");
    view = finder.findRequiredView(source, R.id.authenticate_org, "field 'orgButton'");
    target.orgButton = finder.castView(view, R.id.authenticate_org, "field 'orgButton'");
  }

  @Override public void unbind(T target) {
    target.userButton = null;
    target.companyButton = null;
    target.orgButton = null;
  }
}
