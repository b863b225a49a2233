/*
 * Wires DebugConfigActivity's view fields and handlers to its layout. bind looks up each required
 * view in source, casts it into the matching field, and attaches a listener. The four radio
 * buttons each get their own listener class, but every one of them calls onServerCheckChange. The
 * apply button gets a debounced click listener. unbind clears the view fields.
 */
package com.jaltelin.baomingba.core.debug;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jaltelin.baomingba.R;

public class DebugConfigActivity$$ViewBinder<T extends DebugConfigActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // the activity never runs with a null bound field. castView then converts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.custom_host_input, "field 'customHostInput'");
    target.customHostInput = finder.castView(view, R.id.custom_host_input, "field 'customHostInput'");
    view = finder.findRequiredView(source, R.id.custom_port_input, "field 'customPortInput'");
    target.customPortInput = finder.castView(view, R.id.custom_port_input, "field 'customPortInput'");
    // No castView call is needed here, because the field is declared as a plain View.
    target.customServerLayout = finder.findRequiredView(source, R.id.custom_server_layout, "field 'customServerLayout'");
    // The description names both the field and the handler, so a missing view reports both uses of
    // this id.
    view = finder.findRequiredView(source, R.id.custom_radio, "field 'mCustomRadioButton' and method 'onServerCheckChange'");
    target.mCustomRadioButton = finder.castView(view, R.id.custom_radio, "field 'mCustomRadioButton'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CustomRadioListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.release_radio, "field 'mReleaseRadioButton' and method 'onServerCheckChange'");
    target.mReleaseRadioButton = finder.castView(view, R.id.release_radio, "field 'mReleaseRadioButton'");
    ((CompoundButton) view).setOnCheckedChangeListener(new ReleaseRadioListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.dev_radio, "field 'mDevRadioButton' and method 'onServerCheckChange'");
    target.mDevRadioButton = finder.castView(view, R.id.dev_radio, "field 'mDevRadioButton'");
    ((CompoundButton) view).setOnCheckedChangeListener(new DevRadioListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.debug_radio, "field 'mDebugRadioButton' and method 'onServerCheckChange'");
    target.mDebugRadioButton = finder.castView(view, R.id.debug_radio, "field 'mDebugRadioButton'");
    ((CompoundButton) view).setOnCheckedChangeListener(new DebugRadioListener(this, target, finder));
    // The apply button is bound only to a method, not a field, so the activity holds no reference
    // to it.
    view = finder.findRequiredView(source, R.id.apply, "method 'onApplyClick'");
    view.setOnClickListener(new ApplyClickListener(this, target));
  }

  /**
   * Only the fields are cleared. Listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.customHostInput = null;
    target.customPortInput = null;
    target.customServerLayout = null;
    target.mCustomRadioButton = null;
    target.mReleaseRadioButton = null;
    target.mDevRadioButton = null;
    target.mDebugRadioButton = null;
  }
}
