/*
 * Builds its layout in code: a black FrameLayout filled by a PhotoView, with an optional text
 * button pinned to the top right. onCreate reads the three extras, builds the views and starts the
 * image load. A tap on the photo and the delete button both end in onBackPressed, which finishes
 * the activity and, when asked, swaps in the fade transition.
 */
package com.jaltelin.baomingba.core.account;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.chat.photoview.OnViewTapListener;
import com.jaltelin.baomingba.core.chat.photoview.PhotoView;
import com.jaltelin.baomingba.utils.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Full-screen preview of one picture (an avatar, or a ballot option's cover). Extras:
 * INTENT_PHOTO_URIS the url or local path, INTENT_DISPLAY_DEL shows a delete button that returns
 * RESULT_OK, INTENT_NEED_ANIM closes with a fade. A tap closes the preview.
 */
public class PersonInfoAvatarPreviewActivity extends BMBBaseActivity implements OnViewTapListener, View.OnClickListener {

    /**
     * Read from the extras in onCreate and used again when the screen closes.
     */
    private boolean needAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String photoUri = getIntent().getStringExtra("INTENT_PHOTO_URIS");
        boolean displayDelete = getIntent().getBooleanExtra("INTENT_DISPLAY_DEL", false);
        needAnim = getIntent().getBooleanExtra("INTENT_NEED_ANIM", false);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        PhotoView photoView = new PhotoView(this);
        photoView.setOnViewTapListener(this);
        root.addView(photoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (displayDelete) {
            TextView deleteButton = new TextView(this);
            deleteButton.setText("删除");
            deleteButton.setTextColor(Color.WHITE);
            int padding = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
            deleteButton.setPadding(padding, padding, padding, padding);
            deleteButton.setOnClickListener(this);
            root.addView(deleteButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        }
        setContentView(root);

        // A missing or blank uri loads nothing and leaves the screen black.
        if (!StringUtil.isBlank(photoUri)) {
            // A local file path has no scheme; the image loader needs one.
            String uri = photoUri.contains("://") ? photoUri : "file://" + photoUri;
            ImageLoader.getInstance().displayImage(uri, photoView);
        }
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // No result is set here, so the caller gets the default RESULT_CANCELED.
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // This activity registers itself only on the delete button. The result is set before
        // finishing so that the caller receives it.
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Overriding without calling super makes the system back key close the screen the same
        // way. overridePendingTransition must come after finish to apply to this exit.
        finish();
        if (needAnim) {
            overridePendingTransition(R.anim.anim_still, R.anim.fast_fade_out);
        }
    }
}
