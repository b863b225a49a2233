/*
 * Click handler on the area around the preview checkbox. Tapping this area does not toggle the
 * box, so it reads the state from before the click. Unchecked selects the path if under the limit
 * and otherwise warns; checked deselects. It ends with the same counter update as the checkbox
 * handler.
 */
package com.jaltelin.baomingba.component.imagepick;

import android.view.View;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;

class SelectWhenUncheckedListener implements View.OnClickListener {

    final PreviewPageActivity activity;
    final String path;

    SelectWhenUncheckedListener(PreviewPageActivity activity, String path) {

        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(View view) {

        // A tap here leaves the same end state as a tap on the box, so the area and the box behave
        // alike.
        if (!activity.selectCheckBox.isChecked()) {
            if (activity.selectedImages.size() < activity.selectLimit) {
                activity.selectCheckBox.setChecked(true);
                activity.selectedImages.add(path);
            } else {
                activity.selectCheckBox.setChecked(false);
                ToastUtil.show(activity, activity.getString(R.string.image_picker_over_pick_waring),
                        Toast.LENGTH_SHORT);
            }
        }
        else {
            activity.selectCheckBox.setChecked(false);
            activity.selectedImages.remove(path);
        }
        activity.completeButton.setText(activity.completeLabel + "(" + activity.selectedImages.size() + "/" + activity.selectLimit + ")");
    }
}
