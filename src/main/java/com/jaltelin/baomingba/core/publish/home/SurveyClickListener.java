/*
 * Debounced click handler that passes a click on to HomePublishFragment.doSurvey. Through its
 * ButterKnife base class, further clicks are ignored until the main thread resets the gate, so a
 * double tap opens the survey once.
 */
package com.jaltelin.baomingba.core.publish.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SurveyClickListener extends DebouncingOnClickListener {
    final HomePublishFragment$$ViewBinder binder;
    final HomePublishFragment fragment;

    SurveyClickListener(HomePublishFragment$$ViewBinder homePublishFragment$$ViewBinder, HomePublishFragment homePublishFragment) {
        this.binder = homePublishFragment$$ViewBinder;
        this.fragment = homePublishFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.doSurvey();
    }
}
