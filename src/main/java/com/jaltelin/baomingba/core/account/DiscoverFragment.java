/*
 * Discover tab: inflates its layout, binds the entry clicks and opens one screen per entry. Four
 * entries start an activity directly; case and wholesale also put different INTENT_FROM_PAGE
 * values (2 and 3) on their intents. The scan entry first checks the camera permission. The answer
 * to a permission request comes back in onRequestPermissionsResult under request code 103, which
 * navigateToScan and that method must share.
 */
package com.jaltelin.baomingba.core.account;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBCaptureActivity;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.discover.DiscoverEventActivity;
import com.jaltelin.baomingba.core.event.photo.CasePageActivity;
import com.jaltelin.baomingba.core.event.photo.WholesalePageActivity;
import com.jaltelin.baomingba.core.followed.DiscoverFollowedActivity;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;

public class DiscoverFragment extends BMBBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_discover, container, false);

        // Views are bound against rootView because the fragment's views live in its own inflated
        // hierarchy, not the activity's.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @OnClick(R.id.discover_hot)
    public void navigateToHot() {
        Intent intent = new Intent(getActivity(), DiscoverEventActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.discover_case)
    public void navigateToCase() {
        Intent intent = new Intent(getActivity(), CasePageActivity.class);
        intent.putExtra("INTENT_FROM_PAGE", 2);
        startActivity(intent);
    }

    @OnClick(R.id.discover_wholesale)
    public void navigateToWholesale() {
        Intent intent = new Intent(getActivity(), WholesalePageActivity.class);
        intent.putExtra("INTENT_FROM_PAGE", 3);
        startActivity(intent);
    }

    @OnClick(R.id.discover_follow)
    public void navigateToFollow() {
        Intent intent = new Intent(getActivity(), DiscoverFollowedActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.discover_scan)
    public void navigateToScan() {
        // If the camera permission is already granted, the capture screen opens at once; otherwise
        // one of two prompts appears.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // shouldShowRequestPermissionRationale returns false both before the first request and
            // after a permanent denial. In that case the app's own dialog is shown, with
            // DiscoverCameraPermissionListener handling its buttons.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.CAMERA)) {
                new SmartDialogBuilder(getActivity())
                        .setMessage("示例应用需要获得相机权限")
                        .setPositiveText(getString(R.string.dialog_positive_confirm))
                        .setNegativeText(getString(R.string.dialog_negative_cancel))
                        .setOnButtonClickListener(new DiscoverCameraPermissionListener(this))
                        .show();
            } else {
                // The fragment's own requestPermissions is used so the answer arrives in this
                // fragment's onRequestPermissionsResult. The code 103 must match the case there.
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        103);
            }
        } else {
            Intent captureIntent = new Intent(getActivity(), BMBCaptureActivity.class);
            startActivity(captureIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 103:
                // An empty grantResults array means the request was interrupted, so it counts as a
                // denial. Only the first entry is checked because only one permission was
                // requested.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent captureIntent = new Intent(getActivity(), BMBCaptureActivity.class);
                    startActivity(captureIntent);
                } else {
                    ToastUtil.show(getActivity(), "未授予权限", Toast.LENGTH_SHORT);
                }
                break;
            default:
                // Any other request code is passed to the base fragment unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
