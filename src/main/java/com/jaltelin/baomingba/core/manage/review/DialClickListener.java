/*
 * Opens the phone dialer filled in with a signup's telephone number when the row's call button is
 * tapped.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jaltelin.baomingba.model.ReviewSignup;

class DialClickListener implements View.OnClickListener {
    final ReviewSignupViewHolder outer;
    final ReviewSignup signup;
    final Context context;

    DialClickListener(ReviewSignupViewHolder reviewSignupViewHolder, ReviewSignup signup, Context context) {
        this.outer=reviewSignupViewHolder;
        this.signup = signup;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        String telPath = "tel:" + signup.getTelephone();
        // ACTION_DIAL only puts the number into the dialer and places no call, so the user still
        // confirms it there.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(telPath));
        context.startActivity(intent);
    }
}
