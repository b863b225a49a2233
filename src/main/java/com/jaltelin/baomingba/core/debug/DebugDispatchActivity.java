/*
 * Entry screen of the debug menu that offers a button to open the server configuration screen.
 */
package com.jaltelin.baomingba.core.debug;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.utils.DebugLog;

public class DebugDispatchActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the activity is recreated with saved state, it logs the fact and finishes at once.
		// In that case the layout is never set and no views are bound.
		if (savedInstanceState != null) {
			DebugLog.logDebug("switch", "DebugDispatchActivity savedInstanceState is not null");
			finish();
		} else {
			setContentView(R.layout.activity_debug_option);
			ButterKnife.bind(this);
		}
	}

	@OnClick(R.id.server_config)
	public void doServerConfig() {
		// An explicit intent starts DebugConfigActivity on top of this screen.
		Intent ac = new Intent(this, DebugConfigActivity.class);
		startActivity(ac);
	}
}
