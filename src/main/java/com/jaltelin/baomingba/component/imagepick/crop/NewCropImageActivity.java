/*
 * Crop screen. onCreate reads the source path, destination path and viewport ratio from the
 * intent, then loads the source through the image loader, and LoadingListener puts the result into
 * the crop view. Tapping done starts a background thread running CropSaveTask, which writes the
 * crop to the destination file and posts the result back. sourceFile and destinationFile are the
 * shared state those helpers read.
 */
package com.jaltelin.baomingba.component.imagepick.crop;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lyft.android.scissors.CropView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.ViewGenericActivity;
import com.jaltelin.baomingba.utils.SharedState;
import com.jaltelin.baomingba.utils.StringUtil;

public class NewCropImageActivity extends ViewGenericActivity {

    @Bind(R.id.crop_view)
    CropView cropView;

    /**
     * Package-private so that CropSaveTask and CropResultRunnable can read the paths.
     */
    String sourceFile;
    String destinationFile;

    private float heightWidthRatio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_crop_image);
        ButterKnife.bind(this);
        readIntentExtras();
        cropView.setViewportRatio(heightWidthRatio);

        if (StringUtil.isBlank(sourceFile)) {
            finish();
        } else {
            if (StringUtil.isBlank(destinationFile)) {
                // With no destination given, the crop overwrites the source file.
                destinationFile = sourceFile;
            }

            loadImage(sourceFile);
        }
    }

    public void loadImage(String path) {
        DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
        // Both sides use the same SharedState value, so the target size is square. RGB_565 stores
        // 2 bytes per pixel instead of ARGB_8888's 4 and drops alpha.
        ImageSize imageSize = new ImageSize(SharedState.firstValue, SharedState.firstValue);
        Uri uri = com.onegravity.rteditor.media.MediaUtils.createFileUri(path);
        ImageLoader.getInstance().loadImage(Uri.decode(uri.toString()), imageSize, imageOptions, new LoadingListener(this));

    }

    private void readIntentExtras() {
        sourceFile = getIntent().getStringExtra("IMAGE_SOURCE_FILE");
        destinationFile = getIntent().getStringExtra("IMAGE_DESTINATION_FILE");
        // Defaults to 1, equal height and width, when the extra is absent.
        heightWidthRatio = getIntent().getFloatExtra("IMAGE_HEIGHT_WIDTH_RATIO", 1.f);
    }

    @OnClick(R.id.done)
    public void onCropImageDone() {
        // CropSaveTask blocks on the save future, so it has to run off the UI thread.
        Thread cropSaveThread = new Thread(new CropSaveTask(this));
        cropSaveThread.start();
    }
}
