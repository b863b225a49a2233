/*
 * Shows an invite screen whose buttons share the app through different channels. Most buttons call
 * ShareUtil.shareTo with a code for that channel, and one shares a fixed link. The WeChat and QQ
 * channels first check that the matching app is installed and show a short toast instead when it
 * is not. Message, email and link sharing go ahead without any check.
 */
package com.jaltelin.baomingba.core.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.utils.AppUtil;
import com.jaltelin.baomingba.utils.ShareUtil;

public class InviteShareActivity extends BMBBaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_invite_share);
    initViews();
  }

  private void initViews() {
  }

  /**
   * Clicks from views other than the seven handled ids fall through the switch and do nothing.
   */
  public void onClick(View v) {
    switch (v.getId()) {
            /* Share friend */
      case R.id.friend:
        if (AppUtil.isWeChatInstalled(this)) {
          ShareUtil.shareTo(this, 100);
        } else {
          ToastUtil.show(this, "请先安装微信", Toast.LENGTH_SHORT);
        }
        break;
            /* Share timeline */
      case R.id.timeline:
        if (AppUtil.isWeChatInstalled(this)) {
          ShareUtil.shareTo(this, 101);
        } else {
          ToastUtil.show(this, "请先安装微信", Toast.LENGTH_SHORT);
        }
        break;
            /* Share to qqzone */
      case R.id.qzone:
        if (AppUtil.isQqInstalled(this)) {
          ShareUtil.shareTo(this, 104);
        } else {
          ToastUtil.show(this, "请先安装QQ", Toast.LENGTH_SHORT);
        }
        break;
            /* Share qq friend */
      case R.id.qqfriend:
        if (AppUtil.isQqInstalled(this)) {
          ShareUtil.shareTo(this, 103);
        } else {
          ToastUtil.show(this, "请先安装QQ", Toast.LENGTH_SHORT);
        }
        break;
            /* Share to message */
      case R.id.msg:
        ShareUtil.shareTo(this, 105);
        break;
      case R.id.email:
        ShareUtil.shareTo(this, 106);
        break;
      case R.id.link:
        // Link sharing bypasses shareTo and passes a fixed URL instead of a channel code.
        ShareUtil.shareLink(this, "http://www.share-host.example/app");
        break;
    }
  }
}
