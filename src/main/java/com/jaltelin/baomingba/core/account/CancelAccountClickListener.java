/*
 * Click handler bound to an AccountSafeActivity view that calls the activity's cancelAccount;
 * ButterKnife's debouncing base class routes the click through doClick.
 */
package com.jaltelin.baomingba.core.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelAccountClickListener extends DebouncingOnClickListener {
	
	final AccountSafeActivity$$ViewBinder binder;
	final AccountSafeActivity activity;

	CancelAccountClickListener(AccountSafeActivity$$ViewBinder binder, AccountSafeActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.cancelAccount();
	}
	
}
