package com.jaltelin.baomingba.core.contacts.namelist;

import android.content.Intent;
import android.os.Bundle;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.listpicker.GoodsOrderSearchPickerActivity;
import com.jaltelin.baomingba.model.GoodsOrderModel;

/**
 * Hosts the order list fragment and wires it in as the search host's target and picker callback.
 */
public class GoodsOrderListActivity extends GoodsOrderSearchPickerActivity<GoodsOrderModel> {

	private GoodsOrderListActivity$GoodsOrderListFragment listFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState == null) {
			listFragment = GoodsOrderListActivity$GoodsOrderListFragment.newInstance();

			getSupportFragmentManager().beginTransaction().add(R.id.container, listFragment).commit();
		} else {
			listFragment = (GoodsOrderListActivity$GoodsOrderListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
		}

		listFragment.setSearchHost(this);
		setCallback(listFragment);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any RESULT_OK, such as from the detail screen, reloads the list here; other results go
		// to super, which forwards them to fragments.
		if (resultCode == RESULT_OK && listFragment != null) {
			listFragment.doReload();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
