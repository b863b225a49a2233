/*
 * Gathers the app's image helpers: display option sets for the image loader, camera and crop
 * intents, downscaling before upload, gallery saving, and bitmap-to-NV21 conversion for QR
 * decoding. Saving is a chain: downloadAndSave starts a loader request, ImageSaveLoadingListener
 * reports back through onImageLoaded, and a bitmap goes to a new thread running ImageSaveTask.
 * Every generated file lives in the folder from imageDir, which creates it on first use.
 */
package com.jaltelin.baomingba.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.imagepick.crop.NewCropImageActivity;
import com.jaltelin.baomingba.core.publish.addCover.AddCoverActivity;

/**
 * 图片工具：显示选项、拍照与裁剪、压缩、保存到相册以及本地缓存路径。
 */
public class ImageUtils {

    /**
     * Folder under external storage for the app's own image files (chat images, navigator icons,
     * camera shots, compressed uploads).
     */
    private static final String IMAGE_DIR = "bmb/image/";

    // ---- display options ----

    private static DisplayImageOptions.Builder baseOptions() {
        // Shared base for every set: memory and disk caching, EXIF rotation applied while
        // decoding, and RGB_565 bitmaps, which take two bytes per pixel and drop transparency.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    /**
     * One resource stands in while loading, for an empty url and on failure, so all three states
     * look the same.
     */
    private static DisplayImageOptions withDefault(int imageRes) {
        return baseOptions()
                .showImageOnLoading(imageRes)
                .showImageForEmptyUri(imageRes)
                .showImageOnFail(imageRes)
                .build();
    }

    /**
     * Head images and avatars: the default head shows while loading, for an empty url and on
     * failure.
     */
    public static DisplayImageOptions headOptions() {
        return withDefault(R.mipmap.default_head);
    }

    /**
     * These aliases each return a fresh headOptions set, so changing headOptions changes all of
     * them.
     */
    public static DisplayImageOptions avatarDisplayOptions() {
        return headOptions();
    }

    public static DisplayImageOptions getAvatarOptions() {
        return headOptions();
    }

    public static DisplayImageOptions avatarOptions() {
        return headOptions();
    }

    public static DisplayImageOptions getHeadPhotoOptions() {
        return headOptions();
    }

    public static DisplayImageOptions couponAvatarOptions() {
        return headOptions();
    }

    public static DisplayImageOptions orgAvatarOptions() {
        return headOptions();
    }

    public static DisplayImageOptions getRewardIconOptions() {
        return headOptions();
    }

    public static DisplayImageOptions rewardOptions() {
        return headOptions();
    }

    /**
     * Banners, covers and other content images: the general default image stands in.
     */
    public static DisplayImageOptions bannerOptions() {
        return withDefault(R.mipmap.general_default_img);
    }

    public static DisplayImageOptions eventCoverOptions() {
        return bannerOptions();
    }

    public static DisplayImageOptions orgCoverOptions() {
        return bannerOptions();
    }

    public static DisplayImageOptions ballotCoverOptions() {
        return bannerOptions();
    }

    public static DisplayImageOptions ballotPicOptions() {
        return bannerOptions();
    }

    public static DisplayImageOptions bannerGrayOptions() {
        return withDefault(R.drawable.default_image);
    }

    /**
     * Wallet icons show nothing until loaded.
     */
    public static DisplayImageOptions walletOptions() {
        return baseOptions().build();
    }

    public static DisplayImageOptions whiteWalletOptions() {
        return walletOptions();
    }

    // ---- camera and crop ----

    private static File imageDir() {
        // The mkdirs result is ignored; if creation fails, later writes into the folder fail and
        // writeBitmap returns false.
        File dir = new File(Environment.getExternalStorageDirectory(), IMAGE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static File newImageFile(String prefix) {
        // Names are prefix, current time in milliseconds, then .jpg; the prefix tells camera, crop
        // and upload files apart in the shared folder.
        return new File(imageDir(), prefix + System.currentTimeMillis() + ".jpg");
    }

    private static Intent cameraIntent(File output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full-size photo to this file instead of
        // returning a thumbnail, which is why the caller gets the path.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        return intent;
    }

    /**
     * Opens the camera, which writes its photo to the returned path; the result comes back under
     * requestCode.
     */
    public static String takePhoto(Activity activity, int requestCode) {
        File output = newImageFile("camera_");
        activity.startActivityForResult(cameraIntent(output), requestCode);
        // Only this method knows the path, so the caller must keep it to find the photo when the
        // result arrives.
        return output.getAbsolutePath();
    }

    public static String takePhotoFromFragment(Fragment fragment, int requestCode) {
        File output = newImageFile("camera_");
        fragment.startActivityForResult(cameraIntent(output), requestCode);
        return output.getAbsolutePath();
    }

    private static Intent cropIntent(Context context, String sourcePath, int widthRatio, int heightRatio) {
        Intent intent = new Intent(context, NewCropImageActivity.class);
        intent.putExtra("IMAGE_SOURCE_FILE", sourcePath);
        intent.putExtra("IMAGE_DESTINATION_FILE", newImageFile("crop_").getAbsolutePath());
        // The crop screen gets height divided by width: a 16:9 cover passes 9f / 16 = 0.5625, a
        // square avatar 1.0. The float cast keeps the division from truncating to 0.
        intent.putExtra("IMAGE_HEIGHT_WIDTH_RATIO", (float) heightRatio / widthRatio);
        return intent;
    }

    /**
     * Crops the image to widthRatio:heightRatio; the result intent carries IMAGE_DESTINATION_FILE.
     */
    public static void pickAndCropAvatar(BMBBaseActivity activity, String sourcePath, int widthRatio, int heightRatio, int requestCode) {
        activity.startActivityForResult(cropIntent(activity, sourcePath, widthRatio, heightRatio), requestCode);
    }

    public static void cropEventCover(AddCoverActivity.AddCoverFragment fragment, String sourcePath, int widthRatio, int heightRatio, int requestCode) {
        // The fragment's activity is the intent context, so the fragment must be attached when
        // this is called.
        fragment.startActivityForResult(cropIntent(fragment.getActivity(), sourcePath, widthRatio, heightRatio), requestCode);
    }

    // ---- files ----

    /**
     * Scales the image down so its longer side is at most maxSide pixels, turns it by rotation
     * degrees (plus its EXIF orientation when considerExif is set) and writes it as a JPEG. Returns
     * the new file's path, or the source file's path when it cannot be decoded.
     */
    public static String compressImageFile(String sourcePath, int maxSide, int rotation, boolean considerExif) {
        // Callers pass a plain path or a file:// uri (a crop's output).
        sourcePath = sourcePath.startsWith("file://") ? sourcePath.substring("file://".length()) : sourcePath;
        // The first pass reads only the dimensions, allocating no pixels. A missing or undecodable
        // file leaves them non-positive, and the source path comes back unchanged.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourcePath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return sourcePath;
        }
        // Doubles the sample size while the longer side would still be at least maxSide. For a
        // 4000x3000 photo and maxSide 1280: 4000/2 = 2000 passes and 4000/4 = 1000 fails, so
        // sampleSize is 2 and the decode gives 2000x1500.
        int sampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath, options);
        if (bitmap == null) {
            return sourcePath;
        }
        int degrees = rotation;
        if (considerExif) {
            degrees += exifDegrees(sourcePath);
        }
        // The power-of-two step is coarse, so the matrix finishes the scaling: 2000x1500 gets
        // 1280/2000 = 0.64 and ends at 1280x960. Images already within maxSide keep scale 1.
        float scale = Math.min(1f, (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // The bitmap is copied only when it must shrink or turn; rotation 270 plus EXIF 90 sums to
        // 360, and that copy is skipped.
        if (scale < 1f || degrees % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // A rotation swaps width and height but keeps the longer side's length, so scaling
            // first still respects maxSide. The filter flag smooths resampling.
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        File output = newImageFile("upload_");
        // Writes a JPEG at quality 85; a failed write returns the stripped source path, the same
        // fallback as an undecodable file.
        return writeBitmap(bitmap, output, Bitmap.CompressFormat.JPEG, 85) ? output.getAbsolutePath() : sourcePath;
    }

    private static int exifDegrees(String path) {
        try {
            // Mirrored and unknown orientations, a missing tag and an unreadable file all count as
            // 0 degrees.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Returns compress's own result; an IOException gives false. The stream is closed in every
     * case, and close errors are ignored.
     */
    private static boolean writeBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Writes a navigator icon as PNG and returns its path.
     */
    public static String saveBitmapToFiles(Bitmap bitmap, int index) {
        File file = new File(imageDir(), "navigator_icon_" + index + ".png");
        // Same index, same file name, so a later call overwrites the earlier icon; the path is
        // returned whatever the write result.
        writeBitmap(bitmap, file, Bitmap.CompressFormat.PNG, 100);
        return file.getAbsolutePath();
    }

    public static void deleteFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }

    /**
     * Local path a chat image downloaded from url is kept under.
     */
    public static String getCachedImagePath(String url) {
        return new File(imageDir(), fileName(url)).getAbsolutePath();
    }

    /**
     * Local path of the thumbnail of the image at url (or of a local image path).
     */
    public static String getCachedThumbPath(String url) {
        // Thumbnails share the folder with full images, differing only by the th prefix:
        // /img/abc.jpg maps to abc.jpg and thabc.jpg.
        return new File(imageDir(), "th" + fileName(url)).getAbsolutePath();
    }

    private static String fileName(String url) {
        if (url == null) {
            return "";
        }
        // Keeps the text after the last slash; with no slash, lastIndexOf gives -1 and the whole
        // string is used. A null url gives an empty name, so the path is the folder itself.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    // ---- gallery ----

    /**
     * Makes sure the camera folder exists; MediaStore.insertImage fails on some devices without it.
     */
    public static void ensureCameraDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static String getRealPathFromUri(Uri uri, ContentResolver resolver) {
        Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
        } finally {
            cursor.close();
        }
    }

    /**
     * Fallback when MediaStore refuses the bitmap: writes it into the public pictures folder,
     * announces it to the media scanner and tells the user how it went.
     */
    public static void saveBitmapWithPrompt(final Context context, Bitmap bitmap, String title, String description, boolean session) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "bmb");
        dir.mkdirs();
        // A missing or empty title falls back to bmb_ plus the current millis. Slashes are
        // replaced so the title cannot name a subfolder: a/b becomes a_b.jpg.
        String name = (title == null || title.length() == 0 ? "bmb_" + System.currentTimeMillis() : title) + ".jpg";
        File file = new File(dir, name.replace('/', '_'));
        final boolean saved = writeBitmap(bitmap, file, Bitmap.CompressFormat.JPEG, 100);
        if (saved) {
            // Only a successful write is announced to the media scanner, so the gallery lists the
            // file.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        // The toast is posted to the main looper so this method may be called from a background
        // thread; saved is final so the runnable can read it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show(context, saved ? context.getString(R.string.qr_save_pic_success) : "图片保存失败", Toast.LENGTH_SHORT);
            }
        });
    }

    private static void saveToGallery(Context context, Bitmap bitmap, String title, String description) {
        // Uses the application context so the background save holds no activity. The thread is not
        // joined, so saving finishes after this returns.
        new Thread(new ImageSaveTask(context.getApplicationContext(), bitmap, title, description, false)).start();
    }

    /**
     * Loads the image at url (through the image loader's caches) and saves it to the gallery.
     */
    public static void saveImage(Context context, String url) {
        downloadAndSave(context, url, null, null);
    }

    public static void downloadAndSaveImage(FragmentActivity activity, String url, String title, String description) {
        downloadAndSave(activity, url, title, description);
    }

    private static void downloadAndSave(final Context context, String url, final String title, final String description) {
        // A null or empty url does nothing, not even a toast.
        if (url == null || url.length() == 0) {
            return;
        }
        String uri = url.startsWith("/") ? "file://" + url : url;
        ImageLoader.getInstance().loadImage(uri, new ImageSaveLoadingListener(context, title, description));
    }

    static void onImageLoaded(Context context, Bitmap bitmap, String title, String description) {
        if (bitmap == null) {
            ToastUtil.show(context, "图片保存失败", Toast.LENGTH_SHORT);
        } else {
            saveToGallery(context, bitmap, title, description);
        }
    }

    /**
     * Draws the view (a QR code card) into a bitmap and saves it to the gallery under name.
     */
    public static void saveQrCode(FragmentActivity activity, View view, String name) {
        // A view that has not been laid out has zero size, and createBitmap would throw on it, so
        // the failure toast shows instead.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            ToastUtil.show(activity, "图片保存失败", Toast.LENGTH_SHORT);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap is fully transparent, so white is painted first to give the card
        // a background wherever the view draws none.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        saveToGallery(activity, bitmap, name, name);
    }

    // ---- scanning ----

    /**
     * Converts the bitmap to NV21 (the camera preview format the QR decoder reads): a full
     * luminance plane followed by interleaved V/U samples for each 2x2 block.
     */
    public static byte[] bitmapToYuv(int width, int height, Bitmap bitmap) {
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        // Luminance bytes plus half as many chroma bytes: 640x480 gives 307200 + 153600 = 460800.
        byte[] yuv = new byte[width * height * 3 / 2];
        int yIndex = 0;
        int uvIndex = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int color = argb[j * width + i];
                int r = (color >> 16) & 0xff;
                int g = (color >> 8) & 0xff;
                int b = color & 0xff;
                // Fixed-point BT.601 formula with >> 8 in place of dividing by 256: white gives
                // (220*255+128)>>8 = 219, plus 16 = 235; black gives 16.
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                yuv[yIndex++] = (byte) Math.max(0, Math.min(255, y));
                // Chroma is taken from the top-left pixel of each 2x2 block. The length check
                // stops the writes when an odd width or height gives more even positions than the
                // chroma plane holds.
                if (j % 2 == 0 && i % 2 == 0 && uvIndex + 1 < yuv.length) {
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    // V is stored before U, the byte order that makes this NV21.
                    yuv[uvIndex++] = (byte) Math.max(0, Math.min(255, v));
                    yuv[uvIndex++] = (byte) Math.max(0, Math.min(255, u));
                }
            }
        }
        return yuv;
    }
}
