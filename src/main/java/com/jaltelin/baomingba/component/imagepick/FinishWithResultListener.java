/*
 * Click handler for the preview's complete button. It returns the current selection with
 * INTENT_FINISH set to true and closes the preview; ImagePickerActivity.onActivityResult then
 * finishes the picker with that same selection.
 */
package com.jaltelin.baomingba.component.imagepick;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class FinishWithResultListener implements View.OnClickListener {

    final PreviewPageActivity activity;

    FinishWithResultListener(PreviewPageActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent();
        intent.putStringArrayListExtra("INTENT_SELECT_IMAGE", activity.selectedImages);
        intent.putExtra("INTENT_FINISH", true);

        activity.setResult(Activity.RESULT_OK, intent);

        activity.finish();
    }
}
