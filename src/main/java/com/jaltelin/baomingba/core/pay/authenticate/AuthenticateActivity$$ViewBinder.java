/*
 * Binds AuthenticateActivity for ButterKnife: bind looks up the scroll view and the
 * fast-authenticate button by id and stores them in the target's fields. It also routes the
 * button's clicks to fastAuthenticate, and unbind clears both fields.
 */
package com.jaltelin.baomingba.core.pay.authenticate;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jaltelin.baomingba.R;

public class AuthenticateActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.pay.authenticate.AuthenticateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.scrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.introduce_scrollview, "field 'scrollView'"), R.id.introduce_scrollview, "field 'scrollView'");
    // The one looked-up view serves both as the btnView field and as the view that gets the click
    // listener.
    view = (View) finder.findRequiredView(source, R.id.fast_authenticate, "field 'btnView' and method 'fastAuthenticate'");
    target.btnView = (Button) finder.castView(view, R.id.fast_authenticate, "field 'btnView'");
    // DebouncingOnClickListener filters out rapid repeated clicks, so one burst of taps starts
    // fastAuthenticate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.fastAuthenticate();
      }
    });
  }

  @Override public void unbind(T target) {
    target.scrollView = null;
    target.btnView = null;
  }
}
