/*
 * A debug screen for choosing which backend server the app talks to. It offers three preset
 * servers and one custom host/port entry as radio buttons. On start it restores the saved choice
 * by checking the matching button. That check fires the bound listener, which fills in
 * selectedConfig exactly as a user tap would. Apply validates the choice, persists it through
 * DebugConfigStore, and deletes the IM manager's databases. After a delay, RestartRunnable and
 * then ExitRunnable finish every started activity and end the process.
 */
package com.jaltelin.baomingba.core.debug;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.debug.data.ContactInfo;
import com.jaltelin.baomingba.core.debug.data.LabelPair;
import com.jaltelin.baomingba.data.session.DebugConfigStore;
import com.jaltelin.baomingba.utils.StringUtil;

public class DebugConfigActivity extends AppCompatActivity {

	@Bind(R.id.custom_host_input)
	EditText customHostInput;

	@Bind(R.id.custom_port_input)
	EditText customPortInput;

	@Bind(R.id.custom_server_layout)
	View customServerLayout;

	@Bind(R.id.custom_radio)
	RadioButton mCustomRadioButton;

	@Bind(R.id.release_radio)
	RadioButton mReleaseRadioButton;

	@Bind(R.id.dev_radio)
	RadioButton mDevRadioButton;

	@Bind(R.id.debug_radio)
	RadioButton mDebugRadioButton;

	/**
	 * Preset servers: each pairs a label with a detail string. The detail is what gets stored and
	 * later matched against a saved config's name.
	 */
	private LabelPair releaseServer;
	private LabelPair devServer;
	private LabelPair debugServer;

	/**
	 * currentConfig is the config read from storage at startup. selectedConfig is what apply will
	 * save, and it stays null until some radio button becomes checked.
	 */
	private ContactInfo currentConfig;
	private ContactInfo selectedConfig;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_debug_config_pref);
		// Binding must come before initServers, because initServers sets text and checked state on
		// the bound views.
		ButterKnife.bind(this);
		initServers();

	}

	/**
	 * Reached for both check and uncheck events. Only the custom entry reacts to unchecking, by
	 * hiding its host/port inputs. A newly checked preset replaces selectedConfig with a
	 * non-custom config holding that preset's detail.
	 */
	@OnCheckedChanged({R.id.custom_radio, R.id.release_radio, R.id.dev_radio, R.id.debug_radio}) public void onServerCheckChange(RadioButton button) {
		boolean checked = button.isChecked();
		switch (button.getId()) {
			case R.id.custom_radio:
				if (checked) {
					customServerLayout.setVisibility(View.VISIBLE);
					// The custom entry is flagged true and temporarily holds the dev server
					// detail. onApplyClick overwrites that name with the URL built from the typed
					// host and port.
					selectedConfig = new ContactInfo(true, devServer.getDetail());
				} else {
					customServerLayout.setVisibility(View.GONE);
				}
				break;
			case R.id.release_radio:
				if (checked) {
					selectedConfig = new ContactInfo(false, releaseServer.getDetail());
				}
				break;
			case R.id.dev_radio:
				if (checked) {
					selectedConfig = new ContactInfo(false, devServer.getDetail());
				}
				break;
			case R.id.debug_radio:
				if (checked) {
					selectedConfig = new ContactInfo(false, debugServer.getDetail());
				}
				break;
		}
	}


	@OnClick(R.id.apply) public void onApplyClick() {

		// In custom mode both inputs must be non-blank, or a toast is shown and nothing is saved.
		// The format string places host and port between the http scheme and a trailing j path
		// segment, so port 8080 on host h gives h:8080 in that URL.
		if (mCustomRadioButton.isChecked()) {
			String host = customHostInput.getText().toString();
			String port = customPortInput.getText().toString();
			if (StringUtil.isBlank(host)) {
				ToastUtil.show(this, "自定义服务器地址不能为空", Toast.LENGTH_SHORT);
				return;
			}

			if (StringUtil.isBlank(port)) {
				ToastUtil.show(this, "端口不能为空", Toast.LENGTH_SHORT);
				return;
			}

			String baseUrl = String.format("http://%s:%s/j/", host, port);

			// The ContactInfo fields are reused as storage slots: name holds the base URL, phone
			// holds the host, and email holds the port. initServers reads phone and email back
			// into the inputs.
			selectedConfig.setName(baseUrl);
			selectedConfig.setPhone(host);
			selectedConfig.setEmail(port);
		}
		// 已选中一个服务器
		if (selectedConfig != null) {
			// The choice is persisted before the databases are deleted and the app is exited, so
			// the next launch starts with the new server.
			DebugConfigStore.getInstance(this).setServerSettings(selectedConfig);

			BMBApplication.getInstance().getImManager().deleteDatabases();

			// 延迟后结束所有页面并退出应用
			ToastUtil.show(this, "切换成功!", Toast.LENGTH_SHORT);
			// postDelayed waits 1000 ms so the toast can appear. It is posted on a bound view, so
			// it runs on the UI thread.
			mCustomRadioButton.postDelayed(new RestartRunnable(this), 1000);
		}
	}

	/**
	 * Builds the three presets, shows their labels on the radio buttons, and then restores the
	 * saved selection. The presets must exist before any setChecked call, because checking a
	 * button immediately calls onServerCheckChange, which reads their details.
	 */
	private void initServers() {
		releaseServer = new LabelPair("正式服务器", "https://api.server.example");
		debugServer = new LabelPair("测试服务器", "http://apitest.server.example");
		devServer = new LabelPair("Dev服务器", "http://apidev.server.example");

		mReleaseRadioButton.setText(releaseServer.describe());
		mDebugRadioButton.setText(debugServer.describe());
		mDevRadioButton.setText(devServer.describe());

		currentConfig = null;

		currentConfig = DebugConfigStore.getInstance(this).getServerSettings();
		if (currentConfig == null) {
			// nothing to do
		} else {
			// A saved config flagged true is a custom one. Its host and port refill the inputs,
			// and checking the custom button makes its layout visible.
			if (currentConfig.isChecked()) {
				customHostInput.setText(currentConfig.getPhone());
				customPortInput.setText(currentConfig.getEmail());
				mCustomRadioButton.setChecked(true);
			} else {
				// Otherwise the saved name is compared with each preset's detail in turn. If none
				// matches, no button is checked and selectedConfig stays null.
				if (releaseServer.getDetail().equals(currentConfig.getName())) {
					mReleaseRadioButton.setChecked(true);
				} else {
					if (devServer.getDetail().equals(currentConfig.getName())) {
						mDevRadioButton.setChecked(true);
					} else {
						if (debugServer.getDetail().equals(currentConfig.getName())) {
							mDebugRadioButton.setChecked(true);
						}
					}
				}
			}
		}
	}
}
