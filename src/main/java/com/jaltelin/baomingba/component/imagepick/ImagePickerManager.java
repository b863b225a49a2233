/*
 * Drives picking an image from the camera or the gallery for either an activity or a support
 * fragment. showSourceDialog offers both sources. The camera path first checks the camera and
 * storage permissions and asks for them if needed. The gallery path starts a multi-pick activity.
 * The pending request code in requestCode ties each permission or activity result back here, and
 * handleActivityResult and handlePermissionResult return false for results that are not pending.
 * saveState and restoreState carry requestCode and the camera file path across activity
 * recreation.
 */
package com.jaltelin.baomingba.component.imagepick;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.utils.ImageUtils;

import java.util.Arrays;

/**
 * 图片选择Manager
 */

public class ImagePickerManager {
	// 200 = idle, 201 = gallery pick, 202 = camera, 203 = waiting for permissions
	int requestCode;
	/**
	 * Receives taken or picked paths, and a null listener makes results silently dropped.
	 */
	private ImagePickListener listener;
	/**
	 * Only one of fragment and activity is set, by the chosen constructor, and a set fragment
	 * takes precedence when launching and resolving the host activity.
	 */
	Fragment fragment;
	Activity activity;


    /**
     * Consumes only result 203 while 203 is pending, and it resets to 200 before acting so a
     * repeated result is ignored. An empty grantResults array, as when the request is interrupted,
     * counts as a denial.
     */
    public boolean handlePermissionResult(int requestCode1, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode1==203 && requestCode== requestCode1){
            requestCode=200;

            boolean grantAll=true;

            for (int result : grantResults){
                if (result==PackageManager.PERMISSION_DENIED){
                    grantAll=false;
                    break;
                }
            }

            if (grantResults.length > 0
                    && grantAll) {
                // Sets requestCode to 202 and launches the camera.
                capturePhoto();
            } else {
                if(getActivity()!=null) {
                    ToastUtil.show(getActivity(), "未授予权限", Toast.LENGTH_SHORT);
                }
            }

            return true;
        }else{
            return false;
        }

    }

    /**
     * Through a fragment this may return null, which callers check before using it.
     */
    private Activity getActivity(){
        if(fragment!=null){
            return fragment.getActivity();
        }else{
            return activity;
        }
    }

	/**
	 * Output file path returned by ImageUtils when the camera is launched, and reported to
	 * onImageTaken on success.
	 */
	private String cameraPath;

	public ImagePickerManager(Activity activity, ImagePickListener listener, Bundle savedInstanceState) {
		this.activity = activity;
		this.listener = listener;
		restoreState(savedInstanceState);
	}

	public ImagePickerManager(Fragment fragment, ImagePickListener listener, Bundle savedInstanceState) {
		this.fragment = fragment;
		this.listener = listener;
		restoreState(savedInstanceState);
	}

	/**
	 * With a null bundle, fields keep their defaults: requestCode 0, which matches no request, and
	 * cameraPath null.
	 */
	private void restoreState(Bundle savedInstanceState) {
		if(savedInstanceState!=null){
			requestCode=savedInstanceState.getInt("image_picker_manger:mCurRequestCode", 200);
			cameraPath=savedInstanceState.getString("image_picker_manger:mSavedCameraPath", "");
		}
	}

	/**
	 * Item 0 opens the camera flow, and item 1 opens the gallery with selectLimit as the maximum
	 * number of picks.
	 */
	public void showSourceDialog(int selectLimit) {
		String[] choices = new String[]{
				"拍照",//0
				"图库"//1
		};
		new SmartDialogBuilder(activity != null ? activity : fragment.getActivity())
				.items(choices)
				.itemsCallback(new SourceSelectionListener(this, selectLimit))
				.show();

	}

	/**
	 * Captures directly only when both camera and write-storage permissions are granted. Otherwise
	 * it marks 203 as pending first, so the later permission result is recognised, and then
	 * explains the request in a dialog.
	 */
	final void takePhotoWithPermission() {
		final Activity activity1 =  getActivity();

		if(activity1 != null) {

			if (ContextCompat.checkSelfPermission(activity1,
					Manifest.permission.CAMERA)
					== PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(activity1,
					Manifest.permission.WRITE_EXTERNAL_STORAGE)
					== PackageManager.PERMISSION_GRANTED) {
				capturePhoto();
			}else{
				requestCode=203;

				new SmartDialogBuilder(activity1)
                        .message("报名吧需要获得相机及写入存储器权限")
						.positiveText(activity1.getString(R.string.dialog_positive_confirm))
						.negativeText(activity1.getString(R.string.dialog_negative_cancel))
						.onPositiveClick(new DialogClickListener() {
							@Override
							public void onClick(SmartDialog dialog, DialogAction action) {
								ActivityCompat.requestPermissions(activity1,
										new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
										203);
							}
						})
						.show();

			}

		}
	}

	private void capturePhoto() {
		// Set before launching so the camera result matches in handleActivityResult.
		requestCode = 202;
		if(fragment!=null) {
			cameraPath = ImageUtils.takePhotoFromFragment(fragment, requestCode);
		}else{
			cameraPath = ImageUtils.takePhoto(activity, requestCode);
		}
	}

	/**
	 * Delivers the camera or gallery result to the listener.
	 *
	 * @return true if the result belonged to the pending request
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// A code other than the pending one, including 203 while permissions are awaited, falls
		// through and returns false.
		if(requestCode==this.requestCode){
			if(requestCode == 202) {
				if (resultCode == Activity.RESULT_OK) {
					if (listener != null) {
						listener.onImageTaken(cameraPath);
					}
				}
				// Goes back to idle whatever the result code, so a cancelled capture also ends the
				// pending request.
				this.requestCode = 200;
				return true;
			}else if(requestCode == 201){
				if (resultCode == Activity.RESULT_OK) {
					// The gallery activity returns the chosen paths in the "all_path" string-array
					// extra.
					String[] selectPaths = data.getStringArrayExtra("all_path");
					if (listener != null) {
						listener.onImagePicked(Arrays.asList(selectPaths));
					}
				}
				this.requestCode = 200;

				return true;
			}
		}

		return false;
	}

	/**
	 * Keys match those read by restoreState, and outState must be non-null.
	 */
	public void saveState(Bundle outState) {
		outState.putInt("image_picker_manger:mCurRequestCode", requestCode);
		outState.putString("image_picker_manger:mSavedCameraPath", cameraPath);
	}
}
