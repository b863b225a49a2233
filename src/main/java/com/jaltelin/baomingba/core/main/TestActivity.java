/*
 * Test screen for push registration and an action-provider menu. Pressing the press button reads
 * the push client id from PushManager, which onCreate initializes, and uploads the id when one
 * exists. The menu's settings item carries a BMBActionProvider whose entries report back through
 * onMenuClick.
 */
package com.jaltelin.baomingba.core.main;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.igexin.sdk.PushManager;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.contacts.BMBActionProvider;
import com.jaltelin.baomingba.core.contacts.MenuDelegate;
import com.jaltelin.baomingba.network.ApiClient;

import java.util.Arrays;

public class TestActivity extends BMBBaseActivity implements View.OnClickListener, MenuDelegate {

  @Override
  public void onMenuClick(int id) {
    Toast.makeText(this, "onMenuclick" + id, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.press:
        // Null until the push SDK has assigned an id; the upload below is then skipped, though the
        // toast still shows "cid: null".
        String cid = PushManager.getInstance().getClientid(this);
        Toast.makeText(this, "cid: "+ cid, Toast.LENGTH_SHORT).show();
        if (cid != null) {
          ApiClient.getInstance().uploadClientId(cid, new CidUploadCallback(this));
          Toast.makeText(this, " cid uploaded ", Toast.LENGTH_SHORT).show();
        }
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_test);
    this.findViewById(R.id.press).setOnClickListener(this);
    PushManager.getInstance().initialize(getApplicationContext());
  }



  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_test, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    MenuItem item = menu.findItem(R.id.action_settings);
    // The cast expects menu_test to declare a BMBActionProvider on action_settings. Icons and
    // titles are set again each time the menu is prepared, three of each in the same order, and
    // this activity receives the clicks.
    BMBActionProvider provider = (BMBActionProvider) MenuItemCompat.getActionProvider(item);
    provider.setImageArr(Arrays.asList(new Integer[]{R.mipmap.contact_search,
            R.mipmap.contact_phone, R.mipmap.contact_weixin_friend}));
    provider.setTitleArr(Arrays.asList("搜索用户", "手机联系人", "微信好友"));
    provider.setDelegate(this);
    return super.onPrepareOptionsMenu(menu);
  }


}
