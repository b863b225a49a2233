package com.jaltelin.baomingba.core.authenticate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.wxapi.WXEntryActivity;

/**
 * Offered after a phone login whose account has no WeChat bound: explains the binding and starts
 * the WeChat authorisation (request type 101, bind).
 */
public class WeixinBindGuidanceActivity extends BMBBaseActivity implements View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, WeixinBindGuidanceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);

        TextView tipsView = new TextView(this);
        tipsView.setText("绑定微信后，可使用微信快捷登录，并可提现到微信钱包");
        root.addView(tipsView);

        Button bindButton = new Button(this);
        bindButton.setText("绑定微信");
        bindButton.setOnClickListener(this);
        root.addView(bindButton);

        setContentView(root);
        setTitle("绑定微信");
    }

    @Override
    public void onClick(View v) {
        WXEntryActivity.startWeixinAuth(this);
        finish();
    }
}
