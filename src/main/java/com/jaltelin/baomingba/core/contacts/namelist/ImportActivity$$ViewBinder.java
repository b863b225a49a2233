/*
 * Binds ImportActivity's two import rows, their two count labels and the intro text to its fields
 * through the ButterKnife Finder, which fails when a required view is missing. unbind nulls all
 * five fields.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class ImportActivity$$ViewBinder<T extends ImportActivity> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.import_contacts, "field 'importContactWrapper'");
		target.importContactWrapper = finder.castView(view, R.id.import_contacts, "field 'importContactWrapper'");
		view = finder.findRequiredView(source, R.id.import_events, "field 'importEventWrapper'");
		target.importEventWrapper = finder.castView(view, R.id.import_events, "field 'importEventWrapper'");
		view = finder.findRequiredView(source, R.id.contacts_number, "field 'contactsNumber'");
		target.contactsNumber = finder.castView(view, R.id.contacts_number, "field 'contactsNumber'");
		view = finder.findRequiredView(source, R.id.events_number, "field 'eventNumber'");
		target.eventNumber = finder.castView(view, R.id.events_number, "field 'eventNumber'");
		view = finder.findRequiredView(source, R.id.import_intro, "field 'mImportIntro'");
		target.mImportIntro = finder.castView(view, R.id.import_intro, "field 'mImportIntro'");
	}

	@Override
	public void unbind(T target) {
		// After these nulls the activity's view fields must not be used until bind runs again.
		target.importContactWrapper = null;
		target.importEventWrapper = null;
		target.contactsNumber = null;
		target.eventNumber = null;
		target.mImportIntro = null;
	}
}
