/*
 * Restyles the voucher views for one status code and runs on the UI thread via updateStatus. Every
 * branch picks a status text, recolours the serial, username and hint views, and decides whether
 * statusView or statusImageView shows. After the switch the text and colour are applied to
 * statusView. The color variable starts as certi_valid, and only case 101 keeps it.
 */
package com.jaltelin.baomingba.core.manage.certification;

import android.view.View;

import com.jaltelin.baomingba.R;

class StatusUpdateTask implements Runnable {
    final CertificationFragment fragment;
    final int status;

    StatusUpdateTask(CertificationFragment fragment, int status) {
        this.fragment = fragment;
        this.status = status;
    }

    @Override
    public void run() {
        int color = fragment.getResources().getColor(R.color.certi_valid);
        String str;
        switch (status) {
            // Case 101 uses the certi_title colours, hides the status image and shows the text; it
            // leaves the QR view's alpha as it is.
            case 101:
                str = "未使用";
                fragment.serialTitleView.setTextColor(fragment.getResources().getColor(R.color.certi_title));
                fragment.serialView.setTextColor(fragment.getResources().getColor(R.color.certi_title));
                fragment.usernameTitleView.setTextColor(fragment.getResources().getColor(R.color.certi_title));
                fragment.usernameView.setTextColor(fragment.getResources().getColor(R.color.certi_title));
                fragment.specView.setTextColor(fragment.getResources().getColor(R.color.certi_title));
                fragment.statusImageView.setVisibility(View.GONE);
                fragment.statusView.setVisibility(View.VISIBLE);
                break;
            // Cases 102 and 104 share the certi_second colours, swap the text for statusImageView
            // with their own mipmap (certi_used or certi_invalid), and dim the QR with
            // setAlpha(30). statusView still receives the text and colour after the switch but
            // stays hidden.
            case 102:
                str = "已使用";
                color = fragment.getResources().getColor(R.color.certi_invalid);
                fragment.serialTitleView.setTextColor(fragment.getResources().getColor(R.color.certi_second));
                fragment.serialView.setTextColor(fragment.getResources().getColor(R.color.certi_second));
                fragment.usernameTitleView.setTextColor(fragment.getResources().getColor(R.color.certi_second));
                fragment.usernameView.setTextColor(fragment.getResources().getColor(R.color.certi_second));
                fragment.specView.setTextColor(fragment.getResources().getColor(R.color.certi_second));
                fragment.statusView.setVisibility(View.GONE);
                fragment.statusImageView.setVisibility(View.VISIBLE);
                fragment.statusImageView.setImageResource(R.mipmap.certi_used);
                fragment.qrView.setAlpha(30);
                break;
            case 104:
                str = "已过期";
                color = fragment.getResources().getColor(R.color.certi_invalid);
                fragment.serialTitleView.setTextColor(fragment.getResources().getColor(R.color.certi_second));
                fragment.serialView.setTextColor(fragment.getResources().getColor(R.color.certi_second));
                fragment.usernameTitleView.setTextColor(fragment.getResources().getColor(R.color.certi_second));
                fragment.usernameView.setTextColor(fragment.getResources().getColor(R.color.certi_second));
                fragment.specView.setTextColor(fragment.getResources().getColor(R.color.certi_second));
                fragment.statusView.setVisibility(View.GONE);
                fragment.statusImageView.setVisibility(View.VISIBLE);
                fragment.statusImageView.setImageResource(R.mipmap.certi_invalid);
                fragment.qrView.setAlpha(30);
                break;
            // Any other code, including one a VoucherStatusEvent may bring, keeps the text visible
            // in the certi_invalid colour and dims the QR like 102 and 104.
            default:
                str = "无效凭证";
                color = fragment.getResources().getColor(R.color.certi_invalid);
                fragment.serialTitleView.setTextColor(fragment.getResources().getColor(R.color.certi_second));
                fragment.serialView.setTextColor(fragment.getResources().getColor(R.color.certi_second));
                fragment.usernameTitleView.setTextColor(fragment.getResources().getColor(R.color.certi_second));
                fragment.usernameView.setTextColor(fragment.getResources().getColor(R.color.certi_second));
                fragment.specView.setTextColor(fragment.getResources().getColor(R.color.certi_second));
                fragment.statusView.setVisibility(View.VISIBLE);
                fragment.statusImageView.setVisibility(View.GONE);
                fragment.qrView.setAlpha(30);
                break;
        }

        // Runs after every branch, so str is always assigned and the colour chosen above is
        // applied.
        fragment.statusView.setText(str);
        fragment.statusView.setTextColor(color);
    }
}
