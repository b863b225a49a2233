/*
 * Binds the activity's list view from the inflated layout into its mList field, and clears that
 * reference again on unbind.
 */
package com.jaltelin.baomingba.core.event.eventSquare;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class ChooseCityActivity$$ViewBinder<T extends ChooseCityActivity> implements ViewBinder<T> {

	@Override
	public void bind(Finder finder, final T target, Object source) {

		//R.id.list        mList
		target.mList = finder.castView((View)finder.findRequiredView(source, R.id.list, "field 'mList'"),
				R.id.list, "field 'mList'");

	}

	@Override
	public void unbind(T target) {
		
		// Dropping the reference means the activity no longer holds the list view after unbinding.
		target.mList = null;

	}
}
