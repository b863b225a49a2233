/*
 * Contact screen whose telephone entry opens the system dialer with the support number already
 * filled in.
 */
package com.jaltelin.baomingba.core.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;

public class ContactUsActivity extends BMBBaseActivity implements View.OnClickListener {
    private Handler handler = new ContactUsHandler(this);
    int mode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        findViewById(R.id.telephone).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // mode is reset to 1 every time the screen becomes visible again.
        mode = 1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.telephone:
                Uri data = Uri.parse("tel://4000000000");
                // ACTION_DIAL only fills in the dialer and waits for the user to press call, so no
                // call-phone permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, data);
                startActivity(intent);
                break;
        }
    }
}
