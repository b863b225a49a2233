/*
 * Opens a messaging app addressed to the signup's telephone number when the row's SMS button is
 * tapped, and shows a toast when no app can take the request.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.model.ReviewSignup;

class SmsClickListener implements View.OnClickListener {
    final ReviewSignupViewHolder outer;
    final ReviewSignup signup;
    final Context context;

    SmsClickListener(ReviewSignupViewHolder reviewSignupViewHolder, ReviewSignup signup, Context context) {
        this.outer=reviewSignupViewHolder;
        this.signup = signup;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        try {
            // The smsto scheme with ACTION_SENDTO reaches only messaging apps; if none is
            // installed, startActivity throws ActivityNotFoundException, which is caught below.
            Uri uri = Uri.parse("smsto:" + signup.getTelephone());
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(context, "找不到短信应用", Toast.LENGTH_SHORT);
        }
    }
}
