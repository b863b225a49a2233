/*
 * Wires the charge screen's views to listeners once the layout is set. The free and AA rows get
 * click listeners, and the offline and online amount fields get text watchers, each built from
 * this binder and the target activity.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class SetChargeActivity$$ViewBinder<T extends SetChargeActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.free_wrapper, "method 'doChooseFree'");
    view.setOnClickListener(
      new ChooseFreeListener(this,
      target)
    );
    view = finder.findRequiredView(source, R.id.aa_wrapper, "method 'doChooseAA'");
    view.setOnClickListener(
      new ChooseAaListener(this,
      target)
    );
    view = finder.findRequiredView(source, R.id.offline_charge_input, "method 'doInputOfflineCharge'");
    ((TextView) view).addTextChangedListener(
      new OfflineChargeWatcher(this,
      target)
    );
    view = finder.findRequiredView(source, R.id.charge_input, "method 'doInputOnlineCharge'");
    ((TextView) view).addTextChangedListener(
      new OnlineChargeWatcher(this,
      target)
    );
  }

  @Override
  public void unbind(T target) {
  }
}
