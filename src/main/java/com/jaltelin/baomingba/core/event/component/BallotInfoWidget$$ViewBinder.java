/*
 * ButterKnife binder for BallotInfoWidget. bind finds the deadline and property text views by id,
 * failing if either is missing from the layout, and assigns them to the widget's fields. unbind
 * nulls both fields, and no click listeners are attached.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class BallotInfoWidget$$ViewBinder<T extends BallotInfoWidget> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ballot_end_time, "field 'ballotEndTime'");
    target.ballotEndTime = finder.castView(view, R.id.ballot_end_time, "field 'ballotEndTime'");
    view = finder.findRequiredView(source, R.id.ballot_property, "field 'ballotProperty'");
    target.ballotProperty = finder.castView(view, R.id.ballot_property, "field 'ballotProperty'");
  }

  @Override public void unbind(T target) {
    target.ballotEndTime = null;
    target.ballotProperty = null;
  }
}
