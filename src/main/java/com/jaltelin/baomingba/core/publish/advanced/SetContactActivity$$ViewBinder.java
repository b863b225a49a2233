/*
 * On bind, assigns the contact screen's phone and name inputs to the target's fields; on unbind,
 * sets both fields back to null so the target stops holding the views.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class SetContactActivity$$ViewBinder<T extends SetContactActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_input, "field 'mPhoneInput'");
    // castView converts the found view to the field's EditText type and uses the description in
    // any error.
    target.mPhoneInput = finder.castView(view, R.id.phone_input, "field 'mPhoneInput'");
    view = finder.findRequiredView(source, R.id.name_input, "field 'mNameInput'");
    target.mNameInput = finder.castView(view, R.id.name_input, "field 'mNameInput'");
  }

  @Override
  public void unbind(T target) {
    target.mPhoneInput = null;
    target.mNameInput = null;
  }
}
